package k0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

// material3's ButtonDefaults and buttonColors(containerColor) in the compiled form their callers were shrunk to.
object a0_2 {
    @JvmField
    val a = ButtonDefaults

    @JvmStatic
    fun a(containerColor: Color, composer: Composer): ButtonColors =
        composer.invokeComposable { ButtonDefaults.buttonColors(containerColor = containerColor) }
}
