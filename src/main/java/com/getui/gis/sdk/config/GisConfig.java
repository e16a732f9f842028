package com.getui.gis.sdk.config;

import android.content.Context;

/**
 * Process-wide settings of the OAID fetcher. ConfigTable loads the stored ones from gis.db and
 * saves them back.
 */
public class GisConfig {

    /**
     * Static, so whatever Context is stored here is held for as long as the process lives.
     */
    public static Context context;

    public static String oaid;

    public static String mac;

    public static String advertisingId;

    public static boolean bindUserResult;

    public static boolean bindUserResultForImei;

    public static long bindUserTimestamp;
}
