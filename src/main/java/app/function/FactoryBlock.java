package app.function;

/** kotlin's Function0, under the name the shrinker gave it. */
public interface FactoryBlock extends kotlin.jvm.functions.Function0 {
}
