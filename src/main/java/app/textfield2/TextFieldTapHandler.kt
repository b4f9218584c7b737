/*
 * Handles a tap on a text field. It first requests focus, or shows the keyboard when the field is
 * already focused and editable. If the field is then focused and enabled, it moves the cursor to
 * the tapped character, mapped back to untransformed text, or it clears an active selection.
 */
package app.textfield2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import kotlin.jvm.internal.Lambda
import selection.FieldSelectionManager

class TextFieldTapHandler(
    @JvmField val state: TextInputState,
    @JvmField val focusRequester: FocusRequester,
    @JvmField val readOnly: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onOffsetTap: FieldSelectionManager,
    @JvmField val offsetMapping: OffsetMapping,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        (arg as Offset).run {
            // Request focus, or show the keyboard when already focused.
            if (!state.hasFocus()) {
                focusRequester.requestFocus()
            } else if (!readOnly) {
                state.keyboardController?.show()
            }

            // Move the cursor to the tapped position.
            if (state.hasFocus() && enabled) {
                // When the field is in selection mode, a tap clears the selection instead of
                // placing the cursor.
                if (state.handleState() != HandleMode.Selection) {
                    state.layoutResult()?.let { layoutResult ->
                        state.onValueChange(
                            state.processor.toTextFieldValue().copy(
                                selection = TextRange(
                                    offsetMapping.transformedToOriginal(
                                        layoutResult.offsetForPosition(this, true),
                                    )
                                )
                            )
                        )
                        // The cursor handle is shown only when there is text to place it in.
                        if (state.textDelegate.text.isNotEmpty()) {
                            state.handleStateHolder.value = HandleMode.Cursor
                        }
                    }
                } else {
                    onOffsetTap.deselect(this)
                }
            }
        }
    }
}
