/*
 * Callbacks for one draw ad item: its rendered View, then show success or failure and clicks, by
 * ad id.
 */
package evvitra.cn.inter.draw;

import android.view.View;

/**
 * Draw 广告单条视图的回调
 */
public interface EvvitraDrawExpressViewListener {
    void onDrawRequestSuccess(String adId, View view);

    void onDrawShowSuccess(String adId);

    void onDrawShowFailed(String adId, int errorCode, String errorMsg);

    void onDrawClicked(String adId);
}
