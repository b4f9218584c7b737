/*
 * Two-argument coroutine block that reports whether it holds a value or its byte channel is closed
 * for reading. invoke builds a fresh instance through create, which stores the first argument in
 * value, and then runs invokeSuspend on that copy with Unit. invokeSuspend never suspends: it
 * returns the boxed answer directly. Both kinds follow identical paths, and kind is carried into
 * each copy.
 */
package app.network.stream;

import kotlin.coroutines.Continuation;
import app.function.ComposableContent;
import app.kotlin.KotlinUnit;
import app.suspend.SuspendBlock;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.util.Utils;

import io.ktor.utils.io.ByteReadChannel;

public final class ChannelAvailabilityLambda extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Selects the switch branch; create copies 0 as 0 and every other value as 1.
     */
    public final int kind;

    public final ByteReadChannel channel;

    /**
     * Null on an instance made by the constructor; set by create from the first invoke argument
     * and read only by invokeSuspend.
     */
    public Object value;

    public ChannelAvailabilityLambda(ByteReadChannel channel, Continuation param, int kind) {
        super(2, param);
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Continuation create(Object value, Continuation param) {
        // A new instance per call keeps the value of one invocation separate from any other.
        switch (kind) {
            case 0: {
                ChannelAvailabilityLambda lambda = new ChannelAvailabilityLambda(channel, param, 0);
                lambda.value = value;
                return lambda;
            }
            default: {
                ChannelAvailabilityLambda lambda = new ChannelAvailabilityLambda(channel, param, 1);
                lambda.value = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        switch (kind) {
            case 0: {
                // The first argument reaches the copy as its value, and whatever invokeSuspend
                // returns is passed back unchanged.
                return ((ChannelAvailabilityLambda) create(o1, (Continuation) o2)).invokeSuspend(KotlinUnit.INSTANCE);
            }
            default: {
                return ((ChannelAvailabilityLambda) create(o1, (Continuation) o2)).invokeSuspend(KotlinUnit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        boolean available;
        ByteReadChannel channel;
        switch (kind) {
            case 0: {
                channel = this.channel;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Utils.throwOnFailure(o);
                // isClosedForRead() is queried only when value is null.
                if (value == null && !channel.isClosedForRead()) {
                    available = false;
                } else {
                    available = true;
                }
                // Example: value null with the channel still open gives false, value null with the
                // channel closed gives true, and any non-null value gives true whatever the
                // channel state.
                return available;
            }
            default: {
                channel = this.channel;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Utils.throwOnFailure(o);
                if (value == null && !channel.isClosedForRead()) {
                    available = false;
                } else {
                    available = true;
                }
                return available;
            }
        }
    }
}
