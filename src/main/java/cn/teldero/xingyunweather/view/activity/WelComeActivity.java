/*
 * Launch screen that chooses between a splash ad and going straight to TopActivity. onCreate first
 * applies the audit flag to the ad slot ids, finishes a duplicate launcher start, and then calls
 * goToTop. goToTop requests the splash ad once if the privacy policy was agreed. Otherwise, or
 * once adFinished is set, it opens TopActivity and finishes. Every splash callback and every
 * resume after the first leads back into goToTop, so the adRequested, adFinished and resumed
 * fields together decide when the screen leaves.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.config.AdSdkInitializer;
import app.databinding.FrameBinding;
import app.device.util.PrefsUtil;
import app.device.util.DeviceUtils;

public class WelComeActivity extends BaseActivity {
    public TTAdNative adNative;
    public FrameBinding binding;
    /**
     * Boxed flag, set true as soon as the ad request returns with any outcome, even before a
     * loaded ad is shown, so any later goToTop leaves the screen.
     */
    public Boolean adFinished = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until the audited flag is stored, the app is under review and every slot id is
        // overwritten with "0".
        boolean auditPass = PrefsUtil.getBoolean(this, PrefKeys.auditedKey, false);
        if (!auditPass) {
            AdConstants.isUnderReview = true;
            AdConstants.rewardSlotId = "0";
            AdConstants.splashSlotId = "0";
            AdConstants.feedSlotId = "0";
            AdConstants.bannerSlotId = "0";
            AdConstants.interstitialSlotId = "0";
            AdConstants.nativeSlotId = "0";
        }

        // 防止重新启动根activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // A non-root copy started from the launcher with ACTION_MAIN means the task is
                // already running, so this copy finishes at once.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        setupViews();

        DeviceUtils.setViewMargins(binding.topLayout, 0, 0, 0, -DeviceUtils.getNavigationBarOffset(this));

        // The first decision is made right away; the onResume that follows only marks resumed.
        goToTop();
    }

    public final void setupViews() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume, just after onCreate, only sets resumed; each later resume, such as
        // coming back from another app, runs goToTop through onResumeLaunch.
        if (resumed) {
            onResumeLaunch();
        }
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so the back key cannot leave this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public boolean adRequested;
    public boolean resumed;

    public final void onResumeLaunch() {
        // When resumed is set it runs goToTop again, which leaves at once if the ad has already
        // finished.
        if (resumed) {
            goToTop();
        } else {
            resumed = true;
        }
    }

    /**
     * Requests the splash ad at most once, and only after consent. Without consent, or once the ad
     * has finished, it opens TopActivity and finishes this screen; later calls, for example on
     * both skip and time-over, do nothing once it is finishing.
     */
    public void goToTop() {
        Boolean agreed = PrefsUtil.getBoolean(this, PrefKeys.agreePolicyKey, false);
        if (agreed) {
            // adRequested is set after the request call, so the splash request goes out at most
            // once per activity instance.
            if (!adRequested) {
                loadSplashAd();
                adRequested = true;
            }
        }
        // For example, without consent the first call opens TopActivity directly; with consent and
        // adFinished still false, nothing happens until a callback sets it. isFinishing keeps a
        // second call from starting TopActivity again.
        if ((!agreed || adFinished) && !isFinishing()) {
            Intent intent = new Intent(this, TopActivity.class);
            // If TopActivity is already in the task, CLEAR_TOP clears the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    /**
     * 加载开屏广告
     */
    public final void loadSplashAd() {
        try {
            // SDK init failures are ignored and the ad manager is used anyway; under review the
            // slot id used below is "0", set in onCreate.
            AdSdkInitializer.init(this);
        } catch (Exception e) {
        }
        //step2:创建TTAdNative对象
        adNative = AdSdkInitializer.getAdManager().createAdNative(this);
        //step3:创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.splashSlotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(AdConstants.screenWidth, AdConstants.screenHeight)
                .build();
        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                // An error ends the splash phase: goToTop then leaves, because adRequested is
                // already true and adFinished is now set.
                adFinished = true;
                goToTop();
            }

            @Override
            @MainThread
            public void onTimeout() {
                adFinished = true;
                goToTop();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                // Set before the view is shown, so from here any skip, time-over or later resume
                // leaves the screen.
                adFinished = true;
                if (ad == null) {
                    goToTop();
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view replaces the frame's children only while this screen is not
                // finishing; otherwise the screen leaves at once, though the listeners below are
                // still attached.
                if (view != null && binding.frameLayout != null && !WelComeActivity.this.isFinishing()) {
                    binding.frameLayout.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    binding.frameLayout.addView(view);
                } else {
                    goToTop();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both call goToTop; if both fire, isFinishing stops
                        // the second from opening TopActivity again.
                        goToTop();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToTop();
                    }
                });
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        public boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);

    }
}
