package streams

import i6.f0_2
import i6.g_2
import i6.v_2
import okio.FileSystem
import okio.Path.Companion.toOkioPath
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
        val source = b_2(object : f0_2 {
            override fun t(byteCount: Long, sink: g_2): Long = throw failure

            override fun close() {}
        })
        assertSame(failure, assertThrows(IOException::class.java) { source.t(1, g_2()) })
        assertSame(failure, source.c)
    }

    @Test
    fun fileSourceOpensOnceAndClosesWithItsResource() {
        val file = File.createTempFile("image", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        var closed = false
        val image = m_2(v_2(file.toOkioPath()), i6.m_2(FileSystem.SYSTEM), "key", Closeable { closed = true })
        val source = image.h()
        assertSame(source, image.h())
        assertEquals(3L, source.t(10, g_2()))
        image.close()
        assertTrue(closed)
        assertThrows(IllegalStateException::class.java) { image.h() }
    }

    @Test
    fun exifStreamReportsBytesAvailableUntilItsEnd() {
        val stream = i_2(ByteArrayInputStream(byteArrayOf(7)))
        assertEquals(1 shl 30, stream.available())
        stream.read()
        stream.read()
        assertEquals(0, stream.available())
    }
}
