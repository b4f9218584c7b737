package http2

import c6.w_2
import java.io.IOException

// okhttp's Http2Stream, the sending side: its send window, error code, sink and write timeout.
class Http2Stream(@JvmField val id: Int, @JvmField val connection: Http2Session, window: Long) {
    /** Bytes sent, and the most the peer allows so far. */
    @JvmField var writeBytesTotal = 0L

    @JvmField var writeBytesMaximum = window

    /** The error code (see Http2Session), 0 while none. */
    @JvmField var errorCode = 0

    private var cause: IOException? = null

    @JvmField val sink = FramingSink(this, false)

    @JvmField val writeTimeout = w_2(this)

    init {
        synchronized(connection) { connection.streams[id] = this }
    }

    /** Throws unless the sink may still send. */
    fun checkOutNotClosed() {
        when {
            sink.d -> throw IOException("stream closed")
            sink.b -> throw IOException("stream finished")
            errorCode != 0 -> throw cause ?: IOException("stream was reset: $errorCode")
        }
    }

    /** Called once the sink has closed: the stream leaves the connection. */
    fun removeFromConnection() {
        synchronized(connection) { connection.streams.remove(id) }
    }

    /** Fails the stream with [code] and tells the peer. */
    fun closeLater(code: Int) {
        if (closeInternal(code, null)) connection.writeReset(id, code)
    }

    /** Sets the error code unless one is set, and wakes a waiting writer; false if it was set already. */
    fun closeInternal(code: Int, cause: IOException?): Boolean = synchronized(this) {
        if (errorCode != 0) return false
        errorCode = code
        this.cause = cause
        (this as Object).notifyAll()
        true
    }
}
