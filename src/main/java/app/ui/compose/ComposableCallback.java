/*
 * Composable content callback that calls one of three composables, chosen by kind, with the stored
 * argument and the composer from the first invoke argument. The second invoke argument is unboxed
 * but not used afterwards; instead the stored changedFlags, with bit 1 set, go through
 * updateChangedFlags. It returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.function.ComposableContent;
import app.kotlin.KotlinUnit;
import app.search.SearchViewModel;
import app.ui.compose2.BoxParts;
import app.ui.compose2.TextParts;
import app.util.Utils;

public final class ComposableCallback implements ComposableContent {

    public final int kind;

    public final Object arg;

    /**
     * Changed bits captured when the callback was built; each invoke ORs in bit 1 first, so 6
     * becomes 7 before updateChangedFlags.
     */
    public final int changedFlags;

    public ComposableCallback(Object arg, int changedFlags, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // kind 0 casts arg to SearchViewModel and kind 1 to String. Every other kind casts it to
        // Modifier, so a mismatched arg throws ClassCastException.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o1;
                // Unboxing throws if o2 is not an Integer; the unboxed value is not read
                // afterwards.
                o2 = ((Integer) o2).intValue();
                Utils.scrollStateContent((SearchViewModel) arg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                Composer composer = (Composer) o1;
                o2 = ((Integer) o2).intValue();
                TextParts.text(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (String) arg);
                break;
            }
            default: {
                Composer composer = (Composer) o1;
                o2 = ((Integer) o2).intValue();
                BoxParts.box((Modifier) arg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }

        return KotlinUnit.INSTANCE;
    }
}
