/*
 * Spot ad callbacks: request success carries width, height and an integer ad type, followed by
 * show, click and close, by ad id.
 */
package evvitra.cn.inter.spot;

public interface EvvitraSpotViewListener {
    void onSpotRequestSuccess(String adId, int width, int height, int adType);

    void onSpotRequestFailed(String adId, int errorCode, String errorMsg);

    void onSpotShowSuccess(String adId);

    void onSpotShowFailed(String adId, int errorCode, String errorMsg);

    void onSpotClicked(String adId);

    void onSpotClosed(String adId);
}
