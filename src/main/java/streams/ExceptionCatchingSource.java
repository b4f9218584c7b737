/*
 * Wraps an okio Source so that an exception thrown by a read is stored in c and then rethrown
 * unchanged. A later successful read leaves c as it was.
 */
package streams;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

// Records the last exception thrown while reading.
public final class ExceptionCatchingSource extends ForwardingSource {
    /**
     * Null until a read fails, and overwritten by each later failure.
     */
    public Exception c;

    public ExceptionCatchingSource(Source delegate) {
        super(delegate);
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        try {
            return super.read(buffer, byteCount);
        } catch (Exception e) {
            this.c = e;
            throw e;
        }
    }
}
