/*
 * Checks that ScrollBoundsLambda with index 0 reports whether the offset is above zero and with
 * index 1 whether it is below the maximum, reading the position live on each call.
 */
package app.textfield2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScrollBoundsLambdaTest {
    @Test
    fun boundsFollowOffsetAndMaximum() {
        // The offset starts at 0 with a maximum of 30.
        val position = TextFieldScrollerPosition().apply { maximum.floatValue = 30f }
        val bounds = { listOf(ScrollBoundsLambda(position, 0)(), ScrollBoundsLambda(position, 1)()) }
        assertEquals(listOf(false, true), bounds())
        position.offset.floatValue = 30f
        assertEquals(listOf(true, false), bounds())
    }
}
