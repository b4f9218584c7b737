/*
 * Holds a fixed list of seventeen device id strings and hands out one at random per call. The list
 * is built once by listOf. getDEVICE_IDS returns that same list, and getRandomDeviceId draws from
 * it with Kotlin's shared default Random, so repeated calls can return the same id.
 */
package com.example.lddc.service.api;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 网易云音乐设备ID数组
 */
@StabilityInferred(parameters = 0)
public final class NetEaseDeviceIds {
    public static final int $stable = 8;
    /**
     * This is the sole instance, because the private constructor blocks any other.
     */
    public static final NetEaseDeviceIds INSTANCE = new NetEaseDeviceIds();

    private NetEaseDeviceIds() {
    }

    public final List<String> getDEVICE_IDS() {
        return DEVICE_IDS;
    }

    /**
     * Returns a random element of DEVICE_IDS.
     */
    public final String getRandomDeviceId() {
        kotlin.random.Random random = kotlin.random.Random.Default;
        // Kotlin's random throws NoSuchElementException on an empty list; with seventeen entries,
        // each has an equal chance of being picked.
        return CollectionsKt.random(DEVICE_IDS, random);
    }

    /**
     * This field is assigned after INSTANCE in textual order, and the constructor doesn't read it.
     */
    private static final List<String> DEVICE_IDS = CollectionsKt.listOf(new String[]{"NETEASE_DEVICE_ID_PLACEHOLDER_01", "NETEASE_DEVICE_ID_PLACEHOLDER_02", "NETEASE_DEVICE_ID_PLACEHOLDER_03", "NETEASE_DEVICE_ID_PLACEHOLDER_04", "NETEASE_DEVICE_ID_PLACEHOLDER_05", "NETEASE_DEVICE_ID_PLACEHOLDER_06", "NETEASE_DEVICE_ID_PLACEHOLDER_07", "NETEASE_DEVICE_ID_PLACEHOLDER_08", "NETEASE_DEVICE_ID_PLACEHOLDER_09", "NETEASE_DEVICE_ID_PLACEHOLDER_10", "NETEASE_DEVICE_ID_PLACEHOLDER_11", "NETEASE_DEVICE_ID_PLACEHOLDER_12", "NETEASE_DEVICE_ID_PLACEHOLDER_13", "NETEASE_DEVICE_ID_PLACEHOLDER_14", "NETEASE_DEVICE_ID_PLACEHOLDER_15", "NETEASE_DEVICE_ID_PLACEHOLDER_16", "NETEASE_DEVICE_ID_PLACEHOLDER_17"});
}
