// kotlin's Function2, under the name the shrinker gave it.
package u4;

public interface e_2 extends kotlin.jvm.functions.Function2 {
}
