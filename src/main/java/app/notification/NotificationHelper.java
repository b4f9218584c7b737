/*
 * Static pass-throughs to a NotificationManager: whether notifications are enabled for the app,
 * and the manager's current importance level.
 */
package app.notification;

import android.app.NotificationManager;

public abstract class NotificationHelper {

    public static boolean notificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int importance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }

}
