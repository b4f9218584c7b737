package b0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

// foundation's RoundedCornerShape(size) under the name the shrinker gave it.
object f_2 {
    @JvmStatic
    fun a(size: Dp) = RoundedCornerShape(size)
}
