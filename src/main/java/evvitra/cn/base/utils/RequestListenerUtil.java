/*
 * Overloads that route a request failure to the matching ad-type listener's request-failed
 * callback. Every overload ignores a null listener and replaces a null message with an empty
 * string, so listeners always get a non-null message. The listener's static type picks the
 * overload, so passing a literal null listener would be ambiguous at compile time.
 */
package evvitra.cn.base.utils;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * 请求失败回调
 */
public class RequestListenerUtil {
    /**
     * The id is passed through unchanged; callers in this code pass the adapter key, e.g. BIRD_
     * followed by the slot id.
     */
    public static void setRequestListenerError(String id, int code, String msg, EvvitraSplashViewListener listener) {
        if (listener != null) {
            listener.onSplashRequestFailed(id, code, msg == null ? "" : msg);
        }
    }

    public static void setRequestListenerError(String id, int code, String msg, EvvitraBannerViewListener listener) {
        if (listener != null) {
            listener.onBannerRequestFailed(id, code, msg == null ? "" : msg);
        }
    }

    public static void setRequestListenerError(String id, int code, String msg, EvvitraSpotViewListener listener) {
        if (listener != null) {
            listener.onSpotRequestFailed(id, code, msg == null ? "" : msg);
        }
    }

    public static void setRequestListenerError(String id, int code, String msg, EvvitraNativeViewListener listener) {
        if (listener != null) {
            listener.onNativeRequestFailed(id, code, msg == null ? "" : msg);
        }
    }

    public static void setRequestListenerError(String id, int code, String msg, EvvitraDrawViewListener listener) {
        if (listener != null) {
            listener.onDrawRequestFailed(id, code, msg == null ? "" : msg);
        }
    }

    public static void setRequestListenerError(String id, int code, String msg, EvvitraContentViewListener listener) {
        if (listener != null) {
            listener.onContentRequestFailed(id, code, msg == null ? "" : msg);
        }
    }

    /**
     * Neither the code nor the id is validated; they reach onRewardVideoRequestFailed as given.
     */
    public static void setRequestListenerError(String id, int code, String msg, EvvitraRewardViewListener listener) {
        if (listener != null) {
            listener.onRewardVideoRequestFailed(id, code, msg == null ? "" : msg);
        }
    }
}
