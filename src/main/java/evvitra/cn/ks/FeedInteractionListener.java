/*
 * Reports click and show events of an SDK-rendered feed ad. It sends the slot's tracking lists and
 * passes events to the caller's native listener through the owning FeedLoadListener. Impression
 * tracking is sent at most once per request, using the impTracked flag shared with
 * EvvitraKsViewUtils; click tracking is sent on every click.
 */
package evvitra.cn.ks;

import static evvitra.cn.ks.EvvitraKsViewUtils.getAdKey;
import static evvitra.cn.ks.EvvitraKsViewUtils.getLogTag;
import static evvitra.cn.ks.EvvitraKsViewUtils.getPrimaryData;
import static evvitra.cn.ks.EvvitraKsViewUtils.getSecondaryData;
import static evvitra.cn.ks.EvvitraKsViewUtils.isImpTracked;
import static evvitra.cn.ks.EvvitraKsViewUtils.setImpTracked;

import com.kwad.sdk.api.KsFeedAd;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;

public class FeedInteractionListener implements KsFeedAd.AdInteractionListener {

    /**
     * Gives access to the slot state (utils) and the caller's listener (listener).
     */
    public final FeedLoadListener feedLoadListener;

    public FeedInteractionListener(FeedLoadListener feedLoadListener) {
        this.feedLoadListener = feedLoadListener;
    }

    @Override
    public void onAdClicked() {
        //点击了广告
        AppUtil.log(getLogTag(feedLoadListener.utils), "onAdClicked");
        if (getPrimaryData(feedLoadListener.utils) != null) {
            // Click tracking has no guard, so two clicks send clk_tracking twice.
            EvvitraMultUtils.submitMulADBehavior(null, getPrimaryData(feedLoadListener.utils).getClk_tracking(), (getSecondaryData(feedLoadListener.utils) == null) ? null : getSecondaryData(feedLoadListener.utils).getClk_tracking());
        }
        if (feedLoadListener.listener != null) {
            feedLoadListener.listener.onNativeClicked(getAdKey(feedLoadListener.utils));
        }
    }

    @Override
    public void onAdShow() {
        //广告展示
        AppUtil.log(getLogTag(feedLoadListener.utils), "onAdShow");
        // Show success is reported before the tracking step, and exposure after it. Both callbacks
        // fire on every onAdShow.
        if (feedLoadListener.listener != null) {
            feedLoadListener.listener.onNativeShowSuccess(getAdKey(feedLoadListener.utils));
        }
        // Only the first show after getNative sends imp_tracking. With two onAdShow calls,
        // tracking goes out once, but the caller gets two show-success and two exposure callbacks.
        if (!isImpTracked(feedLoadListener.utils) && getPrimaryData(feedLoadListener.utils) != null) {
            EvvitraMultUtils.submitMulADBehavior(null, getPrimaryData(feedLoadListener.utils).getImp_tracking(), (getSecondaryData(feedLoadListener.utils) == null) ? null : getSecondaryData(feedLoadListener.utils).getImp_tracking());
            setImpTracked(feedLoadListener.utils, true);
        }
        if (feedLoadListener.listener != null) {
            feedLoadListener.listener.onNativeExposure(getAdKey(feedLoadListener.utils));
        }
    }

    @Override
    public void onDislikeClicked() {
    }

}
