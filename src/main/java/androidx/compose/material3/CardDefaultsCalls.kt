@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.material3

import androidx.compose.material3.tokens.FilledCardTokens
import androidx.compose.ui.unit.Dp

// material3's CardDefaults.cardElevation(defaultElevation) in the form its caller was shrunk to (no composer).
object CardDefaultsCalls {
    /** The caller's [default] mask (62) leaves only [defaultElevation] given; the rest are the filled card's. */
    @JvmStatic
    fun cardElevation(changed: Int, default: Int, defaultElevation: Dp) = CardElevation(
        defaultElevation, FilledCardTokens.PressedContainerElevation, FilledCardTokens.FocusContainerElevation,
        FilledCardTokens.HoverContainerElevation, FilledCardTokens.DraggedContainerElevation,
        FilledCardTokens.DisabledContainerElevation,
    )
}
