package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

// material3's ButtonDefaults.buttonColors(containerColor) in the compiled form its callers were shrunk to.
object ButtonDefaultsCalls {
    @JvmStatic
    fun buttonColors(containerColor: Color, composer: Composer): ButtonColors =
        composer.invokeComposable { ButtonDefaults.buttonColors(containerColor = containerColor) }
}
