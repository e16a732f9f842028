/*
 * Adapts the Sigmob splash ad to the EvvitraBaseViewManager contract; of its ad-format methods
 * only getSplash has a body. The constructor asks the SDK for permissions on the activity and
 * starts the shared WindAds instance with the primary bean's app id and key. getSplash sends
 * request tracking, builds a splash request for the slot and creates a WindSplashAD for the given
 * container. Its events become tracking calls and EvvitraSplashViewListener callbacks keyed "S_"
 * plus the slot id, and failures go to the base class's failover method.
 */
package evvitra.cn.sig;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

public class EvvitraSigViewUtils extends EvvitraBaseViewManager {
    private final String TAG = EvvitraSigViewUtils.class.getName();
    public Activity activity;
    private MulAdData.DataBean dataBean;
    private MulAdData.DataBean secondaryDataBean;
    private String slotId;
    /**
     * Only the "S_" prefix is stored; each callback appends slotId when it runs, e.g. "S_123".
     */
    private String keyPrefix;

    public EvvitraSigViewUtils(final Activity activity, boolean isTest, MulAdData.DataBean mDataBean, MulAdData.DataBean mSecondaryDataBean) {
        this.activity = activity;
        this.dataBean = mDataBean;
        this.secondaryDataBean = mSecondaryDataBean;
        // Same start-up as the video adapter, plus the permission request; it is skipped when the
        // activity, bean, app id or key is missing, and slotId then stays null.
        if (activity != null && dataBean != null) {
            String mappId = dataBean.getAppid();
            slotId = dataBean.getSlotid();
            String mediaKey = dataBean.getAppkey();
            if (!TextUtils.isEmpty(mappId) && !TextUtils.isEmpty(mediaKey)) {
                WindAds mWindAds = WindAds.sharedAds();
                mWindAds.setDebugEnable(EvvitraBaseADManager.isSDKDebug());
                WindAds.requestPermission(activity);
                WindAdOptions mWindAdOptions = new WindAdOptions(mappId, mediaKey);
                mWindAds.startWithOptions(activity.getApplication(), mWindAdOptions);
            }
        }
        this.keyPrefix = "S_";
    }


    @Override
    public void getSplash(ViewGroup viewGroup, TextView textView, final int timer, final int fetchTiemr, final boolean isIntegrateBottom, final EvvitraSplashViewListener splashListener) {

        if (dataBean != null) {
            // Request tracking goes out before the splash object is created, and the secondary
            // bean's is included when present.
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), secondaryDataBean == null ? null : secondaryDataBean.getReq_tracking());
        }
        WindSplashAdRequest mSplashRequest = new WindSplashAdRequest(slotId, null, null);
        // A fixed fetch delay; the timer parameters of this method do not change it.
        mSplashRequest.setFetchDelay(5);

        // The created splash is not stored in a field; everything after this point happens in the
        // listener callbacks.
        new WindSplashAD(activity, viewGroup, mSplashRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdSuccessPresent(WindSplashAD windSplashAD, String placementId) {
                if (dataBean != null) {
                    // Impression tracking fires when the splash is presented, while response
                    // tracking fires earlier, on load.
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking());
                }
                if (splashListener != null) {
                    splashListener.onSplashShowSuccess(keyPrefix + slotId);
                }
            }

            @Override
            public void onSplashAdSuccessLoad(WindSplashAD windSplashAD, String placementId) {
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getResp_tracking());
                }
            }

            @Override
            public void onSplashAdFailToLoad(WindAdError windAdError, WindSplashAD windSplashAD, String placementId) {
                // Failures are forwarded only when a listener was given; a null error becomes code
                // 0 with no message.
                if (splashListener != null) {
                    if (windAdError != null) {
                        getRequestFailedToNextAD(keyPrefix + slotId, windAdError.getErrorCode(), windAdError.getMessage());
                    } else {
                        getRequestFailedToNextAD(keyPrefix + slotId, 0, null);
                    }
                }
            }

            @Override
            public void onSplashAdFailToPresent(WindAdError windAdError, WindSplashAD windSplashAD, String placementId) {
                // A failure to present uses the same request failover path as a failure to load,
                // not a play failure.
                if (splashListener != null) {
                    if (windAdError != null) {
                        getRequestFailedToNextAD(keyPrefix + slotId, windAdError.getErrorCode(), windAdError.getMessage());
                    } else {
                        getRequestFailedToNextAD(keyPrefix + slotId, 0, null);
                    }
                }
            }

            @Override
            public void onSplashAdClicked(WindSplashAD windSplashAD, String placementId) {
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getClk_tracking());
                }
                if (splashListener != null) {
                    splashListener.onSplashClicked(keyPrefix + slotId);
                }
            }

            @Override
            public void onSplashAdClosed(WindSplashAD windSplashAD, String placementId) {
                if (splashListener != null) {
                    splashListener.onSplashClosed(keyPrefix + slotId);
                }

            }

            @Override
            public void onSplashAdLoadTimeout(String placementId) {
                // Timeout goes to failover even without a listener, unlike the two failure
                // callbacks above, and always with code 0.
                getRequestFailedToNextAD(keyPrefix + slotId, 0, null);

            }

            @Override
            public void onSplashAdDismiss(WindSplashAD windSplashAD, String placementId) {
                // Dismiss reports the same onSplashClosed as close.
                if (splashListener != null) {
                    splashListener.onSplashClosed(keyPrefix + slotId);
                }

            }
        });
    }

    /**
     * Spot, banner, native, draw and content requests have empty bodies, so their listeners are
     * never called by this adapter.
     */
    @Override
    public void getSpot(int mViewWidth, int mViewHeight, EvvitraSpotViewListener mListener) {

    }

    @Override
    public void loadBannerView(int mViewWidth, int mViewHeight, EvvitraSplashViewListener mListener) {

    }

    @Override
    public void getBannerView(ViewGroup mBannerContainer, int mViewWidth, int mViewHeight, EvvitraBannerViewListener mListener) {

    }

    @Override
    public void getNative(int viewWidth, int viewHeight, EvvitraNativeViewListener listener, NativeAdStatusChangeListener changeListener) {

    }

    @Override
    public void getNativeSelfRender(int viewWidth, int viewHeight, EvvitraNativeViewListener listener, NativeAdStatusChangeListener changeListener) {

    }

    @Override
    public void getDraw(int viewWidth, int viewHeight, int adReqNum, EvvitraDrawViewListener listener) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * The split load/show splash pair has empty bodies; getSplash is the only splash path here.
     */
    @Override
    public void loadSplash(int viewWidth, int viewHeight, TextView textView, Class<?> clazz, boolean isShowBottom, EvvitraSplashViewListener splashListener) {


    }

    @Override
    public void showSplash(ViewGroup splashAdContainer) {

    }

    @Override
    public void loadSpot(int mViewWidth, int mViewHeight, EvvitraSpotViewListener mListener) {

    }

    @Override
    public void showSpot(EvvitraSpotViewListener mListener) {

    }

    @Override
    public void loadContent(EvvitraContentViewListener mListener) {

    }

    @Override
    public void showBannerView(ViewGroup mBannerContainer, EvvitraSplashViewListener mListener) {

    }

}
