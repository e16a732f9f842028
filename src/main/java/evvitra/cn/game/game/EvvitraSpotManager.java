/*
 * Relays a spot ad's lifecycle through one shared instance from init(). LoadAd calls the host
 * loader from setLoadAdCallBack with the activity, container and vmedia, then stores the ad bean.
 * The on... methods forward to the listener from setExposureCallBack and report tracking with that
 * bean. onDestroy clears the callbacks and the static instance.
 */
package evvitra.cn.game.game;

import android.app.Activity;
import android.view.ViewGroup;

import evvitra.cn.game.game.inter.EvvitraAdCallBack;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;

public class EvvitraSpotManager {
    private static EvvitraSpotManager evvitraSpotManager = null;
    private static final String TAG = EvvitraSpotManager.class.getSimpleName();
    /**
     * True until setLoadAdCallBack is called, and true again after onDestroy.
     */
    private boolean isAutoLoad = true;
    private EvvitraAdCallBack evvitraAdCallBack;
    private GameAdJavaBean gameAdJavaBean;
    private EvvitraSpotViewListener evvitraSpotViewListener;

    public synchronized static EvvitraSpotManager init() {
        if (evvitraSpotManager == null) {
            evvitraSpotManager = new EvvitraSpotManager();
        }
        return evvitraSpotManager;
    }

    /**
     * 初始化调用获取广告，开发者加载
     */
    public void LoadAd(Activity activity, ViewGroup container, String vmedia, GameAdJavaBean gameAdJavaBean) {
        // The loader runs before the bean is stored, so events it raises synchronously use the
        // earlier bean.
        if (evvitraAdCallBack != null) {
            evvitraAdCallBack.onloadAd(activity, container, vmedia);
        }
        this.gameAdJavaBean = gameAdJavaBean;
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.REQUEST, gameAdJavaBean);
    }

    /**
     * isAutoLoad
     *
     * @return isAutoLoad
     */
    public boolean isAutoLoad() {
        return isAutoLoad;
    }

    public void setLoadAdCallBack(EvvitraAdCallBack callBack) {
        this.evvitraAdCallBack = callBack;
        this.isAutoLoad = false;
    }

    public void onSpotClicked(String vmedia) {
        if (evvitraSpotViewListener != null) {
            // Clicks pass an empty string to the listener, while show and close pass the vmedia
            // argument through.
            evvitraSpotViewListener.onSpotClicked("");
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, gameAdJavaBean);

    }

    public void onDestroy() {
        evvitraAdCallBack = null;
        evvitraSpotViewListener = null;
        isAutoLoad = true;
        evvitraSpotManager = null;
    }

    public void onSpotShowSuccess(String vmedia) {
        if (evvitraSpotViewListener != null) {
            evvitraSpotViewListener.onSpotShowSuccess(vmedia);
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, gameAdJavaBean);
    }

    public void onSpotClosed(String vmedia) {
        if (evvitraSpotViewListener != null) {
            evvitraSpotViewListener.onSpotClosed(vmedia);
        }
    }

    /**
     * A show failure notifies with code -1 and reports nothing, while a request failure uses code
     * 0 and reports RESPONSE_FAIL.
     */
    public void onSpotShowFailed() {
        if (evvitraSpotViewListener != null) {
            evvitraSpotViewListener.onSpotShowFailed("", -1, "");
        }
    }

    public void onSpotRequestFailed() {
        if (evvitraSpotViewListener != null) {
            evvitraSpotViewListener.onSpotRequestFailed("", 0, "");
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, gameAdJavaBean);
    }

    public void onSpotRequestSuccess() {
        if (evvitraSpotViewListener != null) {
            // The listener receives an empty id and zeros; tracking then records RESPONSE,
            // RESPONSE_SUCCESS and SHOW_AD in order.
            evvitraSpotViewListener.onSpotRequestSuccess("", 0, 0, 0);
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, gameAdJavaBean);
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, gameAdJavaBean);
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, gameAdJavaBean);
    }

    public void setExposureCallBack(EvvitraSpotViewListener evvitraSpotViewListener) {
        this.evvitraSpotViewListener = evvitraSpotViewListener;
    }


}
