/*
 * Builds a banner carousel of one or two ads, loads each ad's first image, opens a deep link or
 * click URL on tap, and reports events to a listener. load inflates or reuses the root view and
 * sizes it from the slot's dp values. It then gives the carousel a one-item list, hooks up item
 * binding, page and attach listeners, and starts loading the primary image into firstImage.
 * bindSecondAd later swaps in a two-item list and loads secondImage. Each bound item goes through
 * renderAd, which uses a cached drawable or loads one. bannerView, firstImage, secondImage,
 * secondAd and listener are shared by all of these paths, and detaching the view clears
 * bannerView.
 */
package app.ads.banner;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.request.ImageLoader;
import app.request.ImageRequestBuilder;
import app.request.load.options.RequestOptions2;
import app.request.target.base.ImageTarget;
import app.request.target.transition.ImageTransition;

import app.ads.AdHandler;
import app.ads.AdRequestHelper;

import app.model.bean.AdItem;
import app.model.bean.AdMaterial;
import app.model.bean.AdObject;
import app.model.AdSlot2;

import app.util.AdLogger;
import app.util.DensityUtil;
import app.util.UrlOpener;

import com.jd.ad.sdk.adapter.banner.view.JadBannerView;

import sdk.res.LayoutIds;
import sdk.res.ResIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The primary ad is the inherited adData passed to the superclass constructor, and the optional
 * second ad is kept in secondAd.
 */
public class JadBannerAd extends AdRequestHelper implements AdHandler {

    /**
     * Decoded images for carousel positions 0 and 1, filled by load callbacks so renderAd can skip
     * a second request; only the load path sets firstImage, while bindSecondAd and renderAd both
     * set secondImage.
     */
    public Drawable firstImage, secondImage;
    public AdEventListener listener;
    /**
     * Root view holding the carousel, set by load, getOrCreateView or bindView and reset to null
     * when the view detaches from its window.
     */
    public View bannerView;
    public AdObject secondAd;

    public JadBannerAd(AdObject adData) {
        super(adData);
    }

    /**
     * Only warms the image loader's cache with the first material URL; a finishing activity or any
     * missing piece of data returns silently, without the error reports loadImage makes.
     */
    public void preloadImage(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdItem adItem1 = findFirstItem(getAdData());
        if (adItem1 != null){
            List<AdMaterial> infos = getAdInfos(adItem1);
            if (infos != null && !infos.isEmpty()){
                AdMaterial adInfo = infos.get(0);
                if(adInfo!=null && !TextUtils.isEmpty(adInfo.getUrl())){
                    ((ImageRequestBuilder) ImageLoader.with(activity)
                            .load(adInfo.getUrl())
                            .apply(RequestOptions2.options))
                            .preload();
                }
            }
        }
    }

    /**
     * Uses the static getFirstAdItem rather than findFirstItem, and passes the URLs through
     * appendAdCodes; returns null when there is no item or no URL list.
     */
    public String[] getImageUrls(AdObject adData) {
        AdItem adItem1 = AdRequestHelper.getFirstAdItem(adData);
        if (adItem1 == null) {
            return null;
        }
        List<String> infos = adItem1.getImageUrls();
        if (infos!=null){
            return appendAdCodes(infos.toArray(new String[0]));
        }
        return null;
    }

    /**
     * Exposure URLs are returned as stored, without appendAdCodes, and null means no item or no
     * list.
     */
    public String[] getTrackUrls(AdObject adData) {
        AdItem adItem1 = AdRequestHelper.getFirstAdItem(adData);
        if (adItem1 == null) {
            return null;
        }
        List<String> exs = adItem1.getExposureUrls();
        if(exs!=null){
            return exs.toArray(new String[0]);
        }
        return null;
    }

    @Nullable
    public AdItem findFirstItem(AdObject adData) {
        // Any null or empty link along responseData, first group, item set and items yields null,
        // so only the first item of the first group is ever returned.
        if (adData == null ||  adData.getResponseData() == null ||  adData.getResponseData().getGroups() == null || adData.getResponseData().getGroups().isEmpty() || adData.getResponseData().getGroups().get(0).getItemSet() == null ||  adData.getResponseData().getGroups().get(0).getItemSet().getItems() == null ||  adData.getResponseData().getGroups().get(0).getItemSet().getItems().isEmpty()) {
            return null;
        }
        List<AdItem> adItems = adData.getResponseData().getGroups().get(0).getItemSet().getItems();
        return adItems.get(0);
    }

    @Override
    public void bindView(View view) {
        bannerView = view;
    }

    @Override
    public View findView(Activity activity, int viewType) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // viewType is not used, and the layout is inflated without a parent, so callers must set
        // layout params themselves, as load and renderAd do.
        return LayoutInflater.from(activity).inflate(LayoutIds.jad_banner_layout, null);
    }

    @Override
    public void setEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public View getOrCreateView(Activity activity, int viewType) {
        // Inflates only when no view is held; after a detach clears bannerView, the next call
        // inflates a fresh one.
        if (bannerView == null) {
            bannerView = findView(activity, viewType);
        }
        return bannerView;
    }

    public View getBannerView() {
        return bannerView;
    }

    public final void renderAd(Activity activity, int position, AdSlot2 adSlot, AdObject adData, View view) {
        // A finishing activity fails with code 11 before any view work, using the item view passed
        // in.
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdFail(view, adData, 11, "activity null");
            }
            return;
        }

        // -2 is WRAP_CONTENT, but both sides are overwritten right away with the slot's dp size
        // converted to pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
        int width = DensityUtil.dpToPx(activity, adSlot.getWidth());
        int height = DensityUtil.dpToPx(activity, adSlot.getHeight());

        params.width = width;
        params.height = height;

        view.setLayoutParams(params);
        ImageView imageView = view.findViewById(ResIds.jad_image);
        // Position 0 shows the primary ad's image and position 1 the second ad's.
        if (position == 0) {
            // Without a cached drawable, position 0 loads from the instance's adData, not the
            // adData argument, and does not store the result in firstImage.
            if (firstImage != null) {
                imageView.setImageDrawable(firstImage);
            } else {
                loadImage(activity, this.adData, new ValueCallback<Drawable>() {
                    @Override
                    public void onReceiveValue(Drawable value) {
                        imageView.setImageDrawable(value);
                    }
                });
            }
        }
        if (position == 1) {
            if (secondImage != null) {
                imageView.setImageDrawable(secondImage);
            } else {
                loadImage(activity, secondAd, new ValueCallback<Drawable>() {
                    @Override
                    public void onReceiveValue(Drawable value) {
                        secondImage = value;
                        imageView.setImageDrawable(value);
                    }
                });
            }
        }

        // The click reads the adData argument, so each page opens its own ad's links; when no item
        // is found nothing opens, but the listener is still notified.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdItem adItem1 = AdRequestHelper.getFirstAdItem(adData);
                if (adItem1 != null) {
                    // A deep link is used only when the slot enables it and the item has one;
                    // otherwise the click URL is opened, and both pass through appendAdCode first.
                    if (adSlot != null && adSlot.isDeepLinkEnabled() && !TextUtils.isEmpty(adItem1.getDeepLink())) {
                        String dplUrl = appendAdCode(adItem1.getDeepLink());
                        AdLogger.log("[cheat] dpl " + dplUrl);
                        UrlOpener.openDeepLink(activity, dplUrl);
                    } else {
                        String url = appendAdCode(adItem1.getClickUrl());
                        AdLogger.log("[cheat] clkurl " + url);
                        UrlOpener.openUrl(activity, url);
                    }
                }
                notifyItemClicked(JadBannerAd.this, view, adData);

            }
        });

    }

    public final void loadImage(Activity activity, AdObject data, ValueCallback<Drawable> callback) {
        // Checks run in order and the first failure reports its own code: 15 for the activity, 16
        // for no item, 17 for no materials, 18 for a missing URL.
        if (activity == null || activity.isFinishing()) {
            reportError(getBannerView(), data, 15, "activity null");
            return;
        }
        AdItem adItem1 = findFirstItem(data);
        if (adItem1 == null) {
            reportError(getBannerView(), data, 16, "data null");
            return;
        }
        List<AdMaterial> infos = getAdInfos(adItem1);
        if(infos==null || infos.isEmpty()){
            reportError(getBannerView(), data, 17, "infos null");
            return;
        }
        AdMaterial adInfo = infos.get(0);
        if(adInfo==null || TextUtils.isEmpty(adInfo.getUrl())){
            reportError(getBannerView(), data, 18, "image url null");
            return;
        }

        ((ImageRequestBuilder) ImageLoader.with(activity)
                .load(adInfo.getUrl())
                .apply(RequestOptions2.options))
                .into(new ImageTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        AdLogger.log("[load] JadBannerAd Resource onLoadFailed");
                        notifyLoadError(JadBannerAd.this, getBannerView(), data, 19, "load image Failed");
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable ImageTransition<? super Drawable> transition) {
                        AdLogger.log("[load] JadBannerAd onResourceReady");
                        if (callback != null) {
                            callback.onReceiveValue(resource);
                        }
                        notifyImageLoaded(JadBannerAd.this, getBannerView(), data);
                    }

                });
    }

    /**
     * Each static notify helper does nothing when no listener is set, so events before
     * setEventListener are dropped.
     */
    public static void notifyImageLoaded(JadBannerAd inst, View view, AdObject data) {
        if (inst.listener != null) {
            inst.listener.onAdClose(view, data);
        }
    }

    public static void notifyItemClosed(JadBannerAd inst, View view, AdObject data) {
        if (inst.listener != null) {
            inst.listener.onAdShow(view, null);
        }
    }

    public static void notifyItemExposed(JadBannerAd inst, View view, AdObject data) {
        if (inst.listener != null) {
            inst.listener.onAdClick(view, data);
        }
    }

    public static void notifyItemClicked(JadBannerAd inst, View view, AdObject data) {
        if (inst.listener != null) {
            inst.listener.onAdComplete(view, data);
        }
    }

    public static void notifyLoadError(JadBannerAd inst, View view, AdObject data, int code, String msg) {
        if (inst.listener != null) {
            inst.listener.onAdFail(view, data, code, msg);
        }
    }

    /**
     * Adds the second ad after the primary one in the carousel. Nothing is bound while no banner
     * view is attached.
     */
    public void bindSecondAd(Activity activity, AdSlot2 adSlot, AdObject adData1) {
        // A null second ad leaves secondAd and the carousel unchanged.
        if (adData1 == null) {
            return;
        }
        // secondAd is stored before the view check, so renderAd and page selection can use it even
        // when nothing is bound here.
        secondAd = adData1;
        View view = bannerView;
        if (view == null) {
            return;
        }
        JadBannerView bannerView = view.findViewById(ResIds.xbanner);
        // List order fixes the positions: index 0 is the primary ad and index 1 the second,
        // matching renderAd's branches and onPageSelected.
        List mDatas = new ArrayList(2);
        mDatas.add(adData);
        mDatas.add(secondAd);
        bannerView.e(LayoutIds.jad_banner_layout2, mDatas);
        bannerView.i(new JadBannerView.e_2() {
            @Override
            public void a(JadBannerView parent, Object object, View v, int position) {
                // Each carousel item object is cast back to AdObject and rendered through
                // bindItem, which is renderAd.
                bindItem(JadBannerAd.this,activity, position, adSlot, (AdObject) object, v);

                v.findViewById(ResIds.jad_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View closeButton) {
                        Toast.makeText(activity, "点击关闭", Toast.LENGTH_SHORT).show();

                        // The close handler removes only that item's view from its parent; if the
                        // view has no ViewGroup parent, nothing is removed but the close is still
                        // reported.
                        if (v != null && v.getParent() instanceof ViewGroup) {
                            ((ViewGroup) v.getParent()).removeView(v);
                        }

                        JadBannerAd.notifyItemClosed(JadBannerAd.this, closeButton, (AdObject) object);
                    }
                });
            }
        });
        // Loads the second image eagerly so secondImage is ready; if renderAd binds position 1
        // first, both paths request it.
        loadImage(activity, secondAd, new ValueCallback<Drawable>() {
            @Override
            public void onReceiveValue(Drawable value) {
                secondImage = value;
            }
        });
    }

    public static void bindItem(JadBannerAd inst, Activity activity, int position, AdSlot2 adSlot, AdObject adData, View view) {
        inst.renderAd(activity, position, adSlot, adData, view);
    }

    public final void reportError(View view, AdObject data, int code, String msg) {
        if (listener != null) {
            listener.onAdFail(view, data, code, msg);
        }
    }

    @Override
    public void load(Activity activity, AdSlot2 adSlot) {
        // Early failures report codes 12 and 13 with a null view, since no view exists yet.
        if (activity == null || activity.isFinishing()) {
            reportError(null, null, 12, "activity null");
            return;
        }
        if (adData == null) {
            reportError(null, null, 13, "data null");
            return;
        }

        // Reuses a view kept from an earlier call, so listeners below are added again to the same
        // view on each load.
        bannerView = getOrCreateView(activity, adSlot.getTemplateType());

        // -1 is MATCH_PARENT, but as in renderAd the slot's converted size replaces both sides.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        int width = DensityUtil.dpToPx(activity, adSlot.getWidth());
        int height = DensityUtil.dpToPx(activity, adSlot.getHeight());

        params.width = width;
        params.height = height;

        bannerView.setLayoutParams(params);

        if (bannerView == null) {
            reportError(bannerView, adData, 14, "get View null");
            return;
        }
        JadBannerView bannerView1 = bannerView.findViewById(ResIds.xbanner);
        // The carousel starts with only the primary ad; bindSecondAd later replaces this list with
        // two entries.
        List mDatas = new ArrayList(1);
        if (adData != null) {
            mDatas.add(adData);
        }
        bannerView1.e(LayoutIds.jad_banner_layout2, mDatas);

        bannerView1.i(new JadBannerView.e_2() {
            @Override
            public void a(JadBannerView parent, Object object, View v, int position) {
                bindItem(JadBannerAd.this, activity, position, adSlot, (AdObject) object, v);

                v.findViewById(ResIds.jad_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View closeButton) {

                        if (v != null && v.getParent() instanceof ViewGroup) {
                            ((ViewGroup) v.getParent()).removeView(v);
                        }

                        notifyItemClosed(JadBannerAd.this, closeButton, (AdObject) object);
                    }
                });
            }
        });

        bannerView1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 reports the primary ad and any other page the second ad, which fits a
                // list of at most two items.
                if (i == 0) {
                    notifyItemExposed(JadBannerAd.this, bannerView, adData);
                } else {
                    notifyItemExposed(JadBannerAd.this, bannerView, secondAd);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // bannerView is read when these events fire, so once a detach has cleared it, later
        // exposure events carry a null view.
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (adData != null) {
                    notifyItemExposed(JadBannerAd.this, bannerView, adData);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Clearing the field makes bindSecondAd return early and makes getOrCreateView
                // inflate a new view on the next load.
                bannerView = null;
            }
        });

        // The primary image is cached in firstImage so renderAd can show position 0 without
        // another request.
        loadImage(activity, adData, new ValueCallback<Drawable>() {
            @Override
            public void onReceiveValue(Drawable value) {
                firstImage = value;
            }
        });
    }
}
