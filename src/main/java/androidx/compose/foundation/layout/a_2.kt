package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// foundation's Modifier.padding(all) under the name the shrinker gave it.
object a_2 {
    @JvmStatic
    fun h(modifier: Modifier, all: Dp) = modifier.padding(all)
}
