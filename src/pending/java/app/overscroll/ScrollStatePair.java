package app.overscroll;

import app.concurrent.TaskHandle;

/**
 * Holds a scroll state value together with its task handle; both fields are final.
 */
public final class ScrollStatePair {

    public final ScrollStateValue first;

    public final TaskHandle second;

    public ScrollStatePair(ScrollStateValue first, TaskHandle second) {
        this.first = first;
        this.second = second;
    }
}
