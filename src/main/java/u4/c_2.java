package u4;

/** kotlin's Function1, under the name the shrinker gave it. */
public interface c_2 extends kotlin.jvm.functions.Function1 {
}
