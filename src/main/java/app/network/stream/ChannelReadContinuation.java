/*
 * Continuation state for ChannelDecoding.decode, keeping label, result, channel and typeInfo
 * between resumptions. On resumption invokeSuspend records the result, sets the sign bit of label
 * and calls decode again, passing null for every argument except this frame.
 */
package app.network.stream;

import app.base.ChannelDecoding;
import kotlin.coroutines.Continuation;
import io.ktor.util.reflect.TypeInfo;
import app.suspend.ContinuationBase;

import io.ktor.utils.io.ByteReadChannel;

public final class ChannelReadContinuation extends ContinuationBase {

    public int label;

    public ByteReadChannel channel;

    public Object result;

    public TypeInfo typeInfo;

    public ChannelReadContinuation(Continuation param) {
        super(param);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ChannelDecoding.decode(null, null, null, null, this);
    }
}
