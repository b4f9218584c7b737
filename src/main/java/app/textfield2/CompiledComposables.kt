/*
 * Carries compiled-form composable calls into real Compose UI: an editable text core built on
 * BasicTextField, a root box, selection handles placed from the text layout, and BasicText with
 * its default mask decoded. Each compiled-form function takes a Composer and changed flags and
 * hands its body to invokeComposable. The handle composable reads the current selection from the
 * holder's edit processor and the laid-out text from the same state, so handles appear only after
 * a layout exists.
 */
package app.textfield2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import selection.HandlePopup
import selection.HandlePositionProvider
import selection.TextFieldValueHolder

/**
 * Composables the merged restart lambdas call in compiled form (content, Composer, changed flags), run through the real ones.
 *
 * The editable text itself, from a value and the IME options already made concrete.
 */
@Composable
internal fun TextFieldCore(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle,
    visualTransformation: VisualTransformation,
    onTextLayout: (TextLayoutResult) -> Unit,
    interactionSource: MutableInteractionSource?,
    cursorBrush: Brush,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    imeOptions: ImeOptions,
    keyboardActions: KeyboardActions,
    enabled: Boolean,
    readOnly: Boolean,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) = androidx.compose.foundation.text.BasicTextField(
    value, onValueChange, modifier, enabled, readOnly, textStyle,
    KeyboardOptions(imeOptions.capitalization, autoCorrectEnabled = imeOptions.autoCorrect, keyboardType = imeOptions.keyboardType, imeAction = imeOptions.imeAction),
    keyboardActions, !softWrap, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush,
    decorationBox,
)

/** The field's root box: it sizes to the field and holds its content. */
fun TestTagedText(modifier: Modifier, manager: TextFieldValueHolder, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
    composer.invokeComposable(changed) {
        // The content arrives as a compiled (Composer, Int) function, the JVM shape a no-argument
        // composable lambda also has, so the cast lets it be called inside the Box;
        // propagateMinConstraints passes the box's minimum size down to it.
        @Suppress("UNCHECKED_CAST")
        Box(modifier, propagateMinConstraints = true) { (content as @Composable () -> Unit)() }
    }

/** Shows a handle at each end of a non-empty selection while [show] holds. */
fun TextFieldEnabledContent(manager: TextFieldValueHolder, show: Boolean, composer: Composer, changed: Int) =
    composer.invokeComposable(changed) {
        // The selection is read fresh from the processor's current value, so the handles follow
        // each edit the processor has applied.
        val selection = manager.state.processor.toTextFieldValue().selection
        // Before the first layout there is no proxy, and the null layout suppresses the handles.
        val layout = manager.state.layoutResult()?.value
        // A collapsed selection such as 4..4 is only a cursor and gets no handles; a range such as
        // 2..7 gets two.
        if (show && layout != null && !selection.collapsed) {
            // The loop runs twice, start end first, so one body places both handles.
            for (start in listOf(true, false)) {
                val offset = if (start) selection.start else selection.end
                // The anchor is the offset's horizontal position in its primary direction, at the
                // bottom of its line, so the handle hangs below the selected text; for 2..7 the
                // start handle sits under offset 2 and the end one under offset 7.
                val position = Offset(layout.getHorizontalPosition(offset, true), layout.getLineBottom(layout.getLineForOffset(offset)))
                // The two ends take opposite alignments about their anchors.
                val alignment = if (start) Alignment.TopEnd else Alignment.TopStart
                // The provider returns the position computed for this composition, so a moved
                // selection places the handle only after recomposing.
                HandlePopup(HandlePositionProvider { position }, alignment) {
                    Box(Modifier.size(22.dp).background(Color(0xFF4286F4), CircleShape))
                }
            }
        }
    }

/** BasicText in compiled form; bits of [default] mark the parameters the caller left to their defaults. */
fun BasicText(
    text: String, modifier: Modifier, style: TextStyle, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    composer: Composer, changed: Int, default: Int,
) = composer.invokeComposable(changed) {
    // Bit 1 of the default mask marks the modifier, bit 2 the style, bit 3 the overflow, bit 4
    // softWrap, bit 5 maxLines and bit 6 minLines; with default 0b101000, overflow falls back to
    // Clip and maxLines to Int.MAX_VALUE while the passed style is used. The overflow Int is
    // matched against each candidate's hashCode, which for this Int-backed value class is that
    // Int.
    BasicText(
        text,
        if (default and 0b10 != 0) Modifier else modifier,
        if (default and 0b100 != 0) TextStyle.Default else style,
        overflow = if (default and 0b1000 != 0) TextOverflow.Clip else TextOverflows.first { it.hashCode() == overflow },
        softWrap = default and 0b10000 != 0 || softWrap,
        maxLines = if (default and 0b100000 != 0) Int.MAX_VALUE else maxLines,
        minLines = if (default and 0b1000000 != 0) 1 else minLines,
    )
}

/**
 * These are the only overflows the Int can be decoded into; a value matching none makes first
 * throw NoSuchElementException.
 */
private val TextOverflows = listOf(
    TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis,
)
