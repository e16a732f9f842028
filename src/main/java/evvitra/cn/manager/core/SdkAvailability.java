/*
 * Detects which ad SDKs are packaged with the app and reports them as comma-separated lists. Each
 * …Available method touches one class from its SDK inside a try that catches Throwable. A missing
 * library surfaces as an Error when its class is loaded, so the probe yields false instead of
 * crashing. getExistString turns the probes into numeric ids and getThreeExistString into
 * lowercase names, each running its probes again. EvvitraMulAdManager.init calls both and hands
 * the results to the base manager.
 */
package evvitra.cn.manager.core;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.AdView;
import com.bird.angel.AdConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.inmobi.ads.InMobiBanner;
import com.kwad.sdk.api.SdkConfig;
import com.meishu.sdk.core.AdCore;
import com.qq.e.ads.nativ.ADSize;
import com.sigmob.windad.WindAds;
import com.pelridex.sdk.WNAdConfig;

import mobi.oneway.export.Ad.OnewaySdk;

/**
 * 检查SDK可用性工具类
 */
public class SdkAvailability {
    private static String TAG = "evvitra.cn.manager.core.a";

    /**
     * 检查sdkid
     */
    public static String getExistString(Context context) {
        // A null context yields an empty string without running any probe.
        if (context == null) {
            return "";
        }
        //检查渠道是否存在
        String existString = "";
        // The order of these probes fixes the order of ids in the result.
        if (SdkAvailability.isGdtAvailable(context)) {//广点通
            existString += "40" + ",";
        }
        if (SdkAvailability.isHyAvailable(context)) {//华友世纪
            existString += "153" + ",";
        }
        if (SdkAvailability.isKsAvailable(context)) {//快手
            existString += "145" + ",";
        }
        if (SdkAvailability.isSigmobAvailable(context)) {//sigmob
            existString += "96" + ",";
        }
        // isMintegralAvailable returns false without probing, so this id is never added.
        if (SdkAvailability.isMintegralAvailable(context)) {//mintegral
            existString += "163" + ",";
        }
        if (SdkAvailability.isMeishuAvailable(context)) {//美数
            existString += "173" + ",";
        }
        if (SdkAvailability.isYlbAvailable(context)) {//云联壁
            existString += "199" + ",";
        }
        if (SdkAvailability.isOnewayAvailable(context)) {//Oneway
            existString += "200" + ",";
        }
        // isJdAvailable returns true without probing, so this id is always added.
        if (SdkAvailability.isJdAvailable(context)) {//JD
            existString += "191" + ",";
        }
        if (SdkAvailability.isSdkAgentAvailable(context)) {//TC
            existString += "171" + ",";
        }
        // Strips the single trailing comma. For example, if only the ADSize and SdkConfig probes
        // pass, adding the always-present JD entry gives "40,145,191".
        if (existString.endsWith(",")) {
            existString = existString.substring(0, existString.length() - 1);
        }
        return existString;
    }

    /**
     * 检查三方渠道
     */
    public static String getThreeExistString(Context context) {

        if (context == null) {
            return "";
        }
        //检查渠道是否存在
        String existString = "";
        if (SdkAvailability.isBaiduAvailable(context)) {//百度
            existString += "baidu" + ",";
        }
        if (SdkAvailability.isGdtAvailable(context)) {//广点通
            existString += "gdt" + ",";
        }
        if (SdkAvailability.isInmobiAvailable(context)) {//inmobi
            existString += "inmobi" + ",";
        }
        if (SdkAvailability.isKsAvailable(context)) {//快手
            existString += "ks" + ",";
        }
        if (SdkAvailability.isSigmobAvailable(context)) {//sigmob
            existString += "sigmob" + ",";
        }
        if (SdkAvailability.isCsjAvailable(context)) {//头条
            existString += "csj" + ",";
        }
        if (SdkAvailability.isYlbAvailable(context)) {//云联壁
            existString += "ylb" + ",";
        }
        if (SdkAvailability.isOnewayAvailable(context)) {//Oneway
            existString += "oneway" + ",";
        }
        if (SdkAvailability.isJdAvailable(context)) {//JD
            existString += "jd" + ",";
        }
        // mammut is appended without any probe, so every non-null context gets it; if only the JD
        // entry is reported, the result is "jd,mammut".
        existString += "mammut" + ",";//美数
        if (SdkAvailability.isMintegralAvailable(context)) {//mintegral
            existString += "mintegral" + ",";
        }
        // The string always ends with a comma at this point, because jd and mammut are always
        // included, so the trim always runs.
        if (existString.endsWith(",")) {
            existString = existString.substring(0, existString.length() - 1);
        }
        return existString;
    }

    /**
     * 百度
     */
    public static boolean isBaiduAvailable(Context context) {
        // Constructs a real view with the given context and an empty id. The object is discarded;
        // only whether construction finished matters.
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            AdView adView = new AdView(context, "");
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "bd init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * 广点通
     */
    public static boolean isGdtAvailable(Context context) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            // Needs no context, because building an ADSize is enough to load the class.
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "gdt init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * 华佑世纪
     */
    public static boolean isHyAvailable(Context context) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            // Unlike the other probes, this one calls the SDK's init with the context and an empty
            // id, so probing also calls into that SDK's initialization.
            HyAdXOpenSdk.getInstance().init(context, "");
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "hy init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * inmobi
     */
    public static boolean isInmobiAvailable(Context context) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            // Builds a banner with the context and discards it.
            InMobiBanner inMobiBanner = new InMobiBanner(context, 0l);
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "imb init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * 快手
     */
    public static boolean isKsAvailable(Context context) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            // Builds a config with an empty app id and uses no context.
            SdkConfig sdkConfig = new SdkConfig.Builder()
                    .appId("")
                    .build();
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "ks init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * sigmob
     */
    public static boolean isSigmobAvailable(Context context) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            // Fetches the SDK's shared object rather than constructing one.
            WindAds windAds = WindAds.sharedAds();
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "sig init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * 头条
     */
    public static boolean isCsjAvailable(Context ctx) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            // Building an empty slot loads the class; the ctx parameter is not used.
            AdSlot adSlot = new AdSlot.Builder()
                    .build();
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "tt init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * SdkAgent 天初
     */
    public static boolean isSdkAgentAvailable(Context ctx) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            // Same pattern as the slot probe: an empty config is built and discarded.
            AdConfig adConfig = new AdConfig.Builder()
                    .build();
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "SdkAgent init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * Mintegral 暂不支持
     */
    public static boolean isMintegralAvailable(Context ctx) {
        // Returns false without probing, so mintegral entries never appear in either list.
        boolean isEnableFetchDeviceHardwareInfo = false;
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * 美数
     */
    public static boolean isMeishuAvailable(Context ctx) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            // Constructs the core class directly. This result decides only the "173" id, because
            // the name list includes mammut regardless.
            AdCore adCore = new AdCore();
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "bd init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * 云联壁
     */
    public static boolean isYlbAvailable(Context ctx) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            // Only the no-argument constructor is exercised; the object is discarded.
            WNAdConfig wnAdConfig = new WNAdConfig();
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "bd init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }

    /**
     * Oneway
     */
    public static boolean isOnewayAvailable(Context ctx) {
        boolean isEnableFetchDeviceHardwareInfo = false;
        try {
            OnewaySdk onewaySdk = new OnewaySdk();
            isEnableFetchDeviceHardwareInfo = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "bd init Exception：" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "Throwable+" + e.toString());
        }
        return isEnableFetchDeviceHardwareInfo;
    }


    /**
     * JD，始终视为可用
     */
    public static boolean isJdAvailable(Context ctx) {
        // Returns true without probing, so the JD id and name are always reported.
        boolean isEnableFetchDeviceHardwareInfo = true;
        return isEnableFetchDeviceHardwareInfo;
    }
}
