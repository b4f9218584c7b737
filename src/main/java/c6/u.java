package c6;

import i6.d0_2;
import i6.h0_2;

import java.io.InterruptedIOException;

public final class u implements d0_2 {
    public final x_2 e;
    public final boolean b;
    public final i6.g_2 c;
    public boolean d;

    public u(x_2 e, boolean b) {
        this.e = e;
        this.b = b;
        this.c = new i6.g_2();
    }

    @Override
    public final h0_2 a() {
        return this.e.l;
    }

    public final void b(boolean outFinishedOnLastFrame) {
        try {
            long byteCount;
            boolean outFinished;
            synchronized (this.e) {
                this.e.l.h();
                try {
                    // Waits only while e.e has reached e.f and b, d and e.m are all unset.
                    while (this.e.e >= this.e.f && !this.b && !this.d) {
                        if (this.e.m != 0) break;
                        try {
                            this.e.wait();
                        } catch (InterruptedException interrupted) {
                            // Catching clears the interrupt flag, so it is restored before
                            // rethrowing as an IOException.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    this.e.l.k();
                }
                this.e.b();
                // Example: e.f 65535, e.e 60000 and 10000 buffered sends 5535 now and keeps 4465.
                byteCount = Math.min(this.e.f - this.e.e, this.c.c);
                this.e.e += byteCount;
                // The finish flag goes only on a chunk that empties the buffer.
                outFinished = outFinishedOnLastFrame && byteCount == this.c.c;
            }
            this.e.l.h();
            try {
                this.e.b.k(this.e.a, outFinished, this.c, byteCount);
            } finally {
                this.e.l.k();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void c(long byteCount, i6.g_2 source) {
        byte[] bytes = w5.b_2.a_3;
        this.c.c(byteCount, source);
        // Drains only while at least 16384 bytes are buffered; smaller remainders wait for flush
        // or close.
        while (this.c.c >= 16384L) {
            b(false);
        }
    }

    @Override
    public final void flush() {
        byte[] bytes = w5.b_2.a_3;
        synchronized (this.e) {
            this.e.b();
        }
        while (this.c.c > 0L) {
            b(false);
            this.e.b.flush();
        }
    }

    @Override
    public final void close() {
        byte[] bytes = w5.b_2.a_3;
        boolean noError;
        synchronized (this.e) {
            if (this.d) {
                return;
            }
            noError = this.e.m == 0;
        }
        if (!this.e.j.b) {
            if (this.c.c > 0L) {
                while (this.c.c > 0L) {
                    b(true);
                }
            } else if (noError) {
                this.e.b.k(this.e.a, true, null, 0L);
            }
        }
        synchronized (this.e) {
            // Set only after the final writes, because d ends the wait loop in b.
            this.d = true;
        }
        this.e.b.flush();
        this.e.a();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
