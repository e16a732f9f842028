/*
 * Raw HTTP callback; both methods also receive the URL that was requested.
 */
package evvitra.cn.base.network.util;

public interface HttpCallBack {
    void onSuccess(String response, String url);

    void onFail(int code, String msg, String url);
}
