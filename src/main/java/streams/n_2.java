package streams;

import java.io.Closeable;

import v5.u;

public abstract class n_2 implements Closeable {
    @Override
    public void close() {
        // Default close opens h() and closes it quietly; m_2 overrides this.
        app.util.IoUtils.closeQuietly(h());
    }

    public abstract long b();

    public abstract u d();

    public abstract d6.d_2 g();

    public abstract i6.i_2 h();
}
