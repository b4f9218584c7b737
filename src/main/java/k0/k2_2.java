package k0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

/** material3's MaterialTheme.colorScheme getter in the compiled form its callers were shrunk to. */
public final class k2_2 {
    private k2_2() {
    }

    public static ColorScheme b(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }
}
