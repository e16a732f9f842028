package base.common.lib.core.report;

/**
 * Constants of the ad SDK's reporting: server address, own provider, event database and the
 * channel/format/action enums events carry.
 */
public class AdReporter {

    /**
     * Address of the ad server, set from the app's jad_server_url setting when the SDK starts.
     */
    public static String url;
    /**
     * Provider id and name of the SDK's own inventory.
     */
    public static int appId = 1;
    /**
     * appId 1 and appName "jad" identify the SDK's own inventory. Both are mutable statics shared
     * across the process.
     */
    public static String appName = "jad";

    public static final String DB_NAME = "jad_events.db";
    public static final int DB_VERSION = 1;
    public static final String SDK_VERSION = "1.0.0";

    public enum ReportChannel {
        AN, TIKTOK
    }

    public enum ReportFormat {
        BANNER, FEED, INTERSTITIAL, SPLASH
    }

    public enum AdAction {
        AD, CLOSE
    }

    /**
     * Event types in the order the server numbers them.
     */
    public enum EventType {
        /**
         * Reordering or inserting shifts every later ordinal and breaks the server's numbering, so
         * add new types at the end.
         */
        REQUEST, SUCCESS, RESPONSE, EXPOSURE, CLICK, ERROR, EXCEPTION
    }
}
