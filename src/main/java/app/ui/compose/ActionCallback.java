/*
 * No-argument callback that acts on an AppNavigator according to kind: kind 1 navigates to the
 * "results" route, while kind 0 and every other kind call popBack. It returns Unit in every case.
 */
package app.ui.compose;

import app.function.FactoryBlock;
import app.navigation.AppNavigator;
import app.kotlin.KotlinUnit;

public final class ActionCallback implements FactoryBlock {

    public final int kind;

    public final AppNavigator target;

    public ActionCallback(AppNavigator target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                target.popBack();
                break;
            }
            case 1: {
                AppNavigator.navigate(target, "results");
                break;
            }
            default: {
                target.popBack();
                break;
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
