/*
 * Host loader hook: EvvitraRewardVideoManager calls onloadAd to load an ad and onResume to show
 * it.
 */
package evvitra.cn.game.game.inter;

import android.app.Activity;

/**
 * 开发者自行加载开屏（及激励视频）广告的回调
 */
public interface EvvitraAdSplashCallBack {
    void onloadAd(Activity activity, String vmedia);

    void onResume();
}
