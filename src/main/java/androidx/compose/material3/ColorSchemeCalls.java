package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * material3's LocalColorScheme (internal to Kotlin callers, reachable from Java), in the compiled form its callers use.
 */
public final class ColorSchemeCalls {
    @SuppressWarnings("unchecked")
    public static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme = ColorSchemeKt.getLocalColorScheme();

    private ColorSchemeCalls() {
    }
}
