/*
 * Continuation state for ChannelEmitter.emit that keeps label, result and collector between
 * resumptions; invokeSuspend records the result, sets the sign bit of label and calls emit again
 * with a null value and this frame.
 */
package app.network.stream;

import kotlin.coroutines.Continuation;
import app.flow.DataCollector;
import app.suspend.ContinuationBase;

public final class EmitContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public DataCollector collector;

    public final ChannelEmitter emitter;

    public EmitContinuation(ChannelEmitter emitter, Continuation param) {
        super(param);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
