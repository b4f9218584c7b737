/*
 * Drives Http2Stream, Http2Session and the MusicTask reader against okio buffers, then decodes the
 * bytes written out back into HTTP/2 frame headers. Each session gets a Buffer as its output and a
 * shared single-thread scheduled executor, which is shut down after each test so scheduled work
 * does not outlive it.
 */
package http2

import app.ui.compose2.MusicTask
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Http2Test {
    private val executor = Executors.newSingleThreadScheduledExecutor()

    @After
    fun stop() {
        executor.shutdownNow()
    }

    /** The frames written to [out]: length, type, flags, stream and, for 4- to 8-byte payloads, their last int. */
    private fun frames(out: Buffer) = buildList {
        while (!out.exhausted()) {
            // The 24-bit length is one byte shifted left 16 and then a 16-bit short; infix and/shl
            // group left to right, so bytes 00 40 00 give 16384.
            val length = (out.readByte().toInt() and 0xff shl 16) or (out.readShort().toInt() and 0xffff)
            val header = listOf(length, out.readByte().toInt(), out.readByte().toInt(), out.readInt())
            val payload = Buffer().also { out.read(it, length.toLong()) }
            // For a 4- to 8-byte payload the first length-4 bytes are skipped, so a RST_STREAM
            // gives its error code and a PING or GOAWAY its last four bytes; any other length
            // gives -1.
            add(header + if (length in 4..8) payload.apply { skip(length - 4L) }.readInt() else -1)
        }
    }

    @Test
    fun sinkSendsFramesWithinTheWindowAndTheRestWhenItGrows() {
        val out = Buffer()
        val stream = Http2Stream(3, Http2Session("c", out, executor), 30000)
        stream.sink.write(Buffer().write(ByteArray(40000)), 40000)
        // The 30000-byte window lets through a 16384-byte DATA frame (type 0) and then 13616 more,
        // while the other 10000 bytes wait in the sink.
        assertEquals(listOf(listOf(16384, 0, 0, 3, -1), listOf(13616, 0, 0, 3, -1)), frames(out))
        assertEquals(30000L, stream.writeBytesTotal)
        stream.writeBytesMaximum += 10000
        stream.sink.close()
        // Once the window grows by 10000, close sends the held bytes in one DATA frame with flag
        // 1, END_STREAM, and the stream leaves the session.
        assertEquals(listOf(listOf(10000, 0, 1, 3, -1)), frames(out))
        assertTrue(stream.connection.streams.isEmpty())
    }

    @Test
    fun timeoutCancelsTheStreamAndPingsOnlyOnce() {
        val out = Buffer()
        val connection = Http2Session("c", out, executor)
        val stream = Http2Stream(5, connection, 100)
        stream.writeTimeout.timedOut()
        stream.writeTimeout.timedOut()
        // Shutting the executor down and waiting lets the ping scheduled by the timeout run before
        // the output is read.
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(9, stream.errorCode)
        // A RST_STREAM (type 3) on stream 5 with code 8, CANCEL, then a single PING (type 6) on
        // stream 0; the second timeout adds no frame.
        assertEquals(listOf(listOf(4, 3, 0, 5, 8), listOf(8, 6, 0, 0, 0)), frames(out))
        assertEquals(1L, connection.degradedPingsSent)
    }

    @Test
    fun readerTaskNeedsTheSettingsPrefaceAndClosesWithItsCodes() {
        fun read(vararg types: Int): Pair<List<List<Int>>, Int> {
            val input = Buffer()
            // Each frame has zero length, no flags and stream 0, so only its type matters to the
            // reader.
            types.forEach { input.writeByte(0).writeShort(0).writeByte(it).writeByte(0).writeInt(0) }
            val out = Buffer()
            val connection = Http2Session("c", out, executor)
            val stream = Http2Stream(1, connection, 100)
            MusicTask(connection, Http2FrameReader(input)).invoke()
            return frames(out) to stream.errorCode
        }
        // Frames that start with SETTINGS (type 4) end in a GOAWAY (type 7) with code 0, while a
        // PING first gives code 1, PROTOCOL_ERROR; the stream's errorCode differs in each case.
        assertEquals(listOf(listOf(8, 7, 0, 0, 0)) to 9, read(4, 6, 8))
        assertEquals(listOf(listOf(8, 7, 0, 0, 1)) to 2, read(6))
    }
}
