/*
 * Receives content converters one by one, deserializes the channel with each and emits each result
 * to the downstream collector, with no check for null. emit is a two-step state machine kept in an
 * EmitContinuation. Label 1 waits on deserialize and label 2 waits on the downstream emit. The
 * downstream collector is parked in the frame's collector field between the two steps.
 */
package app.network.stream;

import java.nio.charset.Charset;

import app.flow.DataCollector;
import app.kotlin.KotlinUnit;
import io.ktor.util.reflect.TypeInfo;
import app.util.Utils;
import io.ktor.serialization.ContentConverter;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Collector that decodes the channel with each converter it is given (charset and type fixed) and passes the result
 * downstream. Both kinds decode alike.
 */
public final class ChannelEmitter implements DataCollector {

    public final DataCollector downstream;

    public final Charset charset;

    public final TypeInfo typeInfo;

    public final ByteReadChannel channel;

    public final int kind;

    public ChannelEmitter(DataCollector downstream, Charset charset, TypeInfo typeInfo, ByteReadChannel channel, int kind) {
        this.downstream = downstream;
        this.charset = charset;
        this.typeInfo = typeInfo;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object emit(Object converter, Continuation continuation) {
        EmitContinuation cont;
        // A resumed frame of this emit is marked by the top bit of label, which is cleared to
        // recover the state. Any other continuation gets a new frame that wraps it.
        if (continuation instanceof EmitContinuation && (((EmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (EmitContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new EmitContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                Utils.throwOnFailure(result);
                // Kept in the frame so the step after the switch reads it from there, whether
                // deserialize finished at once or resumed through case 1.
                cont.collector = downstream;
                cont.label = 1;
                result = ((ContentConverter) converter).deserialize(charset, typeInfo, channel, cont);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                Utils.throwOnFailure(result);
                break;
            case 2:
                Utils.throwOnFailure(result);
                // Resuming after the downstream emit leaves nothing to do but return Unit.
                return KotlinUnit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        DataCollector collector = cont.collector;
        // Cleared before emitting, so the frame does not hold the collector while it waits in
        // label 2.
        cont.collector = null;
        cont.label = 2;
        // A suspended downstream emit returns the marker and resumes into case 2.
        if (collector.emit(result, cont) == suspended) {
            return suspended;
        }
        return KotlinUnit.INSTANCE;
    }
}
