/*
 * Loads a splash ad through an AdLoader, shows it and reports its lifecycle. loadAd checks the
 * activity and placement id, reads the slot's template type, then checks and fills the image size.
 * It then asks the loader for a reward-style load when the template type is 0, or for a splash
 * load with that type otherwise. onRewardLoaded or onError passes the result to the load callback.
 * start wraps the ad's view in a container and starts the ad, whose events return through the
 * SplashAdListener methods, and onAdReady shows it in the slot's container. All report methods
 * share requestId and swap in a fresh id if the current one was already sent under their key.
 */
package app.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.impl.SplashAd;
import com.jd.ad.sdk.imp.splash.CustomSplashEvent;
import app.ad.impl.SplashAdView;
import app.ads.AdLoader;
import app.ads.AdLoaderProvider;
import app.callback.AdLoadCallback;
import app.event.EventConstants;
import app.event.EventReporter;
import app.model.AdSlot2;
import app.model.error.AdErrorFactory;
import app.util.AdLogger;
import app.util.IdGenerator;
import base.common.lib.core.report.AdReporter;
import base.size.AdSize;
import base.size.TemplateResolver;

public class SplashAdImpl extends CustomSplashEvent implements AdLoader.RewardLoadCallback, SplashAd.SplashAdListener {

    /**
     * Created lazily from the activity on the first load and cleared by destroy.
     */
    public AdLoader adProvider;
    /**
     * Set by onRewardLoaded; isReady, show and start all depend on it being non-null.
     */
    public SplashAd adData;
    public String adPosId;
    public int sizeType;
    public String requestId;
    public String showKey, closeKey, clickKey, exposureKey;

    @Override
    public void loadAd(Activity act, AdSlot2 adSlot, AdLoadCallback callback) {
        super.loadAd(act, adSlot, callback);
        if (act == null || act.isFinishing()) {
            AdLogger.error("[load] JadSplash load failed, activity is empty");
            // These early failures call the callback argument, while the later asynchronous
            // results use loadCallback.
            if (callback != null) {
                callback.onLoadFailed(mPlacementId);
            }
            return;
        }
        if (TextUtils.isEmpty(mPlacementId)) {
            AdLogger.error("[load] JadSplash PlacementId is empty");
            if (callback != null) {
                callback.onLoadFailed(mPlacementId);
            }
            return;
        }
        //获取模板类型
        int templateType = 0;
        // Any exception while reading the template type is swallowed and leaves 0, which selects
        // the loadReward path below.
        try {
            templateType = adSlot.getTemplateType();
        } catch (Exception ignore) {
        }

        if(adProvider==null){
            adProvider = AdLoaderProvider.factory.getLoader(act);
        }

        // The id is generated before the size checks, so a rejected size still leaves a new id in
        // place.
        requestId = IdGenerator.generate();
        float height = adSlot.getHeight();
        adPosId = adSlot.getAdId();
        float width = adSlot.getWidth();
        if (height <= 0 || width <= 0) {
            AdLogger.error("[load] JadSplash err height or width (" + height + " , " + width + ")");
            if (callback != null) {
                callback.onLoadFailed(mPlacementId);
            }
            return;
        }
        AdSize imageSize = AdSize.forSplash(width, height);
        if (AdSize.ILLEGAL_SIZE == imageSize) {
            AdLogger.error("[load] JadSplash Ad Size is illegal");
            if (callback != null) {
                callback.onLoadFailed(mPlacementId);
            }
            return;
        }
        adSlot.setImageWidth(imageSize.getWidth());
        adSlot.setImageHeight(imageSize.getHeight());
        sizeType = TemplateResolver.resolveSplash(width, height);

        // Template type 0 loads through loadReward, and any other value goes to loadSplash with
        // that type; both deliver their results back to this object.
        if (templateType == 0) {
            adProvider.loadReward(getActivity(), adSlot, this);
        } else {
            adProvider.loadSplash(getActivity(), adSlot, this, templateType);
        }

        // Sent only after a load was issued; none of the early returns above sends a request
        // report.
        reportRequest();

        return;
    }

    @Override
    public void onAdReady() {
        if (isDestroyed) return;
        onInsRenderSuccess(getSplashView());
        // Shows the ad in the container held by its slot, or passes null when the ad has no slot.
        show(adData.getAdSlot() == null ? null : adData.getAdSlot().getContainer());
    }

    @Override
    public boolean isReady() {
        // False after destroy, with an empty placement id, or before an ad is loaded; show does
        // nothing in any of these cases.
        return !isDestroyed && !TextUtils.isEmpty(mPlacementId) && adData != null;
    }

    @Override
    public void show(ViewGroup bottomView) {
        if (!isReady())
            return;
        adData.attachTo(getActivity(), bottomView);
    }

    @Override
    public void destroy(Activity activity) {
        // Setting isDestroyed makes start and the ad callbacks return early, and turns a late
        // onRewardLoaded into a load failure.
        isDestroyed = true;
        adProvider = null;
        adData = null;
    }

    @Override
    public void onRewardLoaded(SplashAd ad) {
        // A result that arrives after destroy is reported as a failure and is not kept.
        if (isDestroyed) {
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }
        if (ad == null) {
            AdLogger.error("JadSplash ad Load Failed,result ad is null");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        } else {
            this.adData = ad;
            if (loadCallback != null) {
                loadCallback.onLoadSuccess(mPlacementId);
            }
            reportLoadSuccess();
        }
    }

    @Override
    public void onError(int code, String message) {
        // An error that arrives after destroy is dropped without telling the load callback.
        if (isDestroyed) return;
        AdLogger.error("[load] JadSplash code: " + code);
        if (loadCallback != null) {
            loadCallback.onLoadFailed(mPlacementId);
        }
    }

    @Override
    public void start() {
        if (isDestroyed) return;
        onInsLoadSuccess();

        if (adData != null) {
            adData.setListener(this);
            // The view is detached from any parent first, then wrapped in a container that takes
            // its place in that parent.
            View mAdView = adData.createView(getActivity());
            if (mAdView != null) {
                ViewGroup parent = (ViewGroup) mAdView.getParent();
                if (parent != null) {
                    parent.removeView(mAdView);
                }
                // Casts adData to SplashAdView, which throws ClassCastException for any other
                // SplashAd type.
                FrameLayout container = ((SplashAdView) adData).createAdView(getActivity());
                if (container == null) {
                    onInsRenderFailed(AdErrorFactory.create("Splash", SplashAdImpl.class.getCanonicalName(), 101, "Container null"));
                    return;
                }
                container.addView(mAdView);
                if (parent != null) {
                    parent.addView(container);
                }
                // The container is handed to the ad before the ad's own loadAd starts.
                adData.setSplashView(container);
                adData.loadAd(getActivity());
            } else {
                onInsRenderFailed(AdErrorFactory.create("Splash", SplashAdImpl.class.getCanonicalName(), 102, "ad null"));
            }
        }
    }

    @Override
    public void onAdFailed(int errCode, String message) {
        if (isDestroyed) return;
        onInsRenderFailed(AdErrorFactory.create("Splash", SplashAdImpl.class.getCanonicalName(), errCode, message));
    }

    @Override
    public void onAdShow(View views, int act) {
        if (isDestroyed) return;
        onInsExposure();
        reportExposure();
    }

    @Override
    public void onAdClicked(View views, int act) {
        if (isDestroyed) return;
        onInsClicked();
        reportClick();
    }

    @Override
    public void onAdSkip() {
        if (isDestroyed) return;
        // Skip and time-over end the ad the same way: the base is told the ad closed, then a close
        // report is sent.
        onInsClosed();
        reportClose();
    }

    @Override
    public void onAdTimeOver() {
        if (isDestroyed) return;
        onInsClosed();
        reportClose();
    }

    public Object getSplashView() {
        return null;
    }

    /**
     * Both tracker getters cast adData to SplashAdView and return null when no ad is loaded.
     */
    public final String[] getClickTrackers() {
        return adData != null ? ((SplashAdView) adData).getAdUrls() : null;
    }

    public final String[] getExposureTrackers() {
        return adData != null ? ((SplashAdView) adData).getAdUrlList() : null;
    }

    // each report takes a fresh request id when the current one was already sent for that event
    public void reportRequest() {
        // For example, if requestId r1 is already stored in clickKey from an earlier request
        // report, a new id is generated before sending.
        if (requestId.equals(clickKey)) {
            requestId = IdGenerator.generate();
        }
        clickKey = requestId;
        EventConstants.reportRequest(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.SPLASH);
    }

    public void reportLoadSuccess() {
        if (requestId.equals(closeKey)) {
            requestId = IdGenerator.generate();
        }
        closeKey = requestId;
        EventConstants.reportSuccess(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.SPLASH);

    }

    public void reportExposure() {
        if (requestId.equals(exposureKey)) {
            requestId = IdGenerator.generate();
        }
        exposureKey = requestId;
        EventConstants.reportExposure(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.SPLASH, sizeType);

        // Uploads the exposure tracker URLs after the event report; the argument is null when no
        // ad is loaded.
        EventReporter.InstanceHolder.INSTANCE.uploadFiles(getExposureTrackers());
    }

    public void reportClick() {
        // Click and close share showKey, so a close that follows a click under the same id gets a
        // fresh id, and the same holds the other way round.
        if (requestId.equals(showKey)) {
            requestId = IdGenerator.generate();
        }
        showKey = requestId;
        EventConstants.reportClick(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.SPLASH, sizeType, AdReporter.AdAction.AD);
        EventReporter.InstanceHolder.INSTANCE.uploadFiles(getClickTrackers());

    }

    public void reportClose() {
        if (requestId.equals(showKey)) {
            requestId = IdGenerator.generate();
        }
        showKey = requestId;
        // Sent as a click report with the CLOSE action, and no trackers are uploaded for it.
        EventConstants.reportClick(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.SPLASH, sizeType, AdReporter.AdAction.CLOSE);

    }
}
