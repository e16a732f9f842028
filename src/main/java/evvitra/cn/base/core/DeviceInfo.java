/*
 * Takes a snapshot of device attributes when constructed, from Build constants, secure settings,
 * telephony and display metrics, and serves them through plain getters. Strings from the platform
 * are turned from null into empty: imei inside ActivityJumper.getImei, the rest through nonNull.
 * idfa, oaid and mac stay fixed empty strings, and os and devicetype keep their initial values.
 */
package evvitra.cn.base.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import evvitra.cn.base.utils.ActivityJumper;

/**
 * 设备信息
 */
public class DeviceInfo {
    //Android
    private int os = 1;
    private String osv;
    private String idfa = "";
    private String imei;
    private String anid;
    private String oaid = "";
    private String mac = "";
    private String make;
    private String model;
    private int sw;
    private int sh;
    //手机
    private int devicetype = 1;
    private String userAgent;

    public DeviceInfo(Context context) {
        osv = nonNull(Build.VERSION.RELEASE);
        imei = ActivityJumper.getImei(context);
        anid = nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        make = nonNull(Build.MANUFACTURER);
        model = nonNull(Build.MODEL);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Raw pixels, not dp, taken from the metrics at construction time and never refreshed
        // afterwards.
        sw = metrics.widthPixels;
        sh = metrics.heightPixels;
        // If the http.agent system property is unset, the stored user agent is an empty string.
        userAgent = nonNull(System.getProperty("http.agent"));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    public int getOs() {
        return os;
    }

    public String getOsv() {
        return osv;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getAnid() {
        return anid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getMac() {
        return mac;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public int getSw() {
        return sw;
    }

    public int getSh() {
        return sh;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
