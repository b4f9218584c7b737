/*
 * Enforces the timeout of one HTTP/2 stream. When the AsyncTimeout fires, timedOut closes the
 * stream with code 9. It then checks the connection's degraded-ping counters under the connection
 * lock and, unless a ping is still unanswered, queues a new ping. exitAndThrowIfTimedOut turns an
 * expired timeout reported by AsyncTimeout.exit into a SocketTimeoutException.
 */
package c6;

import java.net.SocketTimeoutException;

import http2.Http2Session;
import http2.Http2Stream;
import http2.WriterTask;

import okio.AsyncTimeout;

public final class w_2 extends AsyncTimeout {
    public final Http2Stream m;

    public w_2(Http2Stream m) {
        this.m = m;
    }

    @Override
    public final void timedOut() {
        Http2Stream target = this.m;
        target.closeLater(9);
        Http2Session connection = target.connection;
        synchronized (connection) {
            long o = connection.degradedPongsReceived;
            long n = connection.degradedPingsSent;
            // Fewer pongs than pings means the last degraded ping is still unanswered, so no
            // second one is sent. For example, with 3 sent and 2 received this returns.
            if (o < n) {
                return;
            }
            connection.degradedPingsSent = n + 1L;
            // 1000000000 ns puts the pong's deadline one second after now.
            connection.degradedPongDeadlineNs = System.nanoTime() + 1000000000;
        }
        connection.writerQueue.schedule(new WriterTask(connection.connectionName + " ping", connection, 0), 0L);
    }

    public final void exitAndThrowIfTimedOut() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
