/*
 * Banner ad callbacks keyed by ad id: request success with a size or failure with a code and
 * message, show result, click and close.
 */
package evvitra.cn.inter.banner;

public interface EvvitraBannerViewListener {
    void onBannerRequestSuccess(String adId, int width, int height);

    void onBannerRequestFailed(String adId, int errorCode, String errorMsg);

    void onBannerShowSuccess(String adId);

    void onBannerShowFailed(String adId, int errorCode, String errorMsg);

    void onBannerClicked(String adId);

    void onBannerClose(String adId);
}
