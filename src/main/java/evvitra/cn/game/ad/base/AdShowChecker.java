/*
 * Guards ad display calls. Each static check returns true when a show must stop, after reporting
 * the failure to the listener if one is given, and false when the caller may go on. A null
 * activity is checked first and reported with code 19. For banner, splash and interstitial ads, a
 * null container is then reported with code 2, while the reward check looks only at the activity.
 * BaseAdView and BaseRewardVideo run these checks before handing off to their loading methods.
 */
package evvitra.cn.game.ad.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * description：广告展示检查器
 */
public class AdShowChecker {

    /**
     * Banner 广告展示前的检查
     */

    public static boolean checkBannerShow(String adCode, Activity activity, String adTag, ViewGroup container, EvvitraBannerViewListener listener) {
        // The activity is checked before the container, so when both are null only the code 19
        // failure is sent.
        if (activity == null) {
            if (listener != null)
                listener.onBannerShowFailed(adTag + adCode, 19, "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            return true;
        }
        if (container == null) {
            if (listener != null) {
                listener.onBannerShowFailed(adTag + adCode, 2, "\u8d44\u6e90\u672a\u52a0\u8f7d");
            }
            return true;
        }
        return false;
    }

    /**
     * 开屏广告展示前的检查
     */

    public static boolean checkSplashShow(String adCode, Activity activity, String adTag, ViewGroup container, EvvitraSplashViewListener listener) {
        // Unlike the banner check, a null activity here reports adTag alone, while a null
        // container reports adTag plus adCode.
        if (activity == null) {
            if (listener != null)
                listener.onSplashShowFailed(adTag, 19, "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            return true;
        }
        if (container == null) {
            if (listener != null) {
                listener.onSplashShowFailed(adTag + adCode, 2, "\u8d44\u6e90\u672a\u52a0\u8f7d");
            }
            return true;
        }
        return false;
    }

    /**
     * 激励视频广告展示前检查
     */
    public static boolean checkRewardShow(Activity activity, String unitId, EvvitraRewardViewListener listener) {
        // Only the activity is checked, since there is no container argument, and the failure goes
        // to the play failed callback with the unit id.
        if (activity == null) {
            if (listener != null)
                listener.onRewardVideoPlayFailed(unitId, 19, "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            return true;
        }
        return false;
    }

    /**
     * 插屏广告展示前的检查
     */
    public static boolean checkSpotShow(String adCode, Activity activity, String adTag, ViewGroup container, EvvitraSpotViewListener listener) {
        if (activity == null) {
            if (listener != null)
                listener.onSpotShowFailed(adTag, 19, "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            return true;
        }
        if (container == null) {
            if (listener != null) {
                listener.onSpotShowFailed(adTag + adCode, 2, "\u8d44\u6e90\u672a\u52a0\u8f7d");
            }
            return true;
        }
        return false;
    }
}
