package u4;

/** kotlin's Function2, under the name the shrinker gave it. */
public interface e_2 extends kotlin.jvm.functions.Function2 {
}
