package app.suspend;

import kotlin.coroutines.Continuation;

/** kotlin's suspend lambda base (arity, completion, create, invokeSuspend), under the name the shrinker gave it. */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
