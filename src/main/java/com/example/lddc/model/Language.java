/*
 * Six language categories, CHINESE through OTHER. getEntries returns one shared EnumEntries list,
 * built once from values() in declaration order.
 */
package com.example.lddc.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Language {
    CHINESE,
    ENGLISH,
    JAPANESE,
    KOREAN,
    INSTRUMENTAL,
    OTHER;

    private static final EnumEntries<Language> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Language> getEntries() {
        return $ENTRIES;
    }
}
