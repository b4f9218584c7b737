/*
 * Runs SearchComponents.submitSearch with the captured ImageSaver, SearchViewModel, keyboard
 * controller, dismiss block and sheet state, then returns KotlinUnit.INSTANCE.
 */
package app.ui.compose2;

import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.function.FactoryBlock;
import util.ImageSaver;
import app.kotlin.KotlinUnit;
import app.search.SearchViewModel;

public final class FilterSheetAction implements FactoryBlock {
    public final ImageSaver filterState;
    public final SearchViewModel scope;
    public final SoftwareKeyboardController keyboard;
    public final FactoryBlock onDismiss;
    /**
     * Held as a State and handed to submitSearch unchanged; this class itself never reads or
     * writes it.
     */
    public final State sheetState;
    public final int mode;

    public FilterSheetAction(ImageSaver filterState, SearchViewModel scope, SoftwareKeyboardController keyboard, FactoryBlock onDismiss, State sheetState, int mode) {
        this.mode = mode;
        this.filterState = filterState;
        this.scope = scope;
        this.keyboard = keyboard;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // Case 0 and default make the identical call with the same captured arguments, so the mode
        // value does not change the outcome.
        switch (mode) {
            case 0:
                SearchComponents.submitSearch(filterState, scope, keyboard, onDismiss, sheetState);
                return KotlinUnit.INSTANCE;
            default:
                SearchComponents.submitSearch(filterState, scope, keyboard, onDismiss, sheetState);
                return KotlinUnit.INSTANCE;
        }
    }
}
