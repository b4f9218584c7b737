package http2

// The connection's writer tasks by kind; kind 0 sends the degraded ping that a stream timeout asks for.
class WriterTask(@JvmField val name: String, private val connection: Http2Session, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) connection.writePing(false, 2, 0)
    }
}
