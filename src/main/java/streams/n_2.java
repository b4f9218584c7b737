package streams;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public abstract class n_2 implements Closeable {
    @Override
    public void close() throws IOException {
        // Default close opens h() and closes it quietly; FileImageSource overrides this.
        app.util.IoUtils.closeQuietly(h());
    }

    public abstract long b();

    public abstract ImageSourceMetadata d();

    public abstract d6.d_2 g();

    public abstract BufferedSource h() throws IOException;
}
