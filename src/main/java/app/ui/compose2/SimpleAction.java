/*
 * Calls refresh on the captured SearchViewModel each time it is invoked, whatever the mode, and
 * returns KotlinUnit.INSTANCE.
 */
package app.ui.compose2;

import app.function.FactoryBlock;
import app.kotlin.KotlinUnit;
import app.search.SearchViewModel;

public final class SimpleAction implements FactoryBlock {
    public final SearchViewModel owner;
    public final int mode;

    public SimpleAction(SearchViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
            default:
                // The owner is not null-checked here, so a null owner fails with
                // NullPointerException at this call.
                this.owner.refresh();
                return KotlinUnit.INSTANCE;
        }
    }
}
