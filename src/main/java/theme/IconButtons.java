package theme;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 IconButton in the compiled form the Java screen code uses. */
public final class IconButtons {
    /** modifier, enabled, colors, interactionSource and shape, as default bits: the callers pass no mask. */
    private static final int DEFAULTS = 0x3E;

    private IconButtons() {
    }

    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
                                  Function2 content, Composer composer, int changed) {
        // The callers' flags are laid out for IconButton without its shape: content's three bits move one slot on.
        int shifted = (changed & 0xFFFF) | ((changed & 0x70000) << 3);
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, null, null, content, composer, shifted, DEFAULTS);
    }
}
