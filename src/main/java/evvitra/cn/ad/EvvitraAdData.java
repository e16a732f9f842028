/*
 * Holds one ad from the platform's vl endpoint, which Gson parses by field name into title, img,
 * video and clk plus the status read through getStatus. load builds the request parameters, posts
 * them and gives the callback either a parsed ad or an error code. open sends the user to the clk
 * link in whatever app handles it.
 */
package evvitra.cn.ad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.client.HttpConfig;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.utils.ParameterUtil;
import evvitra.cn.inter.javabean.BaseData;
import evvitra.cn.inter.javabean.MulAdData;

/**
 * 自有平台（vl）的一条广告：标题、图片、视频与落地页
 */
public class EvvitraAdData extends BaseData {
    //无广告
    public static final int ERROR_NO_AD = 16;

    private String title;
    private String img;
    private String video;
    private String clk;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getClk() {
        return clk;
    }

    /**
     * 请求自有平台广告；status 非 0 按无广告处理
     */
    public static void load(Activity activity, MulAdData.DataBean data, int adType, final EvvitraNetCallBack<EvvitraAdData> callBack) {
        Map<String, String> parameter = ParameterUtil.getParameter(activity, data.getSlotid(), adType, data.getAppid());
        // A null map from ParameterUtil ends the load with code 19, and no request goes out.
        if (parameter == null) {
            callBack.onFail(19, "SDK未初始化");
            return;
        }
        // Transport failures pass their own code and message straight through to the caller.
        HttpUtils.getInstance().post(activity, null, HttpConfig.adServerUrl + "/vl", parameter, new HttpCallBack() {
            @Override
            public void onSuccess(String response, String url) {
                EvvitraAdData ad;
                try {
                    // Malformed JSON makes Gson throw, which is reported as ERROR_NO_AD with the
                    // exception message; an empty body parses to null and fails the same way as a
                    // non-zero status.
                    ad = new Gson().fromJson(response, EvvitraAdData.class);
                } catch (RuntimeException e) {
                    callBack.onFail(ERROR_NO_AD, e.getMessage());
                    return;
                }
                if (ad == null || ad.getStatus() != 0) {
                    callBack.onFail(ERROR_NO_AD, "暂无广告");
                } else {
                    callBack.onSuccess(ad);
                }
            }

            @Override
            public void onFail(int code, String msg, String url) {
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * 打开落地页
     */
    public void open(Activity activity) {
        // An ad without a link opens nothing, and a link that no app can handle is swallowed by
        // the catch.
        if (TextUtils.isEmpty(clk)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clk)));
        } catch (ActivityNotFoundException e) {
            // 没有浏览器
        }
    }
}
