package streams;

public final class h {
    /**
     * Shared instance with a false and b zero.
     */
    public static final h c = new h(false, 0);
    public final boolean a;
    public final int b;

    public h(boolean a, int b) {
        this.a = a;
        this.b = b;
    }
}
