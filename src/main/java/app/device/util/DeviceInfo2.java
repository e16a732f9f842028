package app.device.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.config.PrefKeys;
import app.util.AppContext;

import java.util.UUID;

/**
 * Device and app information. Each id getter returns "_" when the id is unavailable, so callers
 * can try the next one.
 */
public class DeviceInfo2 {

    /**
     * A non-empty marker, so callers can tell "no id" apart from a real one and try the next
     * getter.
     */
    private static final String UNAVAILABLE = "_";

    public static String getBrand() {
        return Build.BRAND;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0: only the basic package fields are needed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * IMEI, read once and kept under PrefKeys.imeiKey.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        // A stored IMEI skips the telephony call entirely.
        String imei = PrefsUtil.getString(context, PrefKeys.imeiKey, "");
        if (TextUtils.isEmpty(imei)) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Throws SecurityException without the phone-state permission, and for ordinary
                // apps on Android 10 and later. Both cases become UNAVAILABLE.
                imei = manager.getDeviceId();
            } catch (Exception e) {
                imei = null;
            }
            if (TextUtils.isEmpty(imei)) {
                // A failed read is not stored, so the next call tries again.
                return UNAVAILABLE;
            }
            PrefsUtil.putString(context, PrefKeys.imeiKey, imei);
        }
        return imei;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty id becomes UNAVAILABLE here, while the no-argument getDeviceId returns ""
        // instead.
        return TextUtils.isEmpty(id) ? UNAVAILABLE : id;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            // A null connection info counts as no address.
            String mac = info == null ? null : info.getMacAddress();
            // Since Android 6 every app reads this fixed value instead of the real address.
            if (TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac)) {
                return UNAVAILABLE;
            }
            return mac;
        } catch (Exception e) {
            return UNAVAILABLE;
        }
    }

    /**
     * A random id made on first use and kept under PrefKeys.uuidKey.
     */
    public static String getUuid(Context context) {
        // Once stored, every later call returns the same value.
        String uuid = PrefsUtil.getString(context, PrefKeys.uuidKey, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PrefsUtil.putString(context, PrefKeys.uuidKey, uuid);
        }
        return uuid;
    }

    public static boolean isActivityAvailable(Activity activity) {
        // isDestroyed needs API level 17.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The ad SDK's own views need a live activity window.
     */
    public static boolean isSupported(Activity activity) {
        return isActivityAvailable(activity) && activity.getWindow() != null;
    }

    /**
     * Connectivity type as the platform numbers it, -1 without a network.
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // Example: ConnectivityManager.TYPE_MOBILE is 0 and TYPE_WIFI is 1.
            return info == null ? -1 : info.getType();
        } catch (Exception e) {
            // Covers a SecurityException when the network-state permission is missing.
            return -1;
        }
    }

    /**
     * The Android id, as the ad SDK reports it ("" when unavailable).
     */
    public static String getDeviceId() {
        // Returns "" when AppContext holds no context.
        Context context = AppContext.get();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The ad SDK asks for no location permission, so it reports no position.
     */
    public static double[] getLocation(Context context) {
        // Both values are always 0, and context is ignored.
        return new double[]{0d, 0d};
    }
}
