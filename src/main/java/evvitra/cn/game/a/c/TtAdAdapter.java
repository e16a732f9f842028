/*
 * Adapts the ad SDK's TTAdNative loader to the app's BaseAdView contract. It serves banner, native
 * feed, splash and interstitial ("spot") ads and turns SDK callbacks into the app's listener
 * events, each tagged with adTag. The constructor must get a non-null Activity to create the
 * loader that every get* method uses. Banner, native and spot requests each pass a static listener
 * holding the adapter; on load it stores the first ad in expressAd, attaches an interaction
 * listener and calls render, whose callbacks deliver the view. Splash is handled inline and calls
 * jumpToTarget after each failure, skip, countdown end or timeout.
 */
package evvitra.cn.game.a.c;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.ad.base.BaseAdView;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraGameNativeListener;

/**
 * 头条
 */
public class TtAdAdapter extends BaseAdView {

    /**
     * Created in the constructor from the SDK's ad manager; every get* method requests through it,
     * and onDestroy sets it to null.
     */
    private TTAdNative adNative;

    /**
     * Most recent express ad from any banner, native or spot load; each successful load overwrites
     * it, and onDestroy destroys only the one held at that moment.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Fully qualified class name, used as the AppUtil.log tag here and in the nested listeners.
     */
    private final String tag = TtAdAdapter.class.getName();
    /**
     * Set on each getBannerView call so the dislike callback registered in setupDislikeCallback
     * can report a banner close.
     */
    private EvvitraBannerViewListener bannerListener;

    /**
     * 开屏广告是否被点击
     */
    private boolean splashActive = false;

    /**
     * 触点
     */
    private MonitorEvent monitorEvent = new MonitorEvent();

    /**
     * 构造
     *
     * @param activity 上下文对象
     * @param adId     广告id
     */
    public TtAdAdapter(Activity activity, String adId) {
        this.activity = activity;
        // activity is stored even when null, but only a non-null activity gets the permission
        // request, the adCode assignment and the TTAdNative loader.
        if (activity != null) {
            this.adCode = adId;
            TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
            adNative = TTAdSdk.getAdManager().createAdNative(activity);
        }
        // adTag is set in both cases and is the id every listener callback reports, so callers get
        // back the ad id they passed in.
        adTag = adId;
    }

    /**
     * 获取banner
     *
     * @param container          广告容器
     * @param bannerViewListener 监听
     */
    @Override
    public void getBannerView(ViewGroup container, EvvitraBannerViewListener bannerViewListener) {
        // Stored on the adapter as well as passed to BannerAdListener, because the dislike
        // callback reads it from the adapter field.
        bannerListener = bannerViewListener;
        // If either size is non-positive, both are replaced; for example width 300 with height 0
        // becomes 600 by 150, discarding the 300.
        if (width <= 0 || height <= 0) {
            width = 600;
            height = 150;
        }
        AppUtil.log(tag, "getBannerView:" + (container == null) + "++width:" + container.getWidth() + "++height" + container.getHeight());
        // The express width is the container's current pixel width with height 0, while width and
        // height become the image size; getWidth returns 0 if the container has not been laid out
        // yet.
        AdSlot s = new AdSlot.Builder()
                .setCodeId(adCode)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(container.getWidth(), 0)
                .setImageAcceptedSize(width, height)
                .build();
        // BannerAdListener keeps the container so the rendered view can replace its children.
        adNative.loadBannerExpressAd(s, new BannerAdListener(this, container, bannerViewListener));
    }

    /**
     * 信息流
     *
     * @param nativeViewListener 监听
     */
    @Override
    public void getNative(EvvitraGameNativeListener nativeViewListener) {
        // Same both-or-neither default as the banner, here 640 by 320.
        if (width <= 0 || height <= 0) {
            width = 640;
            height = 320;
        }
        // The express width is the display's full pixel width minus 100, converted to dp; e.g. a
        // 1080-pixel display at density 3.0 gives 980 px, which pxToDp turns into 327.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int expressViewWidth = windowManager.getDefaultDisplay().getWidth();
        AdSlot s = new AdSlot.Builder()
                .setCodeId(adCode)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(pxToDp(activity, expressViewWidth - 100), 0)
                .setImageAcceptedSize(640, 320)
                .build();
        // NativeAdListener renders the ad and NativeInteractionListener hands the rendered view to
        // nativeViewListener; this adapter never attaches the native view itself.
        adNative.loadNativeExpressAd(s, new NativeAdListener(this, nativeViewListener));
    }

    /**
     * 开屏
     *
     * @param container           广告容器
     * @param splashViewListenner 监听
     */
    @Override
    public void getSplash(ViewGroup container, EvvitraSplashViewListener splashViewListenner) {
        // Kept in the inherited splashListener field because the inline callbacks and onResume all
        // report through it, and onAdSkip clears it.
        this.splashListener = splashViewListenner;
        // Reset for each request so a click on an earlier splash does not make onResume close this
        // one.
        splashActive = false;
        // Each touch on the inherited container is forwarded to monitorEvent; returning false
        // leaves the event unconsumed, so normal touch handling goes on.
        this.container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(motionEvent);
                }
                return false;
            }
        });
        // Both-or-neither default of 1080 by 1920 for the splash image size.
        if (width <= 0 || height <= 0) {
            width = 1080;
            height = 1920;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();

        // The final argument 2000 is the load timeout handed to the SDK; when it elapses,
        // onTimeout reports failure instead of onSplashAdLoad.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                if (splashListener != null) {
                    splashListener.onSplashRequestFailed(adTag, code, message);
                }
                // jumpToTarget runs on every error so the caller moves on even though no splash
                // appeared.
                jumpToTarget();
            }

            /**
             * 请求成功后回调该方法
             * @param ad 开屏广告实例
             */
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad is treated like an error: failure code 16 with a no-data message, then
                // jumpToTarget.
                if (ad == null) {
                    if (splashListener != null) {//请求失败
                        splashListener.onSplashRequestFailed(adTag, 16, "请求未获取到数据");
                    }
                    jumpToTarget();
                    return;
                }
                if (splashListener != null) {//请求成功
                    splashListener.onSplashRequestSuccess(adTag, -1, -1);
                }
                // The splash view replaces anything already in the container.
                View view = ad.getSplashView();
                TtAdAdapter.this.container.removeAllViews();
                //将开屏广告显示在container
                TtAdAdapter.this.container.addView(view);
                //设置开屏广告展示的状态监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    /**
                     * 点击广告的回调
                     * @param view 广告view
                     * @param type 点击类型
                     */
                    @Override
                    public void onAdClicked(View view, int type) {
                        // onResume checks this flag and, once the activity resumes after the
                        // click, reports close and calls jumpToTarget.
                        splashActive = true;
                        if (splashListener != null) {//点击
                            splashListener.onSplashClicked(adTag);
                        }
                    }

                    /**
                     * 广告展示的回调
                     * @param view 广告view
                     * @param type 广告类型
                     */
                    @Override
                    public void onAdShow(View view, int type) {
                        // isPaused is a shown-once guard shared by all ad types on this adapter:
                        // the first show is reported and sets it, and later shows skip the report.
                        if (!isPaused) {
                            if (splashListener != null) {//展示
                                splashListener.onSplashShowSuccess(adTag);

                            }
                            isPaused = true;
                        }
                    }

                    /**
                     * 广告被跳过的回调
                     */
                    @Override
                    public void onAdSkip() {
                        if (splashListener != null) {//跳过
                            splashListener.onSplashClosed(adTag);
                            // Clearing the listener keeps onAdTimeOver and onResume from reporting
                            // a second close.
                            splashListener = null;
                        }
                        // jumpToTarget runs even if the listener was already null.
                        jumpToTarget();
                    }

                    /**
                     * 广告倒计时结束的回调
                     */
                    @Override
                    public void onAdTimeOver() {
                        // The countdown end reports close and moves on; splashListener is not
                        // cleared on this path.
                        if (splashListener != null) {//完成
                            splashListener.onSplashClosed(adTag);
                        }
                        jumpToTarget();
                    }
                });

            }

            /**
             * 请求超时后回调该方法
             */
            @Override
            public void onTimeout() {
                // A timeout reports failure with code -1 and then moves on like an error.
                if (splashListener != null) {//超时
                    splashListener.onSplashRequestFailed(adTag, -1, "时间超时");
                }
                jumpToTarget();
            }
        }, 2000);
    }

    /**
     * 插全屏
     *
     * @param container            父容器
     * @param spotViewListenervoid 监听
     */
    @Override
    public void getSpot(ViewGroup container, EvvitraSpotViewListener spotViewListenervoid) {
        // Both-or-neither default of 640 by 320, used as the interstitial image size.
        if (width <= 0 || height <= 0) {
            width = 640;
            height = 320;
        }
        // The express width is the passed container's current pixel width, with height 0.
        AdSlot s = new AdSlot.Builder()
                .setCodeId(adCode)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(container.getWidth(), 0)
                .setImageAcceptedSize(width, height)
                .build();
        // The interstitial is not added to the container; SpotInteractionListener shows it over
        // the activity once rendering succeeds.
        adNative.loadInteractionExpressAd(s, new SpotAdListener(this, spotViewListenervoid));
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the loader is dropped and the last express ad destroyed;
        // expressAd still holds its reference afterward.
        super.onDestroy();
        if (adNative != null) {
            adNative = null;
        }
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void onPause() {

    }


    @Override
    public void onResume() {
        // Only after a splash click: reports close through the current splashListener, if any, and
        // calls jumpToTarget.
        if (splashActive) {
            if (splashListener != null) {
                splashListener.onSplashClosed(adTag);//完成
            }
            jumpToTarget();
        }
    }

    /**
     * Wires the dislike menu for a rendered banner. Its only caller passes isDp as false, which
     * registers a callback that reports banner close and empties the given container when the user
     * picks a reason.
     */
    private void setupDislikeCallback(TTNativeExpressAd ad, boolean isDp, final ViewGroup container) {
        if (isDp) {
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
        } else {
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onSelected(int i, String s) {
                    // Reported with adCode rather than adTag; both hold the same id when the
                    // adapter was built with a non-null activity.
                    if (bannerListener != null) {
                        bannerListener.onBannerClose(adCode);
                    }
                    // Removes the banner from the container it was rendered into.
                    container.removeAllViews();
                }

                @Override
                public void onCancel() {

                }

                /**
                 * 用户点击拒绝的时候
                 */
                @Override
                public void onRefuse() {
                }
            });
        }
    }


    /**
     * 根据手机的分辨率从 px(像素) 转成为 dp 的单位
     */
    public static int pxToDp(Context context, float px) {
        // density is pixels per dp; adding 0.5 before the int cast rounds positive values to
        // nearest, e.g. 980 / 3.0 = 326.67, plus 0.5 is 327.17, cast to 327. For negative input
        // the cast truncates toward zero, so -1 px at 3.0 gives 0.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);  // 四舍五入取整
    }

    /**
     * 广告请求成功的监听
     */
    private static class NativeAdListener implements TTAdNative.NativeExpressAdListener {
        /**
         * Holds the adapter so callbacks can reach its tag, adTag, expressAd and isPaused;
         * NativeInteractionListener reads both fields through this object.
         */
        public final TtAdAdapter adapter;
        public final EvvitraGameNativeListener listener;

        public NativeAdListener(TtAdAdapter adapter, EvvitraGameNativeListener listener) {

            this.adapter = adapter;
            this.listener = listener;
        }

        /**
         * A load failure passes the SDK code and message straight through; nothing is rendered.
         */
        @Override
        public void onError(int code, String message) {
            AppUtil.log(adapter.tag, "onError:");
            if (listener != null) {//失败
                listener.onNativeRequestFailed(adapter.adTag, code, message);
            }
        }

        /**
         * 广告加载成功后调用
         *
         * @param list 返回的广告的集合
         */
        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            // A null or empty list reports code 16 and stops, leaving expressAd as it was.
            if (list == null || list.size() == 0) {
                if (listener != null) {//请求无数据
                    listener.onNativeRequestFailed(adapter.adTag, 16, "请求未获取到数据");
                }
                return;
            }
            // Only the first ad is used, and the interaction listener is attached before render so
            // the render result reaches NativeInteractionListener.
            adapter.expressAd = list.get(0);
            //设置监听
            adapter.expressAd.setExpressInteractionListener(new NativeInteractionListener(this));
            //头条渲染
            adapter.expressAd.render();
        }
    }


    /**
     * 请求广告监听
     */
    private static class SpotAdListener implements TTAdNative.NativeExpressAdListener {
        /**
         * Same shape as NativeAdListener, but it reports through the spot listener and adds a
         * download listener for download-type ads.
         */
        public final TtAdAdapter adapter;
        public final EvvitraSpotViewListener listener;

        public SpotAdListener(TtAdAdapter adapter, EvvitraSpotViewListener listener) {
            this.adapter = adapter;
            this.listener = listener;
        }


        @Override
        public void onError(int code, String message) {
            if (listener != null) {
                listener.onSpotRequestFailed(adapter.adTag, code, message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            // A null or empty list reports code 16 and stops without touching expressAd.
            if (list == null || list.size() == 0) {
                if (listener != null) {//请求无数据
                    listener.onSpotRequestFailed(adapter.adTag, 16, "请求未获取到数据");
                }
                return;
            }
            // Listeners are attached before render: the interaction listener, which shows the ad
            // on render success, and, for download-type ads, a download listener that only logs.
            adapter.expressAd = list.get(0);
            //设置监听
            adapter.expressAd.setExpressInteractionListener(new SpotInteractionListener(this));
            //下载监听
            if (adapter.expressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                AppUtil.log(adapter.tag, "spotDown:");
                adapter.expressAd.setDownloadListener(new SpotDownloadListener(this));
            }
            adapter.expressAd.render();//调用render方法开始渲染广告
        }
    }

    /**
     * Forwards interstitial events to the spot listener through the SpotAdListener that created
     * it.
     */
    private static class SpotInteractionListener implements TTNativeExpressAd.AdInteractionListener {
        public final SpotAdListener adListener;

        public SpotInteractionListener(SpotAdListener adListener) {
            this.adListener = adListener;
        }


        @Override
        public void onAdClicked(View view, int i) {
            if (adListener.listener != null) {
                adListener.listener.onSpotClicked(adListener.adapter.adTag);
            }
        }

        @Override
        public void onAdShow(View view, int i) {
            // Same once-only guard on the shared isPaused flag as the splash and native callbacks.
            if (!adListener.adapter.isPaused) {
                if (adListener.listener != null) {
                    adListener.listener.onSpotShowSuccess(adListener.adapter.adTag);
                }
                adListener.adapter.isPaused = true;
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            if (adListener.listener != null) {//渲染失败
                adListener.listener.onSpotShowFailed(adListener.adapter.adTag, code, msg);
            }
        }

        /**
         * 广告渲染成功
         */
        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // Request success is reported only after rendering succeeds, then the ad is shown over
            // the adapter's activity; a render failure reports a show failure instead.
            if (adListener.listener != null) {//渲染成功
                adListener.listener.onSpotRequestSuccess(adListener.adapter.adTag, -1, -1, -1);
            }
            adListener.adapter.expressAd.showInteractionExpressAd(adListener.adapter.activity);
        }

        /**
         * Dismissal of the interstitial maps to onSpotClosed.
         */
        @Override
        public void onAdDismiss() {
            if (adListener.listener != null) {
                adListener.listener.onSpotClosed(adListener.adapter.adTag);
            }
        }
    }

    /**
     * Only logs the download lifecycle under the adapter's tag; nothing reaches the spot listener.
     */
    private static class SpotDownloadListener implements TTAppDownloadListener {

        public final SpotAdListener adListener;

        public SpotDownloadListener(SpotAdListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public void onIdle() {
            AppUtil.log(adListener.adapter.tag, "onIdle:");
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onDownloadActive:");
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onDownloadPaused:");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onDownloadFailed:");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onDownloadFinished:");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onInstalled:fileName=" + fileName + "++appName:" + appName);
        }
    }

    /**
     * 信息流广告监听
     */
    private static class NativeInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        /**
         * Translates native render and interaction events; unlike the banner, the rendered view
         * goes to the caller instead of into a container.
         */
        public final NativeAdListener adListener;

        public NativeInteractionListener(NativeAdListener adListener) {
            this.adListener = adListener;
        }

        /**
         * 广告的曝光回调
         *
         * @param view 广告view
         * @param type 广告类型
         */
        @Override
        public void onAdShow(View view, int type) {
            AppUtil.log(adListener.adapter.tag, "onAdShow:" + type);
            // The first show reports onNativeShowSuccess and sets isPaused; later shows of any ad
            // type on this adapter are not reported.
            if (!adListener.adapter.isPaused) {
                if (adListener.listener != null) {//展示
                    adListener.listener.onNativeShowSuccess(adListener.adapter.adTag);
                }
                adListener.adapter.isPaused = true;
            }
        }

        /**
         * 广告的点击回调
         *
         * @param view 广告view
         * @param type 广告类型
         */
        @Override
        public void onAdClicked(View view, int type) {
            AppUtil.log(adListener.adapter.tag, "onAdClicked:" + type);
            if (adListener.listener != null) {//点击
                adListener.listener.onNativeClicked(adListener.adapter.adTag);
            }
        }

        /**
         * 模板广告渲染失败后会通过此回调通知用户（模板渲染成功可以获取ExpressAdView再添加到需要展示广告的view中）
         */
        @Override
        public void onRenderFail(View view, String errMsg, int errCode) {
            AppUtil.log(adListener.adapter.tag, "onRenderFail:" + errMsg);
            if (adListener.listener != null) {//渲染失败
                adListener.listener.onNativeShowFailed(adListener.adapter.adTag, errCode, errMsg);
            }
        }

        /**
         * For native ads, request success fires here after rendering, not at load, and carries the
         * rendered view for the caller to attach.
         */
        @Override
        public void onRenderSuccess(View view, float width, float height) {
            AppUtil.log(adListener.adapter.tag, "onRenderSuccess:" + (adListener.listener != null));
            if (adListener.listener != null) {//渲染成功
                adListener.listener.onNativeRequestSuccess(adListener.adapter.adTag, view);
            }
        }
    }

    /**
     * banner 广告请求
     */
    private static class BannerAdListener implements TTAdNative.NativeExpressAdListener {

        /**
         * group is the container given to getBannerView; errors, render success and dislike all
         * clear or replace its children.
         */
        public final TtAdAdapter adapter;
        public final ViewGroup group;
        public final EvvitraBannerViewListener listener;

        public BannerAdListener(TtAdAdapter adapter, ViewGroup container, EvvitraBannerViewListener bannerViewListener) {
            this.adapter = adapter;
            this.group = container;
            this.listener = bannerViewListener;
        }

        @Override
        public void onError(int code, String message) {
            // An error clears the container, so an earlier banner disappears even though nothing
            // replaces it.
            group.removeAllViews();
            if (listener != null) {//失败
                listener.onBannerRequestFailed(adapter.adTag, code, message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            if (list == null || list.size() == 0) {
                if (listener != null) {//请求无数据
                    listener.onBannerRequestFailed(adapter.adTag, 16, "请求未获取到数据");
                }
                return;
            }
            // Banner request success is reported at load, before rendering, unlike native and
            // spot, which report it on render success.
            adapter.expressAd = list.get(0);
            if (adapter.expressAd != null) {
                if (listener != null) {
                    listener.onBannerRequestSuccess(adapter.adTag, -1, -1);
                }
            }
            adapter.expressAd.setExpressInteractionListener(new BannerInteractionListener(this));
            // Passing false registers the dislike callback, so picking a dislike reason clears
            // group and reports banner close.
            adapter.setupDislikeCallback(adapter.expressAd, false, group);
            //下载类广告设置下载监听
            if (adapter.expressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                // Download-type banners get a listener that only logs.
                adapter.expressAd.setDownloadListener(new BannerDownloadListener(this));
            }
            // The render result arrives in BannerInteractionListener, which puts the view into
            // group.
            adapter.expressAd.render();
        }
    }

    /**
     * Logs the download lifecycle of a banner ad under the adapter's tag; nothing reaches the
     * banner listener.
     */
    private static class BannerDownloadListener implements TTAppDownloadListener {
        public final BannerAdListener adListener;

        public BannerDownloadListener(BannerAdListener adListener) {
            this.adListener = adListener;
        }


        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onDownloadActive:");
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onDownloadPaused:");
        }

        /**
         * 下载失败时会回调该方法
         */
        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onDownloadFailed:");
        }

        /**
         * 下载完成时的回调
         */
        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onDownloadFinished:");
        }

        /**
         * 安装完成时调用该方法
         */
        @Override
        public void onInstalled(String fileName, String appName) {
            AppUtil.log(adListener.adapter.tag, "onInstalled:" + fileName + "++++" + appName);
        }

        /**
         * 未开始下载或者下载失败会回调该方法
         */
        @Override
        public void onIdle() {
            AppUtil.log(adListener.adapter.tag, "onIdle:");
        }
    }

    /**
     * banner监听
     */
    public static class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

        /**
         * Reaches the banner listener and container through the BannerAdListener that created it.
         */
        public final BannerAdListener adListener;

        public BannerInteractionListener(BannerAdListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public void onAdClicked(View view, int type) {
            if (adListener.listener != null) {//点击
                adListener.listener.onBannerClicked(adListener.adapter.adTag);
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            // Banner shows only set the shared isPaused flag and report nothing, so a banner shown
            // first also suppresses the first-show report of later native, spot or splash ads on
            // this adapter.
            if (!adListener.adapter.isPaused) {
                adListener.adapter.isPaused = true;
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            if (adListener.listener != null) {//渲染失败
                adListener.listener.onBannerShowFailed(adListener.adapter.adTag, code, msg);
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            AppUtil.log(adListener.adapter.tag, "onRenderSuccess:" + (view == null) + "++width:" + width + "++height" + height);
            // The rendered view replaces whatever the container held before show success is
            // reported; for banners, show success is reported here, not in onAdShow.
            adListener.group.removeAllViews();
            adListener.group.addView(view);
            if (adListener.listener != null) {//渲染成功
                adListener.listener.onBannerShowSuccess(adListener.adapter.adTag);
            }
        }
    }
}
