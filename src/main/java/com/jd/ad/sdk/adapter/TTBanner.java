/*
 * Adapts TTAdSdk banner express ads to the CustomAdEvent lifecycle. loadAd checks the activity and
 * placement, initAdSdk prepares the SDK and a TTAdNative, and requestAd sends the request.
 * onNativeExpressAdLoad or onError answer through the AdLoadCallback. After start the held ad is
 * rendered, and InnerAdInteractionListener forwards render, show and click events back to the
 * banner. The report methods share requestId and send one tracking event per call.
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
 * One instance per load. loadAd requests a single express banner, which is held on load and only
 * rendered after start.
 */
public class TTBanner extends CustomAdEvent implements TTAdNative.NativeExpressAdListener, AdLoaderEvent {
  /**
   * Created once by initAdSdk and reused by later requests on this instance.
   */
  public TTAdNative adNative;

  /**
   * Id sent with every tracking event; requestAd sets a fresh one and the report methods may
   * replace it.
   */
  public String requestId;
  /**
   * Each of these four fields holds the id last sent for its event kind, so a repeat of that kind
   * gets a new id.
   */
  public String loadEventId;
  public String successEventId;
  public String clickEventId;
  public String exposureEventId;

  public View adView;
  /**
   * The whole loaded list is kept, but only its first entry is rendered and destroyed.
   */
  public List<TTNativeExpressAd> expressAds;
  public TTNativeExpressAd expressAd;
  public String slotId;
  /**
   * Reset to -1 by each requestAd and sent with exposure and click reports.
   */
  public int price;
  public AdLoadCallback listener;

  @Override
  public void start() {
    TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTBanner bid win, pid: "), mPlacementId);
    if (isDestroyed) {
      return;
    }
    // The host hears load success before any rendering; if nothing was loaded, expressAd is null
    // and no render happens.
    onInsLoadSuccess();

    // Listeners are attached before render() so that render results reach
    // InnerAdInteractionListener, which stores adView on success.
    if (expressAd != null) {
      bindDislike(getActivity(), expressAd);
      expressAd.setExpressInteractionListener(new InnerAdInteractionListener(this));
      expressAd.render();
    }
  }

  @Override
  public void onError(int i, String s) {
    TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTBanner load error, pid: ")
        .append(mPlacementId)
        .append(", code: ")
        .append(i)
        .append(", message: "), s);
    // A destroyed instance ignores late SDK errors.
    if (isDestroyed) {
      return;
    }
    if (listener != null) {
      listener.onLoadFailed(mPlacementId);
    }
  }

  @Override
  public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
    TextBuilder.appendAndLog(TextBuilder.newBuilder("[load] TTBanner load success, pid: "), mPlacementId);
    if (isDestroyed) {
      return;
    }

    // A null or empty list counts as a failure; otherwise the first ad is held until start renders
    // it.
    if (list != null && list.size() != 0) {
      expressAds = list;
      expressAd = list.get(0);
      if (listener != null) {
        listener.onLoadSuccess(mPlacementId);
      }
      reportSuccess();
    } else {
      if (listener != null) {
        listener.onLoadFailed(mPlacementId);
      }
    }
  }

  @Override
  public void destroy(Activity context) {
    AdLogger.info("[load] TTBanner destroy ");
    // The flag is set first so that every later callback, including those in
    // InnerAdInteractionListener, returns early.
    isDestroyed = true;
    if (expressAd != null) {
      expressAd.destroy();
    }
  }

  /**
   * Ids are shared across event kinds but not reused within one: after requestAd sets A, the
   * request, success and first show reports all send A; a second show finds exposureEventId equal
   * to A, switches requestId to a new B, and a later click also sends B. requestId must already be
   * set, since equals is called on it.
   */
  public void reportRequest() {
    if (requestId.equals(loadEventId)) {
      requestId = IdGenerator.generate();
    }
    loadEventId = requestId;
    EventConstants.reportRequest(slotId, requestId, mPlacementId, AdReporter.ReportChannel.TIKTOK,
        AdReporter.ReportFormat.BANNER);
  }

  public void reportSuccess() {
    if (requestId.equals(successEventId)) {
      requestId = IdGenerator.generate();
    }
    successEventId = requestId;
    EventConstants.reportSuccess(slotId, requestId, mPlacementId, AdReporter.ReportChannel.TIKTOK,
        AdReporter.ReportFormat.BANNER);
  }

  public void reportShow() {
    if (requestId.equals(exposureEventId)) {
      requestId = IdGenerator.generate();
    }
    exposureEventId = requestId;
    EventConstants.reportExposure(slotId, requestId, mPlacementId, AdReporter.ReportChannel.TIKTOK,
        AdReporter.ReportFormat.BANNER, price);
  }

  /**
   * Only AdAction.AD is passed here, from the click callback.
   */
  public void reportClick(AdReporter.AdAction action) {
    if (requestId.equals(clickEventId)) {
      requestId = IdGenerator.generate();
    }
    clickEventId = requestId;
    EventConstants.reportClick(slotId, requestId, mPlacementId, AdReporter.ReportChannel.TIKTOK,
        AdReporter.ReportFormat.BANNER, price, action);
  }

  public final void initAdSdk(Activity activity, AdSlot2 adSlot) {
    AdLogger.info("[load] TTBanner init ");
    // Without the library classes setup stops quietly, which leaves adNative null, so loadAd
    // reports failure.
    if (!TTAdManagerHolder.isSdkAvailable()) {
      return;
    }

    // Process-wide init uses the application context, while the TTAdNative is created for this
    // activity.
    TTAdManagerHolder.initIfNeeded(activity.getApplication(), adSlot.getAdId());
    // getAdManager throws unless init succeeded, so the flag is checked first; a failed init also
    // leaves adNative null.
    if (adNative == null && TTAdManagerHolder.initialized) {
      adNative = TTAdManagerHolder.getAdManager().createAdNative(activity);
    }
  }

  /**
   * 请求广告
   */
  public final void requestAd(AdSlot2 codeId) {
    AdLogger.info(TextBuilder.newBuilder("[load] TTBanner load native ad, pid: ")
        .append(mPlacementId)
        .toString());
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(codeId.getPlacementId())
        .setSupportDeepLink(true)
        .setAdCount(1)
        .setExpressViewAcceptedSize(codeId.getWidth(), codeId.getHeight())
        .build();

    // Each request gets a new id and a reset price; reportRequest runs after the load call has
    // been issued.
    requestId = IdGenerator.generate();
    price = -1;
    adNative.loadBannerExpressAd(adSlot, this);
    reportRequest();
  }

  /**
   * Choosing a dislike reason detaches the rendered view from its parent; before a render success
   * adView is null and nothing happens.
   */
  public final void bindDislike(Activity context, TTNativeExpressAd ad) {
    if (context == null || ad == null) {
      return;
    }

    ad.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
      @Override
      public void onSelected(int position, String value) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
          ((ViewGroup) adView.getParent()).removeView(adView);
          adView = null;
        }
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
    AdLogger.info("[load] TTBanner load ");
    this.listener = adLoaderEvent;
    // Each early exit still notifies the callback, which is why listener is assigned before these
    // checks.
    if (activity == null || activity.isFinishing()) {
      AdLogger.error("[load] TTBanner load failed, activity is empty");
      if (listener != null) {
        listener.onLoadFailed(mPlacementId);
      }
      return;
    }

    if (TextUtils.isEmpty(mPlacementId)) {
      AdLogger.error("[load] TTBanner PlacementId is empty");
      if (listener != null) {
        listener.onLoadFailed(mPlacementId);
      }
      return;
    }
    slotId = adSlot.getAdId();
    initAdSdk(activity, adSlot);
    // adNative stays null both when the library is missing and when init failed, so this check
    // covers both cases.
    if (adNative == null) {
      if (listener != null) {
        listener.onLoadFailed(mPlacementId);
      }
      return;
    }
    requestAd(adSlot);
  }

  /**
   * 广告交互事件处理
   */
  public static class InnerAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * A weak reference, so the listener registered on the ad does not keep the banner reachable;
     * every callback returns if the banner was collected or destroyed.
     */
    public WeakReference<TTBanner> bannerRef;

    public InnerAdInteractionListener(TTBanner banner) {
      bannerRef = new WeakReference<>(banner);
    }

    @Override
    public void onAdClicked(View view, int type) {
      if (bannerRef == null || bannerRef.get() == null) {
        return;
      }
      TTBanner banner = bannerRef.get();
      if (banner.isDestroyed) {
        return;
      }
      banner.onInsClicked();
      banner.reportClick(AdReporter.AdAction.AD);
    }

    @Override
    public void onAdShow(View view, int type) {
      if (bannerRef == null || bannerRef.get() == null) {
        return;
      }
      TTBanner banner = bannerRef.get();
      if (banner.isDestroyed) {
        return;
      }
      banner.onInsExposure();
      banner.reportShow();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
      if (bannerRef == null || bannerRef.get() == null) {
        return;
      }
      TTBanner banner = bannerRef.get();
      if (banner.isDestroyed) {
        return;
      }
      // The SDK's render code is carried only in the message text.
      banner.onInsRenderFailed(AdErrorFactory.create("Banner",
          InnerAdInteractionListener.class.getCanonicalName(), 20,
          "Render Failed with code " + code));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
      if (bannerRef == null || bannerRef.get() == null) {
        return;
      }
      TTBanner banner = bannerRef.get();
      if (banner.isDestroyed) {
        return;
      }
      // Stored so the dislike callback can later remove this view from its parent.
      banner.adView = view;
      banner.onInsRenderSuccess(view);
    }
  }
}
