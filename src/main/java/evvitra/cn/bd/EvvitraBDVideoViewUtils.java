/*
 * Wraps a Baidu reward video ad behind the shared video manager interface. The constructor takes
 * the app id and slot id from the ad config and builds the key that every callback reports.
 * initEvvitraMulVideoView must run first: it creates and loads the ad and maps SDK listener events
 * onto the caller's EvvitraRewardViewListener. Download, request and cache failures go to
 * getPlayFailedToNextAD. isReady, onShow, onPause and onResume all act through the ad reference
 * created there, and onDestroy clears it.
 */
package evvitra.cn.bd;

import android.app.Activity;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 百度激励视频
 */
public class EvvitraBDVideoViewUtils extends EvvitraVideoBaseManager {

	private final String className = EvvitraBDVideoViewUtils.class.getName();
	private Activity activity;

	/**
	 * 激励视频
	 */
	public RewardVideoAd rewardVideoAd;

	private String bdSlotKey;
	/**
	 * appid
	 */
	private String appid;
	/**
	 * slotId
	 */
	private String slotId;

	private MulAdData.DataBean dataBean;

	/**
	 * A null dataBean leaves appid and slotId null, so the key becomes "B_null".
	 */
	public EvvitraBDVideoViewUtils(Activity context, MulAdData.DataBean dataBean) {
		this.activity = context;
		this.dataBean = dataBean;
		if (dataBean != null) {
			appid = dataBean.getAppid();
			slotId = dataBean.getSlotid();
		}
		// 设置自定义全局唯一标识KEY
		bdSlotKey = "B_" + slotId;
	}

	/**
	 * This is false until initEvvitraMulVideoView has created the ad, and false again once onDestroy
	 * drops the reference.
	 */
	@Override
	public boolean isReady() {
		if (rewardVideoAd != null) {
			return rewardVideoAd.isReady();
		} else {
			return false;
		}
	}

	@Override
	public void initEvvitraMulVideoView(int width, int height, final EvvitraRewardViewListener evvitraRewardViewListener) {

		// 没有填充

		if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, bdSlotKey + slotId, evvitraRewardViewListener)) {
			return;
		}
		// 激励视频监听器
		RewardVideoAd.RewardVideoAdListener listener = new RewardVideoAd.RewardVideoAdListener() {
			@Override
			public void onVideoDownloadSuccess() {
				// 视频素材下载完成回调，您可以参考此时机进行播放前的其他准备工作
				AppUtil.log(className, "onVideoDownloadSuccess");
			}

			@Override
			public void onVideoDownloadFailed() {
				// 视频素材下载失败回调
				AppUtil.log(className, "onVideoDownloadFailed");
				if (evvitraRewardViewListener != null) {
					getPlayFailedToNextAD(bdSlotKey);
				}
			}

			@Override
			public void playCompletion() {
				// 播放完成回调
				AppUtil.log(className, "playCompletion");
				// Completion is the only event that reports the reward: verify and finish are sent
				// together, verify first.
				if (evvitraRewardViewListener != null) {
					evvitraRewardViewListener.onRewardVideoVerify(bdSlotKey);
					evvitraRewardViewListener.onRewardVideoFinish(bdSlotKey);
				}
			}

			@Override
			public void onAdShow() {
				// 广告曝光回调
				AppUtil.log(className, "onAdShow");
				if (evvitraRewardViewListener != null) {
					evvitraRewardViewListener.onRewardVideoPlayStart(bdSlotKey);
				}
			}

			@Override
			public void onAdClick() {
				// 广告点击回调
				AppUtil.log(className, "onAdClick");
				if (evvitraRewardViewListener != null) {

					evvitraRewardViewListener.onRewardVideoClicked(bdSlotKey);

				}
			}

			@Override
			public void onAdClose(float playScale) {
				// 激励视频广告被关闭
				if (evvitraRewardViewListener != null) {
					evvitraRewardViewListener.onRewardVideoClosed(bdSlotKey);
				}
				AppUtil.log(className, "onAdClose");
			}

			@Override
			public void onAdFailed(String s) {
				// 激励视频广告请求失败
				AppUtil.log(className, "onAdFailed" + s);
				if (evvitraRewardViewListener != null) {
					getPlayFailedToNextAD(bdSlotKey);
				}
			}

			@Override
			public void onAdSwitch() {
				AppUtil.log(className, "onAdSwitch");
			}

			@Override
			public void onRewardVideoLoad() {
				AppUtil.log(className, "onRewardVideoLoad");
			}

			@Override
			public void onRewardVideoCached() {
				AppUtil.log(className, "onRewardVideoCached");

				// A cached video that the ad still does not report as ready counts as a failure
				// and goes to getPlayFailedToNextAD instead of onRewardVideoCached.
				if (!rewardVideoAd.isReady()) {
					if (evvitraRewardViewListener != null) {
						getPlayFailedToNextAD(bdSlotKey);
					}
				} else if (evvitraRewardViewListener != null) {
					evvitraRewardViewListener.onRewardVideoCached(bdSlotKey);
				}
			}
		};

		// The listener reads rewardVideoAd through the field, so the field is assigned here before
		// load() can trigger callbacks.
		rewardVideoAd = new RewardVideoAd(activity, slotId, listener);
		RewardVideoAd.setAppSid(appid);
		if (dataBean != null) {
			//上报
			EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
		}
		rewardVideoAd.load();
	}


	@Override
	public void onDestroy() {
		// 销毁
		if (rewardVideoAd != null) {
			// Only the reference is dropped; no SDK destroy call is made.
			rewardVideoAd = null;
		}
	}

	@Override
	public void onPause() {
		if (rewardVideoAd != null) {
			rewardVideoAd.pause();
		}
	}

	@Override
	public void onResume() {
		if (rewardVideoAd != null) {
			rewardVideoAd.resume();
		}
	}

	/**
	 * 展现广告
	 */
	@Override
	public void onShow() {
		// When the ad was never created, has been destroyed or is not ready, the play is handed to
		// getPlayFailedToNextAD instead of being shown.
		if (isReady()) {
			rewardVideoAd.show();
		} else {
			getPlayFailedToNextAD(bdSlotKey);
		}
	}
}
