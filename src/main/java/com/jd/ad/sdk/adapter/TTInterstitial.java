/*
 * Adapts an external SDK's interstitial express ad to the host's ad event model. loadAd checks the
 * activity and placement id, creates the SDK's native loader through the shared manager holder and
 * requests one ad sized to the slot. The load callback stores the returned ad, tells the load
 * listener and reports a response; start then binds interaction and download listeners and renders
 * the ad, and a successful render shows it on the host activity. Request, response, exposure and
 * click reports share the traceId, which is regenerated whenever it was already used for the same
 * event kind. isDestroyed is set by destroy and makes start and later callbacks stop early.
 */
package com.jd.ad.sdk.adapter;

import base.common.lib.core.report.AdReporter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.util.text.TextBuilder;

import app.callback.AdLoadCallback;
import app.callback.AdLoaderEvent;
import app.model.AdSlot2;
import app.model.error.AdErrorFactory;
import app.event.EventConstants;
import app.util.AdLogger;
import app.util.IdGenerator;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jd.ad.sdk.core.event.CustomAdEvent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 穿山甲插屏广告适配器
 */
public class TTInterstitial extends CustomAdEvent implements AdLoaderEvent {

    /**
     * Created once by initAdManager and then reused; it stays null when the SDK is unavailable,
     * and loadAd then reports a load failure.
     */
    public TTAdNative adNative;
    public AdLoadCallback listener;
    /**
     * Set by the load callback to the first returned ad; start renders it and the render-success
     * callback shows it.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Id shared by this request's report events; each report method replaces it only if it already
     * used this id for its own event kind.
     */
    public String traceId;
    public String sourceName;
    /**
     * Last id sent for each event kind, compared with traceId so that a repeated event of one kind
     * gets a fresh id.
     */
    public String loadEventId, renderEventId, clickEventId, exposureEventId;
    /**
     * Reset to -1 by each loadExpressAd and passed unchanged into exposure and click reports.
     */
    public int eventCode;

    /**
     * Once set, later onDownloadActive callbacks skip their log line, so only the first one logs
     * while the flag stays true.
     */
    public boolean downloadPaused = false;

    @Override
    public void start() {
        TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTInterstitial b & w, pid: "), mPlacementId);
        if (isDestroyed) {
            return;
        }
        onInsLoadSuccess();
        if (expressAd != null) {
            bindAdListeners(expressAd);
            expressAd.render();
        }
    }

    @Override
    public void loadAd(Activity activity, AdSlot2 slot, AdLoadCallback listener) {
        super.loadAd(activity, slot, listener);
        AdLogger.info("[load] TTInterstitial load ");
        if (activity == null || activity.isFinishing()) {
            AdLogger.error("[load] TTInterstitial load failed, activity is empty");
            if (listener != null) {
                listener.onLoadFailed(mPlacementId);
            }
            return;
        }
        this.listener = listener;
        // The slot's ad id is used as the source name in every report and as the app id when
        // initialising the SDK.
        sourceName = slot.getAdId();
        if (TextUtils.isEmpty(mPlacementId)) {
            AdLogger.error("[load] TTInterstitial PlacementId is empty");
            if (listener != null) {
                listener.onLoadFailed(mPlacementId);
            }
            return;
        }

        initAdManager(activity, slot);

        if (adNative == null) {
            if (listener != null) {
                listener.onLoadFailed(mPlacementId);
            }
            return;
        }

        // The float slot size is truncated to whole pixels, e.g. 300.8 becomes 300.
        final int width = (int) slot.getWidth();
        final int height = (int) slot.getHeight();
        loadExpressAd(mPlacementId, width, height);
    }

    @Override
    public void destroy(Activity context) {
        TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTInterstitial destroy, pid: "), mPlacementId);
        isDestroyed = true;
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * Builds an SDK slot asking for one ad with deep links allowed at the given size, issues the
     * request and reports it straight away, before any callback can arrive.
     */
    public final void loadExpressAd(final String placementId, final int width, final int height) {

        AdLogger.info(TextBuilder.newBuilder("[load] TTInterstitial load Express ad, pid: ")
                .append(mPlacementId).toString());

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();

        // 上报request
        traceId = IdGenerator.generate();
        eventCode = -1;
        // The anonymous listener reaches this adapter's fields directly, so results land in
        // listener and expressAd of this instance.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // After destroy a load error is dropped instead of reaching the listener.
                if (isDestroyed) {
                    return;
                }
                if (listener != null) {
                    listener.onLoadFailed(mPlacementId);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without telling the listener either way.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);

                if (listener != null) {
                    listener.onLoadSuccess(mPlacementId);
                }
                //上报
                dispatchRendered(TTInterstitial.this);
            }
        });

        reportLoad();
    }

    public final void bindAdListeners(TTNativeExpressAd ad) {
        // Interaction events go through the static nested listener so that the SDK holds this
        // adapter only weakly.
        ad.setExpressInteractionListener(new InnerAdInteractionListener(this));
        // only download-type ads get a download listener
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdLogger.info("[download] TTInterstitial 点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // First active callback sets the flag and logs.
                if (!downloadPaused) {
                    downloadPaused = true;
                    AdLogger.info("[download] TTInterstitial 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdLogger.info("[download] TTInterstitial 下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdLogger.info("[download] TTInterstitial 下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdLogger.info("[download] TTInterstitial 点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdLogger.info("[download] TTInterstitial 安装完成，点击图片打开");
            }
        });
    }

    /**
     * Holds the adapter through a WeakReference; each callback does nothing once the adapter has
     * been collected.
     */
    public static class InnerAdInteractionListener implements TTNativeExpressAd.AdInteractionListener {

        public WeakReference<TTInterstitial> interstitialRef;

        public InnerAdInteractionListener(TTInterstitial interstitial) {
            interstitialRef = new WeakReference<>(interstitial);
        }

        @Override
        public void onAdDismiss() {
            TTInterstitial interstitial = interstitialRef.get();
            if (interstitial != null) {
                // Close is reported before the base class is told the ad closed.
                dispatchAdAction(interstitial, AdReporter.AdAction.CLOSE);
                interstitial.onInsClosed();
            }
        }

        @Override
        public void onAdClicked(View view, int type) {
            TTInterstitial interstitial = interstitialRef.get();
            if (interstitial != null) {
                dispatchAdAction(interstitial, AdReporter.AdAction.AD);
                interstitial.onInsClicked();
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            TTInterstitial interstitial = interstitialRef.get();
            if (interstitial != null) {
                dispatchExposure(interstitial);
                interstitial.onInsExposure();
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            CustomAdEvent event = interstitialRef.get();
            // Render failures are forwarded only while the adapter is alive and not destroyed.
            if (event == null || event.isDestroyed) {
                return;
            }
            event.onInsRenderFailed(AdErrorFactory.create("Banner",
                    "TikTokInterstitial", 20, "Render Failed with code " + code));
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            if (interstitialRef == null ||
                    interstitialRef.get() == null) {
                return;
            }
            TTInterstitial interstitial = interstitialRef.get();
            if (interstitial.isDestroyed) {
                return;
            }
            // Showing is tied to render success: the ad is shown on the adapter's activity, then
            // the base class gets a render success without a view.
            interstitial.expressAd.showInteractionExpressAd(interstitial.getActivity());
            interstitial.onInsRenderSuccess(null);
        }

    }

    /**
     * Static bridges used by the nested listener to reach the instance report methods.
     */
    public static void dispatchExposure(TTInterstitial interstitial) {
        interstitial.reportExposure();
    }

    public static void dispatchAdAction(TTInterstitial interstitial, AdReporter.AdAction action) {
        interstitial.reportAdAction(action);
    }

    public static void dispatchRendered(TTInterstitial interstitial) {
        interstitial.reportRender();
    }

    public final void initAdManager(Activity context, AdSlot2 slot) {

        AdLogger.info("[load] TTInterstitial init ");

        if (!TTAdManagerHolder.isSdkAvailable()) {
            return;
        }
        TTAdManagerHolder.initIfNeeded(context.getApplication(), slot.getAdId());

        if (adNative == null && TTAdManagerHolder.initialized) {
            adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
        }
    }

    public final void reportLoad() {
        // Like the other report methods, relies on loadExpressAd having set traceId. Example:
        // first request with traceId A sends A; a later reportLoad still on A finds loadEventId
        // equal to A, switches traceId to a new id B and sends B, so later events of other kinds
        // also carry B.
        if (traceId.equals(loadEventId)) {
            traceId = IdGenerator.generate();
        }
        loadEventId = traceId;
        EventConstants.reportRequest(sourceName, loadEventId, mPlacementId,
                AdReporter.ReportChannel.TIKTOK, AdReporter.ReportFormat.INTERSTITIAL);
    }

    public final void reportRender() {
        if (traceId.equals(renderEventId)) {
            traceId = IdGenerator.generate();
        }
        renderEventId = traceId;
        EventConstants.reportResponse(sourceName, renderEventId, mPlacementId,
                AdReporter.ReportChannel.TIKTOK, AdReporter.ReportFormat.INTERSTITIAL);
    }

    public final void reportExposure() {
        if (traceId.equals(exposureEventId)) {
            traceId = IdGenerator.generate();
        }
        exposureEventId = traceId;
        EventConstants.reportExposure(sourceName, exposureEventId, mPlacementId,
                AdReporter.ReportChannel.TIKTOK, AdReporter.ReportFormat.INTERSTITIAL, eventCode);
    }

    public final void reportAdAction(AdReporter.AdAction action) {
        // Close and click actions share clickEventId, so a close after a click on the same id gets
        // a new id.
        if (traceId.equals(clickEventId)) {
            traceId = IdGenerator.generate();
        }
        clickEventId = traceId;
        EventConstants.reportClick(sourceName, clickEventId, mPlacementId,
                AdReporter.ReportChannel.TIKTOK, AdReporter.ReportFormat.INTERSTITIAL, eventCode, action);
    }

}
