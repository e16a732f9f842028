/*
 * Tracks whether the ad is downloading an app by setting the adapter's download flag, which it
 * reaches through the load listener it was created with. onIdle clears the flag and
 * onDownloadActive sets it; the other download events do nothing.
 */
package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class DownloadStatusListener implements TTAppDownloadListener {

    /**
     * Shared with the load callback, so the flag is written on the same adapter that loaded the
     * ad.
     */
    public final RewardVideoLoadListener loadListener;

    public DownloadStatusListener(RewardVideoLoadListener callback) {
        loadListener = callback;
    }

    @Override
    public void onIdle() {
        EvvitraTtVideoViewUtils.setDownloading(loadListener.utils, false);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        //下载中
        if (!EvvitraTtVideoViewUtils.isDownloading(loadListener.utils)) {
            // Progress events repeat during a download; the check means only the first one writes
            // the flag.
            EvvitraTtVideoViewUtils.setDownloading(loadListener.utils, true);
        }
    }

    /**
     * Failure, finish, pause and install leave the flag unchanged; only onIdle clears it.
     */
    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        //下载失败
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        //下载完成
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        //下载暂停
    }


    @Override
    public void onInstalled(String fileName, String appName) {
        //安装完成
    }

}
