package app.overscroll

import androidx.compose.foundation.interaction.MutableInteractionSource

// An indication state: whether its interaction source b is now pressed, hovered or focused (merged library class, under its short name).
class b0_2(val b: MutableInteractionSource) {
    var pressed = false
    var hovered = false
    var focused = false
}
