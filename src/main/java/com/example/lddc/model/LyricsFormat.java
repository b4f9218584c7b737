/*
 * Ten lyrics format constants. getEntries returns one EnumEntries list, built once at class load
 * from values(), in declaration order from VERBATIMLRC to ASS.
 */
package com.example.lddc.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries<LyricsFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LyricsFormat> getEntries() {
        return $ENTRIES;
    }
}
