package i6

// okio's Buffer under the name the shrinker gave it: bytes in [a], their count in [c].
class g_2 {
    @JvmField val a = okio.Buffer()

    @JvmField var c = 0L

    /** Moves [byteCount] bytes from the head of [source] to the tail of this buffer. */
    fun c(byteCount: Long, source: g_2) {
        a.write(source.a, byteCount)
        source.c -= byteCount
        c += byteCount
    }
}
