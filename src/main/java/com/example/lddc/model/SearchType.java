/*
 * Five constants, SONG to LYRICS. getEntries returns one EnumEntries list, built once from
 * values() when the class loads.
 */
package com.example.lddc.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * 搜索类型枚举
 */
public enum SearchType {
    SONG,
    ALBUM,
    SONGLIST,
    ARTIST,
    LYRICS;

    private static final EnumEntries<SearchType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchType> getEntries() {
        return $ENTRIES;
    }
}
