// kotlin's Function0, under the name the shrinker gave it.
package app.function;

public interface FactoryBlock extends kotlin.jvm.functions.Function0 {
}
