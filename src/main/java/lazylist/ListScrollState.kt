package lazylist

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.layout.Remeasurement

/**
 * A lazy list's scroll state and last measure (foundation's LazyListState and LazyListMeasureResult), as drag scrolling uses them; the grid's state shares its base.
 *
 * A measured list: its first visible item, how far that is scrolled and how big it is.
 */
class ListMeasureResult(val firstVisibleItemIndex: Int, var firstVisibleItemScrollOffset: Int, val firstVisibleItemSize: Int, var canScrollForward: Boolean) {
    var consumedScroll = 0f

    /** Shifts the items by [delta] px without a new measure, when the first visible item stays first. */
    fun tryApplyScroll(delta: Int, updateAnimations: Boolean): Boolean {
        val newOffset = firstVisibleItemScrollOffset - delta
        if (newOffset < 0 || newOffset >= firstVisibleItemSize) return false
        firstVisibleItemScrollOffset = newOffset
        consumedScroll = delta.toFloat()
        if (!canScrollForward && delta > 0) canScrollForward = true
        return true
    }
}

/** What a lazy list's and a lazy grid's scroll states share: the last measure, drag scroll not yet applied, remeasure and prefetch. */
abstract class LazyScrollState<R : Any>(result: R) {
    val measureResultState = mutableStateOf(result, neverEqualPolicy())
    /** Scroll taken from drags but not yet applied to a measure. */
    var pendingScroll = 0f
    val remeasureTrigger = mutableStateOf(Unit, neverEqualPolicy())
    var remeasurement: Remeasurement? = null

    /** A drag's scroll, told to the prefetcher; there is none here, so nothing is prefetched. */
    fun notifyPrefetch(delta: Float, layoutInfo: Any) {}

    fun layoutInfo(): Any = measureResultState.value
}

class ListScrollState(result: ListMeasureResult) : LazyScrollState<ListMeasureResult>(result) {
    var approachResult: ListMeasureResult? = null
    var isLookingAhead = false
    private var hasLookaheadOccurred = false

    fun canScrollForward() = measureResultState.value.canScrollForward

    fun canScrollBackward() = measureResultState.value.let { it.firstVisibleItemIndex != 0 || it.firstVisibleItemScrollOffset != 0 }

    fun applyMeasureResult(result: ListMeasureResult, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        if (!isLookingAhead && hasLookaheadOccurred) {
            approachResult = result
        } else {
            if (isLookingAhead) hasLookaheadOccurred = true
            pendingScroll -= result.consumedScroll
            measureResultState.value = result
        }
    }
}
