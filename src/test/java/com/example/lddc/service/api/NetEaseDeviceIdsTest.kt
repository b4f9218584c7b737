/*
 * Checks that NetEaseDeviceIds holds 17 device ids and that 200 random draws all come from that
 * list without all being the same.
 */
package com.example.lddc.service.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NetEaseDeviceIdsTest {
    @Test
    fun randomDeviceIdIsDrawnFromTheList() {
        val ids = NetEaseDeviceIds.INSTANCE.getDEVICE_IDS()
        assertEquals(17, ids.size)
        val drawn = (1..200).map { NetEaseDeviceIds.INSTANCE.randomDeviceId }.toSet()
        assertTrue(ids.containsAll(drawn))
        assertTrue("draws vary", drawn.size > 1)
    }
}
