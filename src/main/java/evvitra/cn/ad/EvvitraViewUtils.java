/*
 * Serves splash, banner, spot and native ads from the vl platform. Each get method first runs a
 * readiness check from EvvitraMultUtils, sends request tracking and calls EvvitraAdData.load. On
 * success it sends response tracking, reports the request, builds the ad view with createAdView
 * and reports the show, and on failure it hands off to the base class so the next source is tried.
 * Native ads send their impression only on exposure. The destroyed flag, the main-thread handler
 * and spotDialog are shared so that onDestroy can stop late responses, a pending splash close and
 * an open dialog.
 */
package evvitra.cn.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import android.text.TextUtils;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.NativeFeeds;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;

/**
 * 自有平台（vl）开屏、横幅、插屏、原生
 */
public class EvvitraViewUtils extends EvvitraBaseViewManager {
    //开屏展示时长
    private static final long SPLASH_MILLIS = 3000;

    private final Activity activity;
    private final MulAdData.DataBean dataBean;
    private final MulAdData.DataBean parentData;
    private final int scalingModel;
    private final String adKey;
    /**
     * Bound to the main looper so the splash close runs on the UI thread, whatever thread
     * delivered the load result.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog spotDialog;
    /**
     * Set in onDestroy. Every load callback checks it first, so a response that arrives after
     * teardown adds no view and sends no tracking.
     */
    private boolean destroyed;

    public EvvitraViewUtils(Activity activity, boolean isSecondLevel, MulAdData.DataBean dataBean, MulAdData.DataBean parentData, int scalingModel) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.parentData = parentData;
        this.scalingModel = scalingModel;
        adKey = "V_" + (dataBean == null ? null : dataBean.getSlotid());
    }

    /**
     * 广告视图：有图显示图片，否则显示标题
     */
    private View createAdView(final EvvitraAdData ad, final Runnable onClick) {
        View view;
        if (!TextUtils.isEmpty(ad.getImg())) {
            ImageView imageView = new ImageView(activity);
            // Scaling model 4097 stretches the image to the view's bounds; any other value crops
            // it around the centre.
            imageView.setScaleType(scalingModel == 4097 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(ad.getImg()).into(imageView);
            view = imageView;
        } else {
            // With no image the title is shown as centred black text on light grey, so a text-only
            // ad still gets a clickable view.
            TextView textView = new TextView(activity);
            textView.setText(ad.getTitle());
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundColor(Color.LTGRAY);
            textView.setGravity(Gravity.CENTER);
            view = textView;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click tracking for the slot and its parent goes first, then the caller's
                // callback, then the landing page, so the click is counted even when no app can
                // open the link.
                EvvitraMultUtils.onClickMultADBehavior(dataBean, parentData);
                onClick.run();
                ad.open(activity);
            }
        });
        return view;
    }

    private void submitResponse() {
        // Sends tracking for this slot and for the parent slot it runs under, passing null in the
        // parent's place when there is none.
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getResp_tracking(), parentData == null ? null : parentData.getResp_tracking());
    }

    private void submitImpression() {
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking(), parentData == null ? null : parentData.getImp_tracking());
    }

    @Override
    public void getSplash(final ViewGroup viewGroup, TextView skipView, int width, int height, boolean finish, final EvvitraSplashViewListener listener) {
        // When the readiness check fails, the method returns before any tracking is sent.
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, adKey, viewGroup, listener)) {
            return;
        }
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), parentData == null ? null : parentData.getReq_tracking());
        // Each format passes its own ad type to load: 2 for splash, 0 for banner, 1 for spot and 3
        // for native.
        EvvitraAdData.load(activity, dataBean, 2, new EvvitraNetCallBack<EvvitraAdData>() {
            @Override
            public void onSuccess(EvvitraAdData ad) {
                if (destroyed) {
                    return;
                }
                submitResponse();
                if (listener != null) {
                    listener.onSplashRequestSuccess(adKey, 0, 0);
                }
                // The splash view is added to fill the container without removing existing
                // children, unlike the banner, which clears the container first.
                viewGroup.addView(createAdView(ad, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSplashClicked(adKey);
                        }
                    }
                }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                submitImpression();
                if (listener != null) {
                    listener.onSplashShowSuccess(adKey);
                }
                // After 3000 ms the splash reports closed and next(activity) moves on; if
                // onDestroy comes first it removes this pending callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSplashClosed(adKey);
                        }
                        next(activity);
                    }
                }, SPLASH_MILLIS);
            }

            @Override
            public void onFail(int code, String msg) {
                // Splash failures use the activity-aware fallback, while the other formats use the
                // plain one.
                getSplashRequestFailedToNextAD(activity, adKey, code, msg);
            }
        });
    }

    @Override
    public void getBannerView(final ViewGroup viewGroup, int width, int height, final EvvitraBannerViewListener listener) {
        if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, adKey, viewGroup, listener)) {
            return;
        }
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), parentData == null ? null : parentData.getReq_tracking());
        EvvitraAdData.load(activity, dataBean, 0, new EvvitraNetCallBack<EvvitraAdData>() {
            @Override
            public void onSuccess(EvvitraAdData ad) {
                if (destroyed) {
                    return;
                }
                submitResponse();
                if (listener != null) {
                    listener.onBannerRequestSuccess(adKey, -1, -1);
                }
                // Clearing first makes a reload replace the previous banner instead of stacking on
                // top of it.
                viewGroup.removeAllViews();
                viewGroup.addView(createAdView(ad, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onBannerClicked(adKey);
                        }
                    }
                }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                submitImpression();
                if (listener != null) {
                    listener.onBannerShowSuccess(adKey);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                getRequestFailedToNextAD(adKey, code, msg);
            }
        });
    }

    @Override
    public void getSpot(int width, int height, final EvvitraSpotViewListener listener) {
        if (EvvitraMultUtils.isSpotNotReady(dataBean, activity, adKey, listener)) {
            return;
        }
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), parentData == null ? null : parentData.getReq_tracking());
        EvvitraAdData.load(activity, dataBean, 1, new EvvitraNetCallBack<EvvitraAdData>() {
            @Override
            public void onSuccess(EvvitraAdData ad) {
                if (destroyed) {
                    return;
                }
                submitResponse();
                if (listener != null) {
                    listener.onSpotRequestSuccess(adKey, -1, -1, -1);
                }
                // Kept in spotDialog so that onDestroy can dismiss it; a dismissal by the user
                // reports onSpotClosed through the dismiss listener.
                spotDialog = new Dialog(activity);
                spotDialog.setContentView(createAdView(ad, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSpotClicked(adKey);
                        }
                    }
                }));
                spotDialog.setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.onSpotClosed(adKey);
                    }
                });
                // Impression tracking and show success follow show() directly, so the spot counts
                // as seen once its dialog is displayed.
                spotDialog.show();
                submitImpression();
                if (listener != null) {
                    listener.onSpotShowSuccess(adKey);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                getRequestFailedToNextAD(adKey, code, msg);
            }
        });
    }

    @Override
    public void getNative(int width, int height, final EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusChangeListener) {
        if (EvvitraMultUtils.isNativeNotReady(dataBean, activity, adKey, listener)) {
            return;
        }
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), parentData == null ? null : parentData.getReq_tracking());
        EvvitraAdData.load(activity, dataBean, 3, new EvvitraNetCallBack<EvvitraAdData>() {
            @Override
            public void onSuccess(EvvitraAdData ad) {
                if (destroyed) {
                    return;
                }
                submitResponse();
                // Native ads aren't placed here: the title, the image URL and the prebuilt
                // clickable view are packed into NativeFeedsData for the caller.
                NativeFeeds feeds = new NativeFeeds();
                feeds.setTitle(ad.getTitle());
                NativeFeedsData data = new NativeFeedsData();
                data.setNativead(feeds);
                data.setImgurl(ad.getImg());
                data.setNativeView(createAdView(ad, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onNativeClicked(adKey);
                        }
                    }
                }));
                // Impression tracking and the exposure callback run only when this data's exposure
                // callback is invoked, so a native ad that never gets exposed sends no impression.
                data.setNativeExposuredCallback(() -> {
                    submitImpression();
                    if (listener != null) {
                        listener.onNativeExposure(adKey);
                    }
                });
                if (listener != null) {
                    listener.onNativeRequestSuccess(adKey, data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                getRequestFailedToNextAD(adKey, code, msg);
            }
        });
    }

    @Override
    public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusChangeListener) {
        // Self-render takes the same path, so the caller also receives the prebuilt view.
        getNative(width, height, listener, statusChangeListener);
    }

    /**
     * These entry points do nothing for this platform; only the get methods above request ads.
     */
    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener listener) {
    }

    @Override
    public void getDraw(int width, int height, int count, EvvitraDrawViewListener listener) {
    }

    @Override
    public void loadSplash(int width, int height, TextView skipView, Class<?> target, boolean finish, EvvitraSplashViewListener listener) {
    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener listener) {
    }

    @Override
    public void showSpot(EvvitraSpotViewListener listener) {
    }

    @Override
    public void loadContent(EvvitraContentViewListener listener) {
    }

    /**
     * Nothing is paused or resumed here, so a pending splash close and an open spot dialog carry
     * on as they are.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // With destroyed set, a load still in flight drops its result, and clearing the handler
        // cancels a pending splash close.
        super.onDestroy();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (spotDialog != null) {
            // Dropping the dismiss listener keeps teardown from reporting onSpotClosed.
            spotDialog.setOnDismissListener(null);
            spotDialog.dismiss();
            spotDialog = null;
        }
    }
}
