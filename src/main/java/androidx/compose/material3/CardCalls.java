package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

/** material3 Card (the non-clickable one) in the compiled form its callers were shrunk to. */
public final class CardCalls {
    private CardCalls() {
    }

    /** Card(modifier, shape, colors, elevation, content); the always-defaulted border was removed. */
    public static void Card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, Function3 content,
                            Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, null, content, composer, changed, defaults);
    }
}
