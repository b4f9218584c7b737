package androidx.compose.material3;

import androidx.compose.runtime.Composer;

/** material3's MaterialTheme.colorScheme getter in the compiled form its callers were shrunk to. */
public final class MaterialThemeCalls {
    private MaterialThemeCalls() {
    }

    public static ColorScheme getColorScheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }
}
