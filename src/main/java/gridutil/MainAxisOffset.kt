package gridutil

import androidx.compose.foundation.gestures.Orientation
import lazygrid.MeasuredGridItem

// A grid item's offset along the grid's scrolling axis.
fun mainAxisOffset(item: MeasuredGridItem, orientation: Any) =
    if (orientation == Orientation.Vertical) item.offset.y else item.offset.x
