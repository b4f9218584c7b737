package k0;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

/** material3 Card (the non-clickable one) in the compiled form its callers were shrunk to. */
public final class o0_2 {
    private o0_2() {
    }

    /** Card(modifier, shape, colors, elevation, content); the always-defaulted border was removed. */
    public static void a(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, Function3 content,
                         Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, null, content, composer, changed, defaults);
    }
}
