/*
 * Gives Java callers a static entry that forwards the vertical arrangement, horizontal alignment,
 * composer and changed flags unchanged to ColumnKt.columnMeasurePolicy and returns the
 * MeasurePolicy it builds.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** foundation's columnMeasurePolicy in the compiled form its callers use. */
public final class ColumnCalls {
    /**
     * Only the static method is used, so the class is never instantiated.
     */
    private ColumnCalls() {
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
                                                    Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
