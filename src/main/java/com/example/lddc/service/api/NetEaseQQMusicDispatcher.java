/*
 * A Function1 standing in for three lambdas over one captured value, api, with kind choosing the
 * body. Kind 0 configures an HttpRequestBuilder, with api cast to NetEaseApi. Kind 1 passes api as
 * a Map, together with a JsonObjectBuilder, to putMapEntries. Any other kind passes api as a
 * QQMusicApi to putApiFields.
 */
package com.example.lddc.service.api;

import io.ktor.client.request.HttpRequestBuilder;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObjectBuilder;

// Dispatches to one of several lambda bodies chosen by kind.
public final class NetEaseQQMusicDispatcher implements Function1 {
    public final int kind;
    public final Object api;

    /**
     * The captured value comes first and the kind second, the reverse of KugouNetEaseDispatcher's
     * argument order.
     */
    public NetEaseQQMusicDispatcher(Object obj, int i) {
        this.kind = i;
        this.api = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NetEaseApi$request$2.configureRequest((NetEaseApi) this.api, (HttpRequestBuilder) obj);
            case 1:
                return QQMusicApi$request$2.putMapEntries((Map) this.api, (JsonObjectBuilder) obj);
            default:
                return QQMusicApi$request$2.putApiFields((QQMusicApi) this.api, (JsonObjectBuilder) obj);
        }
    }
}
