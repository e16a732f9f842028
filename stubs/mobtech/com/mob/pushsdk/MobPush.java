// Stand-in for the MobTech push SDK (MobPush): answers as a phone without the MobPush service.
package com.mob.pushsdk;

public class MobPush {

    /** Without the service there are no notification settings to change. */
    public static void setNotifyImportance(boolean important) {
    }

    public static void setShowBadge(boolean show) {
    }

    public static void setBadgeCounts(int count) {
    }

    /** No message ever arrives here, so the receiver is never called. */
    public static void addPushReceiver(MobPushReceiver receiver) {
    }

    /**
     * The device never registered with the service, so it has no registration id.
     */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        if (callback != null) {
            callback.onCallback(null);
        }
    }
}
