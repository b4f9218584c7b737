/*
 * Three constants, QM, NE and KG. getEntries returns the EnumEntries list built once from
 * values(), in that order.
 */
package com.example.lddc.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * 数据来源枚举
 */
public enum Source {
    QM,
    NE,
    KG;

    private static final EnumEntries<Source> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Source> getEntries() {
        return $ENTRIES;
    }
}
