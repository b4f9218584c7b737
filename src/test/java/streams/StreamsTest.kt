/*
 * Tests three stream wrappers. ExceptionCatchingSource gets a source that always throws,
 * FileImageSource reads a three-byte temporary file and holds a Closeable that records being
 * closed, and ExifInterfaceInputStream wraps a one-byte stream.
 */
package streams

import okio.Buffer
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.Source
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.IOException

class StreamsTest {
    @Test
    fun sourceKeepsTheLastReadFailure() {
        val failure = IOException("gone")
        val source = ExceptionCatchingSource(object : Source {
            // The same IOException instance is thrown on every read, so assertSame shows it comes
            // back unchanged rather than wrapped.
            override fun read(sink: Buffer, byteCount: Long): Long = throw failure

            override fun timeout() = Timeout.NONE

            override fun close() {}
        })
        assertSame(failure, assertThrows(IOException::class.java) { source.read(Buffer(), 1) })
        assertSame(failure, source.c)
    }

    @Test
    fun fileSourceOpensOnceAndClosesWithItsResource() {
        val file = File.createTempFile("image", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        var closed = false
        val image = FileImageSource(file.toOkioPath(), FileSystem.SYSTEM, "key", Closeable { closed = true })
        val source = image.h()
        assertSame(source, image.h())
        // Asking for 10 bytes reads only the 3 the file holds.
        assertEquals(3L, source.read(Buffer(), 10))
        image.close()
        assertTrue(closed)
        assertThrows(IllegalStateException::class.java) { image.h() }
    }

    @Test
    fun exifStreamReportsBytesAvailableUntilItsEnd() {
        val stream = ExifInterfaceInputStream(ByteArrayInputStream(byteArrayOf(7)))
        // Before the end the stream reports 1 shl 30 (1073741824) bytes available, not the inner
        // stream's count of 1.
        assertEquals(1 shl 30, stream.available())
        stream.read()
        // The second read meets the end of the one-byte stream, after which available is 0.
        stream.read()
        assertEquals(0, stream.available())
    }
}
