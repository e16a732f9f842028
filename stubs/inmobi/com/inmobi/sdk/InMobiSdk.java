// Stand-in for the InMobi ad SDK.
package com.inmobi.sdk;

import android.content.Context;
import android.text.TextUtils;

public class InMobiSdk {
    private static String accountId;

    public enum LogLevel {
        NONE, ERROR, DEBUG
    }

    public static void init(Context context, String accountId) {
        InMobiSdk.accountId = accountId;
    }

    /**
     * The level is ignored in this stub; the real SDK uses it to set how much it logs.
     */
    public static void setLogLevel(LogLevel level) {
    }

    /** Ads are served once the SDK knows the account, for a real placement. */
    public static boolean canFill(long placementId) {
        return !TextUtils.isEmpty(accountId) && placementId > 0;
    }
}
