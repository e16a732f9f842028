/*
 * Receives the SDK's feed-ad load result for EvvitraKsViewUtils.getNative. On success it sends
 * response tracking, attaches FeedInteractionListener to the first ad and hands its rendered view
 * to the caller inside a NativeFeedsData. An empty result and an SDK error both go to the base
 * class's next-ad path with code 16.
 */
package evvitra.cn.ks;

import static evvitra.cn.ks.EvvitraKsViewUtils.getAdKey;
import static evvitra.cn.ks.EvvitraKsViewUtils.getPrimaryData;
import static evvitra.cn.ks.EvvitraKsViewUtils.getSecondaryData;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.vlionnative.NativeExposuredCallback;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

public class FeedLoadListener implements KsLoadManager.FeedAdListener {

    public final EvvitraKsViewUtils utils;
    /**
     * Caller's native listener. The click and show callbacks check it for null, but the success
     * call below does not.
     */
    public final EvvitraNativeViewListener listener;

    public FeedLoadListener(EvvitraKsViewUtils utils, EvvitraNativeViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }



    @Override
    public void onError(int code, String message) {
        // The SDK's code and message are dropped; every load error is reported as code 16, the
        // same as an empty result.
        utils.getRequestFailedToNextAD(getAdKey(utils), 16, "请求未获取到数据");
    }


    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
        if (adList == null || adList.isEmpty()) {
            utils.getRequestFailedToNextAD(getAdKey(utils), 16, "请求未获取到数据");
            return;
        }
        if (getPrimaryData(utils) != null) {
            EvvitraMultUtils.submitMulADBehavior(null, getPrimaryData(utils).getResp_tracking(), (getSecondaryData(utils) == null) ? null : getSecondaryData(utils).getResp_tracking());

        }
        //create 广告view
        KsFeedAd ad = adList.get(0);
        // Only the first ad is used, which matches the adNum(1) request. Its listener is attached
        // before the view is created, so no early show or click is missed.
        ad.setAdInteractionListener(new FeedInteractionListener(this));
        NativeFeedsData feedsData = new NativeFeedsData();
        // The feed view is built with the application context rather than the activity.
        feedsData.setNativeView(ad.getFeedView(utils.activity.getApplication()));

        // The exposure callback does nothing here; impressions for feed ads come from
        // FeedInteractionListener.onAdShow.
        feedsData.setNativeExposuredCallback(new NativeExposuredCallback() {
            @Override
            public void onNativeExposured() {
            }
        });
        listener.onNativeRequestSuccess(getAdKey(utils), feedsData);

    }
}
