package k0;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** material3 Button and TextButton in the compiled form their callers were shrunk to. */
public final class i0_2 {
    /** TextButton's parameters other than onClick and content, as default bits. */
    static final int TEXT_BUTTON_DEFAULTS = 0x1FE;

    private i0_2() {
    }

    /** Button; of elevation, border, contentPadding and interactionSource the shrinker kept two slots, all defaulted. */
    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         Object removed1, Object removed2, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, null, null, null, null, content, composer, changed, defaults);
    }

    /** TextButton with everything but onClick and content defaulted (its callers pass no default mask). */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         ButtonElevation elevation, Function3 content, Composer composer, int changed) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer,
                changed, TEXT_BUTTON_DEFAULTS);
    }
}
