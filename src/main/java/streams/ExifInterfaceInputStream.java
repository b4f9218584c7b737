/*
 * Forwards reads, skip and close to the wrapped stream b, while available() reports c instead of
 * asking b. c starts at 1073741824, which is 2^30, and drops to 0 once any of the three read
 * methods returns -1. So available() stays large and nonzero until end of stream is seen, then
 * stays 0.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;

public final class ExifInterfaceInputStream extends InputStream {
    public final InputStream b;
    // Reported by available() until the end of the stream is reached.
    public int c;

    public ExifInterfaceInputStream(InputStream input) {
        this.b = input;
        this.c = 1073741824;
    }

    @Override
    public final int available() {
        return this.c;
    }

    @Override
    public final void close() throws IOException {
        this.b.close();
    }

    @Override
    public final int read() throws IOException {
        int read = this.b.read();
        if (read == -1) {
            this.c = 0;
        }
        return read;
    }

    @Override
    public final long skip(long count) throws IOException {
        // skip never changes c, even if it reaches the end; only a read that returns -1 resets it.
        return this.b.skip(count);
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        int read = this.b.read(bytes);
        if (read == -1) {
            this.c = 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int read = this.b.read(bytes, offset, length);
        if (read == -1) {
            this.c = 0;
        }
        return read;
    }
}
