// kotlin's Function2, under the name the shrinker gave it.
package app.function;

public interface ComposableContent extends kotlin.jvm.functions.Function2 {
}
