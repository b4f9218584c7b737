/*
 * Re-enters one of two composables with arguments captured at construction. Mode 0 redraws
 * MusicRow.FilterDialog from SearchFilters, and mode 1 redraws MusicRow.ResultsScreen from a
 * SearchViewModel. invoke takes the Composer and an Integer, passes the stored flags through
 * updateChangedFlags, and hands them on.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.example.lddc.model.SearchFilters;

import app.function.ComposableContent;
import app.function.FactoryBlock;
import app.function.ItemCallback;
import app.kotlin.KotlinUnit;
import app.search.SearchViewModel;

// 过滤对话框（mode 0）与结果页（mode 1）的重组入口
public final class FilterRecompose implements ComposableContent {
    /**
     * Typed Object because it holds SearchFilters in mode 0 and SearchViewModel in mode 1. The
     * constructor chosen fixes the mode.
     */
    public final Object filters;
    public final FactoryBlock onDismiss;
    public final ItemCallback onConfirm;
    public final int flags;
    public final int mode;

    /**
     * Mode 0 takes onConfirm before onDismiss, matching the order in which FilterDialog receives
     * them in invoke.
     */
    public FilterRecompose(SearchFilters filters, ItemCallback onConfirm, FactoryBlock onDismiss, int flags) {
        this.mode = 0;
        this.filters = filters;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    /**
     * Mode 1 takes onDismiss before onConfirm, and invoke hands them to ResultsScreen in that same
     * order. Swapping the constructor arguments here would swap the callbacks.
     */
    public FilterRecompose(SearchViewModel filters, FactoryBlock onDismiss, ItemCallback onConfirm, int flags) {
        this.mode = 1;
        this.filters = filters;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MusicRow.FilterDialog((SearchFilters) filters, onConfirm, onDismiss, (Composer) p1, changedFlags);
                break;
            default:
                ((Integer) p2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MusicRow.ResultsScreen((SearchViewModel) filters, onDismiss, onConfirm, (Composer) p1, changedFlags2);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
