/*
 * Handles events from a displayed Kuaishou splash ad. It sends tracking, reports show, click and
 * close events to the caller's splash listener, and on close or skip moves the base class to the
 * next step. Response and impression tracking are both sent at show start, not when the ad loads.
 * A show error goes to the base class's show-failure path.
 */
package evvitra.cn.ks;

import static evvitra.cn.ks.EvvitraKsViewUtils.getAdKey;
import static evvitra.cn.ks.EvvitraKsViewUtils.getLogTag;
import static evvitra.cn.ks.EvvitraKsViewUtils.getPrimaryData;
import static evvitra.cn.ks.EvvitraKsViewUtils.getSecondaryData;
import static evvitra.cn.ks.EvvitraKsViewUtils.isNextEnabled;

import com.kwad.sdk.api.KsSplashScreenAd;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;

public class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * Reads the slot state (utils) and the caller's splash listener (listener) from this object.
     */
    public final SplashLoadListener loadListener;

    public SplashInteractionListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShowError(int code, String extra) {
        AppUtil.log(getLogTag(loadListener.utils), "onAdShowError");
        // The SDK's code and extra text are passed on unchanged.
        loadListener.utils.getShowFailedToNextAD(getAdKey(loadListener.utils), code, extra);
    }

    @Override
    public void onAdClicked() {
        AppUtil.log(getLogTag(loadListener.utils), "onError");
        if (getPrimaryData(loadListener.utils) != null) {
            // Click tracking is sent on every click.
            EvvitraMultUtils.submitMulADBehavior(null, getPrimaryData(loadListener.utils).getClk_tracking(), (getSecondaryData(loadListener.utils) == null) ? null : getSecondaryData(loadListener.utils).getClk_tracking());

        }
        if (loadListener.listener != null) {
            loadListener.listener.onSplashClicked(getAdKey(loadListener.utils));
        }
    }

    @Override
    public void onAdShowStart() {
        AppUtil.log(getLogTag(loadListener.utils), "广告显示开始");
        if (getPrimaryData(loadListener.utils) != null) {
            // The splash sends response tracking here at show start instead of in the load
            // callback, followed right away by impression tracking.
            EvvitraMultUtils.submitMulADBehavior(null, getPrimaryData(loadListener.utils).getResp_tracking(), (getSecondaryData(loadListener.utils) == null) ? null : getSecondaryData(loadListener.utils).getResp_tracking());
            EvvitraMultUtils.submitMulADBehavior(null, getPrimaryData(loadListener.utils).getImp_tracking(), (getSecondaryData(loadListener.utils) == null) ? null : getSecondaryData(loadListener.utils).getImp_tracking());

        }
        if (loadListener.listener != null) {
            // Request success is reported only when the ad starts to show, with 0 for both numeric
            // arguments, and is followed at once by show success.
            loadListener.listener.onSplashRequestSuccess(getAdKey(loadListener.utils), 0, 0);
        }
        if (loadListener.listener != null) {
            loadListener.listener.onSplashShowSuccess(getAdKey(loadListener.utils));
        }
    }

    @Override
    public void onAdShowEnd() {
        AppUtil.log(getLogTag(loadListener.utils), "onAdShowEnd");
        // Closing and moving on need both nextEnabled and a non-null listener; without a listener
        // the base class's next is not called.
        if (isNextEnabled(loadListener.utils)) {
            if (loadListener.listener != null) {
                loadListener.listener.onSplashClosed(getAdKey(loadListener.utils));
                loadListener.utils.next(loadListener.utils.activity);
            }
        }
    }


    @Override
    public void onSkippedAd() {
        AppUtil.log(getLogTag(loadListener.utils), "用户跳过开屏");
        // A skip follows the same path as a normal end: a close callback, then next with the host
        // activity.
        if (isNextEnabled(loadListener.utils)) {
            if (loadListener.listener != null) {
                loadListener.listener.onSplashClosed(getAdKey(loadListener.utils));
                loadListener.utils.next(loadListener.utils.activity  );
            }
        }
    }


}
