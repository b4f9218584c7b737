package theme

import androidx.compose.material3.ColorSchemeCalls
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

// material3's colour scheme local, seen from the Java screen code as ThemeColors.
object LocalColorScheme {
    /** Follows material3's LocalColorScheme, so it needs no provider of its own. */
    @JvmField
    val colorScheme = compositionLocalWithComputedDefaultOf { ThemeColors(ColorSchemeCalls.LocalColorScheme.currentValue.surface.value.toLong()) }
}
