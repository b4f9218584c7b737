package y

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.Remeasurement
import app.search.SearchStateMachine

// A lazy list's scroll state (a merged library class, under its short name): b its scroll position, k its item animations, h_2 its remeasurement.
class g0_2 {
    val b = Position()
    val k = ItemAnimations()
    var h_2: Remeasurement? = null

    /** Scrolls to the item at [index], offset 0. */
    suspend fun e(index: Int) = SearchStateMachine(8, this, index).executeOnCollect(Unit)

    /** The first visible item's index (b) and offset (c), and the key it was last known by (e). */
    class Position {
        val b = mutableIntStateOf(0)
        val c = mutableIntStateOf(0)
        var e: Any? = null

        fun a(index: Int, offset: Int) {
            b.intValue = index
            c.intValue = offset
        }
    }

    /** The item animations running; d() drops them. */
    class ItemAnimations {
        val running = mutableSetOf<Any>()

        fun d() = running.clear()
    }
}
