/*
 * Shared helpers for ad-source adapters: they fire tracking URLs through EvvitraHttpUtil and check
 * that an activity, a container and ad data are present before a load. Each NotReady check returns
 * true after reporting the first failing condition, so callers just return; false means the load
 * may go ahead. Checks run in a fixed order: activity, then container where needed, then data, so
 * one call reports one error. Request checks report through RequestListenerUtil, while
 * isNativeResourceNotReady calls the listener's show-failure method itself.
 */
package evvitra.cn.base.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * 聚合广告公共方法：监测上报与参数检查
 */
public class EvvitraMultUtils {
    //参数错误
    private static final int ERROR_PARAM = 10;
    private static final String ERROR_PARAM_MSG = "广告参数无效";
    //上下文为空
    private static final int ERROR_CONTEXT = 19;
    private static final String ERROR_CONTEXT_MSG = "Context is NUll,检查上下文对象";
    //没有容器
    private static final int ERROR_CONTAINER = 11;
    private static final String ERROR_CONTAINER_MSG = "广告未添加布局容器";

    /**
     * Each non-empty URL gets its own request. With an event, its fill method rewrites the URL
     * first; without one, the URL is sent as is. A null list does nothing.
     */
    public static void submitMulADBehavior(MonitorEvent monitorEvent, List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                EvvitraHttpUtil.submitBehavior(monitorEvent == null ? url : monitorEvent.fill(url));
            }
        }
    }

    /**
     * The child list is sent before the parent list, each through the single-list overload.
     */
    public static void submitMulADBehavior(MonitorEvent monitorEvent, List<String> urls, List<String> parentUrls) {
        submitMulADBehavior(monitorEvent, urls);
        submitMulADBehavior(monitorEvent, parentUrls);
    }

    /**
     * Click tracking is sent without an event, so the URLs go out unfilled; either bean may be
     * null.
     */
    public static void onClickMultADBehavior(MulAdData.DataBean dataBean, MulAdData.DataBean parentData) {
        submitMulADBehavior(null, dataBean == null ? null : dataBean.getClk_tracking(),
                parentData == null ? null : parentData.getClk_tracking());
    }

    /**
     * Data counts as missing when the bean is null or its slot id is null or empty.
     */
    private static boolean isDataNotReady(MulAdData.DataBean dataBean) {
        return dataBean == null || TextUtils.isEmpty(dataBean.getSlotid());
    }

    /**
     * The order decides which error is seen. A null activity with a null container reports only
     * ERROR_CONTEXT 19; a present container with an empty slot id reports ERROR_PARAM 10.
     */
    public static boolean isBannerNotReady(MulAdData.DataBean dataBean, Activity activity, String key, ViewGroup container, EvvitraBannerViewListener listener) {
        if (activity == null) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_CONTEXT, ERROR_CONTEXT_MSG, listener);
        } else if (container == null) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_CONTAINER, ERROR_CONTAINER_MSG, listener);
        } else if (isDataNotReady(dataBean)) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_PARAM, ERROR_PARAM_MSG, listener);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same order as the banner check, reported through the splash listener's request-failed
     * callback.
     */
    public static boolean isSplashNotReady(MulAdData.DataBean dataBean, Activity activity, String key, ViewGroup container, EvvitraSplashViewListener listener) {
        if (activity == null) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_CONTEXT, ERROR_CONTEXT_MSG, listener);
        } else if (container == null) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_CONTAINER, ERROR_CONTAINER_MSG, listener);
        } else if (isDataNotReady(dataBean)) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_PARAM, ERROR_PARAM_MSG, listener);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Interstitial spots need no container, so only context and data are checked.
     */
    public static boolean isSpotNotReady(MulAdData.DataBean dataBean, Activity activity, String key, EvvitraSpotViewListener listener) {
        if (activity == null) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_CONTEXT, ERROR_CONTEXT_MSG, listener);
        } else if (isDataNotReady(dataBean)) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_PARAM, ERROR_PARAM_MSG, listener);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The same two checks as the spot, reported through onNativeRequestFailed.
     */
    public static boolean isNativeNotReady(MulAdData.DataBean dataBean, Activity activity, String key, EvvitraNativeViewListener listener) {
        if (activity == null) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_CONTEXT, ERROR_CONTEXT_MSG, listener);
        } else if (isDataNotReady(dataBean)) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_PARAM, ERROR_PARAM_MSG, listener);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 自渲染：宿主给的容器和视图都要有
     */
    public static boolean isNativeResourceNotReady(MulAdData.DataBean dataBean, ViewGroup group, View view, String key, EvvitraNativeViewListener listener) {
        // A missing group or view is reported as a show failure with code 11, not as a request
        // failure; there is no activity check here.
        if (group == null || view == null) {
            if (listener != null) {
                listener.onNativeShowFailed(key, ERROR_CONTAINER, ERROR_CONTAINER_MSG);
            }
            return true;
        }
        if (isDataNotReady(dataBean)) {
            if (listener != null) {
                listener.onNativeShowFailed(key, ERROR_PARAM, ERROR_PARAM_MSG);
            }
            return true;
        }
        return false;
    }

    /**
     * Reward video needs no container either: context first, then data.
     */
    public static boolean isVideoNotReady(MulAdData.DataBean dataBean, Activity activity, String key, EvvitraRewardViewListener listener) {
        if (activity == null) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_CONTEXT, ERROR_CONTEXT_MSG, listener);
        } else if (isDataNotReady(dataBean)) {
            RequestListenerUtil.setRequestListenerError(key, ERROR_PARAM, ERROR_PARAM_MSG, listener);
        } else {
            return false;
        }
        return true;
    }
}
