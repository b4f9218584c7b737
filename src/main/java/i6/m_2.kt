package i6

// okio's FileSystem: l opens a path as a source.
class m_2(@JvmField val a: okio.FileSystem) {
    fun l(path: v_2): f0_2 {
        val source = a.source(path.a)
        return object : f0_2 {
            override fun t(byteCount: Long, sink: g_2): Long = source.read(sink.a, byteCount).also { if (it > 0) sink.c += it }

            override fun close() = source.close()
        }
    }
}
