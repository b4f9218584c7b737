/*
 * Tests CombinedContext's ordering and merging of coroutine context elements, and the serializer
 * lookup ComposableLambdas does in modes 2 and 3 from a class and its type arguments.
 */
package app.compose

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.Optional
import kotlin.reflect.typeOf

@Suppress("UNCHECKED_CAST")
class ComposableLambdasTest {
    @Test
    fun contextPrintsInnerFirstAndPlusReplacesSameKeyAndKeepsInterceptorOutermost() {
        // toString lists the second constructor argument first and the dispatcher last.
        assertEquals("[CoroutineName(a), Dispatchers.Unconfined]", CombinedContext(Dispatchers.Unconfined, CoroutineName("a")).toString())
        // Adding CoroutineName(b) replaces a under the same key, while the dispatcher stays at the
        // end.
        val context = CombinedContext(Dispatchers.Unconfined, CoroutineName("a")) + (CoroutineName("b") + NonCancellable)
        assertEquals("[CoroutineName(b), NonCancellable, Dispatchers.Unconfined]", context.toString())
        assertTrue(context is CombinedContext)
        // Replacing the name leaves NonCancellable first and puts CoroutineName(b) after it.
        assertEquals("[NonCancellable, CoroutineName(b)]", (CombinedContext(NonCancellable, CoroutineName("a")) + CoroutineName("b")).toString())
    }

    @Test
    fun parametrizedSerializerIsFoundOrNullOrThrows() {
        // Mode 2 gives an array serializer, null for Optional, and throws when a type argument
        // such as Date has no serializer.
        val array = ComposableLambdas(2)(Array::class, listOf(typeOf<String?>())) as KSerializer<Array<String?>>
        assertEquals("[\"a\",null]", Json.encodeToString(array, arrayOf("a", null)))
        assertNull(ComposableLambdas(2)(Optional::class, listOf(typeOf<String>())))
        assertThrows(SerializationException::class.java) { ComposableLambdas(2)(List::class, listOf(typeOf<Date>())) }
    }

    @Test
    fun nullableParametrizedSerializerIsFoundOrNull() {
        // Mode 3 gives a nullable variant: it encodes null as "null" and still decodes lists.
        val list = ComposableLambdas(3)(List::class, listOf(typeOf<Int>())) as KSerializer<List<Int>?>
        assertEquals("null", Json.encodeToString(list, null))
        assertEquals(listOf(1, 2), Json.decodeFromString(list, "[1,2]"))
        assertNull(ComposableLambdas(3)(Optional::class, listOf(typeOf<String>())))
    }
}
