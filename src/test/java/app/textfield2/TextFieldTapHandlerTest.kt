/*
 * Checks that a tap through TextFieldTapHandler on a focused field in Selection mode shows the
 * keyboard once, collapses the selection from 1 to 4 into a cursor at 4, and switches to Cursor
 * mode.
 */
package app.textfield2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selection.FieldSelectionManager

@RunWith(RobolectricTestRunner::class)
class TextFieldTapHandlerTest {
    @Test
    fun tapInSelectionModeShowsKeyboardAndCollapsesSelection() {
        var shown = 0
        val keyboard = object : SoftwareKeyboardController {
            override fun show() { shown++ }
            override fun hide() {}
        }
        var value: TextFieldValue? = null
        // reset seeds the processor with "hello" and the selection running from 1 to 4.
        val processor = EditProcessor().apply { reset(TextFieldValue("hello", TextRange(1, 4)), null) }
        val state = TextInputState(processor, keyboard) { value = it }
        // The field is marked focused and put into Selection mode first, since the asserted
        // outcome depends on both.
        state.focused.value = true
        state.handleStateHolder.value = HandleMode.Selection
        // OffsetMapping.Identity leaves offsets unchanged, and the result shows the cursor placed
        // at the old selection end.
        TextFieldTapHandler(state, FocusRequester(), false, true, FieldSelectionManager(state), OffsetMapping.Identity)(Offset(5f, 5f))
        assertEquals(1, shown)
        assertEquals(TextRange(4), value!!.selection)
        assertEquals(HandleMode.Cursor, state.handleState())
    }
}
