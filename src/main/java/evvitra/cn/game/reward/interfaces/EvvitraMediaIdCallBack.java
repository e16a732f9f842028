/*
 * Returns a created Fragment on success, or the mediaId that failed.
 */
package evvitra.cn.game.reward.interfaces;

import androidx.fragment.app.Fragment;

public interface EvvitraMediaIdCallBack {
    void evvitraGetFragmentSuccess(Fragment fragment);

    void evvitraGetFragmentFail(String mediaId);
}
