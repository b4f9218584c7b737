package c6

import java.io.IOException

// okhttp's Http2Stream, the sending side: its send window, error code, sink and write timeout.
class x_2(@JvmField val a: Int, @JvmField val b: p_2, window: Long) {
    /** Bytes sent, and the most the peer allows so far. */
    @JvmField var e = 0L

    @JvmField var f = window

    /** The error code (see http2.Http2Session), 0 while none. */
    @JvmField var m = 0

    private var cause: IOException? = null

    @JvmField val j = u(this, false)

    @JvmField val l = w_2(this)

    init {
        synchronized(b) { b.streams[a] = this }
    }

    /** Throws unless the sink may still send. */
    fun b() {
        when {
            j.d -> throw IOException("stream closed")
            j.b -> throw IOException("stream finished")
            m != 0 -> throw cause ?: IOException("stream was reset: $m")
        }
    }

    /** Called once the sink has closed: the stream leaves the connection. */
    fun a() {
        synchronized(b) { b.streams.remove(a) }
    }

    /** Fails the stream with [code] and tells the peer. */
    fun e(code: Int) {
        if (c(code, null)) b.writeReset(a, code)
    }

    /** Sets the error code unless one is set, and wakes a waiting writer; false if it was set already. */
    fun c(code: Int, cause: IOException?): Boolean = synchronized(this) {
        if (m != 0) return false
        m = code
        this.cause = cause
        (this as Object).notifyAll()
        true
    }
}
