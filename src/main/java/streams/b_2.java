package streams;

import i6.f0_2;

// Records the last exception thrown while reading.
public final class b_2 extends i6.n_2 {
    public Exception c;

    public b_2(f0_2 delegate) {
        super(delegate);
    }

    @Override
    public final long t(long byteCount, i6.g_2 buffer) {
        try {
            return super.t(byteCount, buffer);
        } catch (Exception e) {
            // Kept before rethrowing, so the caller still gets the same exception; Errors are not
            // recorded.
            this.c = e;
            throw e;
        }
    }
}
