/*
 * Receives the ad SDK's load result for one RewardVideoAdapter. A failed load hands control back
 * to the adapter so it can move to the next ad source. A successful load reports response
 * tracking, attaches a RewardInteractionListener that reuses this object's adapter and listener,
 * stores the ad in the adapter, and then tells the caller the video is cached.
 */
package ad.reward;

import android.util.Log;

import com.pelridex.sdk.WNAdDownloadListener;
import com.pelridex.sdk.WNRewardVideoAd;

import java.util.List;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * WNRewardVideoAd的RewardVideoAdListener回调类
 */
public class RewardAdListener implements WNRewardVideoAd.RewardVideoAdListener {
    public final RewardVideoAdapter adapter;
    public final EvvitraRewardViewListener listener;

    /**
     * The caller's listener may be null, so every callback here and in RewardInteractionListener
     * checks it before use.
     */
    public RewardAdListener(RewardVideoAdapter adapter, final EvvitraRewardViewListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onError(int i, String s) {
        // The SDK's code and message are not passed on. The adapter's key, code 16 and a fixed
        // message go to the base class's fallback instead.
        adapter.getRequestFailedToNextAD(RewardVideoAdapter.getAdKey(adapter), 16, "请求未获取到数据");
    }

    @Override
    public void onLoad(final WNRewardVideoAd wnRewardVideoAd) {
        // Response tracking is sent only when primary data exists. The backup list is optional and
        // stays null when there is no backup data.
        if (RewardVideoAdapter.getPrimaryData(adapter) != null) {
            List<String> respTracking = RewardVideoAdapter.getPrimaryData(adapter).getResp_tracking();
            List<String> respTrackingBackup = null;
            if (RewardVideoAdapter.getBackupData(adapter) != null) {
                respTrackingBackup = RewardVideoAdapter.getBackupData(adapter).getResp_tracking();
            }
            EvvitraMultUtils.submitMulADBehavior(null, respTracking, respTrackingBackup);//响应上报
        }

        wnRewardVideoAd.setInteractionListener(new RewardInteractionListener(this));

        // 类型5为下载类广告
        if (wnRewardVideoAd.getType() == 5) {
            wnRewardVideoAd.setDownloadListener(new WNAdDownloadListener() {
                @Override
                public void onDownloadFailed(String url, String fileName) {
                    Log.e("MainActivity", "下载报错: " + fileName);
                }

                @Override
                public void onDownloadFinished(long total, String url, String fileName) {
                    Log.e("MainActivity", "下载结束 " + fileName);
                }

                @Override
                public void onDownloadStarted(long total, String url, String fileName) {
                    Log.e("MainActivity", "下载开始 " + fileName);
                }
            });
        }
        // The ad is stored before the cached callback, so a caller that shows it at once finds
        // isReady true.
        RewardVideoAdapter.setRewardVideoAd(adapter, wnRewardVideoAd);
        if (RewardVideoAdapter.getRewardVideoAd(adapter) != null) {
            if (listener != null) {//加载成功
                listener.onRewardVideoCached(RewardVideoAdapter.getAdKey(adapter));//加载完成
            }
        }
    }
}
