package app.function;

/** kotlin's Function2, under the name the shrinker gave it. */
public interface ComposableContent extends kotlin.jvm.functions.Function2 {
}
