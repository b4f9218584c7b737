package androidx.compose.material.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector

// The cached Filled.FilterList icon, built on first use by its caller.
object FilterListCache {
    @JvmField
    var icon: ImageVector? = null
}
