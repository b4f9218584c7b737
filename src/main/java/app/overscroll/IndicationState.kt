package app.overscroll

import androidx.compose.foundation.interaction.MutableInteractionSource

// An indication state: whether its interaction source is now pressed, hovered or focused.
class IndicationState(val interactionSource: MutableInteractionSource) {
    var pressed = false
    var hovered = false
    var focused = false
}
