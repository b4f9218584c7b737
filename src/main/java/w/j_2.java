// foundation's Arrangement (its Top) under the name the shrinker gave it.
package w;

import androidx.compose.foundation.layout.Arrangement;

public final class j_2 {
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    private j_2() {
    }
}
