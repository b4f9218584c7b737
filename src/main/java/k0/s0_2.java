package k0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * material3's LocalColorScheme (internal to Kotlin callers, reachable from Java) under the name the shrinker gave it.
 */
public final class s0_2 {
    @SuppressWarnings("unchecked")
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    private s0_2() {
    }
}
