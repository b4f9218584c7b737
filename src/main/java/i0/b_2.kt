package i0

import androidx.compose.ui.graphics.vector.ImageVector

// The cached Filled.Search icon, under the name the shrinker gave its holder.
object b_2 {
    @JvmField
    var a: ImageVector? = null
}
