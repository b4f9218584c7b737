package c6;

import java.net.SocketTimeoutException;

public final class w_2 extends i6.e_2 {
    public final x_2 m;

    public w_2(x_2 m) {
        this.m = m;
    }

    @Override
    public final void j() {
        x_2 target = this.m;
        target.e(9);
        p_2 connection = target.b;
        synchronized (connection) {
            long o = connection.o;
            long n = connection.n;
            // When o is below n a ping is already pending, so no new one is scheduled.
            if (o < n) {
                return;
            }
            connection.n = n + 1L;
            // 1000000000 ns puts p one second after now.
            connection.p = System.nanoTime() + 1000000000;
        }
        connection.i.c(new n_2(m3.d_2.l(new StringBuilder(), connection.d, " ping"), connection, 0), 0L);
    }

    public final void k() throws SocketTimeoutException {
        if (i()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
