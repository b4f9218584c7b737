// foundation's Arrangement.spacedBy(space) under the name the shrinker gave its result's class.
package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

fun g_2(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
