/*
 * Receives the splash load result. Errors, the timeout and a null ad go to
 * getSplashRequestFailedToNextAD with the activity. A loaded ad sends response tracking, reports
 * request success, replaces the container's content with the splash view and gets a
 * SplashInteractionListener, which reads this object's listener and skipView fields.
 */
package evvitra.cn.tt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final EvvitraTtViewUtils utils;
    public final EvvitraSplashViewListener listener;
    public final ViewGroup container;
    public final TextView skipView;

    public SplashLoadListener(EvvitraTtViewUtils utils, EvvitraSplashViewListener listener, ViewGroup container, TextView skipView) {
        this.utils = utils;
        this.listener = listener;
        this.container = container;
        this.skipView = skipView;
    }

    @Override
    public void onError(int code, String msg) {
        utils.getSplashRequestFailedToNextAD(utils.activity, utils.getAdTag(), code, msg);

    }

    @Override
    public void onTimeout() {

        // onTimeout carries no code, so -1 is passed with a fixed message.
        utils.getSplashRequestFailedToNextAD(utils.activity, utils.getAdTag(), -1, "时间超时");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad fails with code 16, as the other load listeners do for an empty list.
        if (ad == null) {
            utils.getSplashRequestFailedToNextAD(utils.activity, utils.getAdTag(), 16, "请求未获取到数据");
            return;
        }
        if (utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(null,utils.getDataBean().getResp_tracking());
        if (listener!=null) listener.onSplashRequestSuccess(utils.getAdTag(), -1, -1);
        //获取SplashView
        View view = ad.getSplashView();
        //把SplashView 添加到ViewGroup中
        container.removeAllViews();
        container.addView(view);
        //设置SplashView 的交互监听器
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
    }
}
