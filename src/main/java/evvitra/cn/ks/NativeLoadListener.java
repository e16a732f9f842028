/*
 * Receives the SDK's native (self-render) load result. It copies the first ad's text, icon and
 * first valid image into NativeFeedsData and gives the caller a SelfRenderExposureListener. The
 * caller calls that listener after drawing the ad, and only then are views registered with the
 * SDK. Errors pass the SDK's code through; an empty list is reported as code 16.
 */
package evvitra.cn.ks;

import static evvitra.cn.ks.EvvitraKsViewUtils.getAdKey;
import static evvitra.cn.ks.EvvitraKsViewUtils.getLogTag;
import static evvitra.cn.ks.EvvitraKsViewUtils.getPrimaryData;
import static evvitra.cn.ks.EvvitraKsViewUtils.getSecondaryData;
import static evvitra.cn.ks.EvvitraKsViewUtils.getSlotId;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.NativeFeeds;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

public class NativeLoadListener implements KsLoadManager.NativeAdListener {

    public final EvvitraKsViewUtils utils;
    /**
     * Caller's listener. SelfRenderExposureListener and SelfRenderInteractionListener also read it
     * to report clicks and shows.
     */
    public final EvvitraNativeViewListener listener;

    public NativeLoadListener(EvvitraKsViewUtils utils, EvvitraNativeViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // The SDK's own code and message go to the next-ad path unchanged.
        utils.getRequestFailedToNextAD(getAdKey(utils), code, message);
    }


    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> nativeAdList) {
        // An empty result hands on to the next entry, as the feed listener does.
        if (nativeAdList == null || nativeAdList.isEmpty()) {
            AppUtil.log(getLogTag(utils), "广告数据为空");
            utils.getRequestFailedToNextAD(getAdKey(utils), 16, "请求未获取到数据");
            return;

        }
        if (getPrimaryData(utils) != null) {
            // Response tracking is sent once, after a non-empty list arrives, before any view
            // exists.
            EvvitraMultUtils.submitMulADBehavior(null, getPrimaryData(utils).getResp_tracking(), (getSecondaryData(utils) == null) ? null : getSecondaryData(utils).getResp_tracking());
        }
        KsNativeAd ad = nativeAdList.get(0);
        NativeFeedsData feedsData = new NativeFeedsData();
        NativeFeeds nativeFeeds = new NativeFeeds();
        nativeFeeds.setDesc(ad.getAdDescription());
        // The ad's app name is used as the title and its description as the body text.
        nativeFeeds.setTitle(ad.getAppName());
        feedsData.setIcon(ad.getAppIconUrl());
        // The image URL is set only when the list is non-empty and its first image is non-null and
        // valid; otherwise imgurl is left unset and the caller has only the icon.
        if (ad.getImageList() != null) {
            if (!ad.getImageList().isEmpty()) {
                KsImage image = ad.getImageList().get(0);
                if (image != null && image.isValid()) {
                    feedsData.setImgurl(image.getImageUrl());

                }
            }
        }
        feedsData.setNativead(nativeFeeds);
        // Keeps the chosen ad together with this listener, so registering views later can reach
        // the ad, the slot state and the caller's listener.
        SelfRenderExposureListener exposureListener = new SelfRenderExposureListener(this, ad);
        feedsData.setNativeSelfRenderExposuredCallback(exposureListener);

        if (listener != null) {
            // The success key here is adKey followed by the slot id. For slot "123" it is
            // "K_123123", while click and show callbacks use "K_123".
            listener.onNativeRequestSuccess(getAdKey(utils) + getSlotId(utils), feedsData);
        }
    }
}
