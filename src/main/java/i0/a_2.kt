package i0

import androidx.compose.ui.graphics.vector.ImageVector

// The cached Filled.FilterList icon, under the name the shrinker gave its holder.
object a_2 {
    @JvmField
    var a: ImageVector? = null
}
