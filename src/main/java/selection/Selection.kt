package selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.compose.invokeComposable
import app.textfield2.Handle
import app.textfield2.HandleMode
import app.textfield2.TextInputState
import app.ui.SelectionAdjustment

/**
 * Text selection pieces (foundation's selection handles, their popup and the field's selection manager).
 *
 * Where a handle stands, for semantics; [anchor] is the point of the handle placed at [position].
 */
data class HandleInfo(val handle: Handle, val position: Offset, val anchor: Int, val visible: Boolean)

object SelectionHandleKeys {
    val handleInfoKey = SemanticsPropertyKey<HandleInfo>("SelectionHandleInfo")
}

/** Gives a handle's position in the field. */
fun interface HandlePositionProvider {
    fun position(): Offset
}

typealias ContentStateHolder = HandlePositionProvider

/** foundation's TextFieldSelectionManager: moves, ends or keeps a field's selection, and sets which handles it shows. */
class FieldSelectionManager(val state: TextInputState) {
    fun setHandleState(mode: HandleMode) {
        state.handleStateHolder.value = mode
    }

    /** Collapses a selection to the tapped place (or its end) and shows the cursor handle where a place is given. */
    fun deselect(position: Offset?) {
        val value = state.processor.toTextFieldValue()
        if (!value.selection.collapsed) {
            val layout = state.layoutResult()
            val cursor = if (position != null && layout != null) layout.offsetForPosition(position) else value.selection.max
            state.onValueChange(value.copy(selection = TextRange(cursor)))
        }
        state.handleStateHolder.value = if (position != null && value.text.isNotEmpty()) HandleMode.Cursor else HandleMode.None
    }

    companion object {
        /**
         * Moves the selection to currentPosition (a point in the field's layout): both ends at the start of a
         * selection, else the end the handle names. The adjusted selection goes to the field when it differs, and
         * is returned; with no layout yet, nothing moves.
         */
        @JvmStatic
        fun updateSelection(
            manager: FieldSelectionManager,
            value: TextFieldValue,
            currentPosition: Long,
            isStartOfSelection: Boolean,
            isStartHandle: Boolean,
            adjustment: SelectionAdjustment,
            isTouchBasedSelection: Boolean
        ): TextRange {
            val offset = manager.state.layoutResult()?.offsetForPosition(Offset(currentPosition)) ?: return TextRange.Zero
            val start = if (isStartHandle || isStartOfSelection) offset else value.selection.start
            val end = if (!isStartHandle || isStartOfSelection) offset else value.selection.end
            val selection = adjustment.adjust(value.text, TextRange(start, end))
            if (selection != value.selection) {
                manager.state.onValueChange(value.copy(selection = selection))
            }
            return selection
        }
    }
}

typealias TextFieldValueHolder = FieldSelectionManager

typealias SelectionManager = FieldSelectionManager

/** A popup whose [alignment] point stands on the provided position. */
@Composable
fun HandlePopup(provider: HandlePositionProvider, alignment: Alignment, content: @Composable () -> Unit) {
    val positionProvider = remember(provider, alignment) {
        object : PopupPositionProvider {
            override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
                anchorBounds.topLeft + provider.position().round() - alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        }
    }
    Popup(popupPositionProvider = positionProvider, properties = PopupProperties(clippingEnabled = false), content = content)
}

@Suppress("UNCHECKED_CAST")
fun AlignedPopup(provider: ContentStateHolder, alignment: Alignment, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
    composer.invokeComposable(changed) { HandlePopup(provider, alignment, content as @Composable () -> Unit) }
