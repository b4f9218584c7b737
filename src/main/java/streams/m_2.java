package streams;

import i6.v_2;
import i6.z_2;

import java.io.Closeable;

import v5.u;

public final class m_2 extends n_2 {
    public final v_2 b;
    public final i6.m_2 c;
    public final Closeable e;
    public final String d;
    public boolean f;
    public z_2 g = null;

    public m_2(v_2 fileSystem, i6.m_2 location, String key, Closeable resource) {
        this.b = fileSystem;
        this.c = location;
        this.d = key;
        this.e = resource;
    }

    @Override
    public final synchronized void close() {
        // Set first, so any h() call after close throws.
        this.f = true;
        z_2 source = this.g;
        // The source is null unless h() has opened it.
        if (source != null) {
            app.util.IoUtils.closeQuietly(source);
        }
        Closeable closeable = this.e;
        if (closeable != null) {
            app.util.IoUtils.closeQuietly(closeable);
        }
    }

    @Override
    public final long b() {
        // Always throws, like d(); g() always returns null.
        throw new UnsupportedOperationException();
    }

    @Override
    public final u d() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final d6.d_2 g() {
        return null;
    }

    /**
     * Opens the source once and returns that cached instance on later calls.
     */
    @Override
    public final synchronized i6.i_2 h() {
        if (this.f) {
            throw new IllegalStateException("closed");
        }
        z_2 source = this.g;
        if (source != null) {
            return source;
        }
        z_2 opened = w4.a_2.g(this.c.l(this.b));
        this.g = opened;
        return opened;
    }
}
