package interaction

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

// Where the last press opened a context menu (foundation's ContextMenuState).
class PressTracker {
    val position = mutableStateOf<Any?>(null)
}

data class PressPosition(val offset: Offset)
