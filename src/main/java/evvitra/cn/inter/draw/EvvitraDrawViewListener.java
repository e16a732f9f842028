/*
 * Batch result of a draw request: a list of NativeDrawAd items, or an error code and message.
 */
package evvitra.cn.inter.draw;

import java.util.List;

import evvitra.cn.inter.javabean.NativeDrawAd;

public interface EvvitraDrawViewListener {
    void onDrawExpressAdLoad(String adId, List<NativeDrawAd> drawAds);

    void onDrawRequestFailed(String adId, int errorCode, String errorMsg);
}
