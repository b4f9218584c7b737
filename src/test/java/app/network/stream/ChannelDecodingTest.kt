/*
 * Checks ChannelDecoding.decode, which runs a body through content converters and resumes a
 * continuation with the result. The decode helper turns that into a suspending call by handing it
 * the current continuation.
 */
package app.network.stream

import app.base.ChannelDecoding
import io.ktor.http.ContentType
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writeStringUtf8
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import java.nio.charset.Charset
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChannelDecodingTest {
    /** Reads the body as text for a String and gives null for any other type. */
    private val text = object : ContentConverter {
        override suspend fun serialize(contentType: ContentType, charset: Charset, typeInfo: TypeInfo, value: Any?) = null

        override suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? =
            if (typeInfo.type == String::class) content.readRemaining().readText(charset) else null
    }

    /**
     * The raw continuation is passed on, so decode may return its value at once or suspend and
     * resume it later.
     */
    private suspend fun decode(body: ByteReadChannel, type: TypeInfo): Any? = suspendCoroutineUninterceptedOrReturn {
        ChannelDecoding.decode(listOf(text), body, type, Charsets.UTF_8, it)
    }

    @Test
    fun bodyDecodesByTheFirstConverterWithAValueElseStaysTheBodyOrNullBody() = runBlocking {
        val channel = ByteChannel()
        // The writer runs alongside and closes the channel, so the converter's readRemaining can
        // finish.
        launch { channel.writeStringUtf8("歌词"); channel.flushAndClose() }
        assertEquals("歌词", decode(channel, typeInfo<String>()))
        val open = ByteChannel()
        // For an Int the only converter gives null, so the very same channel comes back.
        assertSame(open, decode(open, typeInfo<Int>()))
        // An empty body decodes to NullBody for a nullable type, but throws
        // ContentConvertException for a non-null one.
        assertSame(NullBody, decode(ByteReadChannel.Empty, typeInfo<Int?>()))
        assertThrows(ContentConvertException::class.java) { runBlocking { decode(ByteReadChannel.Empty, typeInfo<Int>()) } }
        Unit
    }
}
