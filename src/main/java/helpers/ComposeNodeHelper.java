package helpers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The shrinker's outline of the layout-node idiom that stores a node's composite key hash. */
public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    /** Remembers [hash] and applies [value] to the current node through [setter] (ComposeUiNode.SetCompositeKeyHash). */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
