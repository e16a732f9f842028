/*
 * Adapts an external SDK's splash ad to the host's splash event model, acting itself as both the
 * SDK's load listener and the splash interaction listener. loadAd validates its input, creates the
 * SDK loader and calls loadSplashAd2, which works out timeout and size, keeps a weak reference to
 * the slot container and posts the SDK request through ThreadUtil. A loaded ad is kept in
 * splashAds keyed by placement id; start then calls show on the kept container, which takes the ad
 * out of the map and puts its view into the container. Report methods share requestId in the same
 * way as the other adapters, and destroy makes later callbacks return early.
 */
package com.jd.ad.sdk.adapter;

import base.common.lib.core.report.AdReporter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.util.text.TextBuilder;

import app.callback.AdLoadCallback;
import app.callback.AdLoaderEvent;
import app.model.AdSlot2;
import app.model.error.AdErrorFactory;
import app.event.EventConstants;
import app.util.AdLogger;
import app.util.IdGenerator;
import app.util.ThreadUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jd.ad.sdk.imp.splash.CustomSplashEvent;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 穿山甲开屏广告适配器
 */
public class TTSplash extends CustomSplashEvent implements AdLoaderEvent,
        TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    /**
     * Set at the start of loadAd, before validation, so even early failures reach the caller's
     * listener.
     */
    public AdLoadCallback listener;
    public TTAdNative adNative;
    /**
     * Created on the first valid load and keyed by placement id; an entry exists only between a
     * successful load and the show that consumes it.
     */
    public ConcurrentMap<String, TTSplashAd> splashAds;
    public static String logPrefix = "Jad-TikTok: ";

    /**
     * Reset to -1 per load and passed unchanged into exposure and click reports.
     */
    public int requestCode;
    /**
     * Id shared by this request's report events; a report method replaces it only when it already
     * used this id for its own event kind.
     */
    public String requestId;
    public String sourceName;
    public String loadEventId, renderEventId, clickEventId, exposureEventId;
    /**
     * Weak so that a pending load does not keep the container alive.
     */
    public WeakReference<ViewGroup> containerRef;

    @Override
    public void start() {
        TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTSplash b & w, pid: "), mPlacementId);
        if (isDestroyed) {
            return;
        }
        onInsLoadSuccess();
        if (containerRef != null && containerRef.get() != null) {
            show(containerRef.get());
        }
    }

    @Override
    public void loadAd(Activity activity, AdSlot2 slot, AdLoadCallback listener) {
        super.loadAd(activity, slot, listener);
        AdLogger.info( "[load] TTSplash load ");
        this.listener = listener;
        if (activity == null || activity.isFinishing()) {
            AdLogger.error("[load] TTSplash load failed, activity is empty");
            if (this.listener != null) {
                this.listener.onLoadFailed(mPlacementId);
            }
            return;
        }
        final String placementId = mPlacementId;
        if (TextUtils.isEmpty(placementId)) {
            AdLogger.error("[load] TTSplash PlacementId is empty");
            if (this.listener != null) {
                this.listener.onLoadFailed(mPlacementId);
            }
            return;
        }
        // Created lazily so repeated loads reuse the same map.
        if (splashAds == null) {
            splashAds = new ConcurrentHashMap<>();
        }
        sourceName = slot.getAdId();
        // 初始化SDK
        initAdManager(activity, slot);

        if (adNative == null) {
            if (this.listener != null) {
                this.listener.onLoadFailed(mPlacementId);
            }
            return;
        }
        loadSplashAd2(activity, mPlacementId, slot);
    }

    /**
     * Slot values that throw or are not positive fall back to defaults: timeout 0 means the SDK
     * call without a timeout, and a width of 0 becomes the screen width in pixels, e.g. 1080.
     */
    public final void loadSplashAd2(Activity activity, final String placementId, AdSlot2 slot) {
        int timeoutInMillis = 0;
        try {
            timeoutInMillis = slot.getTimeout();
        } catch (Exception ignored) {
        }
        int width = 0;
        try {
            width = (int) slot.getWidth();
        } catch (Exception ignored) {
        }
        width = width <= 0 ? activity.getResources().getDisplayMetrics().widthPixels : width;
        int height = 0;
        try {
            height = (int) slot.getHeight();
        } catch (Exception ignored) {
        }
        height = height <= 0 ? activity.getResources().getDisplayMetrics().heightPixels : height;

        final int timeout = timeoutInMillis;

        requestCode = -1;
        AdLogger.info("[load] TTSplash load native ad, pid: " + placementId);
        // Weak reference so a pending load does not keep the container alive; start reads it
        // back.
        containerRef = new WeakReference<>(slot.getContainer());
        // 加载开屏广告
        final AdSlot adSlot = new AdSlot.Builder().setCodeId(placementId)
                .setSupportDeepLink(true).setImageAcceptedSize(width, height).build();

        requestId = IdGenerator.generate();

        // The loader is read again inside the posted task, so a destroy that nulls adNative before
        // the task runs stops the request.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                final TTAdNative ttAdNative = adNative;
                if (ttAdNative == null) {
                    return;
                }
                if (timeout <= 0) {
                    ttAdNative.loadSplashAd(adSlot, TTSplash.this);
                } else {
                    ttAdNative.loadSplashAd(adSlot, TTSplash.this, timeout);
                }
            }
        });

        // The request is reported when it is posted, not when the SDK actually runs it.
        reportLoad();
    }

    @Override
    public boolean isReady() {
        // True only while not destroyed and an ad is stored for the current placement id; after
        // show removes the entry this returns false until the next load.
        return !isDestroyed && !TextUtils.isEmpty(mPlacementId) &&
                splashAds != null && splashAds.containsKey(mPlacementId);
    }

    @Override
    public void show(ViewGroup container) {

        if (!isReady()) {
            onInsRenderFailed(AdErrorFactory.create("Splash",
                    mAdapterName, 21, "SplashAd not ready"));
            return;
        }

        try {
            // 获取SplashView
            TTSplashAd splashAd = splashAds.get(mPlacementId);
            splashAds.remove(mPlacementId);
            // 把SplashView 添加到ViewGroup中
            View view = splashAd.getSplashView();
            onInsRenderSuccess(view);
            // A splash view still attached elsewhere is detached first, since a view can have only
            // one parent.
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) (view.getParent());
                parent.removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
            // 设置广告互动监听回调
            splashAd.setSplashInteractionListener(this);
        } catch (Exception e) {
            // Any exception while taking the view or changing the container is turned into a
            // render failure carrying the exception's message.
            onInsRenderFailed(AdErrorFactory.create("Splash",
                    mAdapterName, 22, e.getMessage()));
        }
    }

    @Override
    public void destroy(Activity context) {
        // Clearing the map and the loader makes isReady false and stops a posted request that has
        // not run yet.
        isDestroyed = true;
        AdLogger.info( "[load] TTSplash destroy ");
        if (splashAds != null) {
            splashAds.clear();
        }
        adNative = null;
    }

    @Override
    public void onError(int code, String msg) {
        AdLogger.error(TextBuilder.newBuilder("[load] TTSplash load error, pid: ")
                .append(mPlacementId)
                .append(", code: ")
                .append(code)
                .append(", message: ")
                .append(msg)
                .toString());
        if (isDestroyed) {
            return;
        }
        if (listener != null) {
            listener.onLoadFailed(mPlacementId);
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTSplash load success, pid: "), mPlacementId);
        // A result arriving after destroy is reported as a load failure and not stored.
        if (isDestroyed) {
            if (listener != null) {
                listener.onLoadFailed(mPlacementId);
            }
            return;
        }
        if (ad == null) {
            AdLogger.error("TTSplash ad Load Failed,result ad is null");
            if (listener != null) {
                listener.onLoadFailed(mPlacementId);
            }
            return;
        }
        // Stored under the placement id so isReady and show can find it.
        splashAds.put(mPlacementId, ad);
        AdLogger.info(logPrefix + "Splash ad onSplashAdLoad");
        //上报上游已请求结果
        if (listener != null) {
            listener.onLoadSuccess(mPlacementId);
        }
        // The response report reuses the request's id unless a response was already reported under
        // it.
        reportRender();
    }

    @Override
    public void onTimeout() {
        if (isDestroyed) {
            return;
        }
        if (listener != null) {
            listener.onLoadFailed(mPlacementId);
        }
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (isDestroyed) {
            return;
        }
        onInsClicked();
        reportAdAction(AdReporter.AdAction.AD);
    }

    @Override
    public void onAdShow(View view, int type) {
        if (isDestroyed) {
            return;
        }
        AdLogger.info(logPrefix + "Splash ad onAdShow");
        onInsExposure();
        reportExposure();
    }

    @Override
    public void onAdSkip() {
        if (isDestroyed) {
            return;
        }
        AdLogger.info(logPrefix + "Splash ad onAdSkip");
        onInsClosed();
        // Skipping counts as a close both for the base class and in the reports.
        reportAdAction(AdReporter.AdAction.CLOSE);
    }

    @Override
    public void onAdTimeOver() {
        if (isDestroyed) {
            return;
        }
        AdLogger.info(logPrefix + "Splash ad onAdTimeOver");
        // Timing out closes the ad for the base class without sending a click report.
        onInsClosed();
    }

    public final void reportLoad() {
        // Example: a load with requestId A reports A; a second reportLoad still on A gets a new id
        // B, and later events of other kinds then use B as well.
        if (requestId.equals(loadEventId)) {
            requestId = IdGenerator.generate();
        }
        loadEventId = requestId;
        EventConstants.reportRequest(sourceName, loadEventId, mPlacementId,
                AdReporter.ReportChannel.TIKTOK, AdReporter.ReportFormat.SPLASH);
    }

    public final void reportRender() {
        if (requestId.equals(renderEventId)) {
            requestId = IdGenerator.generate();
        }
        renderEventId = requestId;
        EventConstants.reportResponse(sourceName, renderEventId, mPlacementId,
                AdReporter.ReportChannel.TIKTOK, AdReporter.ReportFormat.SPLASH);
    }

    public final void reportExposure(){
        if (requestId.equals(exposureEventId)) {
            requestId = IdGenerator.generate();
        }
        exposureEventId = requestId;
        EventConstants.reportExposure(sourceName, exposureEventId, mPlacementId,
                AdReporter.ReportChannel.TIKTOK, AdReporter.ReportFormat.SPLASH, requestCode);
    }

    public final void reportAdAction(AdReporter.AdAction action){
        if (requestId.equals(clickEventId)) {
            requestId = IdGenerator.generate();
        }
        clickEventId = requestId;
        EventConstants.reportClick(sourceName, clickEventId, mPlacementId,
                AdReporter.ReportChannel.TIKTOK, AdReporter.ReportFormat.SPLASH, requestCode, action);
    }

    public final void initAdManager(Activity context, AdSlot2 slot) {

        AdLogger.info( "[load] TTSplash init ");
        if (!TTAdManagerHolder.isSdkAvailable()) {
            return;
        }
        TTAdManagerHolder.initIfNeeded(context.getApplication(), slot.getAdId());

        if (adNative == null && TTAdManagerHolder.initialized) {
            adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
        }
    }

}
