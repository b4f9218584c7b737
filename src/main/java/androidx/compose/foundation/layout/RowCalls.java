/*
 * Gives Java callers a static entry that forwards the horizontal arrangement, vertical alignment,
 * composer and changed flags unchanged to RowKt.rowMeasurePolicy and returns its MeasurePolicy.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** foundation's rowMeasurePolicy in the compiled form its callers use. */
public final class RowCalls {
    /**
     * Only the static method is used, so the class is never instantiated.
     */
    private RowCalls() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
                                                 Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
