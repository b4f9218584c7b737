package gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode

/**
 * Scrollable container pieces (foundation gestures): the container node, where its viewport sits, and the scroll logic.
 *
 * Marks a scrollable container for its descendants' ancestor search.
 */
class ScrollContainerNode(var enabled: Boolean) : Modifier.Node(), TraversableNode {
    override val traverseKey: Any get() = ScrollContainerNode::class
}

class ViewportTracker {
    var coordinates: LayoutCoordinates? = null
}

class ScrollGestureNode {
    val viewportTracker = ViewportTracker()
}

/** Scrolls along one axis in the scope of the running scroll. */
class ScrollLogic(val orientation: Orientation, var scrollScope: ScrollScope, var scrollSource: NestedScrollSource = NestedScrollSource.UserInput) {
    fun performScroll(scope: ScrollScope, delta: Offset, source: NestedScrollSource): Offset {
        val vertical = orientation == Orientation.Vertical
        val consumed = scope.scrollBy(if (vertical) delta.y else delta.x)
        return if (vertical) Offset(0f, consumed) else Offset(consumed, 0f)
    }
}
