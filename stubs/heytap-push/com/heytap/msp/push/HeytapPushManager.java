// Stand-in for the HeyTap (OPPO) push SDK: answers as a phone without the HeyTap push service.
package com.heytap.msp.push;

public class HeytapPushManager {

    /**
     * Without the push service there is no notification permission to ask for.
     */
    public static void requestNotificationPermission() {
    }
}
