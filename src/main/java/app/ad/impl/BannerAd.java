/*
 * Loads a banner through an AdLoader, places the returned JadBannerAd's view inside a container,
 * and reports request, load, exposure, click and close events. loadAd checks the activity,
 * placement id and slot size, then issues a first loadFeed with index 0. After 500 ms it may issue
 * a second request with index 1 if the slot's refresh interval lies between minDuration and
 * maxDuration. onListLoaded keeps the index-0 result as bannerAd and binds other non-null results
 * into it; start renders bannerAd and installs a BannerAdListener that routes its events back
 * here.
 */
package app.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.AdHandler;
import app.ads.AdLoader;
import app.ads.AdLoaderProvider;
import app.ads.BaseAdEvent;
import app.ads.banner.JadBannerAd;
import app.event.EventConstants;
import app.event.EventReporter;
import app.util.AdLogger;
import app.util.IdGenerator;
import app.util.ThreadUtil;

import app.callback.AdLoadCallback;
import app.model.AdSlot2;
import app.model.bean.AdObject;
import app.model.error.AdErrorFactory;
import base.common.lib.core.report.AdReporter;
import base.size.AdSize;
import base.size.TemplateResolver;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerAd extends BaseAdEvent implements AdLoader.ListLoadCallback {
    /**
     * Bounds of 120000 and 30000, compared directly with adInfo.getRefreshInterval() to decide
     * whether the delayed second request is sent.
     */
    public static long maxDuration = 2 * 60 * 1000;
    public static long minDuration = 30 * 1000;

    /**
     * Set from the index-0 result in onListLoaded and cleared by destroy; start and the report
     * methods read it.
     */
    public JadBannerAd bannerAd;
    public AdLoader loader;
    public AdSlot2 adInfo;
    /**
     * Assigned only when BannerAdListener.onAdClose fires, then returned by getAdView.
     */
    public View adView;
    /**
     * Template code from TemplateResolver.resolve on the slot's width and height as first read,
     * before they are replaced by the AdSize values; passed to findView and to the click, close
     * and exposure reports.
     */
    public int adSize;
    public String adSource;

    /**
     * Each of these holds the requestId used by the last report of its kind. A report that would
     * repeat its own previous id generates a new requestId first.
     */
    public String loadReportId;
    public String showReportId;
    public String clickReportId;
    public String exposureReportId;
    public String requestId; // 用于表示一次具体的请求

    /**
     * Only drops references. The delayed second request checks loader for null, so destroying
     * within 500 ms of loadAd cancels it.
     */
    @Override
    public void destroy(Activity activity) {
        adView = null;

        loader = null;

        bannerAd = null;
    }

    @Override
    public void loadAd(final Activity activity, final AdSlot2 slot, AdLoadCallback callback) {
        // The base loadAd runs first, and the checks below read mPlacementId and loadCallback.
        super.loadAd(activity, slot, callback);
        // Each failed check below reports onLoadFailed with the placement id and returns before
        // any request or report is made.
        if (activity == null || activity.isFinishing()) {
            AdLogger.error("[load] JadBanner load failed, activity is empty");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }
        if (TextUtils.isEmpty(mPlacementId)) {
            AdLogger.error("[load] JadBanner PlacementId is empty");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }

        float height = slot.getHeight();
        float width = slot.getWidth();
        if (height <= 0.0F || width <= 0.0F) {
            AdLogger.error("[load]  JadBanner err height or width (" + height + " , " + width + ")");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }

        // AdSize.of signals an unusable size with the ILLEGAL_SIZE instance, compared by identity;
        // otherwise its width and height overwrite the slot's.
        AdSize dstSize = AdSize.of(width, height);
        if (dstSize == AdSize.ILLEGAL_SIZE) {
            AdLogger.error("[load] JadBanner Ad Size is illegal");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }

        // The slot object is changed in place, so the caller's AdSlot2 and adInfo carry the
        // adjusted size from here on.
        slot.setWidth(dstSize.getWidth());
        slot.setHeight(dstSize.getHeight());

        adInfo = slot;
        adSource = slot.getAdId();
        // The loader is reused across loads and created only when absent, which is on the first
        // load or after destroy.
        if (loader == null) {
            loader = AdLoaderProvider.factory.getLoader(activity);
        }

        // A fresh id for this load, used by reportShow below and by the first of each later
        // report.
        requestId = IdGenerator.generate();
        adSize = TemplateResolver.resolve(width, height);
        // Index 0 marks the primary request; onListLoaded uses the index to decide between storing
        // the result and binding it as a second ad.
        loader.loadFeed(getActivity(), 0, slot, this);

        // Skipped if the ad was destroyed or the loader cleared in the meantime, or if the refresh
        // interval is outside [30000, 120000]. For example, 60000 sends the second request and
        // 10000 does not.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed || loader == null) {
                    return;
                }
                if (adInfo.getRefreshInterval() < minDuration || adInfo.getRefreshInterval() > maxDuration) {
                    return;
                }
                loader.loadFeed(getActivity(), 1, slot, BannerAd.this);
            }
        }, 500L);

        // The request report goes out right after the requests are issued, before any result
        // arrives.
        reportShow();
    }

    @Override
    public void onListLoaded(List<AdHandler> list, int index) {
        if (isDestroyed) {
            return;
        }
        // An empty result counts as a load failure even for the index-1 request.
        if (list == null || list.size() == 0) {
            AdLogger.error("[load] JadBanner result ad is null ");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }

        // Sent for every non-empty result, so a load with both requests answered reports twice.
        reportLoad();

        // If the first element is null on index 0, the else branch runs and drops it. If a second
        // result arrives while bannerAd is still null, it is dropped as well.
        if (index == 0 && list.get(0) != null) {
            bannerAd = (JadBannerAd) list.get(0);
            if (loadCallback != null) {
                loadCallback.onLoadSuccess(mPlacementId);
            }
        } else {
            if (bannerAd != null && list.get(0) != null) {
                bannerAd.bindSecondAd(getActivity(), adInfo, ((JadBannerAd) list.get(0)).getAdData());
            }
        }
    }

    /**
     * Any loader error, from either request, is forwarded as a load failure.
     */
    @Override
    public void onError(int code, String msg) {
        if (isDestroyed) {
            return;
        }
        if (loadCallback != null) {
            loadCallback.onLoadFailed(mPlacementId);
        }
    }

    /**
     * onInsLoadSuccess is signalled even when bannerAd is null. The banner view is detached from
     * its current parent, wrapped in the container and the container added to that parent. A view
     * with no parent leaves the container unattached here.
     */
    @Override
    public void start() {
        if (isDestroyed) {
            return;
        }
        onInsLoadSuccess();
        if (bannerAd != null) {
            bannerAd.setEventListener(new BannerAdListener(this));
            View adView = bannerAd.findView(getActivity(), adSize);

            if (adView != null) {
                ViewGroup tmp = (ViewGroup) adView.getParent();
                if (tmp != null) {
                    tmp.removeView(adView);
                }
                FrameLayout container = bannerAd.createAdView(getActivity());
                if (container == null) {
                    // Code 101 marks a missing container; code 102 below marks a missing banner
                    // view.
                    onInsRenderFailed(AdErrorFactory.create("Banner", BannerAd.class.getCanonicalName(), 101, "Container null"));
                    return;
                }

                container.addView(adView);
                if (tmp != null) {
                    tmp.addView(container);
                }
                // The container is bound before bannerAd.load runs with the size-adjusted slot.
                bannerAd.bindView(container);
                bannerAd.load(getActivity(), adInfo);
            } else {
                onInsRenderFailed(AdErrorFactory.create("Banner", BannerAd.class.getCanonicalName(), 102, "ad null"));
            }
        }
    }

    public Object getAdView() {
        return adView;
    }

    /**
     * requestId must already be set by loadAd. After load, the first click reuses the load's id; a
     * second click finds it equal to clickReportId and gets a new one.
     */
    public void reportClick(AdObject data) {
        if (requestId.equals(clickReportId)) {
            requestId = IdGenerator.generate();
        }
        clickReportId = requestId;
        EventConstants.reportClick(adSource,
                clickReportId,
                mPlacementId,
                AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.BANNER,
                adSize,
                AdReporter.AdAction.AD);
        // Uploads the banner's image URLs for the clicked data, or passes null once bannerAd has
        // been cleared.
        EventReporter.InstanceHolder.INSTANCE.uploadFiles(bannerAd != null ? bannerAd.getImageUrls(data) : null);


    }

    public void reportExposure(AdObject data) {
        if (requestId.equals(exposureReportId)) {
            requestId = IdGenerator.generate();
        }
        exposureReportId = requestId;
        EventConstants.reportExposure(adSource,
                exposureReportId,
                mPlacementId,
                AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.BANNER,
                adSize);
        // Uploads the banner's tracking URLs for the exposed data, or null once bannerAd has been
        // cleared.
        EventReporter.InstanceHolder.INSTANCE.uploadFiles(bannerAd != null ? bannerAd.getTrackUrls(data) : null);
    }

    public void reportShow() {
        if (requestId.equals(showReportId)) {
            requestId = IdGenerator.generate();
        }
        showReportId = requestId;
        EventConstants.reportRequest(adSource, showReportId, mPlacementId, AdReporter.ReportChannel.AN, AdReporter.ReportFormat.BANNER);
    }

    /**
     * Shares clickReportId with reportClick, so a close right after a click gets a new id. It is
     * sent through reportClick with AdAction.CLOSE.
     */
    public void reportClose() {
        if (requestId.equals(clickReportId)) {
            requestId = IdGenerator.generate();
        }
        clickReportId = requestId;
        EventConstants.reportClick(adSource,
                clickReportId,
                mPlacementId,
                AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.BANNER,
                adSize,
                AdReporter.AdAction.CLOSE);
    }

    public void reportLoad() {
        if (requestId.equals(loadReportId)) {
            requestId = IdGenerator.generate();
        }
        loadReportId = requestId;
        EventConstants.reportSuccess(adSource, loadReportId, mPlacementId, AdReporter.ReportChannel.AN, AdReporter.ReportFormat.BANNER);
    }

    /**
     * Holds BannerAd weakly, so the listener kept by bannerAd does not keep the ad alive. Each
     * callback returns early once the ad is collected or destroyed. Callbacks map as follows:
     * onAdShow reports close, onAdClick reports exposure, onAdClose stores the view and reports
     * render success, and onAdComplete reports a click.
     */
    public static class BannerAdListener implements AdHandler.AdEventListener {
        public WeakReference<BannerAd> adRef;

        public BannerAdListener(BannerAd ad) {
            adRef = new WeakReference<>(ad);
        }

        @Override
        public void onAdShow(View view, AdObject data) {
            if (adRef == null || adRef.get() == null) {
                return;
            }
            BannerAd ad = adRef.get();
            if (ad.isDestroyed) {
                return;
            }
            ad.reportClose();
            ad.onInsClosed();
        }

        @Override
        public void onAdClick(View view, AdObject data) {
            if (adRef == null || adRef.get() == null) {
                return;
            }
            BannerAd ad = adRef.get();
            if (ad.isDestroyed) {
                return;
            }
            ad.onInsExposure();
            ad.reportExposure(data);

        }

        @Override
        public void onAdFail(View view, AdObject data, int code, String errorMessage) {
            if (adRef == null || adRef.get() == null) {
                return;
            }
            BannerAd ad = adRef.get();
            if (ad.isDestroyed) {
                return;
            }
            ad.onInsRenderFailed(AdErrorFactory.create("Banner",
                    BannerAdListener.class.getCanonicalName(),
                    code,
                    errorMessage));
        }

        @Override
        public void onAdClose(View view, AdObject data) {
            if (adRef == null || adRef.get() == null) {
                return;
            }

            BannerAd ad = adRef.get();
            if (ad.isDestroyed) {
                return;
            }
            ad.adView = view;
            ad.onInsRenderSuccess(ad.getAdView());
        }

        @Override
        public void onAdComplete(View view, AdObject data) {
            if (adRef == null || adRef.get() == null) {
                return;
            }
            BannerAd ad = adRef.get();
            if (ad.isDestroyed) {
                return;
            }
            ad.onInsClicked();
            ad.reportClick(data);
        }
    }
}
