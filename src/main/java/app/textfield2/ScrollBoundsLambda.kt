package app.textfield2

// Scroll bounds checks: kind 0 tells whether the field can scroll backward,
// any other kind whether it can scroll forward
class ScrollBoundsLambda(
    private val state: TextFieldScrollerPosition,
    private val kind: Int
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return when (kind) {
            // Backward is false at offset 0. Forward turns false once offset reaches maximum, for
            // example offset 30 with maximum 30.
            0 -> state.offset.floatValue > 0f  // canScrollBackward
            else -> state.offset.floatValue < state.maximum.floatValue  // canScrollForward
        }
    }
}
