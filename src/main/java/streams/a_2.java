package streams;

public final class a_2 extends d6.d_2 {
    /**
     * Passes 0 to the d6.d_2 constructor and adds no state.
     */
    public a_2() {
        super(0);
    }
}
