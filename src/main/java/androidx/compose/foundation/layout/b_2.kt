package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// foundation's size modifiers under the name the shrinker gave them.
object b_2 {
    /** fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)

    /** height(height) */
    @JvmStatic
    fun c(modifier: Modifier, height: Dp) = modifier.height(height)
}
