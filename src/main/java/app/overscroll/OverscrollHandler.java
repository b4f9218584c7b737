package app.overscroll;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.OffsetKt;

import app.util.Utils;
import kotlin.Unit;

/**
 * The overscroll state OverscrollModifier draws from: the container's size, which sizes the edge effects, and a
 * redraw signal that a draw reads and invalidate writes.
 */
public final class OverscrollHandler {

    public final MutableState<Unit> redrawSignal =
            SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());

    private final EdgeEffects effects;

    /** Packed Size; 0 is Size.Zero. */
    private long containerSize;

    public OverscrollHandler(EdgeEffects effects) {
        this.effects = effects;
    }

    public void updateSize(long size) {
        if (size != containerSize) {
            containerSize = size;
            effects.setSize(Utils.roundToInt(Geometry.width(size)), Utils.roundToInt(Geometry.height(size)));
        }
    }

    /** Asks for another draw: every reader of redrawSignal is invalidated. */
    public void invalidate() {
        redrawSignal.setValue(Unit.INSTANCE);
    }

    /** Where the pull acts, as a fraction of the container's size; no pointer is tracked, so the centre. */
    public long displacement() {
        return OffsetKt.Offset(0.5F, 0.5F);
    }
}
