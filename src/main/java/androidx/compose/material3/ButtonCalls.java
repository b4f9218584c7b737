package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** material3 Button and TextButton in the compiled form their callers were shrunk to. */
public final class ButtonCalls {
    /** TextButton's parameters other than onClick and content, as default bits. */
    static final int TEXT_BUTTON_DEFAULTS = 0x1FE;

    private ButtonCalls() {
    }

    /** Button; of elevation, border, contentPadding and interactionSource the shrinker kept two slots, all defaulted. */
    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                              Object removed1, Object removed2, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, null, null, null, null, content, composer, changed, defaults);
    }

    /** TextButton with everything but onClick and content defaulted (its callers pass no default mask). */
    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                                  ButtonElevation elevation, Function3 content, Composer composer, int changed) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer,
                changed, TEXT_BUTTON_DEFAULTS);
    }
}
