package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.invokeComposable

// material3 Icon(ImageVector, contentDescription, modifier, tint) in the compiled form its callers were shrunk to.
object IconCalls {
    /** No default mask comes with it: only the modifier may be left out (null). */
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int) {
        composer.invokeComposable { Icon(imageVector, contentDescription, modifier ?: Modifier, tint) }
    }
}
