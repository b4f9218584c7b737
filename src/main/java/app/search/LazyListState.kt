package app.search

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.Remeasurement

// A lazy list's scroll state, as far as scrolling to an item goes: its scroll position, item animations and remeasurement.
class LazyListState {
    val scrollPosition = Position()
    val itemAnimator = ItemAnimations()
    var remeasurement: Remeasurement? = null

    /** Scrolls to the item at [index], offset 0. */
    suspend fun scrollToItem(index: Int) = SearchStateMachine(8, this, index).executeOnCollect(Unit)

    /** The first visible item's index and offset, and the key it was last known by. */
    class Position {
        val index = mutableIntStateOf(0)
        val scrollOffset = mutableIntStateOf(0)
        var lastKnownFirstItemKey: Any? = null

        fun requestPosition(index: Int, offset: Int) {
            this.index.intValue = index
            scrollOffset.intValue = offset
        }
    }

    /** The item animations running; reset() drops them. */
    class ItemAnimations {
        val running = mutableSetOf<Any>()

        fun reset() = running.clear()
    }
}
