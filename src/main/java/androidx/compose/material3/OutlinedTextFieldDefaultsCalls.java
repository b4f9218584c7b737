package androidx.compose.material3;

import androidx.compose.runtime.Composer;

/** material3's default outlined text field colours in the compiled form their callers were shrunk to. */
public final class OutlinedTextFieldDefaultsCalls {
    private OutlinedTextFieldDefaultsCalls() {
    }

    /** OutlinedTextFieldDefaults' colorScheme.defaultOutlinedTextFieldColors. */
    public static TextFieldColors defaultOutlinedTextFieldColors(ColorScheme colorScheme, Composer composer, int changed) {
        return OutlinedTextFieldDefaults.INSTANCE.getDefaultOutlinedTextFieldColors(colorScheme, composer, changed);
    }
}
