/*
 * Adapts a plain String text field to the TextFieldValue-based TextFieldCore. The caller owns the
 * text, while selection and composition live in remembered state that is rebuilt each composition
 * with the caller's text and written back in a SideEffect. Keyboard options have their Unspecified
 * values resolved before being packed into ImeOptions, and single-line mode sets both line counts
 * to 1. Edits from TextFieldCore update the stored value, and the caller's onValueChange fires
 * only when the text differs from the last reported text.
 */
package app.textfield2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

private val DefaultFieldSize = DpSize(40.dp, 40.dp)

@Composable
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource? = null,
    cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit
) {
    // Created once per call site, so selection and composition survive recompositions while the
    // text is replaced below.
    val textFieldValueState = remember {
        mutableStateOf(TextFieldValue(text = value))
    }
    // The caller's text always wins and selection comes from the stored state; for example, stored
    // "ab" with the cursor at 2 and value "abc" gives "abc" with the cursor still at 2.
    val textFieldValue = textFieldValueState.value.copy(text = value)
    // Written back only after composition succeeds, so a discarded composition leaves the stored
    // value untouched.
    SideEffect {
        textFieldValueState.value = textFieldValue
    }
    // Last text reported through onValueChange, reset whenever the caller passes a new value
    val lastTextValue = remember(value) { mutableStateOf(value) }

    // With singleLine both counts become 1 and maxLines and minLines are ignored; otherwise
    // maxLines defaults to Int.MAX_VALUE.
    val coercedAtLeastWidth = if (singleLine) 1 else maxLines
    val coercedAtLeastHeight = if (singleLine) 1 else minLines
    // Unspecified capitalization, keyboard type and IME action become None, Text and Default, and
    // a null autoCorrect becomes true.
    val keyboardOptionsFixed = ImeOptions(
        singleLine,
        if (keyboardOptions.capitalization == KeyboardCapitalization.Unspecified) KeyboardCapitalization.None else keyboardOptions.capitalization,
        keyboardOptions.autoCorrect ?: true,
        if (keyboardOptions.keyboardType == KeyboardType.Unspecified) KeyboardType.Text else keyboardOptions.keyboardType,
        if (keyboardOptions.imeAction == ImeAction.Unspecified) ImeAction.Default else keyboardOptions.imeAction,
        null,
        LocaleList.Empty
    )
    val onValueChangeUpdated = remember(lastTextValue, onValueChange) {
        { it: TextFieldValue ->
            textFieldValueState.value = it
            // Selection-only edits keep the text equal, so typing from "ab" to "abc" reports "abc"
            // but moving the cursor reports nothing.
            val textChanged = lastTextValue.value != it.text
            lastTextValue.value = it.text
            if (textChanged) {
                onValueChange(it.text)
            }
        }
    }
    TextFieldCore(
        textFieldValue, onValueChangeUpdated, modifier,
        textStyle, visualTransformation, onTextLayout,
        interactionSource, cursorBrush, !singleLine,
        coercedAtLeastWidth, coercedAtLeastHeight,
        keyboardOptionsFixed, keyboardActions,
        enabled, readOnly, decorationBox
    )
}
