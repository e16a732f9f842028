/*
 * Loads one native express ad for a feed placement and takes it through the host lifecycle. loadAd
 * checks its inputs and sets up the SDK, requestAd sends the request, onNativeExpressAdLoad keeps
 * the first ad, and start renders it. InnerAdInteractionListener turns SDK render, show and click
 * callbacks into host events and tracking reports, and the dislike callback removes the view and
 * reports a close. All reports share requestId, which changes only when an event kind repeats.
 */
package com.jd.ad.sdk.adapter;

import base.common.lib.core.report.AdReporter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.callback.AdLoadCallback;
import app.callback.AdLoaderEvent;
import app.event.EventConstants;
import app.model.AdSlot2;
import app.model.error.AdErrorFactory;
import app.util.AdLogger;
import app.util.IdGenerator;
import app.util.text.TextBuilder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jd.ad.sdk.core.event.CustomAdEvent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Same flow as TTBanner, but with a native express ad. Load holds the first ad, and start binds
 * the listeners and renders it.
 */
public class TTFeed extends CustomAdEvent implements TTAdNative.NativeExpressAdListener, AdLoaderEvent {
  /**
   * Built lazily in initAdSdk; it is non-null only if the library was present and init succeeded.
   */
  public TTAdNative adNative;

  /**
   * Shared by every tracking report of this instance; the four fields below each remember the id
   * their event kind last sent.
   */
  public String requestId;
  public String loadEventId;
  public String successEventId;
  public String clickEventId;
  public String exposureEventId;

  public View adView;
  public String slotId;
  /**
   * Set to -1 by requestAd and passed unchanged to exposure and click reports.
   */
  public int price;
  public AdLoadCallback listener;
  /**
   * Only the first ad of the loaded list is kept here, and destroy releases it.
   */
  public TTNativeExpressAd expressAd;

  @Override
  public void start() {
    TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTFeed b & w, pid: "), mPlacementId);
    if (isDestroyed) {
      return;
    }
    // onInsLoadSuccess fires on every start that is not destroyed; rendering happens only when an
    // ad is held.
    onInsLoadSuccess();

    if (expressAd != null) {
      bindDislike(getActivity(), expressAd);
      expressAd.setExpressInteractionListener(new InnerAdInteractionListener(this));
      expressAd.render();
    }
  }

  @Override
  public void onError(int i, String s) {
    TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTFeed load error, pid: ")
        .append(mPlacementId)
        .append(", code: ")
        .append(i)
        .append(", message: "), s);
    // Errors that arrive after destroy are ignored.
    if (isDestroyed) {
      return;
    }
    if (listener != null) {
      listener.onLoadFailed(mPlacementId);
    }
  }

  @Override
  public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
    TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTFeed load success, pid: "), mPlacementId);
    if (isDestroyed) {
      return;
    }
    if (list == null || list.size() == 0) {
      return;
    }

    // The request asks for one ad, so the first entry is the ad; the listener hears success before
    // the success report is sent.
    expressAd = list.get(0);

    if (listener != null) {
      listener.onLoadSuccess(mPlacementId);
    }
    reportSuccess();
  }

  @Override
  public void destroy(Activity context) {
    AdLogger.info("[load] TTFeed destroy ");
    // Set before the ad is destroyed so that late callbacks from it find the flag and return.
    isDestroyed = true;
    if (expressAd != null) {
      expressAd.destroy();
    }
  }

  /**
   * Called after loadNativeExpressAd in requestAd, so requestId is already set when equals runs.
   */
  public void reportRequest() {
    if (requestId.equals(loadEventId)) {
      requestId = IdGenerator.generate();
    }
    loadEventId = requestId;
    EventConstants.reportRequest(slotId, requestId, mPlacementId, AdReporter.ReportChannel.TIKTOK,
        AdReporter.ReportFormat.FEED);
  }

  public void reportSuccess() {
    if (requestId.equals(successEventId)) {
      requestId = IdGenerator.generate();
    }
    successEventId = requestId;
    EventConstants.reportSuccess(slotId, requestId, mPlacementId, AdReporter.ReportChannel.TIKTOK,
        AdReporter.ReportFormat.FEED);
  }

  public void reportShow() {
    if (requestId.equals(exposureEventId)) {
      requestId = IdGenerator.generate();
    }
    exposureEventId = requestId;
    EventConstants.reportExposure(slotId, requestId, mPlacementId, AdReporter.ReportChannel.TIKTOK,
        AdReporter.ReportFormat.FEED, price);
  }

  /**
   * For two clicks in a row, the first stores A in clickEventId and sends A; the second sees
   * requestId equal to clickEventId, generates B and sends B. Each click carries its own id, while
   * other event kinds keep reusing the latest one.
   */
  public void reportClick(AdReporter.AdAction action) {
    if (requestId.equals(clickEventId)) {
      requestId = IdGenerator.generate();
    }
    clickEventId = requestId;
    EventConstants.reportClick(slotId, requestId, mPlacementId, AdReporter.ReportChannel.TIKTOK,
        AdReporter.ReportFormat.FEED, price, action);
  }

  public final void initAdSdk(Activity activity, AdSlot2 adSlot) {
    AdLogger.info("[load] TTFeed init ");
    // Missing library classes end setup here, and loadAd then fails because adNative stays null.
    if (!TTAdManagerHolder.isSdkAvailable()) {
      return;
    }

    TTAdManagerHolder.initIfNeeded(activity.getApplication(), adSlot.getAdId());
    // initialized is read first because getAdManager throws while it is false.
    if (adNative == null && TTAdManagerHolder.initialized) {
      adNative = TTAdManagerHolder.getAdManager().createAdNative(activity);
    }
  }

  /**
   * Requests one ad of the given size for adUnitId; loadAd passes mPlacementId as the unit.
   */
  public final void requestAd(String adUnitId, int w, int h) {
    AdLogger.info(TextBuilder.newBuilder("[load] TTFeed load native ad, pid: ")
        .append(mPlacementId)
        .toString());
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(adUnitId)
        .setSupportDeepLink(true)
        .setAdCount(1)
        .setExpressViewAcceptedSize(w, h)
        .build();

    // Each request gets a new id and price; the SDK answers later through onNativeExpressAdLoad or
    // onError.
    requestId = IdGenerator.generate();
    price = -1;
    adNative.loadNativeExpressAd(adSlot, this);
    reportRequest();
  }

  public final void bindDislike(Activity context, TTNativeExpressAd ad) {
    if (context == null || ad == null) {
      return;
    }

    ad.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
      @Override
      public void onSelected(int position, String value) {
        // The view exists only after a render success; before that, only the host notification and
        // the close report run.
        if (adView != null && adView.getParent() instanceof ViewGroup) {
          ((ViewGroup) adView.getParent()).removeView(adView);
          adView = null;
        }
        // After removal the host is passed a null view, and the close is reported as a click with
        // action CLOSE.
        onInsRenderSuccess(null);
        //用户选择不喜欢原因后，移除广告展示
        reportClick(AdReporter.AdAction.CLOSE);
      }

      @Override
      public void onCancel() {
      }

      @Override
      public void onRefuse() {
      }

    });
  }

  @Override
  public void loadAd(final Activity activity, final AdSlot2 adSlot, final AdLoadCallback adLoaderEvent) {
    super.loadAd(activity, adSlot, adLoaderEvent);
    AdLogger.info("[load] TTFeed load ");
    listener = adLoaderEvent;
    // Every early return notifies the callback, so listener is set before these checks.
    if (activity == null || activity.isFinishing()) {
      AdLogger.error("[load] TTFeed load failed, activity is empty");
      if (listener != null) {
        listener.onLoadFailed(mPlacementId);
      }
      return;
    }

    if (TextUtils.isEmpty(mPlacementId)) {
      AdLogger.error("[load] TTFeed PlacementId is empty");
      if (listener != null) {
        listener.onLoadFailed(mPlacementId);
      }
      return;
    }

    slotId = adSlot.getAdId();
    initAdSdk(activity, adSlot);
    if (adNative == null) {
      if (listener != null) {
        listener.onLoadFailed(mPlacementId);
      }
      return;
    }

    // The sizes are cast to int, which drops any fraction, e.g. 360.8 becomes 360.
    float expressWidth = adSlot.getWidth();
    float expressHeight = adSlot.getHeight();
    requestAd(mPlacementId, (int) expressWidth, (int) expressHeight);
  }

  /**
   * 广告交互事件处理
   */
  public static class InnerAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * A weak reference, so the ad's listener does not keep the feed reachable; each callback drops
     * the event if the feed is gone or destroyed.
     */
    public WeakReference<TTFeed> feedRef;

    public InnerAdInteractionListener(TTFeed feed) {
      feedRef = new WeakReference<>(feed);
    }

    @Override
    public void onAdClicked(View view, int i) {
      if (feedRef == null || feedRef.get() == null) {
        return;
      }
      TTFeed feed = feedRef.get();
      if (feed.isDestroyed) {
        return;
      }
      // The host click notification comes before the tracking report.
      feed.onInsClicked();
      feed.reportClick(AdReporter.AdAction.AD);
    }

    @Override
    public void onAdShow(View view, int i) {
      if (feedRef == null || feedRef.get() == null) {
        return;
      }
      TTFeed feed = feedRef.get();
      if (feed.isDestroyed) {
        return;
      }
      // A repeated show gets a new id from reportShow, since exposureEventId already holds the
      // current one.
      feed.onInsExposure();
      feed.reportShow();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
      if (feedRef == null || feedRef.get() == null) {
        return;
      }
      TTFeed feed = feedRef.get();
      if (feed.isDestroyed) {
        return;
      }
      feed.onInsRenderFailed(AdErrorFactory.create("Feed", "TikTokBanner",
          20, "Render Failed with code " + code));
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
      if (feedRef == null || feedRef.get() == null) {
        return;
      }
      TTFeed feed = feedRef.get();
      if (feed.isDestroyed) {
        return;
      }
      // Stored so the dislike callback can detach this view from its parent.
      feed.adView = view;
      feed.onInsRenderSuccess(view);
    }
  }
}
