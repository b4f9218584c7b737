// Text selection pieces (foundation's selection handles, their popup and the field's selection manager).
package selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.textfield2.Handle
import app.textfield2.HandleMode
import app.textfield2.TextInputState
import app.textfield2.runCompiled

/** Where a handle stands, for semantics; [anchor] is the point of the handle placed at [position]. */
data class HandleInfo(val handle: Handle, val position: Offset, val anchor: Int, val visible: Boolean)

object SelectionHandleKeys {
    val handleInfoKey = SemanticsPropertyKey<HandleInfo>("SelectionHandleInfo")
}

/** Gives a handle's position in the field. */
fun interface HandlePositionProvider {
    fun position(): Offset
}

typealias ContentStateHolder = HandlePositionProvider

/** Ends or keeps a field's selection. */
class FieldSelectionManager(val state: TextInputState) {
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
}

typealias TextFieldValueHolder = FieldSelectionManager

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
    runCompiled(composer, changed) { HandlePopup(provider, alignment, content as @Composable () -> Unit) }
