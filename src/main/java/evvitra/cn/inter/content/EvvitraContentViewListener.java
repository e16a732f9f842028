/*
 * Result of a content request: a Fragment to host, or a code and message.
 */
package evvitra.cn.inter.content;

import androidx.fragment.app.Fragment;

public interface EvvitraContentViewListener {
    void onContentViewLoad(Fragment fragment);

    void onContentRequestFailed(String adId, int errorCode, String errorMsg);
}
