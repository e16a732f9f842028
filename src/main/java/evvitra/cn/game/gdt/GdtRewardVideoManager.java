/*
 * Loads and shows a GDT reward video for the game module on top of BaseRewardVideo. The
 * constructor stores the activity, unit id and app id, and it uses the unit id as the key in every
 * callback. initEvvitraMulVideoView creates and loads the ad, and SDK events go to the inherited
 * rewardListener rather than to the listener passed in. onShow plays only when isReady finds an
 * unshown, unexpired ad; otherwise it calls notifyPlayFailed.
 */
package evvitra.cn.game.gdt;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import evvitra.cn.game.ad.base.BaseRewardVideo;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 关于激励视频对外的api
 */
public class GdtRewardVideoManager extends BaseRewardVideo {

	private final String className = GdtRewardVideoManager.class.getName();

	/**
	 * 激励视频
	 */
	public RewardVideoAD rewardVideoAd;

	/**
	 * appid
	 */
	private String appid;

	/**
	 * 回调里上报的广告位标识
	 */
	private String slotKey;

	/**
	 * 激励视频接口
	 *
	 * @param context
	 * @param rewardVideoAdUnitId
	 * @param appid
	 */
	public GdtRewardVideoManager(Activity context, String rewardVideoAdUnitId, String appid) {
		this.activity = context;
		this.unitId = rewardVideoAdUnitId;
		this.appid = appid;
		slotKey = rewardVideoAdUnitId;
	}

	@Override
	public boolean isReady() {
		if (rewardVideoAd != null) {
			// Ready means not yet shown and at least one second before expiry. With an expire
			// timestamp of 60000 ms, elapsedRealtime must be below 59000.
			if (!rewardVideoAd.hasShown() && SystemClock.elapsedRealtime() < rewardVideoAd.getExpireTimestamp() - 1000) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void initEvvitraMulVideoView(int width, int height, final EvvitraRewardViewListener evvitraRewardViewListener) {
		rewardVideoAd = new RewardVideoAD(activity, appid, unitId, new RewardVideoADListener() {

			@Override
			public void onReward() {
				if (rewardListener != null) {
					rewardListener.onRewardVideoVerify(slotKey);
				}
			}

			@Override
			public void onADExpose() {

			}

			@Override
			public void onADClick() {
				if (rewardListener != null) {

					rewardListener.onRewardVideoClicked(slotKey);

				}
			}

			@Override
			public void onVideoComplete() {
				if (rewardListener != null) {
					rewardListener.onRewardVideoFinish(slotKey);
				}
			}

			@Override
			public void onADClose() {
				if (rewardListener != null) {
					rewardListener.onRewardVideoClosed(slotKey);
				}

			}

			@Override
			public void onADLoad() {
				if (rewardVideoAd != null) {
					// A load result for an ad that has already been shown is not reported as
					// cached.
					if (!rewardVideoAd.hasShown()) {
						if (rewardListener != null) {
							rewardListener.onRewardVideoCached(slotKey);
						}
					}
				}
			}

			@Override
			public void onVideoCached() {
			}

			@Override
			public void onADShow() {
				if (rewardListener != null) {
					rewardListener.onRewardVideoPlayStart(slotKey);
				}
			}

			@Override
			public void onError(AdError adError) {
				//请求未获取到数据
				notifyRequestFailed(slotKey, 16, "请求未获取到数据");
			}
		});
		rewardVideoAd.loadAD();
	}


	@Override
	public void onDestroy() {
		// 销毁
		if (rewardListener != null) {
			// With rewardListener cleared, the forwarding callbacks above fall through their null
			// checks and report nothing.
			rewardListener = null;
		}
		if (rewardVideoAd != null) {
			// With the reference gone, isReady returns false, so onShow goes to notifyPlayFailed.
			rewardVideoAd = null;
		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	/**
	 * 展现广告
	 */
	@Override
	public void onShow() {
		if (isReady()) {
			rewardVideoAd.showAD();
		} else {
			notifyPlayFailed(slotKey);
		}
	}
}
