package com.example.lddc.model;

import m6.e_2;

import n4.a_2;

public enum LyricsFormat {
    VERBATIMLRC,
    LINEBYLINELRC,
    ENHANCEDLRC,
    LRC,
    QRC,
    KRC,
    YRC,
    JSON,
    SRT,
    ASS;

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final a_2 $ENTRIES = e_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
