package streams;

public final class c_2 {
    public final o5.i_2 b;
    public final j_2 a;

    public c_2(int count, j_2 a) {
        this.a = a;
        int ignored = o5.j_2.a;
        this.b = new o5.i_2(count);
    }

    /**
     * Any two c_2 instances are equal, whatever their fields; hashCode agrees with this.
     */
    public final boolean equals(Object obj) {
        return obj instanceof c_2;
    }

    public final int hashCode() {
        return c_2.class.hashCode();
    }
}
