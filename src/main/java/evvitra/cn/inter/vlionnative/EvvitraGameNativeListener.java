/*
 * Native ad callbacks delivering the ad as a ready View, plus show result and click, by ad id.
 */
package evvitra.cn.inter.vlionnative;

import android.view.View;

public interface EvvitraGameNativeListener {
    void onNativeRequestSuccess(String adId, View view);

    void onNativeRequestFailed(String adId, int errorCode, String errorMsg);

    void onNativeShowSuccess(String adId);

    void onNativeShowFailed(String adId, int errorCode, String errorMsg);

    void onNativeClicked(String adId);
}
