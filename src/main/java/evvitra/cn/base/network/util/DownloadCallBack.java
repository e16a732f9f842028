/*
 * Download callback that hands over the raw response body on success, or signals failure without
 * detail.
 */
package evvitra.cn.base.network.util;

import okhttp3.ResponseBody;

public interface DownloadCallBack {
    void onSuccess(ResponseBody body);

    void onFail();
}
