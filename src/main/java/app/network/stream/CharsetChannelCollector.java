/*
 * Flow that passes upstream items on through a ChannelEmitter built from the downstream collector,
 * the charset, the type info and the byte channel. collect wraps the collector, hands the wrapper
 * to upstream.collect and returns the coroutine-suspended marker unchanged. Any other return is
 * replaced by Unit. The two kinds differ only in the kind given to the emitter.
 */
package app.network.stream;

import kotlin.coroutines.Continuation;
import app.flow.DataCollector;
import app.flow.DataFlow;
import app.flow.SourceFlow;
import io.ktor.util.reflect.TypeInfo;
import app.kotlin.KotlinUnit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

/**
 * Flow that collects the upstream through an emitter carrying the charset, type and channel.
 */
public final class CharsetChannelCollector implements DataFlow {

    /**
     * Passed on to each ChannelEmitter; 0 stays 0 and every other value reaches the emitter as 1.
     */
    public final int kind;

    public final SourceFlow upstream;

    public final Charset charset;

    public final TypeInfo typeInfo;

    public final ByteReadChannel channel;

    public CharsetChannelCollector(SourceFlow upstream, Charset charset, TypeInfo typeInfo, ByteReadChannel channel,
                                   int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.charset = charset;
        this.typeInfo = typeInfo;
        this.channel = channel;
    }

    @Override
    public final Object collect(DataCollector collector, Continuation param_2) {
        switch (kind) {
            case 0: {
                ByteReadChannel channel = this.channel;
                Charset charset = this.charset;
                TypeInfo typeInfo = this.typeInfo;

                ChannelEmitter continuation = new ChannelEmitter(collector, charset, typeInfo, channel, 0);

                Object result = this.upstream.collect(continuation, param_2);
                // Only the suspended marker is returned as is, so the caller knows to wait; a
                // finished collection always yields Unit, whatever upstream returned.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = KotlinUnit.INSTANCE;
                }
                return result;
            }
            default: {
                ByteReadChannel channel = this.channel;
                Charset charset = this.charset;
                TypeInfo typeInfo = this.typeInfo;

                ChannelEmitter continuation = new ChannelEmitter(collector, charset, typeInfo, channel, 1);

                Object result = this.upstream.collect(continuation, param_2);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = KotlinUnit.INSTANCE;
                }
                return result;
            }
        }
    }

}
