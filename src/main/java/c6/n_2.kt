package c6

// The connection's writer tasks by kind; kind 0 sends the degraded ping that a stream timeout asks for.
class n_2(@JvmField val name: String, private val connection: p_2, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) connection.writePing(false, 2, 0)
    }
}
