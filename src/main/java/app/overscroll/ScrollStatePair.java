/*
 * Immutable pair of a MutatePriority and a coroutine Job, both set once by the constructor and
 * exposed as final fields.
 */
package app.overscroll;

import androidx.compose.foundation.MutatePriority;
import kotlinx.coroutines.Job;

public final class ScrollStatePair {

    public final MutatePriority first;

    public final Job second;

    public ScrollStatePair(MutatePriority first, Job second) {
        this.first = first;
        this.second = second;
    }
}
