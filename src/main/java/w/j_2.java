package w;

import androidx.compose.foundation.layout.Arrangement;

/** foundation's Arrangement (its Top) under the name the shrinker gave it. */
public final class j_2 {
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    private j_2() {
    }
}
