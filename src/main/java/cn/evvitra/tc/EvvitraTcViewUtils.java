/*
 * Construction only: the activity, both data beans and the "TC_" tag are handed to the base class;
 * isSecondLevel is not passed on.
 */
package cn.evvitra.tc;

import android.app.Activity;

import evvitra.cn.bird.EvvitraBirdViewUtils;
import evvitra.cn.inter.javabean.MulAdData;

/**
 * 美数（sdkid 173）：该 SDK 不提供本类广告，请求上报后交给下一个广告源
 */
public class EvvitraTcViewUtils extends EvvitraBirdViewUtils {

    public EvvitraTcViewUtils(Activity activity, boolean isSecondLevel, MulAdData.DataBean dataBean, MulAdData.DataBean parentData) {
        super(activity, dataBean, parentData, "TC_");
    }
}
