/*
 * Buffers the bytes written to one HTTP/2 stream and sends them to the connection as DATA frames
 * that never exceed the stream's remaining send window. write appends to c and sends while 16384
 * or more bytes are buffered. flush sends the rest and flushes the connection. close sends what is
 * left, ending the stream on the last frame, then sets d and removes the stream from its
 * connection.
 */
package http2;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

import java.io.InterruptedIOException;

public final class FramingSink implements Sink {
    public final Http2Stream e;
    public final boolean b;
    public final Buffer c;
    public boolean d;

    public FramingSink(Http2Stream e, boolean b) {
        this.e = e;
        this.b = b;
        this.c = new Buffer();
    }

    @Override
    public final Timeout timeout() {
        return this.e.writeTimeout;
    }

    public final void emitFrame(boolean outFinishedOnLastFrame) {
        try {
            long byteCount;
            boolean outFinished;
            // Window bytes are reserved under the stream's lock, which closeInternal's notifyAll
            // also uses to wake a waiting writer; the frame is written after the lock is released.
            synchronized (this.e) {
                this.e.writeTimeout.enter();
                try {
                    // Waits only while the window is used up and b, d and the error code are all unset.
                    while (this.e.writeBytesTotal >= this.e.writeBytesMaximum && !this.b && !this.d) {
                        if (this.e.errorCode != 0) break;
                        try {
                            this.e.wait();
                        } catch (InterruptedException interrupted) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    this.e.writeTimeout.exitAndThrowIfTimedOut();
                }
                this.e.checkOutNotClosed();
                // Example: a window of 65535, 60000 sent and 10000 buffered sends 5535 now and keeps 4465.
                byteCount = Math.min(this.e.writeBytesMaximum - this.e.writeBytesTotal, this.c.size());
                this.e.writeBytesTotal += byteCount;
                // The end flag goes only on a frame that drains c; in the example, 4465 bytes
                // remain, so close's loop emits again.
                outFinished = outFinishedOnLastFrame && byteCount == this.c.size();
            }
            this.e.writeTimeout.enter();
            try {
                this.e.connection.writeData(this.e.id, outFinished, this.c, byteCount);
            } finally {
                this.e.writeTimeout.exitAndThrowIfTimedOut();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        this.c.write(source, byteCount);
        // A remainder under 16384 bytes stays buffered until flush or close.
        while (this.c.size() >= 16384L) {
            emitFrame(false);
        }
    }

    @Override
    public final void flush() {
        synchronized (this.e) {
            this.e.checkOutNotClosed();
        }
        while (this.c.size() > 0L) {
            emitFrame(false);
            this.e.connection.flush();
        }
    }

    @Override
    public final void close() {
        boolean noError;
        synchronized (this.e) {
            if (this.d) {
                return;
            }
            noError = this.e.errorCode == 0;
        }
        // When the stream's sink has b set, nothing is sent before d is set.
        if (!this.e.sink.b) {
            if (this.c.size() > 0L) {
                while (this.c.size() > 0L) {
                    emitFrame(true);
                }
            } else if (noError) {
                // With nothing buffered and no error, an empty DATA frame still carries the
                // end-of-stream flag.
                this.e.connection.writeData(this.e.id, true, null, 0L);
            }
        }
        synchronized (this.e) {
            this.d = true;
        }
        this.e.connection.flush();
        this.e.removeFromConnection();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
