/*
 * Holds a lazy grid's measured items, its measure result and the scroll state built on
 * LazyScrollState. Each applyMeasureResult takes the scroll that the measure consumed out of
 * pendingScroll and publishes the result.
 */
package lazygrid

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import lazylist.LazyScrollState

/**
 * A lazy grid's scroll state, last measure and measured items (foundation's LazyGridState, LazyGridMeasureResult, LazyGridMeasuredItem).
 *
 * Moves an item's running placement animation along when the item is shifted.
 */
fun interface PlacementAnimator {
    fun refresh(placeableIndex: Int, key: Any)
}

class MeasuredGridItem(val key: Any, val mainAxisSize: Int, var offset: IntOffset, val placeables: List<Placeable>, val placementAnimator: PlacementAnimator)

class GridLine(val index: Int, val sizeWithSpacing: Int)

class GridMeasureResult(
    val viewportStart: Int,
    val viewportEnd: Int,
    val orientation: Orientation,
    val visibleItems: List<MeasuredGridItem>,
    val firstVisibleLine: GridLine?,
    var firstLineScrollOffset: Int,
    var canScrollForward: Boolean,
    val remeasureNeeded: Boolean = false,
) {
    /**
     * This is an Int that is subtracted from the Float pendingScroll.
     */
    var consumedScroll = 0
}

class GridScrollState(result: GridMeasureResult) : LazyScrollState<GridMeasureResult>(result) {
    fun canScrollForward() = measureResultState.value.canScrollForward

    fun canScrollBackward() = measureResultState.value.let { (it.firstVisibleLine?.index ?: 0) != 0 || it.firstLineScrollOffset != 0 }

    fun applyMeasureResult(result: GridMeasureResult, visibleItemsStayedTheSame: Boolean) {
        pendingScroll -= result.consumedScroll
        // Because of neverEqualPolicy, readers are notified even when the same result object is
        // set again.
        measureResultState.value = result
    }
}
