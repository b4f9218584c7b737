/*
 * Opens a file from an okio FileSystem lazily as a single buffered source, and closes both that
 * source and an optional extra resource. h opens the file on its first call, caches the source in
 * g and returns that same source afterwards. close sets f, so any later h call throws
 * IllegalStateException. Both methods are synchronized on this instance, so opening and closing
 * can't interleave. b and d throw UnsupportedOperationException, and g() returns null.
 */
package streams;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileImageSource extends n_2 {
    public final Path b;
    public final FileSystem c;
    public final Closeable e;
    public final String d;
    public boolean f;
    public BufferedSource g = null;

    public FileImageSource(Path file, FileSystem fileSystem, String key, Closeable resource) {
        this.b = file;
        this.c = fileSystem;
        this.d = key;
        this.e = resource;
    }

    @Override
    public final synchronized void close() {
        this.f = true;
        BufferedSource source = this.g;
        // g is still null if h was never called, so nothing is opened just to be closed.
        if (source != null) {
            app.util.IoUtils.closeQuietly(source);
        }
        // The extra resource is closed whether or not the file was ever opened.
        Closeable closeable = this.e;
        if (closeable != null) {
            app.util.IoUtils.closeQuietly(closeable);
        }
    }

    @Override
    public final long b() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImageSourceMetadata d() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final d6.d_2 g() {
        return null;
    }

    @Override
    public final synchronized BufferedSource h() throws IOException {
        if (this.f) {
            throw new IllegalStateException("closed");
        }
        BufferedSource source = this.g;
        if (source != null) {
            return source;
        }
        // If FileSystem.source throws IOException, g stays null and the next h call tries again.
        BufferedSource opened = Okio.buffer(this.c.source(this.b));
        this.g = opened;
        return opened;
    }
}
