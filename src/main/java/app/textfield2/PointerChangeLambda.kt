package app.textfield2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

// kind 0 forwards a start position to the drag observer; any other kind forwards
// the position change of a pointer and consumes it.
class PointerChangeLambda(
    private val dragHandler: DragObserver,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val offset = p1 as Offset
                dragHandler.onStart(offset)
            }
            else -> {
                val pass = p1 as PointerInputChange
                // positionChange is the offset from the pointer's previous position to its current
                // one.
                dragHandler.onDrag(pass.positionChange())
                // The change is consumed after it is forwarded, so later handlers see it as
                // already used.
                pass.consume()
            }
        }
        return Unit
    }
}
