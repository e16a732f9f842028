/*
 * Hook through which the host loads an ad into a container for a given media.
 */
package evvitra.cn.game.game.inter;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 开发者自行加载广告（banner、插屏）的回调
 */
public interface EvvitraAdCallBack {
    void onloadAd(Activity activity, ViewGroup container, String vmedia);
}
