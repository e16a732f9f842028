/*
 * Builds the string maps sent with requests, from the app and device info held by
 * EvvitraBaseADManager plus live carrier, connection, IMEI and orientation lookups. Each builder
 * returns null until app info is set; otherwise it returns a new HashMap. getParameter and
 * getThreeParameter also add the SDK version, a timestamp and an MD5 token computed over them, so
 * token and timestamp must be sent together. Fields with no value, such as ip, are sent as empty
 * strings.
 */
package evvitra.cn.base.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import evvitra.cn.base.core.AppInfo;
import evvitra.cn.base.core.DeviceInfo;
import evvitra.cn.base.core.EvvitraBaseADManager;

/**
 * 包名 evvitra.cn.base.utils
 */
public class ParameterUtil {
    /**
     * Returns null until EvvitraBaseADManager has app info. Device info is dereferenced unchecked,
     * so it must be set too. HashMap keeps no key order, so any request encoding must not depend
     * on the order of the puts.
     */
    public static Map<String, String> getNewsParameter(Context context, String category,int page) {
        if (EvvitraBaseADManager.getAppInfo() == null) {
            return null;
        }
        AppInfo appInfo = EvvitraBaseADManager.getAppInfo();
        DeviceInfo deviceInfo = EvvitraBaseADManager.getDeviceInfo();
        Map<String, String> parameter = new HashMap<>();
        parameter.put("appname", appInfo.getAppName());
        parameter.put("pkgname", appInfo.getPackageName());
        parameter.put("appversion", appInfo.getAppVersion());
        parameter.put("os", deviceInfo.getOs() + "");
        parameter.put("osv", deviceInfo.getOsv());
        parameter.put("idfa", deviceInfo.getIdfa());
        // A stored IMEI is used when present. Only when it is null or empty is one read through
        // ActivityJumper with the context.
        parameter.put("imei", TextUtils.isEmpty(deviceInfo.getImei()) ? ActivityJumper.getImei(context) : deviceInfo.getImei());
        parameter.put("anid", deviceInfo.getAnid());
        parameter.put("mac", deviceInfo.getMac());
        parameter.put("make", deviceInfo.getMake());
        parameter.put("model", deviceInfo.getModel());
        parameter.put("sw", deviceInfo.getSw() + "");
        parameter.put("sh", deviceInfo.getSh() + "");
        parameter.put("devicetype", deviceInfo.getDevicetype() + "");
        parameter.put("ip", "");
        parameter.put("ua", deviceInfo.getUserAgent());
        parameter.put("carrier", ActivityJumper.getCarrier(context));
        parameter.put("conn", ConnectionHelper.getConnectionType(context));
        // category and page are sent only together. An empty category or a page of 0 omits both,
        // so page 0 is never sent.
        if (!TextUtils.isEmpty(category) && page != 0){
            parameter.put("category", category);
            parameter.put("page", String.valueOf(page));
        }
        return parameter;
    }

    public static Map<String, String> getParameter(Context context, String tagId, int adt, String appId) {
        if (EvvitraBaseADManager.getAppInfo() == null) {
            return null;
        }
        AppInfo appInfo = EvvitraBaseADManager.getAppInfo();
        DeviceInfo deviceInfo = EvvitraBaseADManager.getDeviceInfo();
        Map<String, String> parameter = new HashMap<>();
        // Seconds since the epoch. The same value is sent as timestamp and hashed into the token.
        long timestamp = System.currentTimeMillis() / 1000;
        // The SDK version is sent as sdk_ver and is also the first part of the token.
        String sdkVer = EvvitraBaseADManager.getVersionName();
        parameter.put("sdk_ver", sdkVer);
        parameter.put("timestamp", timestamp + "");
        // Token is the MD5 hex of sdkVer, appId, tagId and timestamp joined by "evvitra". For
        // example, "1.0", "A1", "T1" and 123 hash "1.0vlionA1vlionT1vlion123".
        parameter.put("token", MD5.getMD5Code(sdkVer + "evvitra" + appId + "evvitra" + tagId + "evvitra" + timestamp));
        parameter.put("tagid", tagId);
        parameter.put("appid", appId);
        parameter.put("appname", appInfo.getAppName());
        parameter.put("pkgname", appInfo.getPackageName());
        parameter.put("appversion", appInfo.getAppVersion());
        parameter.put("os", deviceInfo.getOs() + "");
        parameter.put("osv", deviceInfo.getOsv());
        parameter.put("carrier", ActivityJumper.getCarrier(context));
        parameter.put("conn", ConnectionHelper.getConnectionType(context));
        parameter.put("ip", "");
        parameter.put("make", deviceInfo.getMake());
        parameter.put("model", deviceInfo.getModel());
        parameter.put("imei", TextUtils.isEmpty(deviceInfo.getImei()) ? ActivityJumper.getImei(context) : deviceInfo.getImei());
        parameter.put("oaid", deviceInfo.getOaid());
        parameter.put("idfa", deviceInfo.getIdfa());
        parameter.put("anid", deviceInfo.getAnid());
        parameter.put("mac", deviceInfo.getMac());
        parameter.put("sw", deviceInfo.getSw() + "");
        parameter.put("sh", deviceInfo.getSh() + "");
        parameter.put("devicetype", deviceInfo.getDevicetype() + "");
        parameter.put("ua", deviceInfo.getUserAgent());
        parameter.put("adt", adt + "");
        parameter.put("idfv", "");
        parameter.put("openudid", "");
        // The "dpi" field carries the display density scale as a float string, e.g. "2.75", not a
        // dots-per-inch count. A null context sends "".
        String dpi = context == null ? "" : context.getResources().getDisplayMetrics().density + "";
        parameter.put("dpi", dpi);
        parameter.put("orientation", ActivityJumper.getOrientation(context) + "");
        return parameter;
    }

    /**
     * Unlike getParameter, the caller supplies the timestamp, in whatever unit it chooses, and no
     * tagid or adt is sent.
     */
    public static Map<String, String> getThreeParameter(Context context, String appId, long timestamp) {
        if (EvvitraBaseADManager.getAppInfo() == null) {
            return null;
        }
        AppInfo appInfo = EvvitraBaseADManager.getAppInfo();
        DeviceInfo deviceInfo = EvvitraBaseADManager.getDeviceInfo();
        Map<String, String> parameter = new HashMap<>();
        String sdkVer = EvvitraBaseADManager.getVersionName();
        parameter.put("sdk_ver", sdkVer);
        parameter.put("timestamp", timestamp + "");
        // The token joins sdkVer, appId and timestamp with "3000" between them. For example,
        // "1.0", "A1" and 123 hash the string "1.03000A13000123".
        parameter.put("token", MD5.getMD5Code(sdkVer + "3000" + appId + "3000" + timestamp));
        parameter.put("appid", appId);
        parameter.put("appname", appInfo.getAppName());
        parameter.put("pkgname", appInfo.getPackageName());
        parameter.put("appversion", appInfo.getAppVersion());
        parameter.put("os", deviceInfo.getOs() + "");
        parameter.put("osv", deviceInfo.getOsv());
        parameter.put("carrier", ActivityJumper.getCarrier(context));
        parameter.put("conn", ConnectionHelper.getConnectionType(context));
        parameter.put("ip", "");
        parameter.put("make", deviceInfo.getMake());
        parameter.put("model", deviceInfo.getModel());
        parameter.put("imei", TextUtils.isEmpty(deviceInfo.getImei()) ? ActivityJumper.getImei(context) : deviceInfo.getImei());
        parameter.put("idfa", deviceInfo.getIdfa());
        parameter.put("anid", deviceInfo.getAnid());
        parameter.put("mac", deviceInfo.getMac());
        parameter.put("sw", deviceInfo.getSw() + "");
        parameter.put("sh", deviceInfo.getSh() + "");
        parameter.put("devicetype", deviceInfo.getDevicetype() + "");
        parameter.put("ua", deviceInfo.getUserAgent());
        parameter.put("idfv", "");
        parameter.put("openudid", "");
        String dpi = context == null ? "" : context.getResources().getDisplayMetrics().density + "";
        parameter.put("dpi", dpi);
        parameter.put("orientation", ActivityJumper.getOrientation(context) + "");
        return parameter;
    }
}
