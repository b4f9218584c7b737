// kotlin's Function1, under the name the shrinker gave it.
package u4;

public interface c_2 extends kotlin.jvm.functions.Function1 {
}
