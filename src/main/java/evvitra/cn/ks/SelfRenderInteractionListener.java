/*
 * Reports click and show events for a registered self-rendered ad, sending the slot's tracking and
 * calling the caller's native listener. It follows the same rules as FeedInteractionListener:
 * click tracking on every click, and imp_tracking only on the first show since the last
 * getNativeSelfRender, using the shared impTracked flag.
 */
package evvitra.cn.ks;

import static evvitra.cn.ks.EvvitraKsViewUtils.getAdKey;
import static evvitra.cn.ks.EvvitraKsViewUtils.getLogTag;
import static evvitra.cn.ks.EvvitraKsViewUtils.getPrimaryData;
import static evvitra.cn.ks.EvvitraKsViewUtils.getSecondaryData;
import static evvitra.cn.ks.EvvitraKsViewUtils.isImpTracked;
import static evvitra.cn.ks.EvvitraKsViewUtils.setImpTracked;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;

public class SelfRenderInteractionListener implements KsNativeAd.AdInteractionListener {

    public final SelfRenderExposureListener selfRenderExposureListener;

    public SelfRenderInteractionListener(SelfRenderExposureListener selfRenderExposureListener) {
        this.selfRenderExposureListener = selfRenderExposureListener;
    }

    @Override

    public void onAdClicked(View view, KsNativeAd ad) {
        AppUtil.log(getLogTag(selfRenderExposureListener.nativeLoadListener.utils), "onAdClicked");
        if (getPrimaryData(selfRenderExposureListener.nativeLoadListener.utils) != null) {
            // Click tracking has no guard and is sent on every click.
            EvvitraMultUtils.submitMulADBehavior(null, getPrimaryData(selfRenderExposureListener.nativeLoadListener.utils).getClk_tracking(), (getSecondaryData(selfRenderExposureListener.nativeLoadListener.utils) == null) ? null : getSecondaryData(selfRenderExposureListener.nativeLoadListener.utils).getClk_tracking());

        }
        if (selfRenderExposureListener.nativeLoadListener.listener != null) {
            selfRenderExposureListener.nativeLoadListener.listener.onNativeClicked(getAdKey(selfRenderExposureListener.nativeLoadListener.utils));
        }
    }

    @Override
    public void onAdShow(KsNativeAd ad) {
        AppUtil.log(getLogTag(selfRenderExposureListener.nativeLoadListener.utils), "onAdShow");
        if (selfRenderExposureListener.nativeLoadListener.listener != null) {
            // Show success is reported on every onAdShow, before the single impression tracking.
            selfRenderExposureListener.nativeLoadListener.listener.onNativeShowSuccess(getAdKey(selfRenderExposureListener.nativeLoadListener.utils));
        }
        // impTracked was reset in getNativeSelfRender, so only the first show of this request
        // sends imp_tracking. A second show skips tracking but still calls both listener methods.
        if (!isImpTracked(selfRenderExposureListener.nativeLoadListener.utils) && getPrimaryData(selfRenderExposureListener.nativeLoadListener.utils) != null) {
            EvvitraMultUtils.submitMulADBehavior(null, getPrimaryData(selfRenderExposureListener.nativeLoadListener.utils).getImp_tracking(), (getSecondaryData(selfRenderExposureListener.nativeLoadListener.utils) == null) ? null : getSecondaryData(selfRenderExposureListener.nativeLoadListener.utils).getImp_tracking());
            setImpTracked(selfRenderExposureListener.nativeLoadListener.utils, true);
        }
        if (selfRenderExposureListener.nativeLoadListener.listener != null) {
            // Exposure is reported after the tracking step on every show.
            selfRenderExposureListener.nativeLoadListener.listener.onNativeExposure(getAdKey(selfRenderExposureListener.nativeLoadListener.utils));
        }
    }

}
