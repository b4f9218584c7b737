package com.example.lddc.model;

import m6.e_2;

import n4.a_2;

/**
 * 数据来源枚举
 */
public enum Source {
    QM,
    NE,
    KG;

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final a_2 $ENTRIES = e_2.v(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
