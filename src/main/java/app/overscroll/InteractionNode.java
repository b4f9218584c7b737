package app.overscroll;

import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlinx.coroutines.CoroutineScope;

/**
 * The hover state ScrollCoroutineBlock starts and ends: the source it emits to (may be null), the hover in
 * progress, and the scope its emissions are launched on.
 */
public final class InteractionNode {

    public HoverInteraction.Enter activeInteraction;

    public final MutableInteractionSource interactionSource;

    private final CoroutineScope coroutineScope;

    public InteractionNode(MutableInteractionSource interactionSource, CoroutineScope coroutineScope) {
        this.interactionSource = interactionSource;
        this.coroutineScope = coroutineScope;
    }

    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }
}
