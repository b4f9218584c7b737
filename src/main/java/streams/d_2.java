package streams;

public final class d_2 extends app.suspend.ContinuationBase {
    public o5.f_2 c;
    public Object d;
    public final e_2 e;
    public int f;
    public Object b;

    public d_2(e_2 e, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.e = e;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.d = result;
        // Sets the top bit of f and keeps its lower bits before re-entering e.a.
        this.f |= Integer.MIN_VALUE;
        return this.e.a(this);
    }
}
