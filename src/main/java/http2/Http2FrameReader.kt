package http2

import okio.BufferedSource
import java.io.Closeable
import java.io.IOException

// okhttp's Http2Reader: reads the peer's frames one at a time; the first must be SETTINGS when asked.
class Http2FrameReader(private val source: BufferedSource) : Closeable {
    /**
     * Reads one frame and skips its payload; false at the end of the input. [handler] is the
     * reader task, which has no frame callbacks.
     */
    fun readFrame(requireSettings: Boolean, @Suppress("UNUSED_PARAMETER") handler: Any?): Boolean {
        if (!source.request(9)) return false
        val length = (source.readByte().toInt() and 0xff shl 16) or (source.readShort().toInt() and 0xffff)
        if (length > 16384) throw IOException("FRAME_SIZE_ERROR: $length")
        val type = source.readByte().toInt() and 0xff
        source.skip(5)
        if (requireSettings && type != 4) throw IOException("Expected a SETTINGS frame but was $type")
        source.skip(length.toLong())
        return true
    }

    override fun close() = source.close()
}
