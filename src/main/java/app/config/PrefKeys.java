/*
 * Names the keys under which values are saved to local preferences. The fields are not final, so
 * code that reassigns one changes the key for every later read and write in the process.
 */
package app.config;

/**
 * 本地化偏好键名常量
 */
public class PrefKeys {

    public static String uuidKey = "uuid";
    public static String tokenKey = "token";
    public static String clientKey = "client";
    public static String deviceIdKey = "device_id";
    public static String agreePolicyKey = "agree_policy";
    public static String showPushDialogKey = "show_push_dialog";
    public static String areaKey = "area";
    public static String locCodeKey = "loc_code";

    public static String uploadCodeTimeKey = "upload_code_time";

    public static String hasShowWanAnKey = "has_show_wanan";
    public static String hasShowNoteHelpKey = "has_show_note_help";

    public static String imeiKey = "imei";

    public static String userInfoKey = "user_info";

    public static String auditedKey = "aduited";
}
