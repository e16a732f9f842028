/*
 * Loads one interstitial ad through an AdLoader, then renders it and reports its lifecycle. loadAd
 * checks the activity, placement id and slot size, writes the resolved image size into the slot,
 * picks a template size type and asks the loader for native ads with this object as the callback.
 * onNativeLoaded or onError then passes the outcome to the load callback. start must follow a
 * successful load: it wraps the ad's view in a container, binds it and starts the ad, and the ad's
 * later events come back here as its listener. All report methods share requestId, and each swaps
 * in a fresh id if the current one was already sent under its own key.
 */
package app.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.impl.InteractionAdCallback;
import app.ad.impl.InterstitialAd;
import app.ads.AdHandler;
import app.ads.AdLoader;
import app.ads.AdLoaderProvider;
import app.ads.AdTag;
import app.ads.BaseAdEvent;
import app.callback.AdLoadCallback;
import app.event.EventConstants;
import app.event.EventReporter;
import app.model.AdSlot2;
import app.model.bean.AdObject;
import app.model.error.AdErrorFactory;
import app.util.AdLogger;
import app.util.IdGenerator;
import app.util.text.TextBuilder;
import base.common.lib.core.report.AdReporter;
import base.size.AdSize;
import base.size.TemplateResolver;

import java.util.List;

public class InterstitialAdImpl extends BaseAdEvent implements AdLoader.NativeLoadCallback, AdHandler.AdEventListener {

    /**
     * Created lazily from the activity on the first load and kept across later loads until destroy
     * clears it.
     */
    public AdLoader adProvider;
    public String adPosId;
    /**
     * Template size type from TemplateResolver for the requested width and height; it is passed to
     * findView and to the exposure and click reports.
     */
    public int sizeType;
    /**
     * Id sent with every report; it is set anew per load and replaced whenever a report finds it
     * already used under its own key.
     */
    public String requestId;
    /**
     * Each holds the requestId last sent for one kind of report: clickKey for the request,
     * closeKey for load success, exposureKey for exposure, and showKey shared by click and close.
     */
    public String showKey, closeKey, clickKey, exposureKey;
    /**
     * First ad of the loaded list; null until onNativeLoaded succeeds, and null again after
     * destroy.
     */
    public InteractionAdCallback adData;
    /**
     * Kept so that start can pass the same slot to the ad's own load.
     */
    public AdSlot2 adRequest;

    @Override
    public void loadAd(Activity act, AdSlot2 adSlot, AdLoadCallback callback) {
        // The checks below read mPlacementId and loadCallback rather than the arguments, so the
        // base call has to come first.
        super.loadAd(act, adSlot, callback);
        AdLogger.debug("[load] JadInterstitial load ");
        // Each failed check calls onLoadFailed and returns before any loader call, so no request
        // report is sent.
        if (act == null || act.isFinishing()) {
            AdLogger.error("[load] JadInterstitial load failed, activity is empty");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }
        if (TextUtils.isEmpty(mPlacementId)) {
            AdLogger.error("[load] JadInterstitial PlacementId is empty");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }
        adRequest = adSlot;
        adPosId = adSlot.getAdId();
        float height = adSlot.getHeight();
        float width = adSlot.getWidth();
        // Both sides must be positive; a slot of 300 by 0, for example, fails here before AdSize
        // is consulted.
        if (height <= 0 || width <= 0) {
            AdLogger.error("[load] err JadInterstitial height or width (" + height + " , " + width + ")");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }
        AdSize imageSize = AdSize.forInterstitial(width, height);
        // Compared by reference with the ILLEGAL_SIZE constant, so only that exact instance counts
        // as rejected.
        if (AdSize.ILLEGAL_SIZE == imageSize) {
            AdLogger.error("[load] JadInterstitial Ad Size is illegal");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }
        // Writes the resolved size back into the caller's slot, which the loader then receives.
        adSlot.setImageWidth(imageSize.getWidth());
        adSlot.setImageHeight(imageSize.getHeight());
        if(adProvider==null){
            adProvider = AdLoaderProvider.factory.getLoader(act);
        }
        requestId = IdGenerator.generate();
        sizeType = TemplateResolver.resolveInterstitial(width, height);
        TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] JadInterstitial load ad, pid: "), mPlacementId);
        // Results arrive later, through onNativeLoaded or onError on this object.
        adProvider.loadNative(getActivity(), adSlot, this);

        // The request is reported as soon as the load is issued, not when it completes.
        reportRequest();
        return;
    }

    @Override
    public void destroy(Activity activity) {
        TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] JadInterstitial destroy, pid: "), mPlacementId);
        adProvider = null;
        adData = null;
    }

    @Override
    public void onNativeLoaded(List<InteractionAdCallback> adList) {
        TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] JadInterstitial load success, pid: "), mPlacementId);
        // A null or empty list counts as a failure even after destroy, because this check runs
        // before the isDestroyed guard.
        if (adList == null || adList.size() == 0) {
            AdLogger.error("[load] JadInterstitial result ad is null ");
            if (loadCallback != null) {
                loadCallback.onLoadFailed(mPlacementId);
            }
            return;
        }
        if (isDestroyed) return;
        // Only the first ad is kept; any others in the list are dropped.
        adData = adList.get(0);
        if (loadCallback != null) {
            loadCallback.onLoadSuccess(mPlacementId);
        }
        reportLoadSuccess();
    }

    @Override
    public void onError(int code, String message) {
        TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] JadInterstitial load error, pid: ")
                .append(mPlacementId)
                .append(", code: ")
                .append(code)
                .append(", message: "), message);
        if (isDestroyed) return;
        if (loadCallback != null) {
            loadCallback.onLoadFailed(mPlacementId);
        }
    }

    @Override
    public void start() {
        TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] JadInterstitial b & w, pid: "), mPlacementId);
        if (isDestroyed) return;
        // Signals load success to the base before rendering, even when adData is null and nothing
        // is shown.
        onInsLoadSuccess();

        if (adData != null) {
            bindAdData(adData);
            View mAdView = adData.findView(getActivity(), sizeType);
            if (mAdView != null) {
                // The view is detached from its current parent, because a view that still has a
                // parent cannot be added to the container; the container then takes the view's old
                // place in that parent.
                ViewGroup parent = (ViewGroup) mAdView.getParent();
                if (parent != null) {
                    parent.removeView(mAdView);
                }
                // Casts adData to InterstitialAd, so a loaded ad of any other type throws
                // ClassCastException here.
                FrameLayout container = ((InterstitialAd)adData).createAdView(getActivity());
                if (container == null) {
                    onInsRenderFailed(AdErrorFactory.create("Interstitial", InterstitialAdImpl.class.getCanonicalName(), 101, "Container null"));
                    return;
                }
                container.addView(mAdView);
                if (parent != null) {
                    parent.addView(container);
                }
                // The ad is bound and loaded only after the container holds its view.
                adData.bindView(container);
                adData.load(getActivity(), adRequest);
            }else {
                onInsRenderFailed(AdErrorFactory.create("Interstitial", InterstitialAdImpl.class.getCanonicalName(), 102, "ad null"));
            }
        }
    }

    @Override
    public void onAdClick(View view, AdObject adObject) {
        reportExposure();
        onInsExposure();
    }

    @Override
    public void onAdComplete(View view, AdObject adObject) {
        reportClick();
        onInsClicked();
    }

    @Override
    public void onAdFail(View view, AdObject adObject, int errorCode, String errorInfo) {
        if (isDestroyed) return;
        onInsRenderFailed(AdErrorFactory.create("Interstitial", InterstitialAdImpl.class.getCanonicalName(), errorCode, errorInfo));
    }

    @Override
    public void onAdShow(View view, AdObject adObject) {
        reportClose();
        onInsClosed();
    }

    @Override
    public void onAdClose(View view, AdObject adObject) {
        if (isDestroyed) return;
        onInsRenderSuccess(view);
    }

    public final void bindAdData(final InteractionAdCallback adData) {

        // Registers this object as the ad's event listener, which routes its click, show, close
        // and fail events back here.
        adData.setEventListener(this);
        // only interaction type 4 gets the extra listener
        if (adData.getInteractionType() != 4)
            return;
        adData.bindTag(new AdTag() {
        });

    }

    /**
     * Both tracker getters cast adData to InterstitialAd and return null when no ad is loaded.
     */
    public final String[] getClickTrackers() {
        return adData != null ? ((InterstitialAd) adData).getAdUrls() : null;
    }

    public final String[] getExposureTrackers() {
        return adData != null ? ((InterstitialAd) adData).getAdUrlList() : null;
    }

    // each report takes a fresh request id when the current one was already sent for that event
    public void reportRequest() {
        // For example, if requestId is still r1 from an earlier request report, a new id replaces
        // it so that r1 is not sent twice as a request.
        if (requestId.equals(clickKey)) {
            requestId = IdGenerator.generate();
        }
        clickKey = requestId;
        EventConstants.reportRequest(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.INTERSTITIAL);
    }

    public void reportLoadSuccess() {
        if (requestId.equals(closeKey)) {
            requestId = IdGenerator.generate();
        }
        closeKey = requestId;
        EventConstants.reportSuccess(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.INTERSTITIAL);

    }

    public void reportExposure() {
        if (requestId.equals(exposureKey)) {
            requestId = IdGenerator.generate();
        }
        exposureKey = requestId;
        EventConstants.reportExposure(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.INTERSTITIAL, sizeType);

        // Uploads the ad's exposure tracker URLs after the event report; the argument is null when
        // no ad is loaded.
        EventReporter.InstanceHolder.INSTANCE.uploadFiles(getExposureTrackers());
    }

    public void reportClick() {
        // Click and close share showKey, so a close that follows a click with the same id gets a
        // new id, and the same holds the other way round.
        if (requestId.equals(showKey)) {
            requestId = IdGenerator.generate();
        }
        showKey = requestId;
        EventConstants.reportClick(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.INTERSTITIAL, sizeType, AdReporter.AdAction.AD);
        EventReporter.InstanceHolder.INSTANCE.uploadFiles(getClickTrackers());
    }

    public void reportClose() {
        if (requestId.equals(showKey)) {
            requestId = IdGenerator.generate();
        }
        showKey = requestId;
        // Sent as a click report with the CLOSE action, and unlike a click it uploads no trackers.
        EventConstants.reportClick(adPosId, requestId, mPlacementId, AdReporter.ReportChannel.AN,
                AdReporter.ReportFormat.INTERSTITIAL, sizeType, AdReporter.AdAction.CLOSE);

    }
}
