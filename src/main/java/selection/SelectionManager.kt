// foundation's TextFieldSelectionManager (internal), with what the mouse selection observer uses.
package selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.SelectionAdjustment
import text.HandleState

/** offsetForPosition maps a position in the field to a text offset, as the field's layout does. */
class SelectionManager(
    private val offsetForPosition: (Offset) -> Int,
    private val onValueChange: (TextFieldValue) -> Unit
) {
    var handleState = HandleState.None
        private set

    fun setHandleState(state: HandleState) {
        handleState = state
    }

    companion object {
        /**
         * Moves the selection to currentPosition: both ends at the start of a selection, else the end the handle
         * names. The adjusted selection goes to onValueChange when it differs, and is returned.
         */
        @JvmStatic
        fun updateSelection(
            manager: SelectionManager,
            value: TextFieldValue,
            currentPosition: Long,
            isStartOfSelection: Boolean,
            isStartHandle: Boolean,
            adjustment: SelectionAdjustment,
            isTouchBasedSelection: Boolean
        ): TextRange {
            val offset = manager.offsetForPosition(Offset(currentPosition))
            val start = if (isStartHandle || isStartOfSelection) offset else value.selection.start
            val end = if (!isStartHandle || isStartOfSelection) offset else value.selection.end
            val selection = adjustment.adjust(value.text, TextRange(start, end))
            if (selection != value.selection) {
                manager.onValueChange(value.copy(selection = selection))
            }
            return selection
        }
    }
}
