package i6

import java.io.Closeable

// okio's Source: t reads at most byteCount bytes into sink and returns how many, or -1 at the end.
interface f0_2 : Closeable {
    fun t(byteCount: Long, sink: g_2): Long
}
