/*
 * Coroutine state for BitmapFactoryDecoder.a. On resumption, invokeSuspend stores the result in d,
 * sets the top bit of f while keeping its other bits, and calls a again with this continuation.
 */
package streams;

public final class DecodeContinuation extends app.suspend.ContinuationBase {
    public kotlinx.coroutines.sync.Semaphore c;
    public Object d;
    public final BitmapFactoryDecoder e;
    public int f;
    public Object b;

    public DecodeContinuation(BitmapFactoryDecoder e, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.e = e;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.d = result;
        this.f |= Integer.MIN_VALUE;
        return this.e.a(this);
    }
}
