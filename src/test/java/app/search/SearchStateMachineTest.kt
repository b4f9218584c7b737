/*
 * Drives SearchStateMachine's executeOnCollect in eight modes, each with its own receiver:
 * parallel loops, snapshot-mapped state, channel draining, repeated steps, interaction tracking,
 * snapshot listening, magnifier redraws and list scrolling. The until helper polls a condition
 * every 5 ms for up to 5 seconds so that asynchronous steps can settle.
 */
package app.search

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Remeasurement
import app.overscroll.IndicationState
import app.overscroll.MagnifierNode
import app.overscroll.ShownMagnifier
import app.overscroll.SnapshotListener
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchStateMachineTest {
    private suspend fun run(mode: Int, receiver: Any, label: Int = 0) = SearchStateMachine(mode, receiver, label).executeOnCollect(Unit)

    /**
     * Fails by timeout when the condition never holds.
     */
    private suspend fun until(done: () -> Boolean) = withTimeout(5000) { while (!done()) delay(5) }

    @Test
    fun runsLoopsAndDrainsChannels() = runBlocking {
        val ran = mutableListOf<String>()
        // The loops run concurrently: the fast one finishes first, and run returns only after the
        // slow one.
        run(1, ParallelLoops(listOf({ delay(50); ran += "slow" }, { ran += "fast" })))
        assertEquals(listOf("fast", "slow"), ran)

        var steps = 0
        // The step repeats while it returns true: true, true, then false on the third call.
        run(4, RepeatingStep { ++steps < 3 })
        assertEquals(3, steps)

        val channel = Channel<Unit>(Channel.CONFLATED).apply { trySend(Unit); close() }
        // Once the buffered item is drained, receiving from the closed channel throws.
        assertThrows(ClosedReceiveChannelException::class.java) { runBlocking { run(3, channel) } }
        assertTrue(channel.tryReceive().isClosed) // drained
    }

    @Test
    fun followsSnapshotValues() = runBlocking {
        // Input 1 takes a minute to transform, while any other input finishes at once.
        val state = MappedSnapshotState { delay(if (it == 1) 60_000 else 0); "v$it" }
        val latest = launch { run(2, state) }
        // The first result comes from the initial null input.
        until { state.result == "vnull" }
        Snapshot.withMutableSnapshot { state.input = 1 }
        delay(50)
        // The change to 2 arrives about 50 ms in, long before the transform of 1 could finish.
        Snapshot.withMutableSnapshot { state.input = 2 }
        until { state.result == "v2" } // the transform of 1 was dropped, not awaited
        latest.cancel()

        val value = mutableStateOf(1)
        val seen = mutableListOf<Any?>()
        val listener = launch { run(6, SnapshotListener({ value.value }) { seen += it }) }
        // The listener reports the current value once before any change.
        until { seen == listOf<Any?>(1) }
        Snapshot.withMutableSnapshot { value.value = 2 }
        until { seen == listOf<Any?>(1, 2) }
        listener.cancel()
    }

    @Test
    fun tracksPressHoverAndFocus() = runBlocking {
        val state = IndicationState(MutableInteractionSource())
        // Started undispatched so the collector is in place before the first emit.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { run(5, state) }
        val press = PressInteraction.Press(Offset.Zero)
        state.interactionSource.emit(press)
        state.interactionSource.emit(HoverInteraction.Enter())
        yield()
        assertEquals(listOf(true, true, false), listOf(state.pressed, state.hovered, state.focused))
        state.interactionSource.emit(PressInteraction.Release(press))
        state.interactionSource.emit(FocusInteraction.Focus())
        yield()
        // A Release matching the Press clears pressed, hover stays, and focus is now set.
        assertEquals(listOf(false, true, true), listOf(state.pressed, state.hovered, state.focused))
        job.cancel()
    }

    @Test
    fun redrawsTheMagnifierAfterAFrameOnEachSignal() = runBlocking {
        var frames = 0
        val clock = object : MonotonicFrameClock {
            // Each frame advances the clock by 16 ms and is counted, so frames tells how many
            // redraws waited for a frame.
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(++frames * 16_000_000L)
        }
        val node = MagnifierNode().apply { redrawSignals = Channel<Unit>(Channel.CONFLATED) }
        val job = launch(clock, CoroutineStart.UNDISPATCHED) { run(7, node) }
        node.redrawSignals!!.trySend(Unit)
        yield()
        assertEquals(0, frames) // no magnifier shown: no frame
        var shown = "a"
        node.magnifier = ShownMagnifier { shown }
        node.redrawSignals!!.trySend(Unit)
        // With a magnifier shown, each signal waits one frame and then reads the content again.
        until { node.magnifier!!.content == "a" }
        shown = "b"
        node.redrawSignals!!.trySend(Unit)
        until { node.magnifier!!.content == "b" }
        // The two signals sent while a magnifier was shown take two frames.
        assertEquals(2, frames)
        job.cancel()
    }

    @Test
    fun scrollsTheListToAnItem() = runBlocking {
        var remeasured = 0
        val list = LazyListState().apply {
            itemAnimator.running += "fade"
            scrollPosition.lastKnownFirstItemKey = "first key"
            // Setup: a running animation, a remembered first key, and a counter for forced
            // remeasures.
            remeasurement = object : Remeasurement { override fun forceRemeasure() { remeasured++ } }
        }
        run(8, list, 0) // already there: the item animations go on
        assertEquals(setOf("fade"), list.itemAnimator.running)
        // The remembered first-item key is cleared even though the list did not move.
        assertNull(list.scrollPosition.lastKnownFirstItemKey)
        // Scrolling to item 7 sets index 7 and offset 0, cancels the item animations and forces a
        // remeasure.
        SongSearchLoader(1, LazyListSemanticState(list), 7).load()
        assertEquals(listOf(7, 0), listOf(list.scrollPosition.index.intValue, list.scrollPosition.scrollOffset.intValue))
        assertTrue(list.itemAnimator.running.isEmpty())
        // There is one remeasure for each of the two scroll requests.
        assertEquals(2, remeasured)
    }
}
