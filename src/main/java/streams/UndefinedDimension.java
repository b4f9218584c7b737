/*
 * A d6.d_2 subtype with no fields; like PixelDimension, it passes 0, which d_2 ignores.
 */
package streams;

public final class UndefinedDimension extends d6.d_2 {
    public UndefinedDimension() {
        super(0);
    }
}
