package i6

// okio's RealBufferedSource: reads from [a] through a buffer in 8 KiB steps.
class z_2(@JvmField val a: f0_2) : i_2 {
    private val buffer = g_2()

    override fun t(byteCount: Long, sink: g_2): Long {
        if (buffer.c == 0L && a.t(8192, buffer) == -1L) return -1
        val n = minOf(byteCount, buffer.c)
        sink.c(n, buffer)
        return n
    }

    override fun close() = a.close()
}
