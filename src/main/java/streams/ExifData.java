/*
 * An immutable pair of a flag and an int, with c as the shared (false, 0) instance.
 */
package streams;

public final class ExifData {
    public static final ExifData c = new ExifData(false, 0);
    public final boolean a;
    public final int b;

    public ExifData(boolean a, int b) {
        this.a = a;
        this.b = b;
    }
}
