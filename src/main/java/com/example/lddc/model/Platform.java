/*
 * Three platform constants. getEntries hands back the same EnumEntries list on each call, built
 * once from values() in declaration order.
 */
package com.example.lddc.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Platform {
    NET_EASE,
    QQ_MUSIC,
    KUGOU_MUSIC;

    private static final EnumEntries<Platform> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Platform> getEntries() {
        return $ENTRIES;
    }
}
