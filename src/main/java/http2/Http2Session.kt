package http2

import app.util.IoUtils
import okio.Buffer
import okio.BufferedSink
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

/**
 * okhttp's Http2Connection: writes frames to the peer, tracks its streams and degraded pings, and closes with error codes.
 *
 * Error codes are HTTP/2's plus one, so 0 means none: 1 NO_ERROR, 2 PROTOCOL_ERROR, 3 INTERNAL_ERROR, 9 CANCEL.
 */
class Http2Session(@JvmField val connectionName: String, private val sink: BufferedSink, executor: ScheduledExecutorService) {
    /** Degraded pings: pongs received, pings sent, and the nanoTime by which the pong is due. */
    @JvmField var degradedPongsReceived = 0L

    @JvmField var degradedPingsSent = 0L

    @JvmField var degradedPongDeadlineNs = 0L

    /** The writer queue. */
    @JvmField val writerQueue = TaskQueue(executor)

    @JvmField val streams = HashMap<Int, Http2Stream>()

    /** Writes [byteCount] bytes of [buffer] as DATA frames of at most 16 KiB; the last ends the stream if [outFinished]. */
    fun writeData(streamId: Int, outFinished: Boolean, buffer: Buffer?, byteCount: Long) {
        var left = byteCount
        do {
            val length = minOf(left, 16384L).toInt()
            left -= length
            synchronized(this) {
                frame(streamId, length, 0, if (outFinished && left == 0L) 1 else 0)
                if (length > 0) {
                    sink.write(buffer!!, length.toLong())
                }
            }
        } while (left > 0)
    }

    fun flush() = synchronized(this) { sink.flush() }

    fun writeReset(streamId: Int, code: Int) = synchronized(this) {
        frame(streamId, 4, 3, 0)
        sink.writeInt(code - 1)
        sink.flush()
    }

    fun writePing(ack: Boolean, payload1: Int, payload2: Int) = synchronized(this) {
        frame(0, 8, 6, if (ack) 1 else 0)
        sink.writeInt(payload1).writeInt(payload2)
        sink.flush()
    }

    /** Sends GOAWAY with [connectionCode], fails the open streams with [streamCode] and [cause], and closes the sink. */
    fun close(connectionCode: Int, streamCode: Int, cause: IOException?) {
        try {
            synchronized(this) {
                frame(0, 8, 7, 0)
                sink.writeInt(0).writeInt(connectionCode - 1)
                sink.flush()
            }
        } catch (_: IOException) {
        }
        val open = synchronized(this) { streams.values.toList().also { streams.clear() } }
        open.forEach { it.closeInternal(streamCode, cause) }
        IoUtils.closeQuietly(sink)
    }

    private fun frame(streamId: Int, length: Int, type: Int, flags: Int) {
        sink.writeByte(length ushr 16).writeByte(length ushr 8).writeByte(length)
        sink.writeByte(type).writeByte(flags).writeInt(streamId and 0x7fffffff)
    }
}
