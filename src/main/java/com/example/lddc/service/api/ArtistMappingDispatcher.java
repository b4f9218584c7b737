package com.example.lddc.service.api;

import com.example.lddc.model.Artist;

import io.ktor.client.request.HttpRequestBuilder;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several lambda bodies chosen by kind.
public final class ArtistMappingDispatcher implements Function1 {
    public final int kind;

    public ArtistMappingDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 takes an HttpRequestBuilder, 2 and 5 a Map.Entry, 3 any object, the rest an Artist.
        switch (this.kind) {
            case 0:
                return QQMusicApi$request$2.configureRequest((HttpRequestBuilder) obj);
            case 1:
                return KugouApi.artistToString((Artist) obj);
            case 2:
                return KugouApi.entryToString((Map.Entry) obj);
            case 3:
                return NetEaseApi.itemToString(obj);
            case 4:
                return NetEaseApi.artistToString((Artist) obj);
            case 5:
                return NetEaseApi.entryToString((Map.Entry) obj);
            // Any kind above 5, or a negative one, lands here.
            default:
                return QQMusicApi.artistToString((Artist) obj);
        }
    }
}
