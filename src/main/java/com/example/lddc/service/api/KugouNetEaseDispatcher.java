/*
 * One Function1 that stands in for three request-configuring lambdas: kind picks the body, and api
 * and arg hold the captured values. Kinds 0 and 1 cast api to KugouApi and arg to String. Any
 * other kind casts api to NetEaseApi and arg to Map. The invoked argument must be an
 * HttpRequestBuilder, or the cast throws ClassCastException.
 */
package com.example.lddc.service.api;

import io.ktor.client.request.HttpRequestBuilder;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several lambda bodies chosen by kind.
public final class KugouNetEaseDispatcher implements Function1 {
    public final int kind;
    public final Object api;
    public final Object arg;

    public KugouNetEaseDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.api = obj;
        this.arg = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return KugouApi$request$2.configurePrimaryRequest((KugouApi) this.api, (String) this.arg, (HttpRequestBuilder) obj);
            case 1:
                return KugouApi$request$2.configureSecondaryRequest((KugouApi) this.api, (String) this.arg, (HttpRequestBuilder) obj);
            // Every kind other than 0 and 1, including negative ones, lands here.
            default:
                return NetEaseApi$init$2.configureInitRequest((NetEaseApi) this.api, (Map) this.arg, (HttpRequestBuilder) obj);
        }
    }
}
