package androidx.compose.material3;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** material3 OutlinedTextField(String, ...) in the compiled form its callers were shrunk to. */
public final class OutlinedTextFieldCalls {
    private OutlinedTextFieldCalls() {
    }

    /**
     * The masks count all 23 parameters of the real function; the shrinker removed the ones its callers always
     * default (readOnly, leadingIcon, prefix, suffix, supportingText, isError, interactionSource), so they go back
     * as placeholders that their set default bits replace.
     */
    public static void OutlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
                                         Function2 label, Function2 placeholder, Function2 trailingIcon, VisualTransformation visualTransformation,
                                         KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
                                         int minLines, Shape shape, TextFieldColors colors, Composer composer, int changed, int changed1,
                                         int changed2, int defaults) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, false, textStyle, label, placeholder,
                null, trailingIcon, null, null, null, false, visualTransformation, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, null, shape, colors, composer, changed, changed1, changed2, defaults);
    }
}
