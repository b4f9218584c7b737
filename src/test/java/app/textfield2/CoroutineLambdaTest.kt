/*
 * Covers two forms of CoroutineLambda. The first takes a byte channel, type info, Json and an int,
 * and decodes a JSON array into a lazy sequence of its elements. The second takes a pointer-input
 * scope and a DragObserver, and reports press and drag events to that single observer in order.
 */
package app.textfield2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineLambdaTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun jsonArrayIsDecodedAsElementSequence() = runBlocking {
        val channel = ByteReadChannel("[1, 2, 3]")
        // invoke takes the calling CoroutineScope and returns an untyped result, so it is cast to
        // Sequence before its elements are collected.
        val sequence = CoroutineLambda(channel, typeInfo<List<Int>>(), Json, 1).invoke(this) as Sequence<*>
        assertEquals(listOf(1, 2, 3), sequence.toList())
    }

    @Test
    fun pressAndDragReachOneObserver() {
        val events = mutableListOf<String>()
        val observer = object : DragObserver {
            override fun onDown(point: Offset) { events += "down" }
            override fun onUp() { events += "up" }
            override fun onStart(startPoint: Offset) { events += "start" }
            override fun onDrag(delta: Offset) { events += "drag ${delta.x}" }
            override fun onStop() { events += "stop" }
        }
        rule.setContent {
            // coroutineScope supplies the scope that invoke needs inside pointerInput's suspending
            // block, where the gesture handling runs.
            Box(Modifier.size(200.dp).testTag("t").pointerInput(Unit) { coroutineScope { CoroutineLambda(this@pointerInput, observer).invoke(this) } })
        }
        rule.onNodeWithTag("t").performTouchInput { down(center); moveBy(Offset(60f, 0f)); moveBy(Offset(20f, 0f)); up() }
        rule.waitForIdle()
        // The expected list shows that the 60 px move starts the drag and reports a delta of 0,
        // while the next 20 px arrives whole. stop comes before up.
        assertEquals(listOf("down", "start", "drag 0.0", "drag 20.0", "stop", "up"), events)
    }
}
