/*
 * Turns the ad SDK's app download callbacks for a native ad into NativeAdStateData events on the
 * caller's status listener, each tagged with the ad tag. NativeLoadListener attaches it only to
 * download-type ads. Each reporting callback here checks the status listener for null and uses the
 * same first code with a second code that differs per state.
 */
package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import evvitra.cn.inter.javabean.NativeAdStateData;

public class NativeDownloadListener implements TTAppDownloadListener {
    public final NativeLoadListener loadListener;

    public NativeDownloadListener(NativeLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onIdle() {
        if (loadListener.statusListener!=null)
            loadListener.statusListener.onAdStatusChange(new NativeAdStateData(loadListener.utils.getAdTag(), 8195, 8196,0));
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress is a percentage computed in long before the int cast; for example, 512 of 2048
        // bytes gives 25. An unknown total of 0 reports 0 instead of dividing by zero.
        if (loadListener.statusListener!=null)
            loadListener.statusListener.onAdStatusChange(new NativeAdStateData(loadListener.utils.getAdTag(),
                    8195, 8197,
                    totalBytes == 0 ? 0 : (int) (currBytes * 100 / totalBytes)));

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (loadListener.statusListener!=null)
            loadListener.statusListener.onAdStatusChange(new NativeAdStateData(loadListener.utils.getAdTag(), 8195, 8200,0));

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (loadListener.statusListener!=null)
            loadListener.statusListener.onAdStatusChange(new NativeAdStateData(loadListener.utils.getAdTag(), 8195, 8198,0));

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (loadListener.statusListener!=null)
            loadListener.statusListener.onAdStatusChange(new NativeAdStateData(loadListener.utils.getAdTag(), 8195, 8199,0));

    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
