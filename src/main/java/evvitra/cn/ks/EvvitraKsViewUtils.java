/*
 * Connects one ad slot of the Kuaishou ad SDK (KsAdSDK) to the shared ad-manager base class, for
 * feed, self-rendered native, draw, splash and content-page formats. The constructor starts the
 * SDK with the primary entry's app id and keeps its slot id. Each get/load method sends request
 * tracking, builds a KsScene from the slot id and hands the SDK callback to a listener, either
 * inline or in a sibling class. Those listeners read this object's private state through the
 * static accessors below, and failures go back to the base class's fall-through-to-next-ad
 * methods. Banner and interstitial calls return without doing anything.
 */
package evvitra.cn.ks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawLoadListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.NativeDrawAd;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * 快手
 */
public class EvvitraKsViewUtils extends EvvitraBaseViewManager {
    /**
     * Host activity. It is passed to KsAdSDK.init, used to build draw views, and supplies the
     * fragment manager for splash ads. It is public so listener classes in this package can read
     * it.
     */
    public   Activity activity;
    //保证唯一性的key
    private   String   adKey;
    /**
     * Log tag shared by every callback here and in the listener classes, read through getLogTag.
     */
    private String logTag = EvvitraKsViewUtils.class.getName();
    /**
     * Main config entry. It supplies the appid and slotid, plus the req/resp/imp/clk tracking
     * lists. When it is null the SDK is not started and no tracking is sent.
     */
    private MulAdData.DataBean primaryData;
    /**
     * Optional second config entry. Its tracking list for the same event is sent together with the
     * primary one; when it is null, null is passed in its place.
     */
    private MulAdData.DataBean secondaryData;
    private View rootView = null;
    /**
     * Slot id as a decimal string, parsed with Long.parseLong on each load. It stays null when the
     * constructor got a null primaryData or activity.
     */
    private   String          slotId;
    /**
     * Touch recorder shared by GroupTouchListener and ViewTouchListener, which pass it every touch
     * on a self-rendered ad.
     */
    private          MonitorEvent monitorEvent = new MonitorEvent();
    /**
     * Set to true after the first impression tracking for the current feed or self-render request.
     * getNative and getNativeSelfRender reset it, so repeated onAdShow calls send imp_tracking
     * only once per request.
     */
    private boolean impTracked = false;
    /**
     * Checked by SplashInteractionListener before it reports a close and calls next. It starts
     * true, and no method in these files changes it.
     */
    private boolean nextEnabled = true;

    //初始化参数
    public EvvitraKsViewUtils(Activity activity, boolean isVideo,
                            MulAdData.DataBean primaryData,
                            MulAdData.DataBean secondaryData) {
        this.activity = activity;
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
        // The SDK is started only when both the config entry and an activity are present;
        // otherwise slotId stays null. The app id comes from config, and debug follows the base
        // manager's SDK debug switch.
        if (primaryData!= null&&activity!=null){
            String appId=primaryData.getAppid();
            slotId = primaryData.getSlotid();
            KsAdSDK.init(activity, new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true)
                    .debug(EvvitraBaseADManager.isSDKDebug())
                    .build());

        }
        // Key that identifies this slot in every listener callback. For slotid "123" it is
        // "K_123". Java string concatenation turns a null slotId into "K_null".
        adKey = "K_" + slotId;
    }

    /**
     * Static accessors give the listener classes access to private state without keeping their own
     * copies, so every listener sees the same values as this instance.
     */
    public static String getLogTag(EvvitraKsViewUtils utils) {
        return utils.logTag;
    }

    public static String getAdKey(EvvitraKsViewUtils utils) {
        return utils.adKey;
    }

    public static MulAdData.DataBean getPrimaryData(EvvitraKsViewUtils utils) {
        return utils.primaryData;
    }

    public static MulAdData.DataBean getSecondaryData(EvvitraKsViewUtils utils) {
        return utils.secondaryData;
    }

    public static boolean isNextEnabled(EvvitraKsViewUtils utils) {
        return utils.nextEnabled;
    }

    public static boolean isImpTracked(EvvitraKsViewUtils utils) {
        return utils.impTracked;
    }

    public static MonitorEvent getMonitorEvent(EvvitraKsViewUtils utils) {
        return utils.monitorEvent;
    }

    public static String getSlotId(EvvitraKsViewUtils utils) {
        return utils.slotId;
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setImpTracked(EvvitraKsViewUtils utils, boolean impTracked) {
        utils.impTracked = impTracked;
        return impTracked;
    }

    @Override
    public void getNative(int width, int height, EvvitraNativeViewListener nativeADListener, NativeAdStatusChangeListener statusChangeListener) {
        // A new feed request starts without an impression recorded, so FeedInteractionListener
        // sends imp_tracking again for this ad.
        this.impTracked = false;
        if (primaryData!=null){
            // Request tracking goes out before the slot check, so a null slotId still counts as a
            // request before the failure with code 10 is reported.
            EvvitraMultUtils.submitMulADBehavior(null,primaryData.getReq_tracking(),(secondaryData==null)?null:secondaryData.getReq_tracking());

        }
        // slotId must be a decimal number. A null slot id is reported as a failed request; a
        // non-numeric slot id makes parseLong throw NumberFormatException.
        if (slotId == null) {
            getRequestFailedToNextAD(adKey, 10, "广告位ID无效");
            return;
        }
        long slotLong = Long.parseLong(slotId);
        // Only one ad is requested, and FeedLoadListener uses only the first element of the
        // result.
        KsScene scene = new KsScene.Builder(slotLong).adNum(1).build();
        // The SDK renders a finished feed view. FeedLoadListener wraps it for the caller and wires
        // clicks and shows through FeedInteractionListener.
        KsAdSDK.getLoadManager().loadFeedAd(scene,new FeedLoadListener(this,nativeADListener));
    }

    @Override
    public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener nativeADListener, NativeAdStatusChangeListener statusChangeListener) {
        // Same reset as in getNative; SelfRenderInteractionListener reads and sets the same flag.
        this.impTracked = false;
        if (primaryData!=null){
            EvvitraMultUtils.submitMulADBehavior(null,primaryData.getReq_tracking(),(secondaryData==null)?null:secondaryData.getReq_tracking());

        }
        if (slotId == null) {
            getRequestFailedToNextAD(adKey, 10, "广告位ID无效");
            return;
        }
        long slotLong = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(slotLong).adNum(1).build();
        // Native (self-render) ads return raw material: text, icon and images. NativeLoadListener
        // packs it and waits for the caller's exposure callback before it registers views.
        KsAdSDK.getLoadManager().loadNativeAd(scene,new NativeLoadListener(this,nativeADListener));
    }

    @Override
    public void getDraw(int width, int height, int mADCount, EvvitraDrawViewListener drawADListener) {

        // Unlike the feed paths, the draw path checks the slot before it sends request tracking,
        // so a null slotId sends nothing.
        if (slotId == null) {
            getRequestFailedToNextAD(adKey, 10, "广告位ID无效");
            return;
        }
        long slotLong = Long.parseLong(slotId);
        // The caller chooses how many draw ads to request; each ad with a view becomes one entry
        // in the result list.
        KsScene scene = new KsScene.Builder(slotLong).adNum(mADCount).build();
        if (primaryData!=null){
            EvvitraMultUtils.submitMulADBehavior(null,primaryData.getReq_tracking(),(secondaryData==null)?null:secondaryData.getReq_tracking());
        }
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> drawAdList) {
                // A null or empty batch is treated as a failed request with code 16, so the base
                // class can move on to the next ad.
                if (drawAdList == null || drawAdList.isEmpty()) {
                    getRequestFailedToNextAD(adKey, 16, "请求未获取到数据");
                    AppUtil.log(logTag, "广告数据为空");
                    return;

                }
                AppUtil.log(logTag, "onDrawAdLoad" + drawAdList.size());
                if (primaryData!=null){
                    // Response tracking is sent once per batch, not once per ad.
                    EvvitraMultUtils.submitMulADBehavior(null,primaryData.getResp_tracking(),(secondaryData==null)?null:secondaryData.getResp_tracking());

                }
                List<NativeDrawAd> nativeDrawADInfoList = new ArrayList<>();
                for (final KsDrawAd ksDrawAd :
                        drawAdList) {
                    if (ksDrawAd != null) {
                        // The view is fetched here only to drop ads that have no view. Ads without
                        // a view get no NativeDrawAd and do not appear in the list.
                        View view = ksDrawAd.getDrawView(activity);
                        if (view != null) {
                            NativeDrawAd infoDraw = new NativeDrawAd();
                            // Interaction wiring is deferred until the caller fires
                            // onNativeLoadListener on this NativeDrawAd. It must have set its
                            // express listener by then, or click, show and success events are
                            // dropped.
                            infoDraw.setEvvitraDrawLoadListener(new EvvitraDrawLoadListener() {
                                @Override
                                public void onNativeLoadListener() {
                                    ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                                        @Override
                                        public void onAdClicked() {
                                            AppUtil.log(logTag,"onAdClicked");
                                            if (primaryData!=null){
                                                // Click tracking has no guard, so it is sent on
                                                // every click.
                                                EvvitraMultUtils.submitMulADBehavior(null,primaryData.getClk_tracking(),(secondaryData==null)?null:secondaryData.getClk_tracking());

                                            }
                                            if (infoDraw.getDrawExpressViewListener() != null) {
                                                infoDraw.getDrawExpressViewListener().onDrawClicked(adKey);
                                            }
                                        }

                                        @Override
                                        public void onVideoPlayStart() {

                                        }

                                        @Override
                                        public void onVideoPlayPause() {

                                        }

                                        @Override
                                        public void onVideoPlayResume() {

                                        }

                                        @Override
                                        public void onVideoPlayEnd() {

                                        }

                                        @Override
                                        public void onVideoPlayError() {

                                        }

                                        @Override
                                        public void onAdShow() {
                                            AppUtil.log(logTag, "onAdShow");
                                            if (primaryData!=null){
                                                // The draw path does not check impTracked, so
                                                // imp_tracking is sent on every onAdShow the SDK
                                                // reports.
                                                EvvitraMultUtils.submitMulADBehavior(null,primaryData.getImp_tracking(),(secondaryData==null)?null:secondaryData.getImp_tracking());

                                            }
                                            if (infoDraw.getDrawExpressViewListener() != null) {
                                                infoDraw.getDrawExpressViewListener().onDrawShowSuccess(adKey);
                                            }
                                        }
                                    });
                                    // getDrawView is called again at wiring time; the same result
                                    // is stored on the NativeDrawAd and passed to the success
                                    // callback.
                                    infoDraw.setView(ksDrawAd.getDrawView(activity));
                                    if (infoDraw.getDrawExpressViewListener() != null) {
                                        infoDraw.getDrawExpressViewListener().onDrawRequestSuccess(adKey, ksDrawAd.getDrawView(activity));
                                    }
                                }
                            });

                            nativeDrawADInfoList.add(infoDraw);
                        }
                    }
                }
                // The list can be empty when no ad returned a view. It is still delivered as a
                // load, not as a failure.
                drawADListener.onDrawExpressAdLoad(adKey, nativeDrawADInfoList);

            }

            @Override
            public void onError(int code, String message) {
                AppUtil.log(logTag, "广告数据请求失败" + code + message);
                // The SDK's own code and message are passed on unchanged, unlike FeedLoadListener,
                // which replaces them with 16.
                getRequestFailedToNextAD(adKey, code, message);
            }
        });
    }

    @Override
    public void getSplash(ViewGroup splashADContainer, TextView skip_text, int width, int height, boolean isVideo, EvvitraSplashViewListener splashADListener) {
        // The shared readiness check handles a missing config, activity or container and reports
        // the failure itself, so this method just returns.
        if (EvvitraMultUtils.isSplashNotReady(primaryData,activity,adKey,splashADContainer,splashADListener))
            return;
        if (primaryData!=null){
            EvvitraMultUtils.submitMulADBehavior(null,primaryData.getReq_tracking(),(secondaryData==null)?null:secondaryData.getReq_tracking());

        }
        // slotId is parsed without a null check here; Long.parseLong(null) throws
        // NumberFormatException.
        long slotLong = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(slotLong).build();
        // SplashLoadListener puts the splash fragment into splashADContainer as soon as it loads,
        // so the ad shows without a separate showSplash call.
        KsAdSDK.getLoadManager().loadSplashScreenAd(
                scene, new SplashLoadListener(this,splashADContainer,splashADListener)
        );

    }

    /**
     * Nothing happens here, because the splash is placed into its container by SplashLoadListener
     * during getSplash.
     */
    @Override
    public void showSplash(ViewGroup parentContainer) {

    }

    /**
     * Banner and interstitial (spot) formats have no body for this network. These methods return
     * without calling any listener.
     */
    @Override
    public void getBannerView(ViewGroup drawView, int width, int height, EvvitraBannerViewListener bannerADListener) {

    }

    @Override
    public void showBannerView(ViewGroup drawView, EvvitraSplashViewListener bannerADListener) {

    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener spotADListener) {
    }

    @Override
    public void getSpot(int width, int height, EvvitraSpotViewListener spotADListener) {
    }

    @Override
    public void loadSplash(int width, int height, TextView skip_text, Class<?> jumpClazz, boolean autoJump, EvvitraSplashViewListener splashADListener) {
    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener bannerADListener) {
    }

    @Override
    public void showSpot(EvvitraSpotViewListener spotADListener) {
    }

    @Override
    public void loadContent(EvvitraContentViewListener contentViewListener) {
        // A missing slot id reports code 10 to the content listener, if there is one, instead of
        // going to the base class's next-ad path.
        if (slotId == null) {
            if (contentViewListener != null) {
                contentViewListener.onContentRequestFailed(adKey, 10, "广告位ID无效");
            }
            return;
        }
        long slotLong = Long.parseLong(slotId);
        KsScene contentScene = new KsScene.Builder(slotLong).build();
        // The content page is built synchronously, with no load callback. A null page is reported
        // with the same code 10 as an invalid slot.
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(contentScene);
        if (contentPage == null) {
            contentViewListener.onContentRequestFailed(adKey, 10, "广告位ID无效");
            return;
        }
        // The caller gets the page as a Fragment and must attach it to its own layout.
        Fragment fragment = contentPage.getFragment();
        if (contentViewListener != null) {
            contentViewListener.onContentViewLoad(fragment);
        }


    }

    /**
     * Lifecycle calls are not forwarded to the SDK for this network.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
