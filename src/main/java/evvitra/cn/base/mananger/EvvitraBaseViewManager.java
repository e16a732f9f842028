package evvitra.cn.base.mananger;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import evvitra.cn.base.utils.ActivityJumper;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.base.EvvitraViewBaseUtils;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * 二级 Manager 处理业务
 */

public abstract class EvvitraBaseViewManager implements EvvitraViewBaseUtils {
    private String className = EvvitraBaseViewManager.class.getName();

    /**
     * Shared by every ad type; each entry point overwrites it, so only the most recent call's
     * manager receives getAdData requests.
     */
    private EvvitraMultiManager multiManager;
    private EvvitraSplashViewListener splashListener;
    private EvvitraBannerViewListener bannerListener;
    private EvvitraSpotViewListener spotListener;

    private ViewGroup splashContainer, bannerContainer;
    private Class<?> jumpTargetClass;
    private boolean finishOnJump;

    private EvvitraNativeViewListener nativeListener;
    private EvvitraDrawViewListener drawListener;
    private EvvitraContentViewListener contentListener;

    /**
     * Selects which listener the failure switches call. Each entry point overwrites it, so after
     * loading a banner and then a spot, failures go to the spot listener even though the banner
     * listener is still stored.
     */
    private ListenerType listenerType = ListenerType.NONE_LISTENER;

    /**
     * 聚合回调处理
     */
    public void getRequestFailedToNextAD(String adt, int code, String msg) {
        // On the last request there is nothing left to try, so the failure is reported once to the
        // current type's listener. A null msg becomes an empty string, so listeners never receive
        // null.
        if (multiManager != null && multiManager.isLastRequest()) {
            switch (listenerType) {
                case SPLASH_LISTENER:
                    if (splashListener != null) {
                        splashListener.onSplashRequestFailed(adt, code, msg == null ? "" : msg);
                    }

                    break;
                case BANNER_LISTENER:
                    if (bannerListener != null) {
                        bannerListener.onBannerRequestFailed(adt, code, msg == null ? "" : msg);
                    }

                    break;
                case SPOT_LISTENER:
                    if (spotListener != null) {
                        spotListener.onSpotRequestFailed(adt, code, msg == null ? "" : msg);
                    }

                    break;
                case NATIVE_LISTENER:
                    if (nativeListener != null) {
                        nativeListener.onNativeRequestFailed(adt, code, msg == null ? "" : msg);
                    }

                    break;
                case DRAW_LISTENER:
                    if (drawListener != null) {
                        drawListener.onDrawRequestFailed(adt, code, msg == null ? "" : msg);
                    }

                    break;
                case CONTENT_LISTENER:
                    if (contentListener != null) {
                        contentListener.onContentRequestFailed(adt, code, msg == null ? "" : msg);
                    }

                    break;

                default:
                    break;
            }

        } else {
            // Not the last request: ask the manager for the next ad data instead of reporting;
            // with no manager the failure is dropped.
            if (multiManager != null) {
                multiManager.getAdData();
            }
        }
    }

    public void getShowFailedToNextAD(String adt, int code, String msg) {
        if (multiManager != null && multiManager.isLastRequest()) {
            // Only splash, banner, spot and native have a show-failure callback in this switch;
            // draw, content and NONE fall to default and report nothing.
            switch (listenerType) {
                case SPLASH_LISTENER:
                    if (splashListener != null) {
                        splashListener.onSplashShowFailed(adt, code, msg == null ? "" : msg);
                    }
                    break;
                case BANNER_LISTENER:
                    if (bannerListener != null) {
                        bannerListener.onBannerShowFailed(adt, code, msg == null ? "" : msg);
                    }
                    break;
                case SPOT_LISTENER:
                    if (spotListener != null) {
                        spotListener.onSpotShowFailed(adt, code, msg == null ? "" : msg);
                    }

                    break;
                case NATIVE_LISTENER:
                    if (nativeListener != null) {
                        nativeListener.onNativeShowFailed(adt, code, msg == null ? "" : msg);
                    }

                    break;

                default:
                    break;
            }

        } else {
            if (multiManager != null) {
                multiManager.getAdData();
            }
        }
    }

    /**
     * Records the manager and listener before loadContent runs, so failures reported during
     * loading already route to contentListener.
     */
    public void loadBaseContent(EvvitraMultiManager multiManager, EvvitraContentViewListener contentListener) {
        this.multiManager = multiManager;
        this.contentListener = contentListener;
        listenerType = ListenerType.CONTENT_LISTENER;

        loadContent(contentListener);
    }

    public void getBaseBannerView(ViewGroup viewGroup, EvvitraMultiManager multiManager, int width, int height, EvvitraBannerViewListener listener) {
        this.multiManager = multiManager;
        bannerContainer = viewGroup;
        this.bannerListener = listener;
        listenerType = ListenerType.BANNER_LISTENER;

        getBannerView(viewGroup,  width, height,listener);
    }

    public void getBaseDraw(EvvitraMultiManager multiManager, int slotWidth, int slotHeight, int count, EvvitraDrawViewListener drawListener) {
        this.multiManager = multiManager;
        this.drawListener = drawListener;
        listenerType = ListenerType.DRAW_LISTENER;

        getDraw(slotWidth, slotHeight, count, drawListener);
    }

    /**
     * Also stores the jump target and finish flag that next later reads; finish is passed on to
     * getSplash as well.
     */
    public void getBaseSplash(ViewGroup viewGroup, EvvitraMultiManager manager, TextView skipView, int finalFetchDelay, int timeout,
                              Class<?> target, boolean finish, EvvitraSplashViewListener splashListener) {
        this.multiManager = manager;
        this.splashListener = splashListener;
        splashContainer = viewGroup;
        listenerType = ListenerType.SPLASH_LISTENER;
        finishOnJump=finish;
        jumpTargetClass=target;
        getSplash(viewGroup, skipView,  finalFetchDelay, timeout,finish,splashListener);
    }


    /**
     * Splash variant that takes an Activity. On the last request it first jumps to the target page
     * via next and only then notifies the splash listener, so the jump happens even when every ad
     * failed.
     */
    public void getSplashRequestFailedToNextAD(Activity activity, String adt, int code, String msg) {
        if (multiManager != null && multiManager.isLastRequest()) {
            next(activity);

            if (splashListener != null) {
                splashListener.onSplashRequestFailed(adt, code, msg == null ? "" : msg);
            }
        } else {
            if (multiManager != null) {
                multiManager.getAdData();
            }
        }
    }

    public void getBaseNative(EvvitraMultiManager manager, int slotWidth, int slotHeight, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        multiManager = manager;
        nativeListener = evvitraNativeViewListener;
        listenerType = ListenerType.NATIVE_LISTENER;

        getNative(slotWidth, slotHeight, evvitraNativeViewListener, nativeAdStatusChangeListener);
    }


    /**
     * Same bookkeeping as getBaseNative; both use NATIVE_LISTENER, so their failures route
     * identically. The status-change listener is passed through without being stored.
     */
    public void getBaseNativeSelfRender(EvvitraMultiManager manager, int slotWidth, int slotHeight, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        multiManager = manager;
        nativeListener = evvitraNativeViewListener;
        listenerType = ListenerType.NATIVE_LISTENER;

        getNativeSelfRender(slotWidth, slotHeight, evvitraNativeViewListener, nativeAdStatusChangeListener);
    }


    public void getBaseSpot(EvvitraMultiManager multiManager, int width, int height, EvvitraSpotViewListener spotViewListener) {
        this.multiManager = multiManager;
        this.spotListener = spotViewListener;
        listenerType = ListenerType.SPOT_LISTENER;

        getSpot( width, height, spotViewListener);
    }



    //跳转到目标页面
    public void next(Activity activity) {
        // Uses the target class and finish flag saved by the latest getBaseSplash; before that
        // call they are null and false.
        ActivityJumper.jump(activity, jumpTargetClass, finishOnJump);
    }

    /**
     * NONE_LISTENER is the initial state and matches no case in the failure switches.
     */
    public enum ListenerType {
        BANNER_LISTENER, //banner
        SPLASH_LISTENER, //开屏广告
        SPOT_LISTENER, //插屏
        NATIVE_LISTENER,
        DRAW_LISTENER,//Draw
        CONTENT_LISTENER,//信息流接口
        NONE_LISTENER;
    }

    @Override
    public void onDestroy() {
        // Empties the banner and splash containers and drops the splash listener. The other
        // listeners, listenerType and multiManager stay set, so a later failure callback can still
        // reach them.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }

        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }

        if (splashListener != null) {
            splashListener = null;
        }
    }
}
