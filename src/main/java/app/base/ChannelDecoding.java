/*
 * Decodes a ktor body by trying content converters in list order, as a suspending state machine.
 * decode turns the converter list into a flow and wraps it in a CharsetChannelCollector with the
 * charset, type and channel. It then hands that and a ChannelAvailabilityLambda over the same
 * channel to FlowKt.firstOrNull. The channel and type are kept in a ChannelReadContinuation, so
 * the fallbacks after the switch can run once the call resumes.
 */
package app.base;

import java.nio.charset.Charset;
import java.util.List;

import app.flow.SourceFlow;
import app.network.stream.ChannelAvailabilityLambda;
import app.network.stream.ChannelReadContinuation;
import app.network.stream.CharsetChannelCollector;
import io.ktor.util.reflect.TypeInfo;
import app.util.Utils;
import io.ktor.http.content.NullBody;
import io.ktor.serialization.ContentConvertException;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.reflect.KType;
import kotlinx.coroutines.flow.FlowKt;

/** ktor's body decoding over a list of content converters. */
public final class ChannelDecoding {
    private ChannelDecoding() {
    }

    /**
     * Suspends until the first converter gives a value for the body (or the body is closed for
     * reading) and returns it; else the body itself while it is open, NullBody for a nullable
     * type, or a ContentConvertException.
     */
    public static Object decode(Object converters, Object body, Object typeInfo, Object charset, Continuation continuation) {
        ChannelReadContinuation cont;
        // A ChannelReadContinuation with the top bit of label set is this call's own resumed
        // frame, and clearing the bit restores its real label. Any other continuation belongs to
        // the caller and gets a fresh frame that wraps it.
        if (continuation instanceof ChannelReadContinuation && (((ChannelReadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (ChannelReadContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new ChannelReadContinuation(continuation);
        }
        Object result = cont.result;
        ByteReadChannel channel;
        TypeInfo type;
        switch (cont.label) {
            case 0:
                Utils.throwOnFailure(result);
                channel = (ByteReadChannel) body;
                type = (TypeInfo) typeInfo;
                // Locals are lost when the method returns the suspension marker, so these are
                // saved in the frame for case 1 to read back.
                cont.channel = channel;
                cont.typeInfo = type;
                cont.label = 1;
                result = FlowKt.firstOrNull(
                        new CharsetChannelCollector(new SourceFlow(FlowKt.asFlow((List<?>) converters)), (Charset) charset, type, channel, 0),
                        new ChannelAvailabilityLambda(channel, null, 0), cont);
                // The marker goes back to the caller; the call later resumes into case 1 with
                // firstOrNull's value in cont.result.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                channel = cont.channel;
                type = cont.typeInfo;
                Utils.throwOnFailure(result);
                break;
            default:
                // Any other label means the frame was resumed without being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (result != null) {
            return result;
        }
        if (!channel.isClosedForRead()) {
            return channel;
        }
        KType kotlinType = type.getKotlinType();
        if (kotlinType != null && kotlinType.isMarkedNullable()) {
            return NullBody.INSTANCE;
        }
        // This is reached only with no converter result, a closed channel and a non-nullable type.
        // The exception leaves unchecked through sneakyThrow, and the throw keyword only satisfies
        // the compiler.
        throw sneakyThrow(new ContentConvertException("No suitable converter found for " + type, null));
    }

    // Throws a checked exception without declaring it, as Kotlin does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the given Throwable is thrown as it is and
        // needs no throws clause.
        throw (T) thrown;
    }
}
