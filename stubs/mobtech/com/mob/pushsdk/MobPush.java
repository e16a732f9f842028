// Stand-in for the MobTech push SDK (MobPush): answers as a phone without the MobPush service, but with the SDK's notification channel.
package com.mob.pushsdk;

import android.app.ActivityThread;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class MobPush {

    /** The SDK's own notification channel, which the app checks before it turns notices on. */
    public static final String CHANNEL_ID = "mobpush_notify";

    /** Creates the SDK's channel (or sets its importance) the way the SDK does when it starts. */
    public static void setNotifyImportance(boolean important) {
        if (Build.VERSION.SDK_INT >= 26) {
            ActivityThread.currentApplication().getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_ID, important
                            ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void setShowBadge(boolean show) {
    }

    public static void setBadgeCounts(int count) {
    }

    /** No message ever arrives here, so the receiver is never called. */
    public static void addPushReceiver(MobPushReceiver receiver) {
    }

    /** None is kept, so there is nothing to take off. */
    public static void removePushReceiver(MobPushReceiver receiver) {
    }

    /**
     * The device never registered with the service, so it has no registration id.
     */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        if (callback != null) {
            // Answers at once, on the calling thread.
            callback.onCallback(null);
        }
    }
}
