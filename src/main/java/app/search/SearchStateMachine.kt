/*
 * SearchStateMachine picks one suspending job by the integer mode fixed at construction and casts
 * the untyped receiver to the type that job needs, so a receiver of the wrong type throws
 * ClassCastException. Mode 0 runs a first-page song search and replaces the view model's song
 * list, song map and paging flags. Modes 1, 2 and 4 to 6 hand their state to helper blocks, flows
 * or collectors. Modes 3 and 7 loop on channel receives until an exception ends them, and any
 * other mode resets a lazy list to the item at index label.
 */
package app.search

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis

import app.textfield2.IndicationCollector

import com.example.lddc.model.Music
import com.example.lddc.model.SearchType
import com.example.lddc.model.SongInfo
import com.example.lddc.model.Source

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.mapLatest

import app.overscroll.IndicationState
import app.overscroll.MagnifierNode
import app.overscroll.ShownMagnifier
import app.overscroll.SnapshotListener

class SearchStateMachine(
    private val mode: Int,
    private val receiver: Any,
    private val label: Int = 0,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun executeOnCollect(collector: Any) {
        when (mode) {
            0 -> { // search
                val vm = receiver as SearchViewModel
                // Paging restarts at page 1 before the request, and loading stays true until the
                // finally block clears it, whatever the outcome.
                vm.loading.value    = true
                receiver.page.value       = 1
                receiver.hasMore.value    = true
                try {
                    // A blank keyword falls back to a fixed default term, and page 1 is requested
                    // from three sources for song results.
                    val data = vm.repository.search(
                        listOf(Source.QM, Source.NE, Source.KG),
                        vm.filters.value.keyword.ifEmpty { "周杰伦" }, 1, SearchType.SONG
                    )
                    val newMap = mutableMapOf<String, SongInfo>()
                    // Items that are not SongInfo are dropped. newSongs keeps every SongInfo in
                    // order, but newMap keeps only the last item for each id, so duplicate ids
                    // give more songs than map entries.
                    val newSongs = data.mapNotNull { item ->
                        if (item is SongInfo) {
                            newMap[item.id] = item
                            Music(
                                mID = item.id, mName = item.title, mArtist = item.artist.name,
                                mDuration = (item.duration / 1000).toString(),
                                mSource = when (item.source) {
                                    Source.QM -> "QQ音乐"; Source.KG -> "酷狗音乐"; Source.NE -> "网易云音乐"
                                },
                                mAlbum = item.album, mCover = item.imageUrl ?: ""
                            )
                        } else null
                    }
                    // The map and list are replaced, not merged, so earlier pages are dropped.
                    // hasMore treats 20 as a full page: 20 or more results allow another page, and
                    // 19 do not.
                    vm.songMap       = newMap
                    vm.songs.value   = newSongs
                    vm.hasMore.value = newSongs.size >= 20
                } catch (e: Exception) {
                    // Any exception empties the list and stops paging, while songMap keeps its
                    // previous entries.
                    vm.songs.value   = emptyList()
                    vm.hasMore.value = false
                } finally {
                    vm.loading.value = false
                }
            }

            1 -> {
                val state = receiver as ParallelLoops
                // the prepared lambda object runs as the scope's block
                @Suppress("UNCHECKED_CAST")
                val block = ParallelLoopsBlock(state, null, 0) as suspend CoroutineScope.() -> Unit
                // coroutineScope returns only after the block and every child it launches have
                // finished, so this call suspends until then.
                coroutineScope(block)
            }

            2 -> {
                val state = receiver as MappedSnapshotState
                @Suppress("UNCHECKED_CAST")
                val transform = MappedSnapshotTransform(state, null, 3) as suspend (Any?) -> Any?
                snapshotFlow(MappedSnapshotInput(state, 5)).mapLatest(transform).collect(MappedSnapshotCollector(state))
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val channel = receiver as Channel<Unit>
                // This loop never exits normally. It ends only when an exception, such as
                // cancellation, escapes receive().
                while (true) channel.receive()
            }

            4 -> {
                val state = receiver as RepeatingStep
                RepeatingStep.repeat(state)
            }

            5 -> {
                val state = receiver as IndicationState
                val firstRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val secondRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val thirdRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                // The three refs start empty and are passed into the collector as shared slots, so
                // values can carry over from one interaction to the next.
                state.interactionSource.interactions.collect(IndicationCollector(firstRef, secondRef, thirdRef, state, 2))
            }

            6 -> {
                val state = receiver as SnapshotListener
                SnapshotListening.listen(state)
            }

            7 -> {
                val state = receiver as MagnifierNode
                // waits for the channel, then runs one frame while a magnifier is shown
                while (true) {
                    // The magnifier is checked only after a signal arrives, so a signal received
                    // while none is shown is used up without a frame.
                    state.redrawSignals?.receive()
                    if (state.magnifier != null) {
                        // update runs after the frame callback, at most once for each signal.
                        withFrameMillis(NextFrame.callback)
                        (state.magnifier as ShownMagnifier?)?.update()
                    }
                }
            }

            else -> {
                val state = receiver as LazyListState
                // moves the scroll position to the item at label with offset 0
                val position = state.scrollPosition
                // itemAnimator.reset() runs only when the target index or offset differs from the current
                // position.
                if (position.index.intValue != label || position.scrollOffset.intValue != 0) {
                    state.itemAnimator.reset()
                }
                // The position is requested even when it is already current. The remembered first
                // item key is then cleared, and forceRemeasure runs only when a remeasurement is
                // attached.
                position.requestPosition(label, 0)
                position.lastKnownFirstItemKey = null
                state.remeasurement?.forceRemeasure()
            }
        }
    }
}
