/*
 * Plays a cached rewarded video ad full-screen in landscape, then swaps the video for an end cover
 * that carries the ad's call-to-action. onCreate looks up the cached ad by the intent's
 * "ad_cache_index" extra, wires the video listeners, fills the bottom bar for the ad's adType and
 * arms a load-timeout message on the shared CallbackHandler. A RewardCountDownTimer runs alongside
 * playback and drives the countdown text and the skip button. The reward path runs once, through
 * whichever of video completion, countdown finish or a confirmed skip comes first, and the
 * rewardGiven flag keeps the others from repeating it. Pause, resume, the skip dialog and the exit
 * overlay pause or resume the video and the timer together, and finish() reports onAdClose
 * whenever a listener is set.
 */
package com.pelridex.sdk.ad.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelridex.sdk.R;
import com.pelridex.sdk.WNAdDownloadListener;
import com.pelridex.sdk.WNAdSdk;
import com.pelridex.sdk.WNRewardVideoAd;
import com.pelridex.sdk.ad.component.DownloadService;
import com.pelridex.sdk.ad.utils.CallbackHandler;
import com.pelridex.sdk.ad.utils.PackageUtil;
import com.pelridex.sdk.ad.widget.ConfirmDialog;
import com.pelridex.sdk.ad.widget.DownloadProgressButton;

import java.io.File;

/**
 * Implements CallbackHandler.Callback so the handler created below delivers its delayed messages
 * to handleMessage: 201 for the load timeout and 2012 for the cover button's wobble loop.
 */
public class RewardVideoLandscapeActivity extends Activity implements CallbackHandler.Callback {

    /**
     * Taken from the cache entry in onCreate and set back to null in onDestroy, so code that can
     * run after destruction checks isDestroyedOrFinishing before reading it.
     */
    private com.pelridex.sdk.ad.model.AdData adData;

    /**
     * Bound in onCreate from the landscape layout; the video view is set to null again in
     * onDestroy.
     */
    private UniversalVideoView videoView;
    private ProgressBar loadingBar;
    private TextView countdownView;
    private ImageView muteButton;
    /**
     * Starts false, so the first icon is mute_off; each tap on the mute button flips it.
     */
    private boolean muted;
    private View bottomBar;
    /**
     * Keeps the bottom-bar panel-show event to one report per activity instance.
     */
    private boolean bottomBarTracked;
    private View bottomAppView;
    private View bottomInfoView;
    private DownloadProgressButton bottomDownloadButton;
    /**
     * coverView, coverAppView, coverInfoView, coverDownloadButton, closeWrapper and closeButton
     * stay null until showCover first runs, which is why the download callbacks and onResume
     * null-check the cover button.
     */
    private RelativeLayout coverView;
    /**
     * Keeps the cover panel-show event to one report, alongside the coverView null check that
     * already limits the cover build to the first showCover call.
     */
    private boolean coverTracked;
    private View coverAppView;
    private View coverInfoView;
    private DownloadProgressButton coverDownloadButton;
    private View jumpButton;
    private ImageView coverImage;
    private View closeWrapper;
    private View closeButton;

    /**
     * Both listeners come from the cache entry and may be null; each call site in this class
     * checks them before use.
     */
    private WNRewardVideoAd.InteractionListener interactionListener;
    private WNAdDownloadListener downloadListener;
    /**
     * Written by the download callbacks and by onResume when the APK file is found; showCover
     * reads it to pick the cover button's text, and the wobble loop keeps rescheduling only while
     * it is 0.
     */
    private int downloadStatus = 0; // 0: idle, 1: downloading, 2: downloaded
    /**
     * Whole percent from onProgress, e.g. 3000 of 12000 gives 25; showCover uses it to restore a
     * running download's progress on a freshly built cover button.
     */
    private int downloadProgress = 0; // percent
    /**
     * Loaded when the cover is first built and null before that, which is why the 2012 message
     * checks it.
     */
    private Animation wobbleAnimation;

    /**
     * Created in onCreate; onPrepared resumes it, and onResume resumes it only when the video
     * reports state 4 or prepared is already set, so the countdown does not run ahead of a video
     * that is still loading.
     */
    private com.pelridex.sdk.ad.widget.PausableCountDownTimer countDownTimer;

    /**
     * Set by onPrepared and never cleared.
     */
    private boolean prepared;
    /**
     * Set by completion, countdown finish or a confirmed skip; once true, onPause and onResume
     * leave playback alone and later completions skip the reward callbacks.
     */
    private boolean rewardGiven;
    /**
     * Time of the last onResume or onPause; 0 means no segment is open, so neither callback
     * reports a duration.
     */
    private long lastResumeTime = 0L;
    /**
     * True while the skip confirmation is open, so onPause and onResume leave the video and timer
     * as the skip handlers set them.
     */
    private boolean jumping;

    /**
     * onDestroy clears everything queued on it: the timeout, any wobble reschedule and any pending
     * ShowJumpRunnable.
     */
    private final CallbackHandler handler = new CallbackHandler(this);

    /**
     * Builds the whole playback screen in one pass; if the cached ad is missing or fails
     * AdHelper.isValid it finishes before any field is set.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these calls stay above it;
        // the added flags let the ad show over the lock screen and turn the screen on.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        this.setContentView(R.layout.ad_activity_land_reward_video);

        // The intent carries only a cache key; the ad data and both listeners come from the cache
        // entry it names.
        com.pelridex.sdk.ad.model.AdCacheItem cachedItem = com.pelridex.sdk.ad.AdHelper.getCachedAd(this.getIntent().getStringExtra("ad_cache_index"));
        if (cachedItem == null || !com.pelridex.sdk.ad.AdHelper.isValid(cachedItem.adData)) {
            // After finish() inside onCreate, Android skips onStart and onResume and goes to
            // onDestroy, whose null checks cover the unset fields; interactionListener is still
            // null here, so no onAdClose is sent.
            this.finish();
            return;
        }

        this.adData = cachedItem.adData;
        this.interactionListener = cachedItem.getInteractionListener();
        this.downloadListener = cachedItem.getDownloadListener();

        // loadTimeout is in seconds and becomes the delay of message 201, e.g. 8.5 becomes 8500
        // ms. Every material read in this class uses index 0.
        long videoPlayTimeout = (long) (adData.content.materials.get(0).loadTimeout * 1000.0);
        this.videoView = (UniversalVideoView) this.findViewById(R.id.reward_ad_video);
        this.loadingBar = (ProgressBar) this.findViewById(R.id.reward_ad_loading);
        // Hides the spinner after one fixed second whether or not the video has started.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    loadingBar.setVisibility(View.GONE);
                }
            }
        }, 1000);

        // Rounds the duration up to whole seconds, e.g. 14.3 becomes 15, so the countdown below
        // runs 15000 ms and is never shorter than the video.
        int videoTotalInSecond = (int) Math.ceil(this.adData.content.materials.get(0).duration);

        // Preparation cancels the pending load timeout and starts the countdown; prepared later
        // tells onResume it may restart the countdown too.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                prepared = true;
                handler.removeMessages(201);
                countDownTimer.resume();
            }
        });

        // Pausing the timer first freezes the countdown text at the value it had when playback
        // ended.
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (countDownTimer != null) {
                    countDownTimer.pause();
                }

                if (isDestroyedOrFinishing()) {
                    return;
                }

                // 播放完毕or跳过 都给予奖励
                if (!rewardGiven) {
                    // The flag is set before showCover and the callbacks, so a countdown onFinish
                    // that arrives afterwards sees it and does nothing.
                    rewardGiven = true;
                    showCover();
                    if (interactionListener != null) {
                        interactionListener.onRewardVerify(true, 0, "");
                        interactionListener.onVideoComplete();
                    }
                    com.pelridex.sdk.ad.tracker.AdTracker.trackRewardVerify(adData);
                    com.pelridex.sdk.ad.tracker.AdTracker.trackVideoComplete(adData);
                } else {
                    if (interactionListener != null) {
                        interactionListener.onVideoComplete();
                    }
                }
            }
        });

        // A playback error abandons the ad: it is tracked under code 60009 with the player's what
        // and extra values, and finish() also sends onAdClose.
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    loadingBar.setVisibility(View.GONE);
                }

                // Errors arriving once the activity is already finishing or destroyed are ignored,
                // so tracking and finish are not repeated.
                if (isDestroyedOrFinishing()) {
                    return false;
                }

                com.pelridex.sdk.ad.tracker.AdTracker.trackError(adData, 60009, "reward video(landscape) play error: " + what + " " + extra);
                Log.e("LAD_LOG", "reward video(landscape) play error: " + what + " " + extra);
                finish();
                return false;
            }
        });

        // The video plays from the local file HttpUtil maps its URL to under the app cache's
        // ad_cache folder; the cover image below is loaded through the same folder.
        File cacheDir = new File(this.getApplication().getCacheDir(), "ad_cache");
        String videoPathToPlay = com.pelridex.sdk.ad.utils.HttpUtil.getCachedPath(cacheDir, this.adData.content.materials.get(0).videoUrl);
        this.videoView.setVideoPath(videoPathToPlay);
        this.videoView.requestFocus();
        videoView.setAdInfo(adData.requestId, adData.slotId, adData.adId);

        this.countdownView = (TextView) this.findViewById(R.id.reward_ad_countdown);
        this.countdownView.setVisibility(View.VISIBLE);

        // totalSeconds is kept beside the duration so onTick can place the skip delay, e.g. 15
        // seconds with a 5000 ms skipDelay shows the skip button at 10 seconds left.
        this.countDownTimer = new RewardCountDownTimer(this, videoTotalInSecond * 1000, videoTotalInSecond);

        /// 静音按钮部分
        this.muteButton = (ImageView) this.findViewById(R.id.reward_ad_mute);
        this.muteButton.setImageResource(this.muted? R.mipmap.ad_video_mute_on : R.mipmap.ad_video_mute_off);
        this.muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unmuting sets both channels to 0.8 rather than restoring an earlier volume.
                muted = !muted;
                if (muted) {
                    videoView.setVolume(0, 0);
                    muteButton.setImageResource(R.mipmap.ad_video_mute_on);
                } else {
                    videoView.setVolume(0.8f, 0.8f);
                    muteButton.setImageResource(R.mipmap.ad_video_mute_off);
                }
            }
        });


        // 底部条 部分 =================================================================================
        int adType = this.adData.adType;

        // The bar is filled per adType: 5 shows app icon, name, score and comment count with a
        // download button; 9, 10, 11 and 12 show a fixed icon, a fixed name string and the account
        // name; every other value shows the title and description block instead.
        this.bottomBar = this.findViewById(R.id.reward_ad_bottom_bar);
        this.bottomAppView = bottomBar.findViewById(R.id.reward_ad_bottom_bar_app);
        this.bottomInfoView = bottomBar.findViewById(R.id.reward_ad_ad_bottom_bar_info);
        this.bottomDownloadButton = (DownloadProgressButton) bottomBar.findViewById(R.id.reward_ad_bottom_bar_action);

        // Index 0 marks the bottom bar here; showCover reports the cover with 1.
        if (!this.bottomBarTracked) {
            com.pelridex.sdk.ad.tracker.AdTracker.trackPanelShow(adData, 0);
            this.bottomBarTracked = true;
        }

        if (adType == 5) {  // === 下载类APP
            ImageView appIcon = (ImageView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            String iconUrl = adData.content.materials.get(0).iconUrl;
            // With no icon URL the icon is hidden rather than left blank.
            if (TextUtils.isEmpty(iconUrl)) {
                appIcon.setVisibility(View.GONE);
            } else {
                File cacheDirectory = new File(this.getApplicationContext().getCacheDir(), "ad_cache");
                com.pelridex.sdk.ad.utils.HttpUtil.loadImage(iconUrl, cacheDirectory, appIcon);
                appIcon.setVisibility(View.VISIBLE);
            }
            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_name)).setText(adData.content.appInfo.appName);

            // The score view is looked up on the activity, not on bottomBar; the float score is
            // truncated first, e.g. 4.7 picks the resource for 4.
            ImageView score = (ImageView) this.findViewById(R.id.reward_ad_bottom_bar_app_score);
            score.setImageResource(com.pelridex.sdk.ad.AdHelper.getScoreResource((int) adData.content.materials.get(0).score));
            score.setVisibility(View.VISIBLE);

            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_comment)).setText(String.format(this.getString(R.string.ad_comment_number), adData.content.materials.get(0).commentCount));

            this.bottomAppView.setVisibility(View.VISIBLE);
            this.bottomInfoView.setVisibility(View.GONE);

            this.bottomDownloadButton.setCurrentText(this.getResources().getString(R.string.ad_interaction_download));
            this.bottomDownloadButton.setTextCoverColor(this.getResources().getColor(R.color.sdk_white_color));
            this.bottomDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.sdk_primary_color));
            this.bottomDownloadButton.setBackgroundResource(R.drawable.ad_btn_download_bg);
            // State 0 is the idle look; the download callbacks switch it to 1 together with
            // progress text and back to 0 when done or failed.
            this.bottomDownloadButton.setState(0);
        } else if (adType == 9){ // 微信公众号
            ImageView appIcon = (ImageView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            appIcon.setImageResource(R.mipmap.ad_video_app_wechat);
            appIcon.setVisibility(View.VISIBLE);
            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_name)).setText(R.string.ad_video_wechat_number);

            // The account types hide the score, and the comment line shows the material's account
            // name instead of a count.
            ImageView score = (ImageView) this.findViewById(R.id.reward_ad_bottom_bar_app_score);
            score.setVisibility(View.GONE);

            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_comment)).setText(adData.content.materials.get(0).accountName);

            this.bottomAppView.setVisibility(View.VISIBLE);
            this.bottomInfoView.setVisibility(View.GONE);

            this.bottomDownloadButton.setCurrentText(this.getResources().getString(R.string.add_now));
            this.bottomDownloadButton.setTextCoverColor(this.getResources().getColor(R.color.wechat_primary_color));
            this.bottomDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.sdk_white_color));
            this.bottomDownloadButton.setBackgroundResource(R.drawable.ad_btn_open_wechat_bg);
        } else if (adType == 10) { // 支付宝
            ImageView appIcon = (ImageView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            appIcon.setImageResource(R.mipmap.ad_video_app_alipay);
            appIcon.setVisibility(View.VISIBLE);
            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_name)).setText(R.string.ad_video_alipay_number);

            ImageView score = (ImageView) this.findViewById(R.id.reward_ad_bottom_bar_app_score);
            score.setVisibility(View.GONE);

            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_comment)).setText(adData.content.materials.get(0).accountName);

            this.bottomAppView.setVisibility(View.VISIBLE);
            this.bottomInfoView.setVisibility(View.GONE);

            this.bottomDownloadButton.setCurrentText(this.getResources().getString(R.string.follow_now));
            this.bottomDownloadButton.setTextCoverColor(this.getResources().getColor(R.color.alipay_primary_color));
            this.bottomDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.sdk_white_color));
            this.bottomDownloadButton.setBackgroundResource(R.drawable.ad_btn_open_alipay_bg);
        } else if (adType == 11) { // QQ
            ImageView appIcon = (ImageView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            appIcon.setImageResource(R.mipmap.ad_video_app_qq);
            appIcon.setVisibility(View.VISIBLE);
            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_name)).setText(R.string.ad_video_qq_number);

            ImageView score = (ImageView) this.findViewById(R.id.reward_ad_bottom_bar_app_score);
            score.setVisibility(View.GONE);

            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_comment)).setText(adData.content.materials.get(0).accountName);

            this.bottomAppView.setVisibility(View.VISIBLE);
            this.bottomInfoView.setVisibility(View.GONE);

            this.bottomDownloadButton.setCurrentText(this.getResources().getString(R.string.inquire_now));
            this.bottomDownloadButton.setTextCoverColor(this.getResources().getColor(R.color.qq_primary_color));
            this.bottomDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.sdk_white_color));
            this.bottomDownloadButton.setBackgroundResource(R.drawable.ad_btn_open_qq_bg);
        } else if (adType == 12) {
            ImageView appIcon = (ImageView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            appIcon.setImageResource(R.mipmap.ad_video_app_wechat);
            appIcon.setVisibility(View.VISIBLE);
            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_name)).setText(R.string.ad_video_wepub_number);

            ImageView score = (ImageView) this.findViewById(R.id.reward_ad_bottom_bar_app_score);
            score.setVisibility(View.GONE);

            ((TextView) bottomBar.findViewById(R.id.reward_ad_bottom_bar_app_comment)).setText(adData.content.materials.get(0).accountName);

            this.bottomAppView.setVisibility(View.VISIBLE);
            this.bottomInfoView.setVisibility(View.GONE);

            this.bottomDownloadButton.setCurrentText(this.getResources().getString(R.string.follow_now));
            this.bottomDownloadButton.setTextCoverColor(this.getResources().getColor(R.color.wechat_primary_color));
            this.bottomDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.sdk_white_color));
            this.bottomDownloadButton.setBackgroundResource(R.drawable.ad_btn_open_wechat_bg);
        } else { // 非下载类APP
            // Title falls back to the description when empty, e.g. an empty title and description
            // "Spring sale" give title "Spring sale" and a description line holding only the ad
            // label.
            TextView title = (TextView) bottomBar.findViewById(R.id.reward_ad_ad_bottom_bar_info_title);
            TextView description = (TextView) bottomBar.findViewById(R.id.reward_ad_ad_bottom_bar_info_description);
            // When WNAdSdk.isDebug() is true the ad source, or "(ADX)" when the source is empty,
            // is appended to the description line, e.g. source "abc" adds "(abc)".
            String slotText = "(ADX)";
            if (!TextUtils.isEmpty(adData.source)) {
                slotText = "(" + adData.source + ")";
            }
            if (!TextUtils.isEmpty(this.adData.content.materials.get(0).title)) {
                title.setText(this.adData.content.materials.get(0).title);
                String debugText = "";
                if (WNAdSdk.isDebug()) {
                    debugText = slotText;
                }
                // With a title present, the description line is the ad label in parentheses
                // followed by the material description.
                description.setText("(" + this.getString(R.string.ad_text) + ")" + this.adData.content.materials.get(0).description + debugText);
            } else {
                title.setText(this.adData.content.materials.get(0).description);
                String debugText = "";
                if (WNAdSdk.isDebug()) {
                    debugText = slotText;
                }
                description.setText(this.getString(R.string.ad_text) + debugText);
            }

            this.bottomAppView.setVisibility(View.GONE);
            this.bottomInfoView.setVisibility(View.VISIBLE);

            this.bottomDownloadButton.setCurrentText(this.getResources().getString(R.string.view_detail));
            this.bottomDownloadButton.setTextCoverColor(this.getResources().getColor(R.color.sdk_primary_color));
            this.bottomDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.sdk_white_color));
            this.bottomDownloadButton.setBackgroundResource(R.drawable.ad_btn_download_bg);
        }
        // A tap anywhere on the bar reports onAdClick and hands the click to AdHelper with index
        // 0; its callbacks update both the bottom and the cover buttons, since the cover may
        // already be built when a download progresses.
        bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
                com.pelridex.sdk.ad.AdHelper.handleClick(bottomBar, adData, 0,
                        new DownloadService.Callback() {

                            @Override
                            public void onStarted(long downloadId, String path, String url) {
                                // Each button is null-checked because coverDownloadButton exists
                                // only after showCover.
                                downloadStatus = 1;
                                if (downloadListener != null) {
                                    downloadListener.onDownloadStarted(downloadId, path, url);
                                }
                                if (bottomDownloadButton != null) {
                                    bottomDownloadButton.setState(1);
                                    bottomDownloadButton.setProgressText(getString(R.string.ad_notification_download), 0f);
                                }
                                if (coverDownloadButton != null) {
                                    coverDownloadButton.setState(1);
                                    coverDownloadButton.setProgressText(getString(R.string.ad_notification_download), 0f);
                                }
                            }

                            @Override
                            public void onFinished(long downloadId, String path, String url) {
                                // Status 2 makes a later showCover show the install text and stops
                                // the wobble loop from rescheduling.
                                downloadStatus = 2;
                                if (downloadListener != null) {
                                    downloadListener.onDownloadFinished(downloadId, path, url);
                                }
                                if (bottomDownloadButton != null) {
                                    bottomDownloadButton.setState(0);
                                    bottomDownloadButton.setCurrentText(getString(R.string.ad_interaction_install));
                                }
                                if (coverDownloadButton != null) {
                                    coverDownloadButton.setState(0);
                                    coverDownloadButton.setCurrentText(getString(R.string.ad_notification_install));
                                }
                            }

                            @Override
                            public void onFailed(String path, String url) {
                                // Resetting status and progress makes a cover built afterwards
                                // show the plain download text again.
                                downloadStatus = 0;
                                downloadProgress = 0;
                                if (downloadListener != null) {
                                    downloadListener.onDownloadFailed(path, url);
                                }

                                if (bottomDownloadButton != null) {
                                    bottomDownloadButton.setState(0);
                                    bottomDownloadButton.setCurrentText(getString(R.string.ad_interaction_download));
                                    bottomDownloadButton.setProgress(0f);
                                }
                                if (coverDownloadButton != null) {
                                    coverDownloadButton.setState(0);
                                    coverDownloadButton.setCurrentText(getString(R.string.ad_interaction_download));
                                    coverDownloadButton.setProgress(0f);
                                }

                                // The toast goes through runOnUiThread so it is shown on the UI
                                // thread whichever thread delivers this callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(RewardVideoLandscapeActivity.this, getString(R.string.ad_notification_download_failed), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }

                            @Override
                            public void onProgress(long sofar, long total) {
                                // A total of 0 yields 0 instead of dividing by zero; the multiply
                                // happens in long first, e.g. 3000 of 12000 gives 300000 / 12000 =
                                // 25.
                                downloadProgress = total == 0 ? 0 : (int) (sofar * 100L / total);
                                if (bottomDownloadButton != null) {
                                    bottomDownloadButton.setState(1);
                                    bottomDownloadButton.setProgressText(getString(R.string.ad_notification_download), downloadProgress);
                                }
                                if (coverDownloadButton != null) {
                                    coverDownloadButton.setState(1);
                                    coverDownloadButton.setProgressText(getString(R.string.ad_notification_download), downloadProgress);
                                }
                            }
                        });
            }
        });


        // 跳过按钮部分 ================================================
        this.jumpButton = this.findViewById(R.id.reward_ad_jump);


        // 封面图片准备好了 ================================================
        this.coverImage = (ImageView) this.findViewById(R.id.reward_ad_cover_img);
        // Without a cover URL nothing is loaded and the cover image keeps what the layout gives
        // it.
        String coverImageUrl = adData.content.materials.get(0).coverImageUrl;
        if (!TextUtils.isEmpty(coverImageUrl)) {
            com.pelridex.sdk.ad.utils.HttpUtil.loadImage(coverImageUrl, cacheDir, coverImage);
        }

        // Show is tracked and onAdShow sent only after the screen is built; a listener exception
        // is printed so it cannot abort onCreate.
        com.pelridex.sdk.ad.tracker.AdTracker.trackShow(adData);
        if (this.interactionListener != null) {
            try {
                this.interactionListener.onAdShow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If this fires, handleMessage tracks a load timeout, shows a toast and closes. Only
        // onPrepared, onDestroy or a cover tap clear it.
        this.handler.sendEmptyMessageDelayed(201, videoPlayTimeout);
    }

    /**
     * Installs the skip handler and makes the button visible; RewardCountDownTimer reaches it
     * through ShowJumpRunnable, and a repeat call only replaces the listener.
     */
    private void showJumpButton() {
        if (this.jumpButton != null) {
            this.jumpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (videoView != null) {
                        // State 3 is paused in place and any other state is stopped; the countdown
                        // pauses either way so time spent in the dialog does not count.
                        if (videoView.getCurrentState() == 3) {
                            try {
                                videoView.pausePlay();
                            } catch (Exception ignored) {
                            }
                            if (countDownTimer != null) {
                                countDownTimer.pause();
                            }
                        } else {
                            try {
                                videoView.stopPlay();
                            } catch (Exception ignored) {
                            }
                            if (countDownTimer != null) {
                                countDownTimer.pause();
                            }
                        }
                    }

                    // Set before the dialog opens so lifecycle callbacks while it is up do not
                    // restart playback.
                    jumping = true;
                    ConfirmDialog.show(RewardVideoLandscapeActivity.this, RewardVideoLandscapeActivity.this.getString(R.string.ad_video_jump_hint),
                            RewardVideoLandscapeActivity.this.getString(R.string.ad_video_jump_confirm),
                            RewardVideoLandscapeActivity.this.getString(R.string.ad_video_jump_cancel),
                            new ConfirmDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    // Confirming jumps to the cover: playback stops and the
                                    // countdown is cancelled rather than paused.
                                    try {
                                        videoView.stopPlay();
                                    } catch (Exception ignored) {
                                    }

                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }

                                    // This path records only the skip with the tracker and makes
                                    // no listener callback; the flag keeps completion and
                                    // countdown finish from running the reward path afterwards.
                                    rewardGiven = true;
                                    jumping = false;
                                    showCover();

                                    com.pelridex.sdk.ad.tracker.AdTracker.trackVideoSkip(adData);
                                }

                                @Override
                                public void onCancel() {
                                    // State 4 resumes in place; any other state restarts with
                                    // startPlay, matching the pause-or-stop split made when the
                                    // dialog opened.
                                    if (videoView != null) {
                                        if (videoView.getCurrentState() == 4) {
                                            try {
                                                videoView.resumePlay();
                                            } catch (Exception ignored) {
                                            }
                                            if (countDownTimer != null) {
                                                countDownTimer.resume();
                                            }
                                        } else {
                                            if (countDownTimer != null) {
                                                countDownTimer.resume();
                                            }
                                            try {
                                                videoView.startPlay();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                    jumping = false;
                                }
                            });
                }
            });
            this.jumpButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty and without super, so the back key never closes the ad; the activity ends only through
     * its own finish() calls.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Queued handler work is cleared first so neither the timeout nor a wobble reschedule runs
     * against the fields nulled below.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);

        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        if (this.videoView != null) {
            this.videoView.stopPlay();
        }
        if (this.coverDownloadButton != null) {
            this.coverDownloadButton.clearAnimation();
        }

        // Dropping these references releases the ad data and the host app's listeners held by this
        // activity.
        this.countDownTimer = null;
        this.videoView = null;
        this.adData = null;
        this.coverView = null;
        this.interactionListener = null;
        this.downloadListener = null;
    }

    /**
     * Landscape is requested again on every resume, before super.onResume.
     */
    @Override
    public void onResume() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onResume();

        // Playback is touched only while the reward path has not run and no skip dialog is open.
        if (!rewardGiven && !jumping) {
            // State 4 resumes in place with the countdown; otherwise startPlay is used and the
            // countdown resumes only if onPrepared already ran, e.g. on the first resume right
            // after onCreate it waits for onPrepared.
            if (videoView.getCurrentState() == 4) {
                try {
                    videoView.resumePlay();
                } catch (Exception ignored) {
                }
                if (countDownTimer != null) {
                    countDownTimer.resume();
                }
            } else {
                if (countDownTimer != null && prepared) {
                    countDownTimer.resume();
                }
                try {
                    videoView.startPlay();
                } catch (Exception ignored) {
                }
            }
        }

        // 获取Activity里广告的PKGName
        int adType = this.adData.adType;
        // For download ads the button texts are refreshed on each resume, because the install
        // state and the APK file can change while the activity is in the background.
        String packageName = this.adData.content.appInfo.packageName;
        // The APK is looked for as packageName plus ".apk" in the external cache's ad_cache
        // folder, while the video and images use the internal cache.
        File c = new File(this.getBaseContext().getExternalCacheDir(), "ad_cache");
        File apkFile = new File(c, packageName + ".apk");
        if (adType == 5) {
            if (PackageUtil.isInstalled(this, packageName)) {
                if (bottomDownloadButton != null) {
                    bottomDownloadButton.setCurrentText(this.getResources().getString(R.string.ad_interaction_launch));
                }
                if (coverDownloadButton != null) {
                    coverDownloadButton.setCurrentText(this.getResources().getString(R.string.ad_notification_launch));
                }
            } else if (apkFile.exists()) {
                // Finding the file forces status 2, so a cover built later shows the install text.
                downloadStatus = 2;
                if (bottomDownloadButton != null) {
                    bottomDownloadButton.setCurrentText(this.getResources().getString(R.string.ad_interaction_install));
                }
                if (coverDownloadButton != null) {
                    coverDownloadButton.setCurrentText(this.getResources().getString(R.string.ad_notification_install));
                }
            }
        }

        // Reports the time since the last onPause with arguments (1, 1); the first resume has
        // lastResumeTime 0 and reports nothing.
        if (this.lastResumeTime != 0) {
            com.pelridex.sdk.ad.tracker.AdTracker.trackDuration(1, 1, System.currentTimeMillis() - this.lastResumeTime);
        }
        this.lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void finish() {
        if (interactionListener != null) {
            try {
                interactionListener.onAdClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.finish();
        // Zeroing the timestamp makes the onPause that follows skip its duration report.
        this.lastResumeTime = 0;
    }

    /**
     * Mirrors onResume: state 3 is paused in place, other states are suspended, and the countdown
     * pauses in both cases.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!rewardGiven && !jumping) {
            if (videoView.getCurrentState() == 3) {
                try {
                    videoView.pausePlay();
                } catch (Exception ignored) {
                }
                if (countDownTimer != null) {
                    countDownTimer.pause();
                }
            } else {
                try {
                    videoView.suspendPlay();
                } catch (Exception ignored) {
                }
                if (countDownTimer != null) {
                    countDownTimer.pause();
                }
            }
        }
        // Reports the visible time since onResume with arguments (1, 0) and opens the background
        // segment measured by the next onResume.
        if (this.lastResumeTime != 0) {
            com.pelridex.sdk.ad.tracker.AdTracker.trackDuration(1, 0, System.currentTimeMillis() - this.lastResumeTime);
        }
        this.lastResumeTime = System.currentTimeMillis();
    }

    /**
     * isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
     */
    private boolean isDestroyedOrFinishing() {
        return this.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.isDestroyed());
    }

    /**
     * Static accessors through which RewardCountDownTimer and ShowJumpRunnable read and change
     * this activity's private state.
     */
    public static UniversalVideoView getVideoView(RewardVideoLandscapeActivity activity) {
        return activity.videoView;
    }

    public static CallbackHandler getHandler(RewardVideoLandscapeActivity activity) {
        return activity.handler;
    }

    public static boolean isDestroyedOrFinishing(RewardVideoLandscapeActivity activity) {
        return activity.isDestroyedOrFinishing();
    }

    public static boolean isRewardGiven(RewardVideoLandscapeActivity activity) {
        return activity.rewardGiven;
    }

    /**
     * Always returns true; the countdown's onFinish ignores the result.
     */
    public static boolean markRewardGiven(RewardVideoLandscapeActivity activity) {
        activity.rewardGiven = true;
        return true;
    }

    public static void showCover(RewardVideoLandscapeActivity activity) {
        activity.showCover();
    }

    public static WNRewardVideoAd.InteractionListener getInteractionListener(RewardVideoLandscapeActivity activity) {
        return activity.interactionListener;
    }

    public static com.pelridex.sdk.ad.model.AdData getAdData(RewardVideoLandscapeActivity activity) {
        return activity.adData;
    }

    public static TextView getCountdownView(RewardVideoLandscapeActivity activity) {
        return activity.countdownView;
    }

    public static void showJumpButton(RewardVideoLandscapeActivity activity) {
        activity.showJumpButton();
    }

    /**
     * Runs for messages queued on handler: 2012 replays the wobble on the cover button and 201 is
     * the load timeout.
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2012:
                // Restarting the animation leads to onAnimationEnd again, which queues the next
                // 2012 while downloadStatus is 0.
                if (coverDownloadButton != null && wobbleAnimation != null) {
                    coverDownloadButton.startAnimation(wobbleAnimation);
                }
                break;
            case 201:
                // The timeout is tracked under code 60012 and finish() sends onAdClose, so a video
                // that never prepares ends the ad without the reward path.
                com.pelridex.sdk.ad.tracker.AdTracker.trackError(adData, 60012, "视频加载超时");
                Toast.makeText(this, this.getString(R.string.ad_video_timeout), Toast.LENGTH_LONG).show();
                this.finish();
                break;
        }
    }

    /**
     * Called from completion, countdown finish and a confirmed skip; the views are built only on
     * the first call, and the swap from video controls to cover happens only while the cover is
     * still GONE.
     */
    private void showCover() {
        if (this.coverImage != null) {
            this.coverImage.setVisibility(View.VISIBLE);
        }

        // Built lazily, so the cover layout for the ad's adType is filled only if the cover is
        // actually shown.
        if (this.coverView == null) {
            int adType = this.adData.adType;
            final String packageName = this.adData.content.appInfo.packageName;

            this.coverView = (RelativeLayout) this.findViewById(R.id.reward_ad_cover);
            this.coverAppView = this.coverView.findViewById(R.id.reward_ad_cover_app);
            this.coverInfoView = this.coverView.findViewById(R.id.reward_ad_cover_info);
            this.coverDownloadButton = (DownloadProgressButton) this.coverView.findViewById(R.id.reward_ad_cover_action);

            if (!this.coverTracked) {
                com.pelridex.sdk.ad.tracker.AdTracker.trackPanelShow(adData, 1);
                this.coverTracked = true;
            }

            // The button text follows install and download state in priority order: installed app,
            // finished download, running download with its saved percent, then the plain download
            // text; e.g. status 1 with progress 40 restores the bar at 40.
            if (adType == 5) {
                ImageView appIcon = (ImageView) this.coverView.findViewById(R.id.reward_ad_cover_app_icon);
                String iconUrl = adData.content.materials.get(0).iconUrl;
                if (TextUtils.isEmpty(iconUrl)) {
                    appIcon.setVisibility(View.GONE);
                } else {
                    File cacheDirectory = new File(this.getApplicationContext().getCacheDir(), "ad_cache");
                    com.pelridex.sdk.ad.utils.HttpUtil.loadImage(iconUrl, cacheDirectory, appIcon);
                }
                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_name)).setText(adData.content.appInfo.appName);

                ImageView score = (ImageView) this.findViewById(R.id.reward_ad_cover_app_score);
                score.setImageResource(com.pelridex.sdk.ad.AdHelper.getScoreResource((int) adData.content.materials.get(0).score));
                score.setVisibility(View.VISIBLE);

                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_comment)).setText(String.format(this.getString(R.string.ad_comment_number), adData.content.materials.get(0).commentCount));

                this.coverAppView.setVisibility(View.VISIBLE);

                if (PackageUtil.isInstalled(this, packageName)) {
                    this.coverDownloadButton.setCurrentText(this.getString(R.string.ad_notification_launch));
                    this.coverDownloadButton.setState(0);
                } else if (downloadStatus == 2) {
                    this.coverDownloadButton.setCurrentText(this.getString(R.string.ad_notification_install));
                    this.coverDownloadButton.setState(0);
                } else if (downloadStatus == 1) {
                    this.coverDownloadButton.setProgressText(this.getString(R.string.ad_notification_download), downloadProgress);
                    this.coverDownloadButton.setState(1);
                } else {
                    this.coverDownloadButton.setCurrentText(this.getString(R.string.ad_interaction_download));
                    this.coverDownloadButton.setState(0);
                }
                this.coverDownloadButton.setTextCoverColor(this.getResources().getColor(R.color.sdk_white_color));
                this.coverDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.sdk_primary_color));
            } else if (adType == 9){ // 微信公众号
                // For types 9 to 12 the account name is appended to the fixed name string and the
                // material title fills the comment line.
                ImageView appIcon = (ImageView) this.coverView.findViewById(R.id.reward_ad_cover_app_icon);
                appIcon.setImageResource(R.mipmap.ad_video_app_wechat);
                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_name)).setText(this.getResources().getString(R.string.ad_video_wechat_number) + " " + adData.content.materials.get(0).accountName);

                ImageView score = (ImageView) this.findViewById(R.id.reward_ad_cover_app_score);
                score.setVisibility(View.GONE);

                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_comment)).setText(adData.content.materials.get(0).title);

                this.coverAppView.setVisibility(View.VISIBLE);

                this.coverDownloadButton.setCurrentText(this.getResources().getString(R.string.add_now));
                this.coverDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.wechat_primary_color));
            } else if (adType == 10) { // 支付宝
                ImageView appIcon = (ImageView) this.coverView.findViewById(R.id.reward_ad_cover_app_icon);
                appIcon.setImageResource(R.mipmap.ad_video_app_alipay);
                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_name)).setText(this.getResources().getString(R.string.ad_video_alipay_number) + " " + adData.content.materials.get(0).accountName);

                ImageView score = (ImageView) this.findViewById(R.id.reward_ad_cover_app_score);
                score.setVisibility(View.GONE);

                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_comment)).setText(adData.content.materials.get(0).title);

                this.coverAppView.setVisibility(View.VISIBLE);

                this.coverDownloadButton.setCurrentText(this.getResources().getString(R.string.follow_now));
                this.coverDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.alipay_primary_color));
            } else if (adType == 11) { // QQ
                ImageView appIcon = (ImageView) this.coverView.findViewById(R.id.reward_ad_cover_app_icon);
                appIcon.setImageResource(R.mipmap.ad_video_app_qq);
                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_name)).setText(this.getResources().getString(R.string.ad_video_qq_number) + " " + adData.content.materials.get(0).accountName);

                ImageView score = (ImageView) this.findViewById(R.id.reward_ad_cover_app_score);
                score.setVisibility(View.GONE);

                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_comment)).setText(adData.content.materials.get(0).title);

                this.coverAppView.setVisibility(View.VISIBLE);

                this.coverDownloadButton.setCurrentText(this.getResources().getString(R.string.inquire_now));
                this.coverDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.qq_primary_color));
            }  else if (adType == 12) {
                ImageView appIcon = (ImageView) this.coverView.findViewById(R.id.reward_ad_cover_app_icon);
                appIcon.setImageResource(R.mipmap.ad_video_app_wechat);
                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_name)).setText(this.getResources().getString(R.string.ad_video_wepub_number) + " " + adData.content.materials.get(0).accountName);

                ImageView score = (ImageView) this.findViewById(R.id.reward_ad_cover_app_score);
                score.setVisibility(View.GONE);

                ((TextView) this.coverView.findViewById(R.id.reward_ad_cover_app_comment)).setText(adData.content.materials.get(0).title);

                this.coverAppView.setVisibility(View.VISIBLE);

                this.coverDownloadButton.setCurrentText(this.getResources().getString(R.string.follow_now));
                this.coverDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.wechat_primary_color));
            } else {
                // Other types show only the info block, with the title or, when it is empty, the
                // description.
                this.coverAppView.setVisibility(View.GONE);
                this.coverInfoView.setVisibility(View.VISIBLE);

                TextView description = (TextView) this.coverInfoView.findViewById(R.id.reward_ad_cover_info_detail);
                if (!TextUtils.isEmpty(this.adData.content.materials.get(0).title)) {
                    description.setText(this.adData.content.materials.get(0).title);
                } else {
                    description.setText(this.adData.content.materials.get(0).description);
                }

                this.coverDownloadButton.setCurrentText(this.getResources().getString(R.string.view_detail));
                this.coverDownloadButton.setBackgroundColor(this.getResources().getColor(R.color.sdk_primary_color));
            }


            // Each run's end queues message 2012 three seconds later while downloadStatus is 0,
            // and handleMessage restarts the animation; a started or finished download stops the
            // loop.
            wobbleAnimation = AnimationUtils.loadAnimation(this, R.anim.wobble);
            wobbleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (downloadStatus == 0) {
                        handler.sendEmptyMessageDelayed(2012, 3000);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) { }
            });

            // Download ads whose download already started or finished skip the wobble; every other
            // adType always starts it.
            if (adType != 5 || downloadStatus == 0) {
                this.coverDownloadButton.startAnimation(wobbleAnimation);
            }


            // Opens the exit overlay instead of closing directly and pauses playback behind it;
            // the overlay's two buttons are rebound on each tap.
            this.closeWrapper = this.findViewById(R.id.reward_ad_close_wrapper);
            this.closeWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View confirmDialog = RewardVideoLandscapeActivity.this.findViewById(R.id.reward_ad_video_exit_confirm);
                    confirmDialog.findViewById(R.id.reward_ad_video_exit_confirm_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This button hides the overlay and restarts or resumes playback with
                            // the countdown; the other overlay button finishes the activity.
                            confirmDialog.setVisibility(View.GONE);
                            if (videoView != null) {
                                if (videoView.getCurrentState() != 4) {
                                    if (countDownTimer != null) {
                                        countDownTimer.resume();
                                    }
                                    try {
                                        videoView.startPlay();
                                    } catch (Exception ignored) {
                                    }
                                }
                                else {
                                    try {
                                        videoView.resumePlay();
                                    } catch (Exception ignored) {
                                    }
                                    if (countDownTimer != null) {
                                        countDownTimer.resume();
                                    }
                                }
                            }
                        }
                    });
                    confirmDialog.findViewById(R.id.reward_ad_video_exit_confirm_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                    confirmDialog.setVisibility(View.VISIBLE);

                    if (videoView != null) {
                        // State 3 is paused and anything else suspended, the same split onPause
                        // uses.
                        if (videoView.getCurrentState() == 3) {
                            if (countDownTimer != null) {
                                countDownTimer.pause();
                            }
                            try {
                                videoView.pausePlay();
                            } catch (Exception ignored) {
                            }
                        }
                        else {
                            try {
                                videoView.suspendPlay();
                            } catch (Exception ignored) {
                            }
                            if (countDownTimer != null) {
                                countDownTimer.pause();
                            }
                        }
                    }
                }
            });

            // Same overlay flow as closeWrapper, bound to the close icon itself.
            this.closeButton = this.findViewById(R.id.reward_ad_close);
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View confirmDialog = RewardVideoLandscapeActivity.this.findViewById(R.id.reward_ad_video_exit_confirm);
                    confirmDialog.findViewById(R.id.reward_ad_video_exit_confirm_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.setVisibility(View.GONE);
                            if (videoView != null) {
                                if (videoView.getCurrentState() != 4) {
                                    if (countDownTimer != null) {
                                        countDownTimer.resume();
                                    }
                                    try {
                                        videoView.startPlay();
                                    } catch (Exception ignored) {
                                    }
                                }
                                else {
                                    try {
                                        videoView.resumePlay();
                                    } catch (Exception ignored) {
                                    }
                                    if (countDownTimer != null) {
                                        countDownTimer.resume();
                                    }
                                }
                            }
                        }
                    });
                    confirmDialog.findViewById(R.id.reward_ad_video_exit_confirm_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                    confirmDialog.setVisibility(View.VISIBLE);

                    if (videoView != null) {
                        if (videoView.getCurrentState() == 3) {
                            if (countDownTimer != null) {
                                countDownTimer.pause();
                            }
                            try {
                                videoView.pausePlay();
                            } catch (Exception ignored) {
                            }
                        }
                        else {
                            try {
                                videoView.suspendPlay();
                            } catch (Exception ignored) {
                            }
                            if (countDownTimer != null) {
                                countDownTimer.pause();
                            }
                        }
                    }
                }
            });

            // A cover tap clears every queued handler message, which cancels a pending timeout and
            // ends the wobble loop, then hands the click to AdHelper with index 1 and the bottom
            // bar's button as the view.
            this.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }

                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    com.pelridex.sdk.ad.AdHelper.handleClick(bottomDownloadButton, adData, 1,
                            new DownloadService.Callback() {

                                @Override
                                public void onStarted(long downloadId, String path, String url) {
                                    // Unlike the bottom-bar callbacks, these update only the cover
                                    // button.
                                    downloadStatus = 1;
                                    if (downloadListener != null) {
                                        downloadListener.onDownloadStarted(downloadId, path, url);
                                    }
                                    if (coverDownloadButton != null) {
                                        coverDownloadButton.setState(1);
                                        coverDownloadButton.setProgressText(getString(R.string.ad_notification_download), 0f);
                                    }
                                }

                                @Override
                                public void onFinished(long downloadId, String path, String url) {
                                    downloadStatus = 2;
                                    if (downloadListener != null) {
                                        downloadListener.onDownloadFinished(downloadId, path, url);
                                    }
                                    if (coverDownloadButton != null) {
                                        coverDownloadButton.setState(0);
                                        coverDownloadButton.setCurrentText(getString(R.string.ad_notification_install));
                                    }
                                }

                                @Override
                                public void onFailed(String path, String url) {
                                    downloadStatus = 0;
                                    downloadProgress = 0;
                                    if (downloadListener != null) {
                                        downloadListener.onDownloadFailed(path, url);
                                    }

                                    if (coverDownloadButton != null) {
                                        coverDownloadButton.setState(0);
                                        coverDownloadButton.setCurrentText(getString(R.string.ad_interaction_download));
                                        coverDownloadButton.setProgress(0f);
                                    }

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(RewardVideoLandscapeActivity.this, getString(R.string.ad_notification_download_failed), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(long sofar, long total) {
                                    // Same percent rule as the bottom bar, e.g. 0 of 0 gives 0 and
                                    // 6000 of 12000 gives 50.
                                    downloadProgress = total == 0 ? 0 : (int) (sofar * 100L / total);
                                    if (coverDownloadButton != null) {
                                        coverDownloadButton.setState(1);
                                        coverDownloadButton.setProgressText(getString(R.string.ad_notification_download), downloadProgress);
                                    }
                                }
                            });
                }
            });
        }

        // The countdown, mute button and bottom bar are hidden only on the switch from GONE to
        // VISIBLE; a later call finds the cover visible and changes nothing beyond coverImage.
        if (this.coverView != null && this.coverView.getVisibility() == View.GONE) {
            this.countdownView.setVisibility(View.GONE);
            this.muteButton.setVisibility(View.GONE);
            this.bottomBar.setVisibility(View.GONE);
            this.coverView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drives the countdown label and the skip button, and runs the reward path itself when time
     * runs out; it holds the activity strongly, and onDestroy cancels and drops it.
     */
    static final class RewardCountDownTimer extends com.pelridex.sdk.ad.widget.PausableCountDownTimer {
        private final int totalSeconds;

        public RewardCountDownTimer(final RewardVideoLandscapeActivity activity,
                                    final long millis, final int totalSeconds) {
            super(millis);
            this.activity = activity;
            this.totalSeconds = totalSeconds;
        }

        @Override
        public final void onTick(long millisLeft) {
            // Ticks after finish or destroy are ignored because adData and the views may already
            // be cleared.
            if (RewardVideoLandscapeActivity.isDestroyedOrFinishing(activity)) {
                return;
            }

            // Seconds left come from integer division, e.g. 14999 ms shows 14.
            final String content = String.format(
                    activity.getString(R.string.red_packet_dialog_timer),
                    millisLeft / 1000);
            RewardVideoLandscapeActivity.getCountdownView(activity).setText(content);

            // show the skip button once the configured skip delay has elapsed
            if (RewardVideoLandscapeActivity.getAdData(activity).content.materials.get(0).skipDelay > 0
                    && millisLeft / 1000 == totalSeconds - RewardVideoLandscapeActivity.getAdData(activity).content.materials.get(0).skipDelay / 1000) {
                // Example: totalSeconds 15 and skipDelay 5000 post this when 10 whole seconds
                // remain; each tick that falls in that second posts again, which only rebinds the
                // skip listener.
                RewardVideoLandscapeActivity.getHandler(activity).post(new ShowJumpRunnable(this));
            }
        }

        /**
         * If completion or a skip already set rewardGiven nothing happens; otherwise it marks the
         * reward, shows the cover, sends both listener callbacks, tracks them and stops playback.
         */
        @Override
        public final void onFinish() {
            if (RewardVideoLandscapeActivity.isDestroyedOrFinishing(activity)) {
                return;
            }

            if (!RewardVideoLandscapeActivity.isRewardGiven(activity)) {
                RewardVideoLandscapeActivity.markRewardGiven(activity);
                RewardVideoLandscapeActivity.showCover(activity);

                if (RewardVideoLandscapeActivity.getInteractionListener(activity) != null) {
                    RewardVideoLandscapeActivity.getInteractionListener(activity).onRewardVerify(true, 0, "");
                    RewardVideoLandscapeActivity.getInteractionListener(activity).onVideoComplete();
                }

                com.pelridex.sdk.ad.tracker.AdTracker.trackVideoComplete(RewardVideoLandscapeActivity.getAdData(activity));
                com.pelridex.sdk.ad.tracker.AdTracker.trackRewardVerify(RewardVideoLandscapeActivity.getAdData(activity));
                try {
                    RewardVideoLandscapeActivity.getVideoView(activity).stopPlay();
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * Read by ShowJumpRunnable through the timer it holds.
         */
        private final RewardVideoLandscapeActivity activity;

        /**
         * Posted by the countdown once the skip delay has passed: shows the skip button.
         */
        static final class ShowJumpRunnable implements Runnable {
            private final RewardCountDownTimer timer;

            ShowJumpRunnable(RewardCountDownTimer timer) {
                this.timer = timer;
            }

            @Override
            public void run() {
                // Goes through the static accessor because the runnable holds only the timer, not
                // the activity.
                RewardVideoLandscapeActivity.showJumpButton(timer.activity);
            }
        }
    }
}
