/*
 * Serves Baidu banner, splash and interstitial ads through the shared view manager interface, and
 * leaves the other ad formats as empty overrides. Each get method first asks EvvitraMultUtils
 * whether the config has fill. It then creates the SDK object and attaches a listener that
 * forwards SDK events to the caller's listener under the "B_" slot key. Finally it reports the
 * request tracking and starts the ad. Failures whose JSON reason contains ErrorCode:5002 go to the
 * base class's next-ad handling, and other failures are reported with code 204. onPause, onResume
 * and the splash dismiss callback share the active, closed and finished flags, which hold back a
 * splash close until the page is in the foreground again.
 */
package evvitra.cn.bd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;

import org.json.JSONException;
import org.json.JSONObject;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * 百度广告（横幅、开屏、插屏）
 */
public class EvvitraBDViewUtils extends EvvitraBaseViewManager {

	private final String className2 = EvvitraBDViewUtils.class.getName();
	private BaiduNative baiduNative;
	public Activity activity;
	/**
	 * appid
	 */
	private String appid;
	/**
	 * slotId
	 */
	private String slotId;
	/**
	 * 自定义key
	 */
	private String slotKey;
	/**
	 * 防误点监听
	 */
	private MonitorEvent monitorEvent = new MonitorEvent();
	/**
	 * 页面是否处于前台
	 */
	public boolean active = true;
	/**
	 * 开屏是否在后台时被关闭
	 */
	public boolean closed = false;

	/** 广告是否已经结束 */
	public boolean finished = false;

	private MulAdData.DataBean dataBean;
	private AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * Shared by every getBannerView call on this instance: the first onAdShow reports request
	 * success and later ones report show success. Nothing shown resets it.
	 */
	private boolean initialized = false;
	private SplashAd splashAd;
	private NativeResponse nativeResponse;
	// 开屏广告回调监听器
	private EvvitraSplashViewListener splashListener5;
	/**
	 * The action bar theme and HTTPS switch are global SDK settings, applied again each time an
	 * instance is built. A null dataBean leaves both ids null and the key "B_null".
	 */
	public EvvitraBDViewUtils(Activity activity, MulAdData.DataBean dataBean) {
		super();
		this.activity = activity;
		AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_BLUE_THEME);

		// 开启https广告请求
		AdSettings.setSupportHttps(true);
		this.dataBean = dataBean;
		if (dataBean != null) {
			appid = dataBean.getAppid();
			slotId = dataBean.getSlotid();
		}
		// 设置自定义全局唯一标识KEY
		slotKey = "B_" + slotId;

	}

	@Override
	public void onDestroy() {
		// The base class is torn down first, then each held SDK object is destroyed.
		// nativeResponse and dataBean are only nulled, so a later get call on this instance passes
		// a null dataBean to the fill check.
		super.onDestroy();

		if (adView != null) {
			adView.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (splashAd != null) {
			splashAd.destroy();
		}
		if (nativeResponse != null) {
			nativeResponse = null;
		}
		if (baiduNative != null) {
			baiduNative.destroy();
		}
		if (dataBean != null) {
			dataBean = null;
		}
	}

	@Override
	public void onPause() {
		// Marks the page as backgrounded, so a splash dismissed from now on is held back instead
		// of closed.
		active = false;
	}

	@Override
	public void onResume() {
		// A close is replayed only when a splash was dismissed while paused, which set both closed
		// and finished. Both flags are reset first so the replay runs once, then the stored splash
		// listener is told and next(activity) follows. A resume with nothing pending only sets
		// active back to true.
		if (!active) {
			active = true;
			if (closed) {
				if (finished) {
					closed = false;
					finished = false;
					if (splashListener5 != null) {
						splashListener5.onSplashClosed(slotKey);
					}
					next(activity);
				}
			}
		}
	}

	@Override
	public void getBannerView(final ViewGroup layout, int width, int height, final EvvitraBannerViewListener evvitraBannerViewListener) {
		// 没有填充
		if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, slotKey, layout, evvitraBannerViewListener)) {
			// When the helper reports no fill, the method stops before the touch listener, the
			// AdView, the tracking report and any layout change.
			return;
		}
		// 记录触屏位置，用于防误点
		layout.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (monitorEvent != null) {
					monitorEvent.onTouch(event);
				}
				// 这里不进行任何事件处理，只获取触屏位置
				return false;
			}
		});
		AdViewListener adListener = new AdViewListener() {

			public void onAdSwitch() {
				AppUtil.log(className2, "onAdSwitch");
			}

			public void onAdShow(JSONObject info) {
				// 广告已经渲染出来
				AppUtil.log(className2, "onAdShow ");
				if (!initialized) {
					// 广告初始化
					if (evvitraBannerViewListener != null) {
						// -1 is passed for both sizes, so no width or height is reported to the
						// banner listener.
						evvitraBannerViewListener.onBannerRequestSuccess(slotKey, -1, -1);
					}
					initialized = true;
				} else {
					if (evvitraBannerViewListener != null) {
						evvitraBannerViewListener.onBannerShowSuccess(slotKey);
					}
				}

			}

			public void onAdReady(AdView adView) {
				// 资源已经缓存完毕，还没有渲染出来
				AppUtil.log(className2, "onAdReady " + adView);
			}

			public void onAdFailed(String reason) {
				if (evvitraBannerViewListener != null) {
					//{"reason":"ad return null ad, ErrorCode:5002"}
					JSONObject failStr;
					try {
						failStr = new JSONObject(reason);
						String reason2 = failStr.getString("reason");
						AppUtil.log(className2,"BD  getBannerView:" + reason2);
						// A reason containing ErrorCode:5002 (no fill) goes on to the next ad. Any
						// other reason is reported as request failed with code 204, as is a reason
						// that is not JSON or has no "reason" key.
						if (reason2.contains("ErrorCode:5002")) {
							getRequestFailedToNextAD(slotKey, 5002, reason2);
						} else {
							// 请求广告失败
							evvitraBannerViewListener.onBannerRequestFailed(slotKey, 204, reason2);
						}
					} catch (JSONException e) {
						evvitraBannerViewListener.onBannerRequestFailed(slotKey, 204, "");
						e.printStackTrace();
					}


				}
			}

			public void onAdClick(JSONObject info) {
				// 广告被点击
				AppUtil.log(className2, "onAdClick ");
				if (evvitraBannerViewListener != null)
					evvitraBannerViewListener.onBannerClicked(slotKey);
			}

			public void onAdClose(JSONObject info) {
				// 广告被关闭
				AppUtil.log(className2, "onAdClose " );
				if (evvitraBannerViewListener != null)
					evvitraBannerViewListener.onBannerClose(slotKey);
			}

		};

		// 创建广告View
		adView = new AdView(activity, slotId);
		AdView.setAppSid(activity, appid);
		adView.setListener(adListener);
		if (dataBean != null) {
			//上报
			EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
		}
		// The AdView is added to the layout last, after the app id, the listener and the tracking
		// report are in place.
		layout.addView(adView);
	}

	/**
	 * This and the other empty overrides below do nothing for this network, so the listeners
	 * passed to them are never called.
	 */
	@Override
	public void getDraw(int width, int height, int expressWidth, EvvitraDrawViewListener evvitraInitListener) {

	}

	@Override
	public void loadSplash(int width, int height, TextView loadingText, Class<?> tClass, final boolean arrive, EvvitraSplashViewListener evvitraInitListener) {

	}

	@Override
	public void showSplash(ViewGroup viewGroup) {

	}

	@Override
	public void getSplash(final ViewGroup layout, TextView loadingText, int width, int height, final boolean arrive, final EvvitraSplashViewListener evvitraInitListener) {
		// 没有填充
		if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, slotKey, layout, evvitraInitListener)) {
			// When the helper reports no fill, nothing is stored, reported or created.
			return;
		}
		// Kept in a field so that onResume can send onSplashClosed for a splash that was dismissed
		// while the page was paused.
		splashListener5 = evvitraInitListener;
		// 记录触屏位置，用于防误点
		layout.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (monitorEvent != null) {
					monitorEvent.onTouch(event);
				}
				// 这里不进行任何事件处理，只获取触屏位置
				return false;
			}
		});
		SplashAdListener listener = new SplashAdListener() {
			public void onAdDismissed() {
				AppUtil.log(className2, "onAdDismissed");

				// With arrive false, a dismissal only logs, and neither the close callback nor
				// next(activity) runs. With arrive true and the page in the foreground, the close
				// is reported at once; otherwise closed and finished wait for onResume.
				if (arrive) {
					if (active) {
						if (evvitraInitListener != null) {
							evvitraInitListener.onSplashClosed(slotKey);
						}
						next(activity);
					} else {
						closed = true;
						finished = true;
					}
				}

			}

			/**
			 * 点击回调
			 */
			public void onAdClick(JSONObject arg0) {
				AppUtil.log(className2, "onAdClick");
				if (evvitraInitListener != null) {
					evvitraInitListener.onSplashClicked(slotKey);
				}
			}

			/**
			 * 加载失败回调
			 */
			public void onAdFailed(String arg0) {
				// 广告失败请求
				AppUtil.log(className2, "onAdFailed  " );
				//{"reason":"ad return null ad, ErrorCode:5002"}
				JSONObject failStr;
				try {
					// The failure handling matches the banner: 5002 goes on to the next ad, other
					// reasons and an unparsable reason mean failure code 204.
					failStr = new JSONObject(arg0);
					String reason2 = failStr.getString("reason");
					AppUtil.log(className2,"BD  onAdFailed:" + reason2);
					if (reason2.contains("ErrorCode:5002")) {
						getSplashRequestFailedToNextAD(activity, slotKey, 5002, reason2);
					} else {
						// 请求广告失败
						evvitraInitListener.onSplashRequestFailed(slotKey, 204, reason2);
					}
				} catch (JSONException e) {
					evvitraInitListener.onSplashRequestFailed(slotKey, 204, "");
					e.printStackTrace();
				}

			}

			/**
			 * 成功加载
			 */
			@Override
			public void onAdPresent() {
				AppUtil.log(className2, "onAdPresent");
				// 广告容器可见
				layout.setVisibility(View.VISIBLE);
				if (evvitraInitListener != null) {
					//广告成功展示
					evvitraInitListener.onSplashShowSuccess(slotKey);
				}

			}

			/**
			 * 落地页展示
			 */
			public void onLpShow(int i) {
				AppUtil.log(className2, "onLpShow");
			}

			/**
			 * 落地页关闭
			 */
			public void onLpClosed() {
				AppUtil.log(className2, "onLpClosed");
			}

			/**
			 * SDK日志回调
			 */
			@Override
			public void onLog(String log) {
				AppUtil.log(className2, log);
			}
		};
		if (dataBean != null) {
			//上报
			EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
		}
		// 创建开屏广告
		SplashAd.setAppSid(activity, appid);
		// No separate load call follows. The SplashAd is built with the layout it shows in, the
		// listener above and the slot id, after the app id has been set on the class.
		splashAd = new SplashAd(activity, layout, listener, slotId, true);

	}

	@Override
	public void loadBannerView(int width, int height, EvvitraSplashViewListener evvitraInitListener) {

	}

	@Override
	public void showBannerView(ViewGroup viewGroup, EvvitraSplashViewListener evvitraInitListener) {

	}

	@Override
	public void getNative(int width, int height, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener adStatusChangeListener) {

	}

	@Override
	public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener adStatusChangeListener) {

	}

	@Override
	public void loadSpot(int width, int height, EvvitraSpotViewListener evvitraSpotViewListener) {

	}

	@Override
	public void showSpot(EvvitraSpotViewListener evvitraSpotViewListener) {

	}

	@Override
	public void getSpot(int width, int height, final EvvitraSpotViewListener evvitraSpotViewListener) {
		AppUtil.log(className2, "getSpot");
		// 没有填充
		if (EvvitraMultUtils.isSpotNotReady(dataBean, activity, slotKey, evvitraSpotViewListener)) {
			// When the helper reports no fill, no InterstitialAd is created.
			return;
		}

		// 创建插屏广告
		interstitialAd = new InterstitialAd(activity, slotId);

		// 设置监听器
		interstitialAd.setListener(new InterstitialAdListener() {
			@Override
			public void onClick(JSONObject arg0) {
				// 广告被点击
				AppUtil.log(className2, "onClick");
				// Only click, close, present and failure reach the spot listener. onAdReady,
				// onAdShow and onAdDismiss only log, and the no-argument onClick does nothing.
				evvitraSpotViewListener.onSpotClicked(slotKey);
			}

			@Override
			public void onClose(JSONObject arg0) {
				// 广告关闭
				AppUtil.log(className2, "onClose");
				evvitraSpotViewListener.onSpotClosed(slotKey);
			}

			@Override
			public void onAdReady() {
				// 广告就绪（可以展现了）
				AppUtil.log(className2, "onAdReady");
			}

			@Override
			public void onAdPresent() {
				AppUtil.log(className2, "onAdPresent");
				evvitraSpotViewListener.onSpotShowSuccess(slotKey);
			}

			@Override
			public void onAdFailed(String arg0) {
				AppUtil.log(className2, "onAdFailed：" + arg0);
				if (evvitraSpotViewListener != null) {
					//{"reason":"ad return null ad, ErrorCode:5002"}
					JSONObject failStr;
					try {
						// The failure handling matches the banner and splash: 5002 goes on to the next
						// ad; other reasons and unparsable input mean failure code 204.
						failStr = new JSONObject(arg0);
						String reason2 = failStr.getString("reason");
						AppUtil.log(className2,"BD  onAdFailed:" + reason2);
						if (reason2.contains("ErrorCode:5002")) {
							getRequestFailedToNextAD(slotKey, 5002, reason2);
						} else {
							// 请求广告失败
							evvitraSpotViewListener.onSpotRequestFailed(slotKey, 204, reason2);
						}
					} catch (JSONException e) {
						evvitraSpotViewListener.onSpotRequestFailed(slotKey, 204, "");
						e.printStackTrace();
					}

				}

			}

			@Override
			public void onClick() {

			}

			@Override
			public void onAdShow() {
				AppUtil.log(className2, "onAdShow");

			}

			@Override
			public void onAdDismiss() {
				AppUtil.log(className2, "onAdDismiss");

			}
		});
		InterstitialAd.setAppSid(activity, appid);
		if (dataBean != null) {
			//上报
			EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
		}
		// 加载插屏广告数据
		interstitialAd.loadAd();

	}

	@Override
	public void loadContent(EvvitraContentViewListener evvitraContentViewListener) {

	}
}
