/*
 * Holds app-wide state as public static fields: location and weather text, screen metrics, ad slot
 * and app identifiers, channel values, cached lists and image maps. Any class can read or
 * overwrite them, and they keep their values for the life of the process.
 */
package app.config;

import android.graphics.Bitmap;

import cn.teldero.xingyunweather.model.entity.CityEntity;
import cn.teldero.xingyunweather.model.entity.ReportListEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告与全局会话常量
 */
public class AdConstants {

    /**
     * These are process-wide mutable fields with no locking. Strings start empty, not null, except
     * constellationTotalIndex.
     */
    public static String airQualityText = "";

    public static String temperatureLow = "";

    public static String temperatureHigh = "";
    public static String horoscopeTotalIndex = "";
    public static String weatherCode = "";
    public static boolean isPostListStale = false;
    /**
     * Starts at -1, which is not a valid list index, until code assigns one.
     */
    public static int cityIndex = -1;
    public static String channel = "xiaomi";
    /**
     * City and district of the last location fix. Both start as "_".
     */
    public static String locatedCity = "_";
    public static String locatedDistrict = "_";
    /**
     * Both coordinates read 0 until a location is stored.
     */
    public static double latitude = 0;
    public static double longitude = 0;
    public static String constellationTotalIndex;

    public static String wechatAuthCode = "";


    /**
     * These stay 0 until assigned, so code that reads them earlier gets zero sizes.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int statusBarHeight = 0;
    /**
     * Width in dp asked of an express ad in a dialog.
     */
    public static float w = 300;
    /**
     * Unlike most strings above, the lists and maps here and below start null and must be created
     * before use.
     */
    public static ArrayList<ReportListEntity.ReportEntity> reportList;
    public static ArrayList<SpreadEntity> spreadList;
    public static boolean isHongbaoShown = false;
    /**
     * ttAppId and appName are read by AdSdkInitializer.buildAdConfig when it builds the TTAdSdk
     * configuration.
     */
    public static String ttAppId = "YOUR_TT_APP_ID";
    public static String appName = "星运天气";
    public static String rewardSlotId = "YOUR_REWARD_SLOT_ID";
    public static String splashSlotId = "YOUR_SPLASH_SLOT_ID";
    public static String feedSlotId = "YOUR_FEED_SLOT_ID";
    public static String bannerSlotId = "YOUR_BANNER_SLOT_ID";
    public static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
    public static String videoSlotId = "YOUR_VIDEO_SLOT_ID";
    public static String nativeSlotId = "YOUR_NATIVE_SLOT_ID";
    public static boolean isUnderReview = false;
    public static String channelCode = "50084";
    public static String mediaSceneId = "default";
    public static String productId = "YOUR_PRODUCT_ID";
    public static String cityCode = "YOUR_CLIENT_KEY";
    public static String defaultCity = "上海市";
    public static HashMap<String, Bitmap> bitmapCache;
    public static HashMap<String, String> pictureUrlCache;
    public static ArrayList<CityEntity> cityList;
    public static boolean isMoodListStale = false;
}
