package theme

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import k0.s0_2

// material3's colour scheme local, seen from the Java screen code as ThemeColors.
object LocalColorScheme {
    /** Follows material3's LocalColorScheme, so it needs no provider of its own. */
    @JvmField
    val colorScheme = compositionLocalWithComputedDefaultOf { ThemeColors(s0_2.a.currentValue.surface.value.toLong()) }
}
