// A grid item's offset along the grid's scrolling axis.
package gridutil

import androidx.compose.foundation.gestures.Orientation
import lazygrid.MeasuredGridItem

fun mainAxisOffset(item: MeasuredGridItem, orientation: Any) =
    if (orientation == Orientation.Vertical) item.offset.y else item.offset.x
