/*
 * Shows one splash from the SDK's own inventory. The calls run in order: createView inflates the
 * layout once, loadAd wires the clicks and loads the image, and attachTo adds the splash to a
 * parent and starts the SHOW_MILLIS countdown. loadAd reports either onAdReady or a failure code.
 * Skip and time over share the finished flag, so only the first of them detaches the view and
 * tells the listener. setSplashView lets a caller's container be attached and detached in place of
 * the inflated view.
 */
package app.ad.impl;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.ads.AdRequestHelper;
import app.model.AdSlot2;
import app.model.bean.AdItem;
import app.model.bean.AdMaterial;
import app.model.bean.AdObject;
import app.request.ImageLoader;
import app.request.load.options.RequestOptions2;
import app.request.target.base.ImageTarget;
import app.request.target.transition.ImageTransition;
import app.util.ThreadUtil;
import app.util.UrlOpener;
import sdk.res.LayoutIds;
import sdk.res.ResIds;

/**
 * Splash of the SDK's own inventory: the first material's image full size with a skip button. It
 * times over after SHOW_MILLIS.
 */
public class SplashAdView extends AdRequestHelper implements SplashAd {

    /**
     * Five seconds, in milliseconds, between attachTo and the time-over callback.
     */
    public static final long SHOW_MILLIS = 5000;

    public final AdSlot2 adSlot;
    public SplashAdListener listener;
    public View adView;
    public FrameLayout splashView;
    /**
     * Set by whichever of skip or time over runs first, so the second one returns without acting.
     */
    public boolean finished;

    /**
     * Posted by attachTo; if skip already ran, it returns without detaching or notifying.
     */
    public final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (finished) {
                return;
            }
            finished = true;
            detach();
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    };

    public SplashAdView(AdObject adData, AdSlot2 adSlot) {
        super(adData);
        this.adSlot = adSlot;
    }

    /**
     * Takes the first material of the first ad item. It returns null when the material list is
     * missing or empty or its first entry is null, and loadAd treats that as a failure.
     */
    public String getImageUrl() {
        List<AdMaterial> infos = getAdInfos(getFirstAdItem(adData));
        if (infos == null || infos.isEmpty() || infos.get(0) == null) {
            return null;
        }
        return infos.get(0).getUrl();
    }

    /**
     * Requests the same url with the same options ahead of loadAd; with no activity or no url it
     * does nothing.
     */
    public void preloadImage(Activity activity) {
        String url = getImageUrl();
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.with(activity).load(url).apply(RequestOptions2.options).preload();
    }

    @Override
    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Activity activity) {
        // Inflates only once, and never into a finishing activity; a null return leaves adView
        // null, so loadAd then fails.
        if (adView == null && activity != null && !activity.isFinishing()) {
            adView = LayoutInflater.from(activity).inflate(LayoutIds.jad_splash_layout, null);
        }
        return adView;
    }

    @Override
    public void setSplashView(FrameLayout container) {
        splashView = container;
    }

    @Override
    public void loadAd(final Activity activity) {
        String url = getImageUrl();
        // createView must have run first; without a view or a url, the listener gets failure code
        // 17 and nothing is wired.
        if (adView == null || TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onAdFailed(17, "image url null");
            }
            return;
        }
        final ImageView image = adView.findViewById(ResIds.jad_image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdItem item = getFirstAdItem(adData);
                if (item != null) {
                    // The deep link is used only when the slot enables it and the item has one;
                    // otherwise the click url opens, and both go through appendAdCode.
                    if (adSlot != null && adSlot.isDeepLinkEnabled() && !TextUtils.isEmpty(item.getDeepLink())) {
                        UrlOpener.openDeepLink(activity, appendAdCode(item.getDeepLink()));
                    } else {
                        UrlOpener.openUrl(activity, appendAdCode(item.getClickUrl()));
                    }
                }
                // The click is reported even when there was no ad item to open.
                if (listener != null) {
                    listener.onAdClicked(adView, 0);
                }
            }
        });
        adView.findViewById(ResIds.jad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finished) {
                    return;
                }
                finished = true;
                // Cancels the pending time-over so that only onAdSkip reaches the listener.
                ThreadUtil.mainHandler.removeCallbacks(timeOver);
                detach();
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
        ImageLoader.with(activity).load(url).apply(RequestOptions2.options).into(new ImageTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    // Code 19 separates a failed image download from the missing-url case.
                    listener.onAdFailed(19, "image load failed");
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable ImageTransition<? super Drawable> transition) {
                // The image is set before onAdReady, so the view is complete when the caller
                // attaches it.
                image.setImageDrawable(resource);
                if (listener != null) {
                    listener.onAdReady();
                }
            }
        });
    }

    @Override
    public AdSlot2 getAdSlot() {
        return adSlot;
    }

    /**
     * Puts the splash into the given view, or over the activity's content when there is none.
     */
    @Override
    public void attachTo(Activity activity, ViewGroup bottomView) {
        // A container given to setSplashView is attached instead of the inflated view, and detach
        // makes the same choice.
        View splash = splashView != null ? splashView : adView;
        if (splash == null || activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup parent = bottomView != null ? bottomView : (ViewGroup) activity.findViewById(android.R.id.content);
        // A view that already has a parent cannot be added again, so it is removed first, for
        // example when attachTo is called twice.
        if (splash.getParent() instanceof ViewGroup) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
        parent.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            // The listener is handed adView even when the container was the view attached.
            listener.onAdShow(adView, 0);
        }
        // Each call posts a new countdown; the finished flag lets only the first one act.
        ThreadUtil.postDelayed(timeOver, SHOW_MILLIS);
    }

    public void detach() {
        View splash = splashView != null ? splashView : adView;
        if (splash != null && splash.getParent() instanceof ViewGroup) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
    }
}
