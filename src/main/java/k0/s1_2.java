package k0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;

/** material3's OutlinedTextFieldDefaults and its default colours in the compiled form their callers were shrunk to. */
public final class s1_2 {
    public static final OutlinedTextFieldDefaults a = OutlinedTextFieldDefaults.INSTANCE;

    private s1_2() {
    }

    /** OutlinedTextFieldDefaults' colorScheme.defaultOutlinedTextFieldColors. */
    public static TextFieldColors c(ColorScheme colorScheme, Composer composer, int changed) {
        return a.getDefaultOutlinedTextFieldColors(colorScheme, composer, changed);
    }
}
