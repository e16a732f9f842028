/*
 * Shows an ad's first item as an image inside a non-cancelable dialog. load builds the dialog from
 * an inflated layout, wires the close button and the image click, and calls loadImage. When the
 * image is ready it is set, the exposure callback fires and showDialog opens the dialog sized from
 * the slot. Failures up to that point reach the listener through notifyError with codes 11 to 19.
 * The private notify helpers route exposure to onAdClose, show to onAdClick, click to onAdComplete
 * and dismiss to onAdShow.
 */
package app.ad.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdRequestHelper;
import app.ads.AdTag;
import app.util.AdLogger;
import app.util.DensityUtil;
import app.util.UrlOpener;
import app.request.ImageLoader;
import app.request.ImageRequestBuilder;

import app.request.load.options.RequestOptions2;
import app.request.target.base.ImageTarget;
import app.request.target.transition.ImageTransition;
import app.model.AdSlot2;
import app.model.bean.AdMaterial;
import app.model.bean.AdItem;
import app.model.bean.AdObject;

import sdk.res.LayoutIds;
import sdk.res.ResIds;
import sdk.res.StyleIds;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd extends AdRequestHelper implements InteractionAdCallback {

    public AdEventListener listener;

    public View adView;
    public Dialog dialog;
    public ImageView adImageView;
    public AdSlot2 adInfo;

    public InterstitialAd(AdObject data) {
        super(data);
    }

    /**
     * Ignores layoutId and inflates the same layout with no parent each time it is called.
     */
    @Override
    public View findView(Activity activity, int layoutId) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        return LayoutInflater.from(activity).inflate(LayoutIds.native_insert_ad_layout, null);
    }

    @Override
    public void setEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates only when adView is unset, so a view supplied by bindView or an earlier load is
     * reused.
     */
    public View getOrCreateView(Activity activity, int layId) {
        if (adView == null) {
            adView = findView(activity, layId);
        }

        return adView;
    }

    /**
     * Every notify helper passes null as the AdObject; view is null for all errors except code 13.
     */
    public final void notifyError(View view, int code, String msg) {
        if (listener != null) {
            listener.onAdFail(view, null, code, msg);
        }
    }

    /**
     * BannerAdListener treats onAdClose as render success and stores the passed view.
     */
    private void notifyExposure(View view) {
        if (listener != null) {
            listener.onAdClose(view, null);
        }
    }

    private void notifyClick(View view) {
        if (listener != null) {
            listener.onAdComplete(view, null);
        }
    }

    private void notifyShow(View view) {
        if (listener != null) {
            listener.onAdClick(view, null);
        }
    }

    private void notifyDismiss(View view) {
        if (listener != null) {
            listener.onAdShow(view, null);
        }
    }


    /**
     * Walks response, then the first group, its item set and its first item, returning null if any
     * level is missing or empty.
     */
    @Nullable
    public final AdItem getFirstAd() {
        if (adData != null && adData.getResponseData() != null
                && adData.getResponseData().getGroups() != null && !adData.getResponseData().getGroups().isEmpty()
                && adData.getResponseData().getGroups().get(0).getItemSet() != null
                && adData.getResponseData().getGroups().get(0).getItemSet().getItems() != null
                && !adData.getResponseData().getGroups().get(0).getItemSet().getItems().isEmpty()) {
            return adData.getResponseData().getGroups().get(0).getItemSet().getItems().get(0);
        }
        return null;
    }

    /**
     * Uses the same lookup as loadImage but returns silently on each missing piece and only
     * requests the image through preload().
     */
    public void preloadImage(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final AdItem item = getFirstAd();
        if (item == null) {
            return;
        }

        List<AdMaterial> infos = buildItemList(item);
        if (infos == null || infos.isEmpty()) {
            return;
        }

        AdMaterial imgInfo = infos.get(0);
        if (imgInfo == null || TextUtils.isEmpty(imgInfo.getUrl())) {
            return;
        }

        ((ImageRequestBuilder) ImageLoader.from(activity)
                .load(imgInfo.getUrl())
                .apply(RequestOptions2.options))
                .preload();
    }

    /**
     * Codes 14 to 17 mark a missing activity, item, material list or image URL; 18 and 19 come
     * from the image target. adImageView is assigned in load, so this needs load to have run
     * first.
     */
    public final void loadImage(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            notifyError(null, 14, "activity null");
            return;
        }

        final AdItem item = getFirstAd();
        if (item == null) {
            notifyError(null, 15, "item null");
            return;
        }

        List<AdMaterial> infos = buildItemList(item);
        if (infos == null || infos.isEmpty()) {
            notifyError(null, 16, "infos null");
            return;
        }

        AdMaterial imgInfo = infos.get(0);
        if (imgInfo == null || TextUtils.isEmpty(imgInfo.getUrl())) {
            notifyError(null, 17, "image url null");
            return;
        }

        ImageLoader.from(activity)
                .load(imgInfo.getUrl())
                .into(new ImageTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            AdLogger.debug("[load] JadInterstitialAd Resource onLoadCleared");
                            notifyError(null, 18, "image clear null");
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            AdLogger.debug("[load] JadInterstitialAd Resource onLoadFailed");
                            notifyError(null, 19, "image load failed");
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable ImageTransition<? super Drawable> transition) {
                            AdLogger.debug("[load] JadInterstitialAd onResourceReady");
                            // The order is: the image is set, then the exposure callback gets
                            // adView, then the dialog is shown.
                            adImageView.setImageDrawable(resource);
                            notifyExposure(adView);
                            showDialog(activity);
                        }
                });
    }

    /**
     * Works only on the main thread; from another thread it only logs and the dialog is never
     * shown. dialog and adInfo must come from load.
     */
    public final void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Both listeners are installed before show() so that the show callback also fires for
            // this display.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    notifyShow(null);
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    notifyDismiss(null);
                }
            });
            dialog.show();

            // Window size is applied after show(), from the slot's width and height passed through
            // DensityUtil.dpToPx.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = DensityUtil.dpToPx(activity, adInfo.getWidth());
            params.height = DensityUtil.dpToPx(activity, adInfo.getHeight());
            dialog.getWindow().setAttributes(params);
        } else {
            AdLogger.error("不能在子线程调用 TTInteractionAd.showInteractionAd");
        }
    }

    @Override
    public void load(final Activity activity, final AdSlot2 slot) {
        // Codes 11 to 13 cover a finishing or null activity, missing ad data and a missing view.
        if (activity == null || activity.isFinishing()) {
            notifyError(null, 11, "activity null");
            return;
        }
        if (adData == null) {
            notifyError(null, 12, "data null");
            return;
        }
        adInfo = slot;

        dialog = new Dialog(activity, StyleIds.jad_native_insert_dialog);
        // Not cancelable, so only the close button or a click on the image dismisses it.
        dialog.setCancelable(false);

        // The slot's template type is passed but findView does not use it.
        adView = getOrCreateView(activity, slot.getTemplateType());
        if (adView == null) {
            notifyError(adView, 13, "get View null");
            return;
        }

        dialog.setContentView(adView);

        // Both ids must exist in the content view, since the results are used without null checks.
        adImageView = (ImageView) dialog.findViewById(ResIds.native_insert_ad_img);
        ImageView adCloseView = (ImageView) dialog.findViewById(ResIds.jad_close);

        adCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });

        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdItem item = getFirstAd();
                if (item != null) {
                    // The deep link is used only when the slot is non-null, has deep links enabled
                    // and the item carries one. Otherwise the click URL is opened; both go through
                    // appendAdCode.
                    if (slot == null || !slot.isDeepLinkEnabled() || TextUtils.isEmpty(item.getDeepLink())) {
                        String clkUrl = appendAdCode(item.getClickUrl());
                        AdLogger.debug("[cheat] clkurl:  " + clkUrl);
                        UrlOpener.openUrl(activity, clkUrl);
                    } else {
                        String dp = appendAdCode(item.getDeepLink());
                        AdLogger.debug("[cheat] dpl:  " + dp);
                        UrlOpener.openDeepLink(activity, dp);
                    }
                }
                // Reported and dismissed even when getFirstAd returned null.
                notifyClick(null);
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });

        loadImage(activity);
    }

    /**
     * Replaces adView, so a later load puts this view in the dialog instead of inflating one.
     */
    @Override
    public void bindView(View view) {
        adView = view;
    }

    @Override
    public void bindTag(AdTag tag) {
    }

    /**
     * Returns null rather than the adData field used internally.
     */
    @Override
    public AdObject getAdData() {
        return null;
    }

    /**
     * A top-level image URL wins and is wrapped as a single material of type "0". Otherwise the
     * item's own material list is returned as is, which can be null or empty. A null item gives
     * null.
     */
    public List<AdMaterial> buildItemList(AdItem item) {
        if (item != null) {
            String materialUrl = item.getImageUrl();
            if (!TextUtils.isEmpty(materialUrl)) {
                List<AdMaterial> itemList = new ArrayList<>();
                AdMaterial material = new AdMaterial();
                material.setUrl(materialUrl);
                material.setType("0");
                itemList.add(material);
                return itemList;
            } else {
                return item.getMaterials();
            }
        }
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }
}
