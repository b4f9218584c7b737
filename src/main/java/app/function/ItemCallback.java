// kotlin's Function1, under the name the shrinker gave it.
package app.function;

public interface ItemCallback extends kotlin.jvm.functions.Function1 {
}
