/*
 * Builds a rewarded-video handler entirely through its base class, passing the activity, both data
 * beans and the "TC_" tag; isSecondLevel is not passed on.
 */
package cn.evvitra.tc;

import android.app.Activity;

import evvitra.cn.bird.EvvitraBirdVideoViewUtils;
import evvitra.cn.inter.javabean.MulAdData;

/**
 * 美数（sdkid 173）激励视频：该 SDK 不提供激励视频，请求上报后交给下一个广告源
 */
public class EvvitraTcVideoViewUtils extends EvvitraBirdVideoViewUtils {

    public EvvitraTcVideoViewUtils(Activity activity, boolean isSecondLevel, MulAdData.DataBean dataBean, MulAdData.DataBean parentData) {
        super(activity, dataBean, parentData, "TC_");
    }
}
