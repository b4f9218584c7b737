/*
 * Three lyrics types. getEntries returns a shared EnumEntries list built once from values(), in
 * declaration order.
 */
package com.example.lddc.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LyricsType {
    PLAIN_TEXT,
    LINE_BY_LINE,
    VERBATIM;

    private static final EnumEntries<LyricsType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LyricsType> getEntries() {
        return $ENTRIES;
    }
}
