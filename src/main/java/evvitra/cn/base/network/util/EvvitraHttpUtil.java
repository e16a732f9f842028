/*
 * Wraps the aggregation server's /mulad waterfall request and fire-and-forget tracking GETs on top
 * of HttpUtils. loadMulAd builds the common parameters, adds level and sdks, posts them, and
 * parses the JSON reply into the caller's class before calling the typed EvvitraNetCallBack.
 * submitBehavior sends a URL and only logs failures.
 */
package evvitra.cn.base.network.util;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.client.HttpConfig;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.ParameterUtil;

/**
 * 聚合广告接口
 */
public class EvvitraHttpUtil {
    private static final String TAG = EvvitraHttpUtil.class.getSimpleName();
    //解析失败
    private static final int ERROR_PARSE = 1004;

    /**
     * 请求广告位的瀑布流
     *
     * @param secondLevel true 时请求信号组（mammut）
     */
    public static <T> void loadMulAd(Activity activity, boolean secondLevel, String slotId, String appId, int adType,
                                     final Class<T> clazz, final EvvitraNetCallBack<T> callBack) {
        // A null map is treated as an uninitialized SDK and reported with code 19, without any
        // network call.
        Map<String, String> parameter = ParameterUtil.getParameter(activity, slotId, adType, appId);
        if (parameter == null) {
            callBack.onFail(19, "SDK未初始化");
            return;
        }
        // level is "2" for the second-level request and "1" otherwise. The matching exist string
        // from the manager goes into sdks, with null sent as empty.
        parameter.put("level", secondLevel ? "2" : "1");
        String exist = secondLevel ? EvvitraBaseADManager.getInstance().getExistString()
                : EvvitraBaseADManager.getInstance().getThreeExistString();
        parameter.put("sdks", exist == null ? "" : exist);
        HttpUtils.getInstance().post(activity, null, HttpConfig.adServerUrl + "/mulad", parameter, new HttpCallBack() {
            @Override
            public void onSuccess(String response, String url) {
                T data;
                try {
                    // A parse failure is reported as ERROR_PARSE with the exception message, then
                    // returns, so onSuccess is not also called.
                    data = new Gson().fromJson(response, clazz);
                } catch (RuntimeException e) {
                    AppUtil.log(TAG, "parse:" + e);
                    callBack.onFail(ERROR_PARSE, e.getMessage());
                    return;
                }
                callBack.onSuccess(data);
            }

            @Override
            public void onFail(int code, String msg, String url) {
                // Transport failures pass their code and message through unchanged; the url is
                // dropped.
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * 上报监测链接，不关心结果
     */
    public static void submitBehavior(String url) {
        // Null or empty URLs are skipped without a request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            HttpUtils.getInstance().get(url, null, false, new HttpCallBack() {
                @Override
                public void onSuccess(String response, String url) {
                }

                @Override
                public void onFail(int code, String msg, String url) {
                    AppUtil.log(TAG, "submit:" + code + " " + url);
                }
            });
        } catch (IllegalArgumentException e) {
            AppUtil.log(TAG, "submit:" + e);
        }
    }
}
