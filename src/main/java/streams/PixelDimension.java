/*
 * A d6.d_2 subtype holding one int, a; the 0 passed up is ignored by d_2's constructor.
 */
package streams;

public final class PixelDimension extends d6.d_2 {
    public final int a;

    public PixelDimension(int a) {
        super(0);
        this.a = a;
    }
}
