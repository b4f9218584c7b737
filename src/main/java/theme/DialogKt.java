/*
 * Forwards a dialog's text button straight to material3's TextButton, passing every argument, the
 * composer and the change flags included, through unchanged and applying no defaults.
 */
package theme;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** A dialog's text button: material3 TextButton in the compiled form the Java screen code uses. */
public final class DialogKt {
    private DialogKt() {
    }

    public static void DialogButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                                    ButtonElevation elevation, Function3 content, Composer composer, int changed) {
        // The changed bits go through as given, so they must already match TextButton's own
        // parameter layout.
        androidx.compose.material3.ButtonCalls.TextButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed);
    }
}
