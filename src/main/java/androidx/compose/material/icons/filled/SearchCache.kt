package androidx.compose.material.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector

// The cached Filled.Search icon, built on first use by its caller.
object SearchCache {
    @JvmField
    var icon: ImageVector? = null
}
