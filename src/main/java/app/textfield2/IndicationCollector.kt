/*
 * Keeps an IndicationState in step with a stream of interactions: each press, hover or focus start
 * is stored in its ref and its matching end clears it, then all three flags are rewritten from
 * whether each ref is set. The refs outlive a single emit, so state carries across the whole
 * stream.
 */
package app.textfield2

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.overscroll.IndicationState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// The interaction collector of an IndicationState: the refs hold the current press, hover and focus (a merged lambda; kind 2).
class IndicationCollector(
    private val press: Ref.ObjectRef<Any?>,
    private val hover: Ref.ObjectRef<Any?>,
    private val focus: Ref.ObjectRef<Any?>,
    private val state: IndicationState,
    private val kind: Int,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Interactions of other kinds match no branch and leave the refs as they were; the flags
        // are still rewritten below.
        when (value) {
            is PressInteraction.Press -> press.element = value
            is PressInteraction.Release, is PressInteraction.Cancel -> press.element = null
            is HoverInteraction.Enter -> hover.element = value
            is HoverInteraction.Exit -> hover.element = null
            is FocusInteraction.Focus -> focus.element = value
            is FocusInteraction.Unfocus -> focus.element = null
        }
        state.pressed = press.element != null
        state.hovered = hover.element != null
        state.focused = focus.element != null
    }
}
