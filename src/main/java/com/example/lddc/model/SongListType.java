/*
 * Two constants, ALBUM and SONGLIST, which share names with SearchType constants but are a
 * distinct type. getEntries returns the cached EnumEntries list.
 */
package com.example.lddc.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * 歌单类型枚举
 */
public enum SongListType {
    ALBUM,
    SONGLIST;

    private static final EnumEntries<SongListType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SongListType> getEntries() {
        return $ENTRIES;
    }
}
