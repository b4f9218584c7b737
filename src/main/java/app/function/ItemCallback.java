package app.function;

/** kotlin's Function1, under the name the shrinker gave it. */
public interface ItemCallback extends kotlin.jvm.functions.Function1 {
}
