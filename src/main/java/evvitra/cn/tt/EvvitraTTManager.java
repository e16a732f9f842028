/*
 * Keeps one shared instance that starts TTAdSdk with a given app id. The last id used is
 * remembered: a repeat of the same id is skipped, while a different id starts the SDK again.
 */
package evvitra.cn.tt;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import evvitra.cn.base.utils.AppUtil;

/**
 * 穿山甲初始化（App对接配置的 tid）
 */
public class EvvitraTTManager {
    private static EvvitraTTManager instance;
    private String tid;

    /**
     * synchronized so two threads cannot both see null and create two instances.
     */
    public static synchronized EvvitraTTManager getInstance() {
        if (instance == null) {
            instance = new EvvitraTTManager();
        }
        return instance;
    }

    public void init(Application application, String tid) {
        // 同一个 tid 只初始化一次
        if (TextUtils.isEmpty(tid) || tid.equals(this.tid)) {
            return;
        }
        // The id is stored before init runs, so if init throws, later calls with the same id are
        // skipped.
        this.tid = tid;
        // The app name and the debug flag come from the Application through AppUtil. Multi-process
        // support is turned off.
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(tid)
                .appName(AppUtil.getAppName(application))
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(AppUtil.isDebuggable(application))
                .supportMultiProcess(false)
                .build());
    }
}
