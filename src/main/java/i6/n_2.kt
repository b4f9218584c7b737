package i6

// okio's ForwardingSource: a source that hands each read and the close to another.
open class n_2(@JvmField val a: f0_2) : f0_2 {
    override fun t(byteCount: Long, sink: g_2): Long = a.t(byteCount, sink)

    override fun close() = a.close()
}
