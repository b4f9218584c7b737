// okhttp's shared constants, under the name the shrinker gave them.
package w5;

public final class b_2 {
    public static final byte[] a_3 = new byte[0];

    private b_2() {
    }
}
