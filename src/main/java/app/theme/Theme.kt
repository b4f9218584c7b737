package app.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.compose.invokeComposable

// The app's material3 theme, in the compiled form MainActivity's content calls it.
object Theme {
    /** Dynamic colours where the device has them (Android 12 on), else the light or dark scheme. */
    @JvmStatic
    fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        composer.invokeComposable {
            val context = LocalContext.current
            val colorScheme = when {
                dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                    if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
                darkTheme -> darkColorScheme()
                else -> lightColorScheme()
            }
            @Suppress("UNCHECKED_CAST")
            MaterialTheme(colorScheme = colorScheme, content = content as @Composable () -> Unit)
        }
    }
}
