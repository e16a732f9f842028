/*
 * Reward-video adapter that never delivers an ad. Once the activity and data checks pass, it sends
 * the request-tracking URLs and reports no fill with code 102, so the base manager moves to the
 * next source. isReady is always false, onShow reports a play failure to the next source, and the
 * lifecycle hooks do nothing.
 */
package evvitra.cn.bird;

import android.app.Activity;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Bird（天初 SdkAgent）（sdkid 171）激励视频：该 SDK 不提供激励视频，请求上报后交给下一个广告源
 */
public class EvvitraBirdVideoViewUtils extends EvvitraVideoBaseManager {
    //暂无广告
    private static final int ERROR_NO_AD = 102;

    private final Activity activity;
    private final MulAdData.DataBean dataBean;
    private final MulAdData.DataBean parentData;
    private final String adKey;

    /**
     * Uses the BIRD_ prefix, so a slot id of 123 gives the key BIRD_123.
     */
    public EvvitraBirdVideoViewUtils(Activity activity, boolean isSecondLevel, MulAdData.DataBean dataBean, MulAdData.DataBean parentData) {
        this(activity, dataBean, parentData, "BIRD_");
    }

    /**
     * 其他同样不提供广告的 SDK 以自己的前缀复用
     */
    protected EvvitraBirdVideoViewUtils(Activity activity, MulAdData.DataBean dataBean, MulAdData.DataBean parentData, String keyPrefix) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.parentData = parentData;
        // A null bean gives the prefix followed by the text null, e.g. BIRD_null, and the
        // readiness check then reports a parameter error.
        adKey = keyPrefix + (dataBean == null ? null : dataBean.getSlotid());
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener listener) {
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, adKey, listener)) {
            return;
        }
        // dataBean is non-null here because isVideoNotReady returned false.
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), parentData == null ? null : parentData.getReq_tracking());
        getRequestFailedToNextAD(adKey, ERROR_NO_AD, "暂无广告");
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onShow() {
        getPlayFailedToNextAD(adKey);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
