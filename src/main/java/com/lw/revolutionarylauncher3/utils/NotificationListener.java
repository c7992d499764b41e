package com.lw.revolutionarylauncher3.utils;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lw.revolutionarylauncher3.Launcher;

import java.util.HashMap;

/*
 *  The notification listener that the notification page sends the user to grant access to: it
 *  keeps the count of active notifications per app package and has the icons' badges drawn again.
 */
public class NotificationListener extends NotificationListenerService {
    // active notifications per package name
    private static final HashMap<String, Integer> counts = new HashMap<>();

    // the active notifications of the app with this package, 0 for none
    public static int count(String packageName) {
        Integer count = counts.get(packageName);
        return (count == null) ? 0 : count;
    }

    @Override
    public void onListenerConnected() {
        recount();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        recount();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        recount();
    }

    // counted again from the active notifications, as an update reposts the same notification
    private void recount() {
        // Cleared first so a package whose notifications are all gone reads 0, not its old count.
        counts.clear();
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification notification : active) {
                // count() here reads what this pass has already put for the package, so the first
                // notification of a package gives 1.
                counts.put(notification.getPackageName(), count(notification.getPackageName()) + 1);
            }
        }
        // Badges are redrawn after every recount, also when nothing is active or the list is null.
        Launcher.refreshNotificationBadges();
    }
}
