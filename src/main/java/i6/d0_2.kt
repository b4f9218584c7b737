package i6

// okio's Sink: a is its timeout; c writes byteCount bytes from source.
interface d0_2 {
    fun a(): h0_2

    fun c(byteCount: Long, source: g_2)

    fun flush()

    fun close()
}
