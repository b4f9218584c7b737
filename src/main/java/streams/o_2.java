package streams;

public final class o_2 extends d6.d_2 {
    public final int a;

    public o_2(int a) {
        // Passes 0 to d6.d_2; a is kept separately.
        super(0);
        this.a = a;
    }
}
