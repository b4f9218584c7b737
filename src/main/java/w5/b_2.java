package w5;

/** okhttp's shared constants, under the name the shrinker gave them. */
public final class b_2 {
    public static final byte[] a_3 = new byte[0];

    private b_2() {
    }
}
