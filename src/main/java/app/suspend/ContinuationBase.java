package app.suspend;

import kotlin.coroutines.Continuation;

/** kotlin's continuation implementation base, under the name the shrinker gave it. */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationBase(Continuation completion) {
        super(completion);
    }
}
