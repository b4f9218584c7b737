/*
 * Checks that NotificationHelper reads the enabled state and the importance from the manager on
 * every call, not once.
 */
package app.notification

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @Test
    fun helperAsksTheContextsManagerEachTime() {
        // The manager comes from the Robolectric application's context.
        val manager = NotificationHolder(RuntimeEnvironment.getApplication()).notificationManager
        assertTrue(NotificationHelper.notificationsEnabled(manager))
        // Changing the shadow after the first query must show up in the next two queries.
        shadowOf(manager).setNotificationsEnabled(false)
        shadowOf(manager).setImportance(NotificationManager.IMPORTANCE_LOW)
        assertFalse(NotificationHelper.notificationsEnabled(manager))
        assertEquals(NotificationManager.IMPORTANCE_LOW, NotificationHelper.importance(manager))
    }
}
