package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

// foundation's Arrangement.spacedBy(space) under the name the shrinker gave its result's class.
fun g_2(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
