/*
 * Runs an HTML5 game in either the X5 WebView or the system WebView and connects it to native ads,
 * play-time statistics and a coin reward task. The engine is chosen once in onCreate. The page
 * calls the EvvitraAndroid JavaScript interface to ask for banner, splash, interstitial and
 * rewarded-video ads. Each request is posted to the UI thread, parsed into a GameAdJavaBean, and
 * then either loaded here with tracking reports or handed to a manager that calls back into this
 * activity. Results go back to the page through sendJsEvent. Touch time on the system WebView
 * drives a hang-up reward timer and a gold-progress task.
 */
package evvitra.cn.game.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;
import java.util.UUID;

import evvitra.cn.base.core.DeviceInfo;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.MD5;
import evvitra.cn.game.R;
import evvitra.cn.game.core.EvvitraGameConfigBuilder;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.banner.BannerAdController;
import evvitra.cn.game.game.splash.SplashAdController;
import evvitra.cn.game.game.spot.SpotAdController;
import evvitra.cn.game.game.video.RewardVideoAdController;
import evvitra.cn.game.game.inter.EvvitraClickCallback;
import evvitra.cn.game.game.inter.EvvitraGamePlayCallback;
import evvitra.cn.game.game.inter.EvvitraTouchCallback;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.reward.GoldCoinsDialog;
import evvitra.cn.game.reward.EvvitraRewardFragment;
import evvitra.cn.game.reward.interfaces.EvvitraCustomRewardCallBack;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.reward.manager.EvvitraAdBannerManager;
import evvitra.cn.game.reward.manager.EvvitraAdRewardVideoManager;
import evvitra.cn.game.reward.manager.EvvitraAdSplashManager;
import evvitra.cn.game.reward.manager.EvvitraAdSpotManager;
import evvitra.cn.game.ui.DragViewGroup;
import evvitra.cn.game.utils.GameHttpUtils;
import evvitra.cn.game.utils.SpUtil;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.game.utils.EvvitraGoldView;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.splash.EvvitraGameSplashViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.manager.splash.SplashManager;
import evvitra.cn.manager.video.VideoManager;

/**
 * The five listener interfaces are implemented so the ad managers can report straight to this
 * activity when their isAutoLoad is false. Those activity-level methods only forward events to the
 * page. The inline listeners in loadBanner, loadSpot, showSplash and loadRewardVideo also notify
 * the reward managers and send tracking reports.
 */
public class EvvitraGameActivity extends FragmentActivity implements EvvitraBannerViewListener, EvvitraGameSplashViewListener, EvvitraSplashViewListener, EvvitraSpotViewListener, EvvitraRewardViewListener {
    /**
     * Set once in onCreate from the intent URL. It is the target when history is reset in
     * goBackWebView and goBackXWebView. A finished page whose gameUrl equals it clears the three
     * banner containers.
     */
    public String firstUrl = "";

    /**
     * Overwritten by the intent's urlString in onCreate. After that it follows the page in view:
     * it changes on navigation, on load errors and on history reset, and the menu's refresh button
     * reloads whatever it holds.
     */
    public String gameUrl = "http://192.168.evvitra_loading_one.evvitra_loading_seven:8848/demo/gameSdk/demo.html";
    /**
     * Set by onReceivedError and cleared by onPageStarted. While it is true, onPageFinished skips
     * the page-view report.
     */
    public boolean pageLoadFailed = false;
    /**
     * True between onPageStarted and onPageFinished. The page-view report needs both this flag and
     * no load error.
     */
    public boolean pageLoading = false;

    /**
     * Picks the engine. onCreate, onDestroy, onKeyDown, the menu's refresh button, sendJsEvent and
     * executeJs all branch on it. Only the matching view is made visible and used.
     */
    public boolean xWebViewEnabled = true;
    public WebView xWebView;
    public EvvitraGameWebView webView;

    public LinearLayout bannerTopContainer;
    public LinearLayout bannerBottomContainer;
    public LinearLayout bannerCoverContainer;
    public LinearLayout retryLayout;
    private DragViewGroup timeContainer;
    private EvvitraGameConfigBuilder configBuilder;

    public FrameLayout splashContainer;
    private ImageView menuButton;
    public View clickView;
    public EvvitraSlideView slideView;
    public EvvitraGoldView goldView;
    public RelativeLayout parentLayout;
    private String orientation;
    public long launchTime;
    private EvvitraCustomRewardCallBack rewardCallBack;
    public EvvitraGamePlayCallback playCallback;

    public String gameId;
    private DeviceInfo deviceInfo;
    public BannerAdController bannerAd;
    public SpotAdController spotAd;
    public LinearLayout functionLayout;
    private EvvitraGameMenuWindow menuWindow;

    /*统计需要的参数*/
    public long resumeTime;
    /**
     * Accumulated play time in milliseconds. onPause and reportGameFinish add to it. It is
     * reported in seconds.
     */
    public long playTime = 0L;
    /**
     * Lets the page-view statistic go out once per activity. The first page load that finishes
     * without an error clears it.
     */
    public boolean reportPending = true;
    /**
     * Selects which fixed ad ids override the page's values (2 or 3). With the default of 1, the
     * page's tagid, appid and vsdk are used unchanged.
     */
    public int adChannel = 1;
    /**
     * Query string shared by the start, page-view and exit reports. It is built in onCreate after
     * gameId has been read from the intent.
     */
    public String queryParams = "";

    /**
     * Milliseconds of touch time counted toward the first gold task. It is capped at oneTaskTime,
     * and the reward can only be claimed when the two are equal.
     */
    public int currentTime = 0;

    /**
     * Length of the first task in milliseconds: the task's start value times 1000. It is the
     * denominator for the gold-view progress percentage.
     */
    public int oneTaskTime;
    public int twoTaskTime;
    public int threeTaskTime;
    public int startTime;
    /**
     * 计时器
     */
    public int rewardCounter = 0;

    public enum MissionType {Accomplished, AccomplishedFailed, Error}

    public MissionType missionType = MissionType.Error;
    /**
     * Gates the hang-up reward timer. It becomes false after one success when isRewardOne is set,
     * which stops both counting and the failure countdown.
     */
    private boolean rewardCountingEnabled = true;
    /**
     * 失效时长
     */
    private int countdown = 10;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity (the
     * main thread). Each message 0 ticks the failure countdown by one second.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The first message is sent immediately from onEvvitraUp, so the first
                    // decrement happens at once. With an invalid time of 3: 3→2 now, 2→1 after 1
                    // s, 1→0 after 2 s, and then the failure fires.
                    countdown--;
                    if (countdown > 0) {
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // When the countdown runs out, any partly collected hold time is dropped
                        // before the failure is reported. The next touches then start again from
                        // zero.
                        rewardCounter = 0;
                        rewardCallBack.evvitraCustomRewardFail();
                    }
                    break;
            }
            Log.e("fang", "handleMessage: " + countdown);
        }
    };

    private static final String TAG = "EvvitraGameActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies both WebViews, the banner containers, the splash container and the
        // gold views. Every findViewById below depends on it being set first.
        setContentView(R.layout.activity_evvitra_game);
        deviceInfo = EvvitraBaseADManager.getDeviceInfo();
        rewardCallBack = EvvitraGameManager.getInstance().getEvvitraCustomRewardCallBack();
        configBuilder = EvvitraGameManager.getInstance().getEvvitraGameConfigBuilder();
        timeContainer = findViewById(R.id.evvitra_time_container);
        // The timer container follows the manager's flag here and again in onResume, so a change
        // made while the activity was in the background shows up on return.
        if (EvvitraGameManager.getInstance().isShowContainer()) {
            timeContainer.setVisibility(View.VISIBLE);
        } else {
            timeContainer.setVisibility(View.GONE);
        }
        // Without a config builder, countdown keeps its default of 10 seconds.
        if (configBuilder != null) {
            countdown = configBuilder.getInvalidTime();
        }
        parentLayout = findViewById(R.id.evvitra_parent);
        menuButton = findViewById(R.id.evvitra_menu_more);
        webView = findViewById(R.id.evvitra_wb);
        xWebView = findViewById(R.id.evvitra_xwb);
        bannerTopContainer = findViewById(R.id.evvitra_banner_top);
        bannerBottomContainer = findViewById(R.id.evvitra_banner_bottom);
        bannerCoverContainer = findViewById(R.id.evvitra_banner_cover);
        retryLayout = findViewById(R.id.evvitra_retry);
        splashContainer = findViewById(R.id.evvitra_splash_view);
        functionLayout = findViewById(R.id.evvitra_ll_function);
        slideView = findViewById(R.id.vsv_show);
        goldView = findViewById(R.id.gold_view_first);
        // Orientation is passed on to the rewarded-video controller in loadRewardVideo.
        orientation = getIntent().getStringExtra("orientation");
        gameUrl = getIntent().getStringExtra("urlString");
        AppUtil.log("EvvitraGameActivity", "gameUrl:" + gameUrl);
        // The starting URL is kept apart from gameUrl because gameUrl changes on every navigation
        // and error.
        firstUrl = gameUrl;
        xWebViewEnabled = EvvitraGameManager.getInstance().isXWebview();
        // Must be built after xWebViewEnabled is read on the line above. initView picks the
        // refresh button's target WebView from that flag when it is constructed.
        menuWindow = new EvvitraGameMenuWindow(EvvitraGameActivity.this);
        //x5配置
        if (xWebViewEnabled) {
            AppUtil.log("EvvitraGameActivity", "evvitra_xwb=");
            // X5 path: only this view is shown, configured and loaded. The system WebView stays
            // hidden and gets no clients.
            xWebView.setVisibility(View.VISIBLE);
            configWebView(xWebView);
            xWebView.setWebViewClient(new EvvitraX5WebViewClient());
            xWebView.setWebChromeClient(new EvvitraX5WebChromeClient());
            // Both engines expose the bridge under the same name, so the page calls EvvitraAndroid
            // the same way either way.
            xWebView.addJavascriptInterface(new EvvitraJavaScriptinterface(this), "EvvitraAndroid");
            xWebView.loadUrl(gameUrl);
        } else { //系统默认配置
            AppUtil.log("EvvitraGameActivity", "evvitra_wb=");
            webView.setVisibility(View.VISIBLE);
            configWebView(webView);
            webView.setWebViewClient(new EvvitraWebViewClient());
            webView.setWebChromeClient(new EvvitraWebChromeClient());
            webView.addJavascriptInterface(new EvvitraJavaScriptinterface(this), "EvvitraAndroid");
            webView.loadUrl(gameUrl);
        }
        clickView = EvvitraGameManager.getInstance().getClickView();
        launchTime = System.currentTimeMillis();
        playCallback = EvvitraGameManager.getInstance().getEvvitraGamePlayCallback();
        gameId = getIntent().getStringExtra("gameId");
        // The game id goes to the manager and into queryParams. It is also passed to the play
        // callback on start and finish.
        EvvitraGameManager.getInstance().setGameId(gameId);
        EvvitraGameManager.getInstance().setEvvitraDownTimeContainer(timeContainer, EvvitraGameActivity.this);
        queryParams = "?vdid=" + EvvitraGameManager.getInstance().getVdid() + "&vmedia="
                + EvvitraGameManager.getInstance().getMediaID() + "&vgid=" + gameId;
        AppUtil.log(TAG, "null == evvitraClickCallback=clickView=" + (clickView == null));
        // The host app's click view is hidden and moved into the slide view, which handles taps
        // for the reward claim.
        if (null != clickView) {
            //隐藏点击控件
            clickView.setVisibility(View.INVISIBLE);
            slideView.addView(clickView);
        }
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuWindow.showAsDropDown(menuButton);
            }
        });

        // The hang-up reward timer and the gold task are wired only for the system WebView. The X5
        // view has no touch callbacks here.
        if (!xWebViewEnabled) { //使用系统WebView
            if (null != configBuilder && configBuilder.isHangUp()) {
                webView.setEvvitraTouchCallback(new EvvitraTouchCallback() {
                    @Override
                    public void onEvvitraDown(long startTime) {
                    }

                    @Override
                    public void onEvvitraMove(int time) {
                    }

                    @Override
                    public void onEvvitraTouch(int touchTime) {
                        // Each touch adds its duration to rewardCounter. Removing pending message
                        // 0 first cancels any failure countdown started by the previous release,
                        // so continued play keeps the time collected so far.
                        if (rewardCountingEnabled && touchTime > 0) {

                            timerHandler.removeMessages(0);
                            rewardCounter += touchTime;
                            // The division is done on ints before Math.ceil, so the seconds are
                            // truncated. For example, 2500 ms gives 2, and with a reward time of 3
                            // the success fires only once 3000 ms have been collected.
                            int seconds = (int) Math.ceil(rewardCounter / 1000);
                            if (seconds >= configBuilder.getRewardTime()) {
                                rewardCallBack.evvitraCustomRewardSuccess(rewardCounter);
                                rewardCounter = 0;
                                // With isRewardOne, a single success turns counting off for the
                                // rest of this activity. Otherwise counting continues and the
                                // counter starts again from zero.
                                if (configBuilder.isRewardOne()) {
                                    rewardCountingEnabled = false;
                                } else {
                                    rewardCountingEnabled = true;
                                }
                            }
                        }
                    }

                    @Override
                    public void onEvvitraUp() {
                        // Releasing the touch restarts the countdown from the full invalid time.
                        // If no new touch arrives before it ends, the handler reports failure and
                        // clears rewardCounter.
                        if (rewardCountingEnabled) {
                            countdown = configBuilder.getInvalidTime();
                            timerHandler.sendEmptyMessage(0);
                        }
                    }
                });
            }

            // The gold task runs only in reward mode with cached user info that includes a task.
            // All of these checks must pass before the first task detail is read.
            if (EvvitraGameManager.getInstance().isReward() && null != EvvitraGameUtil.userInfo && EvvitraGameUtil.userInfo.getData() != null && EvvitraGameUtil.userInfo.getData().getTask() != null) {
                List<EvvitraGameUserInfo.DataBean.TaskBean.TaskDetailBean> task_detail = EvvitraGameUtil.userInfo.getData().getTask().getTask_detail();
                if (null == task_detail) {
                    // Without a detail list, the rest of the reward setup is skipped. This return
                    // is the last step of onCreate, so only the gold-task wiring is lost.
                    return;
                }
                if (task_detail.size() > 0) {
                    // Task start values are seconds and are turned into milliseconds to match the
                    // touch durations. For example, 60 becomes 60000.
                    startTime = task_detail.get(0).getStart();
                    startTime = 1000 * startTime;
                    oneTaskTime = startTime;
                    goldView.setVisibility(View.VISIBLE);
                }

                AppUtil.log(TAG, "EvvitraGameUtil.CURRENT_TIME=" + GlobalCounter.count + "oneTask" + oneTaskTime);
                // Progress saved by reportGameFinish in GlobalCounter.count is restored here. The
                // wave is drawn in a post so the view has been laid out first. For example, 15000
                // of 60000 ms draws 25.
                if (GlobalCounter.count > 0) {
                    currentTime = GlobalCounter.count;
                    goldView.post(new Runnable() {
                        @Override
                        public void run() {
                            goldView.setWava((int) ((currentTime * 100) / oneTaskTime));
                        }
                    });
                }
                slideView.setEvvitraClickCallback(new EvvitraClickCallback() {
                    @Override
                    public void onViewClick() {
                        AppUtil.log(TAG, "vsv_show.click=");
                        // Tapping the slide view submits the reward only when the progress has
                        // reached exactly the task length, which the cap in onTouch guarantees
                        // once enough time has been played.
                        if (currentTime == oneTaskTime) {
                            submitReward(EvvitraGameUtil.userInfo);
                        }
                    }

                    @Override
                    public void onGameStart() {

                    }

                    @Override
                    public void onGameClosed() {

                    }

                    @Override
                    public void onTouch(int time) {

                    }
                });
                // The WebView is given the task start time in milliseconds. Its onTouch callback
                // reports each touch duration, which drives the gold progress.
                webView.setClickParams(startTime, 1, new EvvitraClickCallback() {
                    @Override
                    public void onViewClick() {
                    }

                    @Override
                    public void onGameStart() {
                    }

                    @Override
                    public void onGameClosed() {

                    }

                    @Override
                    public void onTouch(int time) {
                        AppUtil.log(TAG, "onTouch:currentTime=" + currentTime + "++startTime=" + time + "oneTask=" + oneTaskTime + "++twoTask=" + twoTaskTime + "++threeTask=" + threeTaskTime);
                        if (time > 0) {
                            // Progress increases only for positive durations. Below the task
                            // length the wave is redrawn as a percentage; at or beyond it the
                            // animation stops.
                            currentTime += time;
                            if (currentTime < oneTaskTime) {
                                goldView.setWava((int) ((currentTime * 100) / oneTaskTime));
                            }
                            // The cap keeps currentTime equal to oneTaskTime. This is what the
                            // equality check in the slide view's click handler relies on.
                            if (currentTime >= oneTaskTime) {
                                goldView.stop();
                                currentTime = oneTaskTime;
                            }

                        }
                    }
                });
            }
        }

    }

    @Override
    public void onDestroy() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // The exit call is posted to parentLayout and runs after the teardown below.
        executeJs("evvitra_Game_Sdk.evvitraOutGame()");
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
        // Clearing parentLayout makes later sendJsEvent and executeJs calls do nothing, because
        // both post through it.
        if (parentLayout != null) {
            parentLayout.removeAllViews();
            parentLayout = null;
        }
        if (slideView != null) {
            slideView.removeAllViews();
            slideView = null;
        }
        if (clickView != null) {
            clickView = null;
        }
        // Only the engine in use is torn down. The sequence is: hide, detach, stop loading, turn
        // off JavaScript, load an empty document, clear, free memory, then destroy.
        if (xWebViewEnabled) {
            if (xWebView != null) {
                xWebView.setVisibility(View.GONE);
                // The view is removed from its parent before destroy(), so the layout no longer
                // holds it when it is destroyed.
                ViewGroup parent = (ViewGroup) xWebView.getParent();
                if (parent != null) {
                    parent.removeView(xWebView);
                }
                xWebView.stopLoading();
                xWebView.getSettings().setJavaScriptEnabled(false);
                // Replacing the content with an empty document stops the game page before the view
                // is cleared and destroyed.
                xWebView.loadDataWithBaseURL(null, "", "text/html", "utf-evvitra_loading_eight", null);
                // From API level 18 about:blank is loaded. Older versions use clearView instead.
                if (sdkVersion >= 18) {
                    xWebView.loadUrl("about:blank");
                } else {
                    xWebView.clearView();
                }
                xWebView.freeMemory();
                xWebView.removeAllViews();
                // Any Throwable from destroy() is swallowed, and the field is nulled only when
                // destroy returns normally.
                try {
                    xWebView.destroy();
                    xWebView = null;
                } catch (Throwable ignored) {
                    // 销毁失败时忽略
                }
            }
        } else {
            if (webView != null) {
                webView.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-evvitra_loading_eight", null);
                if (sdkVersion >= 18) {
                    webView.loadUrl("about:blank");
                } else {
                    webView.clearView();
                }
                webView.freeMemory();
                webView.removeAllViews();
                try {
                    webView.destroy();
                    webView = null;
                } catch (Throwable ignored) {
                    // 销毁失败时忽略
                }
            }
        }
        // The last banner loaded through loadBanner is released. Spot, splash and video
        // controllers are not released here.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Removing all messages stops any pending failure countdown from firing after the activity
        // is gone.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first tries WebView history. It resets to the first entry and returns without
        // calling super, so the activity stays open. Only with no history left is the exit
        // reported and the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (xWebViewEnabled) {
                if (xWebView.canGoBack()) {
                    goBackXWebView();
                    return false;
                }
            } else if (webView.canGoBack()) {
                goBackWebView();
                return false;
            }
            reportGameFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumeTime stays 0 until the page calls evvitraGameStartGame. Before that, pausing adds
        // nothing to playTime.
        if (resumeTime > 0) {
            playTime += System.currentTimeMillis() - resumeTime;
            AppUtil.log(TAG, "onPause: vplay=" + System.currentTimeMillis());
            AppUtil.log(TAG, "onPause: vplay=" + playTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the play-time interval only after the game has started, which is the same guard
        // onPause uses.
        if (resumeTime > 0) {
            resumeTime = System.currentTimeMillis();
            AppUtil.log(TAG, "onResume vplay: " + resumeTime);
        }
        if (EvvitraGameManager.getInstance().isShowContainer()) {
            timeContainer.setVisibility(View.VISIBLE);
        } else {
            timeContainer.setVisibility(View.GONE);
        }
        // Lets the splash controller continue after the activity returns to the foreground.
        SplashAdController.getInstance().resume();
    }

    private void submitReward(EvvitraGameUserInfo info) {
        // The claim needs the task and its first detail. It sends the task id, the user id, the
        // detail's mark and the whole seconds of progress. For example, currentTime 60000 is sent
        // as 60.
        if (info != null && info.getData() != null && info.getData().getTask() != null) {
            EvvitraGameUserInfo.DataBean.TaskBean task = info.getData().getTask();
            List<EvvitraGameUserInfo.DataBean.TaskBean.TaskDetailBean> task_detail = task.getTask_detail();
            if (task_detail != null && task_detail.size() >= 1 && task_detail.get(0) != null) {
                GameHttpUtils.submitTaskReward(task.getId(), info.getData().getUid(), task_detail.get(0).getMark(), currentTime / 1000, new EvvitraNetCallBack() {
                    public void handleUserInfo(EvvitraGameUserInfo result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                // The dialog shows the coin value from the response. The isChanged
                                // flag tells the reward fragment to refresh.
                                new GoldCoinsDialog(EvvitraGameActivity.this, String.valueOf(result.getData().getCoin())).show();
                                EvvitraRewardFragment.isChanged = true;
                                if (goldView != null) {
                                    goldView.reset();
                                }
                                // Clearing both counters starts the next task from zero in this
                                // activity and in the next launch, because reportGameFinish would
                                // otherwise save the old value.
                                currentTime = 0;
                                GlobalCounter.count = 0;
                                EvvitraGameUserInfo userInfo = EvvitraGameUtil.userInfo;
                                if (userInfo == null || userInfo.getData() == null || result.getData() == null) {
                                    return;
                                }
                                // The cached user info is updated with the new balance and saved.
                                // The null checks above return early without saving.
                                EvvitraGameUtil.userInfo.getData().setBalance(result.getData().getBalance());
                                EvvitraGameUtil.saveUserInfo(EvvitraGameActivity.this, EvvitraGameUtil.userInfo);
                            } else if (result.getCode() == 145) {
                                Toast.makeText(EvvitraGameActivity.this, "\u4eca\u65e5\u9886\u53d6\u91d1\u5e01\u5df2\u8fbe\u4e0a\u9650", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleUserInfo((EvvitraGameUserInfo) result);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
            }
        }
    }

    //x5内核配置
    public void configWebView(WebView x5WebView) {
        // Settings for the X5 engine. The system overload below applies the same values to
        // android.webkit settings.
        com.tencent.smtt.sdk.WebSettings settings = x5WebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //增加了App  webview  远程debug调试功能，访问chrome: inspect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && AppUtil.isDebuggable(this)) {
            // Remote debugging is a static switch on the system WebView class. It is turned on
            // only for debuggable builds on KitKat or newer, whichever engine is in use.
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
        // File access, zoom, DOM storage, database storage and network images are all enabled for
        // the game page.
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); //能够打开数据库存储
        settings.setBlockNetworkImage(false); //各类资源网络加载

    }

    //系统内核配置
    public void configWebView(android.webkit.WebView webView) {
        // Same settings as the X5 overload. Changes should be made to both overloads together.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //增加了App  webview  远程debug调试功能，访问chrome: inspect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && AppUtil.isDebuggable(this)) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); //能够打开数据库存储
        settings.setBlockNetworkImage(false); //各类资源网络加载

    }

    //统计退出
    public void reportGameFinish() {
        AppUtil.log(TAG, "vplay =" + playTime + "当前=" + System.currentTimeMillis() + "+++startTime=" + resumeTime);
        AppUtil.log(TAG, "System.currentTimeMillis() - startTime =" + (System.currentTimeMillis() - resumeTime));
        // If the game never started, resumeTime is 0 and the reported time is 0. Otherwise the
        // interval since the last start or resume is added. For example, 40000 ms stored plus
        // 25000 ms since resume gives 65000.
        if (resumeTime == 0) {
            playTime = 0;
        } else {
            playTime = playTime + (System.currentTimeMillis() - resumeTime);
        }
        // The host app's play callback receives the milliseconds. The statistics URL below gets
        // whole seconds.
        if (null != playCallback) {
            playCallback.finishGame(gameId, playTime);
        }
        AppUtil.log(TAG, "vplay=" + (playTime / 1000));
        // vplay is playTime divided by 1000 with integer division. For example, 65400 ms is sent
        // as 65.
        String urlString = "http://api.game-stats.example/gm/gstop" + queryParams + "&vplay=" + (playTime / 1000)
                + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd();

        EvvitraHttpUtil.submitBehavior(urlString);
        // In reward mode, gold progress is saved here so onCreate can restore it when the game is
        // opened again.
        if (EvvitraGameManager.getInstance().isReward()) {
            GlobalCounter.count = currentTime;
        }
        AppUtil.log(TAG, "gameFinish:EvvitraGameUtil.CURRENT_TIME=" + GlobalCounter.count);
    }

    public class EvvitraX5WebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }
    }

    /**
     * The client for the X5 engine. It keeps the load flags and gameUrl up to date for the
     * page-view report and the menu's refresh.
     */
    public class EvvitraX5WebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Banners are removed when the first URL finishes loading, including after a history
            // reset. Ads from an earlier page do not stay over the reloaded game.
            if (firstUrl.equals(gameUrl)) {
                if (null != bannerCoverContainer) {
                    bannerCoverContainer.removeAllViews();
                }
                if (null != bannerBottomContainer) {
                    bannerBottomContainer.removeAllViews();
                }
                if (null != bannerTopContainer) {
                    bannerTopContainer.removeAllViews();
                }
            }
            // The page-view statistic is sent only for a load that both started and finished
            // without an error. reportPending limits it to one per activity.
            if (pageLoading && !pageLoadFailed) {
                if (reportPending) {
                    String urlString = "http://api.game-stats.example/gm/gamepage" + queryParams
                            + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd();

                    EvvitraHttpUtil.submitBehavior(urlString);
                    reportPending = false;
                }
            }
            pageLoading = false;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // A new load clears the error flag from the previous load.
            pageLoadFailed = false;
            pageLoading = true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // The failing URL becomes gameUrl so the menu's refresh retries the page that failed.
            pageLoadFailed = true;
            AppUtil.log(TAG, "xweb  onReceivedError：" + failingUrl);
            gameUrl = failingUrl;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // On a certificate error the load is cancelled, so pages with SSL errors are not
            // shown.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The X5 client loads every link itself and returns true. It records the URL so that
            // refresh follows the navigation.
            webView.loadUrl(url);
            gameUrl = url;
            return true;
        }
    }

    public class EvvitraWebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(android.webkit.WebView webView, int i) {
        }
    }

    /**
     * The client for the system engine. It mirrors the X5 client's flag handling for the page-view
     * report and for banner clearing.
     */
    public class EvvitraWebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageFinished(android.webkit.WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Same rule as the X5 client: a finished first URL clears all three banner containers.
            if (firstUrl.equals(gameUrl)) {
                if (null != bannerCoverContainer) {
                    bannerCoverContainer.removeAllViews();
                }
                if (null != bannerBottomContainer) {
                    bannerBottomContainer.removeAllViews();
                }
                if (null != bannerTopContainer) {
                    bannerTopContainer.removeAllViews();
                }
            }
            if (pageLoading && !pageLoadFailed) {
                if (reportPending) {
                    String urlString = "http://api.game-stats.example/gm/gamepage" + queryParams
                            + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd();

                    EvvitraHttpUtil.submitBehavior(urlString);
                    reportPending = false;
                }
            }
            pageLoading = false;
        }

        @Override
        public void onPageStarted(android.webkit.WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            pageLoadFailed = false;
            pageLoading = true;
        }

        @Override
        public void onReceivedError(android.webkit.WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView webView, final android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
            AppUtil.log(TAG, "onReceivedSslError");
            // The request is cancelled on SSL errors, so such pages are not loaded.
            handler.cancel();
        }

        @Override // 打开的加载网页如果有转跳也会回调此方法
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            AppUtil.log(TAG, "shouldOverrideUrlLoading" + url);
            // Only records the URL. The return value comes from the default implementation.
            gameUrl = url;
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(android.webkit.WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // Marks the load as failed and keeps the failing URL for refresh, as the X5 client
            // does.
            pageLoadFailed = true;
            AppUtil.log(TAG, "onReceivedError failingUrl：" + failingUrl);
            gameUrl = failingUrl;
        }
    }


    /**
     * Drop-down menu for close, refresh and sound. Its listeners call back into the activity's
     * executeJs, reportGameFinish and WebView fields.
     */
    public class EvvitraGameMenuWindow extends PopupWindow {
        public ImageView closeView;
        public ImageView refreshView;
        public ImageView voiceView;
        public boolean voiceOn = true;
        public Context context;


        public EvvitraGameMenuWindow(Context context) {
            super(context);
            this.context = context;
            initView();
        }

        public final void initView() {
            //加载菜单
            View popu_view = LayoutInflater.from(context).inflate(R.layout.evvitra_game_menu_layout, null);
            setContentView(popu_view);

            // Gives the popup a non-null empty background. Together with focusable and
            // outside-touchable, a tap outside the menu dismisses it.
            setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            closeView = popu_view.findViewById(R.id.evvitra_iv_closed);
            refreshView = popu_view.findViewById(R.id.evvitra_iv_refresh);
            voiceView = popu_view.findViewById(R.id.evvitra_iv_voice);
            setFocusable(true);
            setOutsideTouchable(true);

            // Closing asks the page to exit, reports the play time and then finishes. The report
            // must come before finish so the time is still measured while the activity is running.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtil.log(TAG, "222");
                    executeJs("evvitra_Game_Sdk.evvitraOutGame()");
                    reportGameFinish();
                    finish();
                }
            });
            // The refresh target is fixed when the menu is built. It reloads gameUrl, which is the
            // current or last failed page rather than firstUrl.
            if (xWebViewEnabled) { //重新加载
                refreshView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (xWebView != null) {
                            xWebView.loadUrl(gameUrl);
                            dismiss();
                        }
                    }
                });
            } else {
                refreshView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtil.log(TAG, "111");
                        if (webView != null) {
                            webView.loadUrl(gameUrl);
                            dismiss();
                        }
                    }
                });
            }

            // getDrawable(int) on a Context needs Lollipop, which is what the annotation states.
            voiceView.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onClick(View view) {
                    // voiceOn starts true, and each tap flips it. The icon is swapped and the page
                    // is told to stop or resume audio through executeJs.
                    if (voiceOn) {
                        voiceOn = false;
                        voiceView.setImageDrawable(getDrawable(R.drawable.evvitra_voice_close));
                        executeJs("evvitra_Game_Sdk.evvitraClosePlay()");
                    } else {
                        voiceOn = true;
                        voiceView.setImageDrawable(getDrawable(R.drawable.evvitra_voice_open));
                        executeJs("evvitra_Game_Sdk.evvitraAutoPlay()");
                    }
                }
            });
        }


    }


    public class EvvitraJavaScriptinterface {
        public Context context;

        public EvvitraJavaScriptinterface(Context context) {

        }

        /**
         * Starts from an empty bean, so a parse exception returns an empty bean. Gson returns null
         * for a null or empty string, and in that case null is what comes back.
         */
        public GameAdJavaBean fomatGameAd(final String adjson) {
            GameAdJavaBean gameAdJavaBean = new GameAdJavaBean();
            try {
                Gson gson = new Gson();
                gameAdJavaBean = gson.fromJson(adjson, GameAdJavaBean.class);
            } catch (Exception ex) {
                AppUtil.log(TAG, "fomatGameAd Exception:" + ex.toString());
            }
            return gameAdJavaBean;
        }

        @JavascriptInterface
        public String evvitraSdkVersion() { //获取SDK的版本号
            AppUtil.log(TAG, "getVersionName:5.8");
            return "2_5.8";
        }

        @JavascriptInterface
        public String evvitraUserMessage() { //获取用户标识
            // A user id set in the config takes priority over every identifier based on the
            // device.
            if (null != configBuilder && !TextUtils.isEmpty(configBuilder.getUserId())) {
                return configBuilder.getUserId();
            }
            // When all five device identifiers are empty, a random UUID is created once and stored
            // under uuid. Later calls return the same value.
            if (TextUtils.isEmpty(deviceInfo.getIdfa()) && TextUtils.isEmpty(deviceInfo.getOaid()) && TextUtils.isEmpty(deviceInfo.getImei()) && TextUtils.isEmpty(deviceInfo.getMac()) && TextUtils.isEmpty(deviceInfo.getAnid())) {
                SpUtil spUtil = new SpUtil(EvvitraGameActivity.this);
                if (TextUtils.isEmpty(spUtil.getString("uuid", ""))) {
                    spUtil.putString("uuid", UUID.randomUUID().toString());
                }
                return spUtil.getString("uuid", "");
            } else {
                // Otherwise the id is the MD5 of the five identifiers joined in a fixed order. It
                // stays the same as long as those values do not change.
                return MD5.getMD5Code(deviceInfo.getIdfa() + deviceInfo.getOaid() + deviceInfo.getImei() + deviceInfo.getMac() + deviceInfo.getAnid());
            }
        }

        @JavascriptInterface
        public void evvitraBannerShow(final String adJson, final boolean isCover, final boolean isTop) { //banner广告
            AppUtil.log(TAG, "evvitraBannerShow:" + adJson + "isCover=" + isCover + "isTop=" + isTop);
            // Work that touches views is posted to parentLayout, so it runs on the UI thread.
            // Nothing happens after onDestroy has cleared the layout.
            if (null != parentLayout) {
                parentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showFunctionLayout();
                        ViewGroup bannerViewGroup = null;
                        // Cover banners use the overlay container, pinned to the top or bottom of
                        // the RelativeLayout. Its old content is removed before the layout params
                        // change.
                        if (isCover) {
                            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (isTop) {
                                bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                if (null != bannerCoverContainer) {
                                    bannerCoverContainer.removeAllViews();
                                    bannerCoverContainer.setLayoutParams(bannerParams);
                                }
                            } else {
                                bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                if (null != bannerCoverContainer) {
                                    bannerCoverContainer.removeAllViews();
                                    bannerCoverContainer.setLayoutParams(bannerParams);
                                }
                            }
                            bannerViewGroup = bannerCoverContainer;
                        } else {
                            // Non-cover banners go into the top or bottom container, stretched to
                            // full width and wrapped in height.
                            if (isTop) {
                                if (null != bannerTopContainer) {
                                    bannerTopContainer.removeAllViews();
                                    bannerViewGroup = bannerTopContainer;
                                }
                            } else {
                                if (null != bannerBottomContainer) {
                                    bannerBottomContainer.removeAllViews();
                                    bannerViewGroup = bannerBottomContainer;
                                }
                            }
                            if (bannerViewGroup != null) {
                                bannerViewGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }

                        // With no container found, the request is dropped without any JS event.
                        if (null == bannerViewGroup) {
                            return;
                        }
                        bannerViewGroup.removeAllViews();
                        AppUtil.log(TAG, "bannerViewGroup高度：" + bannerTopContainer.getHeight() + "宽度：" + bannerTopContainer.getWidth());
                        final GameAdJavaBean gameAdJavaBean = fomatGameAd(adJson);
                        // Channels 2 and 3 replace the page's tag id, app id and vsdk with fixed
                        // values. Any other channel uses the page's values.
                        if (adChannel == 2) {
                            gameAdJavaBean.setTagid("YOUR_BANNER_TAG_ID");
                            gameAdJavaBean.setAppid("YOUR_APP_ID");
                            gameAdJavaBean.setVsdk("17");
                        } else if (adChannel == 3) {
                            gameAdJavaBean.setTagid("");
                            gameAdJavaBean.setAppid("");
                            gameAdJavaBean.setVsdk("18");
                        }
                        // With auto load, loadBanner requests the ad and reports tracking.
                        // Otherwise the manager loads it, and its events come back through this
                        // activity's onBanner methods.
                        if (EvvitraBannerManager.init().isAutoLoad()) {
                            //SDK内直接自动加载
                            loadBanner(gameAdJavaBean, bannerViewGroup);

                        } else {
                            //SDK只创建
                            EvvitraBannerManager.init().LoadAd(EvvitraGameActivity.this, bannerViewGroup, gameAdJavaBean.getTagid(), gameAdJavaBean);
                            //设置媒体方广告监听
                            EvvitraBannerManager.init().setExposureCallBack(EvvitraGameActivity.this);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void evvitraGamePlaySplashShow(final String adJson) { //开屏广告
            AppUtil.log(TAG, "evvitraGamePlaySplashShow:" + adJson);

            if (null != parentLayout) {
                parentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showFunctionLayout();
                        // An empty ad JSON is ignored after the function bar is shown. No splash
                        // is requested and no event is sent.
                        if (TextUtils.isEmpty(adJson)) return;
                        // The host's click view is hidden while a splash is being requested.
                        if (null != clickView) { //隐藏点击控件
                            clickView.setVisibility(View.INVISIBLE);
                        }
                        final GameAdJavaBean gameAdJavaBean = fomatGameAd(adJson);
                        if (adChannel == 2) {
                            gameAdJavaBean.setTagid("YOUR_SPLASH_TAG_ID");
                            gameAdJavaBean.setAppid("YOUR_APP_ID");
                            gameAdJavaBean.setVsdk("17");
                        } else if (adChannel == 3) {
                            gameAdJavaBean.setTagid("");
                            gameAdJavaBean.setAppid("");
                            gameAdJavaBean.setVsdk("18");
                        }
                        // With auto load, showSplash drives the ad here. Otherwise the callback is
                        // registered before LoadAd, so events from the manager reach this
                        // activity.
                        if (EvvitraSplashManager.init().isAutoLoad()) {
                            //SDK内直接自动加载
                            AppUtil.log(TAG, "isAutoLoad:" + (EvvitraSplashManager.init().isAutoLoad()));
                            showSplash(gameAdJavaBean);
                        } else {
                            AppUtil.log(TAG, "LoadAd:" + gameAdJavaBean.getTagid());
                            //设置媒体方广告监听
                            EvvitraSplashManager.init().setExposureCallBack(EvvitraGameActivity.this);
                            //SDK只创建
                            EvvitraSplashManager.init().LoadAd(EvvitraGameActivity.this, gameAdJavaBean.getTagid(), gameAdJavaBean);
                        }


                    }
                });
            }
        }


        @JavascriptInterface
        public void evvitraGameStartGame() {
            AppUtil.log(TAG, "evvitraGameStartGame:");
            // Sets the start of the first play interval. This enables the time counting in
            // onPause, onResume and reportGameFinish.
            resumeTime = System.currentTimeMillis();
            AppUtil.log(TAG, "evvitraGameStartGame: vplay startTime=" + resumeTime);

            String url = "http://api.game-stats.example/gm/gstart" + queryParams
                    + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd();

            EvvitraHttpUtil.submitBehavior(url);
            // Only the system WebView gets the played flag, because the X5 view is a different
            // class.
            if (!xWebViewEnabled) {
                webView.setPlayed(true);
            }
            if (null != playCallback) {
                playCallback.startGame(gameId);
            }
        }


        @JavascriptInterface
        public void evvitraRewardVideoLoading(final String adJson) { //激励视频广告
            AppUtil.log(TAG, "evvitraRewardVideoLoading:" + adJson);

            // Loading and showing a rewarded video are separate bridge calls. Loading reports
            // progress through onLoadVideo, and the page then calls evvitraRewardVideoShow.
            if (null != parentLayout) {
                parentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showFunctionLayout();
                        final GameAdJavaBean gameAdJavaBean = fomatGameAd(adJson);
                        if (adChannel == 2) {
                            gameAdJavaBean.setTagid("YOUR_REWARD_VIDEO_TAG_ID");
                            gameAdJavaBean.setAppid("YOUR_APP_ID");
                            gameAdJavaBean.setVsdk("17");
                        } else if (adChannel == 3) {
                            gameAdJavaBean.setTagid("YOUR_TEST_REWARD_VIDEO_TAG_ID");
                            gameAdJavaBean.setAppid("YOUR_TEST_APP_ID");
                            gameAdJavaBean.setVsdk("18");
                        }

                        // With auto load, loadRewardVideo and its inline listener are used.
                        // Otherwise the manager loads the video and calls back into this activity.
                        if (EvvitraRewardVideoManager.init().isAutoLoad()) {
                            //SDK内直接自动加载
                            loadRewardVideo(gameAdJavaBean);
                        } else {
                            //设置媒体方广告监听
                            EvvitraRewardVideoManager.init().setExposureCallBack(EvvitraGameActivity.this);
                            //SDK只创建
                            EvvitraRewardVideoManager.init().LoadAd(EvvitraGameActivity.this, gameAdJavaBean.getTagid(), gameAdJavaBean);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void evvitraRewardVideoShow(final String adJson) { //激励视频展示
            AppUtil.log(TAG, "evvitraRewardVideoShow:" + adJson);

            if (null != parentLayout) {
                parentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showFunctionLayout();
                        final GameAdJavaBean gameAdJavaBean = fomatGameAd(adJson);
                        if (adChannel == 2) {
                            gameAdJavaBean.setTagid("YOUR_REWARD_VIDEO_TAG_ID");
                            gameAdJavaBean.setAppid("YOUR_APP_ID");
                            gameAdJavaBean.setVsdk("17");
                        } else if (adChannel == 3) {
                            gameAdJavaBean.setTagid("YOUR_TEST_REWARD_VIDEO_TAG_ID");
                            gameAdJavaBean.setAppid("YOUR_TEST_APP_ID");
                            gameAdJavaBean.setVsdk("18");
                        }
                        // Auto-load videos are shown by showRewardVideo only if they are ready.
                        // Otherwise the manager shows the video for this tag id.
                        if (EvvitraRewardVideoManager.init().isAutoLoad()) {
                            //SDK内直接自动加载
                            showRewardVideo(gameAdJavaBean);
                        } else {
                            EvvitraRewardVideoManager.init().showAd(EvvitraGameActivity.this, gameAdJavaBean.getTagid());
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void evvitraSpotShow(final String adJson) { //插屏广告
            AppUtil.log(TAG, "evvitraSpotShow:" + adJson);

            // Interstitials are placed over the whole parentLayout rather than in a banner
            // container.
            if (null != parentLayout) {
                parentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showFunctionLayout();
                        final GameAdJavaBean gameAdJavaBean = fomatGameAd(adJson);
                        if (adChannel == 2) {
                            gameAdJavaBean.setTagid("YOUR_SPOT_TAG_ID");
                            gameAdJavaBean.setAppid("YOUR_APP_ID");
                            gameAdJavaBean.setVsdk("17");
                        } else if (adChannel == 3) {
                            gameAdJavaBean.setTagid("");
                            gameAdJavaBean.setAppid("");
                            gameAdJavaBean.setVsdk("18");
                        }
                        // With auto load, loadSpot requests and shows the ad itself. Otherwise the
                        // manager loads it into parentLayout.
                        if (EvvitraSpotManager.init().isAutoLoad()) {
                            //SDK内直接自动加载
                            loadSpot(gameAdJavaBean);
                        } else {
                            //SDK只创建
                            EvvitraSpotManager.init().LoadAd(EvvitraGameActivity.this, parentLayout, gameAdJavaBean.getTagid(), gameAdJavaBean);
                            EvvitraSpotManager.init().setExposureCallBack(EvvitraGameActivity.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * 加载广告
     *
     * @param adBean 广告参数
     */
    public void loadRewardVideo(final GameAdJavaBean adBean) {
        AppUtil.log(TAG, "getVideo:");
        // When the manager's isTestLoadFailed flag is set, the tag id is blanked before the
        // request. loadSpot, showSplash and loadBanner do the same.
        if (EvvitraGameManager.getInstance().isTestLoadFailed()) {
            adBean.setTagid("");
        }
        // Any previous video in either controller is destroyed first, so a new load replaces it.
        RewardVideoAdController.getInstance().destroy();
        VideoManager.getInstance().onDestroy();
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.REQUEST, adBean);
        // Both video paths get the same fixed size of 1080 by 1920.
        RewardVideoAdController.getInstance().setSize(1080, 1920);
        VideoManager.getInstance().setImageAcceptedSize(1080, 1920);
        RewardVideoAdController.getInstance().loadRewardVideo(this, orientation, adBean, new EvvitraRewardViewListener() {
            @Override
            public void onRewardVideoCached(String adId) {
                AppUtil.log(TAG, "onRewardVideoCached：adId=" + adId + "+++" + RewardVideoAdController.getInstance().isReady());
                // Caching triggers three tracking reports in a row: response, response success and
                // cache done. The REQUEST report was sent before the load started.
                EvvitraAdRewardVideoManager.init().onRewardVideoLoadVideo(adId);
                sendJsEvent("onLoadVideo()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, adBean);
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, adBean);
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.VIDEO_CACHE_DONE, adBean);
            }

            @Override
            public void onRewardVideoClicked(String adId) {
                EvvitraAdRewardVideoManager.init().onRewardVideoClicked(adId);
                sendJsEvent("onVideoClicked()");
                AppUtil.log(TAG, "onRewardVideoClicked:adId=" + adId);
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, adBean);
            }

            @Override
            public void onRewardVideoClosed(String adId) {
                EvvitraAdRewardVideoManager.init().onRewardVideoClosed(adId);
                sendJsEvent("onVideoClosed()");
                AppUtil.log(TAG, "onRewardVideoClosed:adId=" + adId);
            }

            @Override
            public void onRewardVideoFinish(String adId) {
                EvvitraAdRewardVideoManager.init().onRewardVideoFinish(adId);
                sendJsEvent("onVideoFinish()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.VIDEO_PLAY_DONE, adBean);
                AppUtil.log(TAG, "onRewardVideoFinish：adId=" + adId);
            }

            @Override
            public void onRewardVideoPlayFailed(String adId, int errorCode, String errorMsg) {
                EvvitraAdRewardVideoManager.init().onRewardVideoPlayFailed(adId, errorCode, errorMsg);
                // A play failure sends the page the same verify and close events that a finished
                // video sends.
                sendJsEvent("onRewardVerify()");
                sendJsEvent("onVideoClosed()");
                AppUtil.log(TAG, "onRewardVideoPlayFailed:adId=" + adId + "code=" + errorCode + "msg=" + errorMsg);
            }

            @Override
            public void onRewardVideoPlayStart(String adId) {
                AppUtil.log(TAG, "onRewardVideoPlayStart：adId=" + adId);
                EvvitraAdRewardVideoManager.init().onRewardVideoPlayStart(adId);
                sendJsEvent("onVideoPlayStart()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, adBean);
            }

            @Override
            public void onRewardVideoRequestFailed(String adId, int errorCode, String errorMsg) {
                EvvitraAdRewardVideoManager.init().onRewardVideoRequestFailed(adId, errorCode, errorMsg);
                sendJsEvent("onRequestFailed()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, adBean);
                AppUtil.log(TAG, "onRewardVideoRequestFailed：adId=" + adId + "code=" + errorCode + "errorMsg=" + errorMsg);
            }

            @Override
            public void onRewardVideoVerify(String adId) {
                EvvitraAdRewardVideoManager.init().onRewardVideoVerify(adId);
                sendJsEvent("onRewardVerify()");
                AppUtil.log(TAG, "onRewardVideoVerify：adId=" + adId);
            }
        });
    }

    /**
     * 展示广告
     *
     * @param adBean 广告参数
     */
    public void showRewardVideo(final GameAdJavaBean adBean) {
        AppUtil.log(TAG, "getVideoShow:" + RewardVideoAdController.getInstance().isReady());
        // A vsdk of 19 routes the show to VideoManager, and any other value to the controller. If
        // the chosen player is not ready, nothing is shown and no event is sent.
        if ("19".equals(adBean.getVsdk())) {
            AppUtil.log(TAG, "getVideoShow:VideoManager:" + VideoManager.getInstance().isReady());
            if (VideoManager.getInstance().isReady()) {
                VideoManager.getInstance().showVideo();
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, adBean);
            }
        } else {
            if (RewardVideoAdController.getInstance().isReady()) {
                RewardVideoAdController.getInstance().show();
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, adBean);
            }
        }
    }

    /**
     * 加载广告
     *
     * @param adBean 广告参数
     */
    public void loadSpot(final GameAdJavaBean adBean) {
        AppUtil.log(TAG, "getSpot:");
        if (EvvitraGameManager.getInstance().isTestLoadFailed()) {
            adBean.setTagid("");
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.REQUEST, adBean);
        // The interstitial is sized 600 by 600 and placed in parentLayout. The returned controller
        // is kept in spotAd.
        spotAd = SpotAdController.getInstance().setContainer(parentLayout).setSize(600, 600).showSpot(EvvitraGameActivity.this, adBean, new EvvitraSpotViewListener() {
            @Override
            public void onSpotClicked(String adId) {
                AppUtil.log(TAG, "SpotonSpotClicked: adId:" + adId);
                EvvitraAdSpotManager.init().onSpotClicked(adId);
                sendJsEvent("onSpotClicked()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, adBean);
            }

            @Override
            public void onSpotClosed(String adId) {
                AppUtil.log(TAG, "SpotonSpotClosed: adId:" + adId);
                EvvitraAdSpotManager.init().onSpotClosed(adId);
                sendJsEvent("onSpotClosed()");
            }

            @Override
            public void onSpotRequestFailed(String adId, int errorCode, String errorMsg) {
                AppUtil.log(TAG, "SpotonRequestFailed: adId:" + adId + "," + errorCode + "," + errorMsg);
                sendJsEvent("onSpotShowFailed()");
                EvvitraAdSpotManager.init().onSpotRequestFailed(adId, errorCode, errorMsg);
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, adBean);
            }

            @Override
            public void onSpotRequestSuccess(String adId, int price, int delivery, int adType) {
                AppUtil.log(TAG, "SpotonRequestSuccess: adId:" + adId + "," + price + "," + delivery);
                EvvitraAdSpotManager.init().onSpotRequestSuccess(adId, price, delivery, adType);
                sendJsEvent("onSpotRequestSuccess()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, adBean);
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, adBean);
                // A successful request also counts as shown, so SHOW_AD is reported together with
                // the two response reports.
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, adBean);
            }

            @Override
            public void onSpotShowFailed(String adId, int errorCode, String errorMsg) {
                AppUtil.log(TAG, "SpotonShowFailed: adId:" + adId + "," + errorCode + "," + errorMsg);
                EvvitraAdSpotManager.init().onSpotShowFailed(adId, errorCode, errorMsg);
                sendJsEvent("onSpotShowFailed()");
            }

            @Override
            public void onSpotShowSuccess(String adId) {
                AppUtil.log(TAG, "SpotonShowSuccess: adId:" + adId);
                sendJsEvent("onSpotShowSuccess()");
                EvvitraAdSpotManager.init().onSpotShowSuccess(adId);
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, adBean);
            }
        });

    }

    /**
     * 加载广告
     *
     * @param adBean 广告参数
     */
    public void showSplash(final GameAdJavaBean adBean) {
        AppUtil.log(TAG, "getSplashShow:");
        if (EvvitraGameManager.getInstance().isTestLoadFailed()) {
            adBean.setTagid("");
        }
        // The previous splash in both controllers is released and the container emptied and shown
        // before the new request.
        SplashAdController.getInstance().release();
        SplashManager.getInstance().onDestroy();
        if (null != splashContainer) {
            splashContainer.removeAllViews();
            splashContainer.setVisibility(View.VISIBLE);
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.REQUEST, adBean);
        // A vsdk of 19 sends the ad to SplashManager's container. Other values use the
        // controller's container with closing turned off. In both cases the request goes through
        // the controller.
        if ("19".equals(adBean.getVsdk())) {
            SplashManager.getInstance().setAutoJumpToTargetWhenShowFailed(false);
            SplashManager.getInstance().setSplashViewContainer(splashContainer);
        } else {
            SplashAdController.getInstance().setCloseable(false);
            SplashAdController.getInstance().setContainer(splashContainer);
        }
        SplashAdController.getInstance().showSplash(EvvitraGameActivity.this, adBean, new EvvitraSplashViewListener() {
            @Override
            public void onSplashClicked(String adId) {
                AppUtil.log(TAG, "onSplashClicked:");
                EvvitraAdSplashManager.init().onSplashClicked(adId);
                sendJsEvent("onSplashClicked()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, adBean);
            }

            @Override
            public void onSplashClosed(String adId) {
                AppUtil.log(TAG, "onSplashClosed:");
                EvvitraAdSplashManager.init().onSplashClosed(adId);
                // The close event is forwarded only while the container is visible. hideSplash
                // then sends onSplashToActivity once, and a later close does nothing.
                if (null != splashContainer && splashContainer.getVisibility() == View.VISIBLE) {
                    sendJsEvent("onSplashClosed()");
                    hideSplash();
                }
            }

            @Override
            public void onSplashRequestFailed(String adId, int errorCode, String errorMsg) {
                AppUtil.log(TAG, "onSplashRequestFailed:adid=" + adId + "code=" + errorCode + "message=" + errorMsg);
                EvvitraAdSplashManager.init().onSplashRequestFailed(adId, errorCode, errorMsg);
                sendJsEvent("onSplashRequestFailed()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, adBean);
                // Failures hide the splash at once, so the game is not left covered by an empty
                // container.
                hideSplash();
            }

            @Override
            public void onSplashRequestSuccess(String adId, int price, int delivery) {
                AppUtil.log(TAG, "onSplashRequestSuccess:");
                EvvitraAdSplashManager.init().onSplashRequestSuccess(adId, price, delivery);
                sendJsEvent("onSplashRequestSuccess()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, adBean);
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, adBean);
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, adBean);
            }

            @Override
            public void onSplashShowFailed(String adId, int errorCode, String errorMsg) {
                AppUtil.log(TAG, "onSplashRequestFailed:adid=" + adId + "code=" + errorCode + "message=" + errorMsg);
                EvvitraAdSplashManager.init().onSplashShowFailed(adId, errorCode, errorMsg);
                sendJsEvent("onSplashRequestFailed()");
                hideSplash();
            }

            @Override
            public void onSplashShowSuccess(String adId) {
                AppUtil.log(TAG, "onSplashShowSuccess:");
                EvvitraAdSplashManager.init().onSplashShowSuccess(adId);
                sendJsEvent("onSplashShowSuccess()");
                EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, adBean);
            }
        });

    }

    public void showFunctionLayout() {
        // Only a GONE function bar is made visible. An INVISIBLE bar is left as it is.
        if (functionLayout != null && functionLayout.getVisibility() == View.GONE) {
            functionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These activity-level callbacks run on the path without auto load. They forward to the page
     * only, with no manager notification or tracking report.
     */
    @Override
    public void onBannerClicked(String adId) {
        AppUtil.log(TAG, "onBannerClicked: ");
        sendJsEvent("onBannerClicked()");
    }


    @Override
    public void onBannerClose(String adId) {
        AppUtil.log(TAG, "BanneronBannerClose: adId:" + adId);
        sendJsEvent("onBannerClose()");
    }

    @Override
    public void onBannerRequestFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "BanneronRequestFailed: adId:");
        sendJsEvent("onBannerShowFailed()");

    }

    @Override
    public void onBannerRequestSuccess(String adId, int price, int delivery) {
        AppUtil.log(TAG, "onBannerRequestSuccess: adId:");
        sendJsEvent("onBannerRequestSuccess()");
    }

    @Override
    public void onBannerShowFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onBannerShowFailed: adId:");
        sendJsEvent("onBannerShowFailed()");
    }

    @Override
    public void onBannerShowSuccess(String adId) {
        AppUtil.log(TAG, "onBannerShowSuccess: adId:");
        sendJsEvent("onBannerShowSuccess()");
    }

    @Override
    public void onRewardVideoCached(String adId) {
        AppUtil.log(TAG, "onRewardVideoCached：adId=");
        sendJsEvent("onLoadVideo()");
    }

    @Override
    public void onRewardVideoClicked(String adId) {
        sendJsEvent("onRewardVideoClicked()");
        AppUtil.log(TAG, "onRewardVideoClicked:adId=");
    }

    @Override
    public void onRewardVideoClosed(String adId) {
        sendJsEvent("onRewardVideoClosed()");
        AppUtil.log(TAG, "onRewardVideoClosed:adId=");
    }

    @Override
    public void onRewardVideoFinish(String adId) {
        sendJsEvent("onRewardVideoFinish()");
        AppUtil.log(TAG, "onRewardVideoFinish：adId=");
    }

    @Override
    public void onRewardVideoPlayFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onRewardVideoPlayFailed:adId=");
        // Matches the inline listener: a play failure sends both the verify and the close event.
        sendJsEvent("onRewardVerify()");
        sendJsEvent("onVideoClosed()");
    }

    @Override
    public void onRewardVideoPlayStart(String adId) {
        sendJsEvent("onRewardVideoPlayStart()");
        AppUtil.log(TAG, "onRewardVideoPlayStart：adId=");
    }

    @Override
    public void onRewardVideoRequestFailed(String adId, int errorCode, String errorMsg) {
        sendJsEvent("onRequestFailed()");
        AppUtil.log(TAG, "onRewardVideoRequestFailed：adId=");
    }

    @Override
    public void onRewardVideoVerify(String adId) {
        sendJsEvent("onRewardVideoVerify()");
        AppUtil.log(TAG, "onRewardVideoVerify：adId=");
    }

    @Override
    public void onSplashClicked(String adId) {
        AppUtil.log(TAG, "onSplashClicked:");
        sendJsEvent("onSplashClicked()");
    }

    @Override
    public void onSplashClosed(String adId) {
        AppUtil.log(TAG, "onSplashClosed:");
        sendJsEvent("onSplashClosed()");
    }

    @Override
    public void onSplashRequestFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onSplashRequestFailed:");
        sendJsEvent("onSplashRequestFailed()");
        hideSplash();
    }

    @Override
    public void onSplashRequestSuccess(String adId, View view) {
        AppUtil.log(TAG, "onSplashRequestSuccess:");
        sendJsEvent("onSplashRequestSuccess()");
        // On the manager path the ad view arrives with the event and replaces any earlier content
        // in the container.
        if (splashContainer != null && view != null) {
            splashContainer.setVisibility(View.VISIBLE);
            splashContainer.removeAllViews();
            splashContainer.addView(view);
        }
    }

    @Override
    public void onSplashShowFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onSplashRequestFailed:adid=");
        sendJsEvent("onSplashRequestFailed()");
        hideSplash();
    }

    @Override
    public void onSplashShowSuccess(String adId) {
        AppUtil.log(TAG, "onSplashShowSuccess:");
        sendJsEvent("onSplashShowSuccess()");
    }

    /**
     * Hides the container directly without checking its visibility, unlike hideSplash.
     */
    @Override
    public void onSplashToActivity(String adId) {
        AppUtil.log(TAG, "onSplashToActivity:");
        sendJsEvent("onSplashToActivity()");
        if (splashContainer != null) {
            splashContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSpotClicked(String adId) {
        AppUtil.log(TAG, "onSpotClicked: adId:");
        sendJsEvent("onSpotClicked()");
    }

    @Override
    public void onSpotClosed(String adId) {
        AppUtil.log(TAG, "onSpotClosed: adId:");
        sendJsEvent("onSpotClosed()");
    }

    @Override
    public void onSpotRequestFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onSpotRequestFailed: adId:");
        sendJsEvent("onSpotShowFailed()");
    }

    @Override
    public void onSpotRequestSuccess(String adId, int price, int delivery, int adType) {
        AppUtil.log(TAG, "onSpotRequestSuccess: adId:");
        sendJsEvent("onSpotRequestSuccess()");
    }

    @Override
    public void onSpotShowFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onBannerShowFailed: adId:");
        sendJsEvent("onSpotShowFailed()");
    }

    @Override
    public void onSpotShowSuccess(String adId) {
        AppUtil.log(TAG, "onBannerShowSuccess: adId:");
        sendJsEvent("onSpotShowSuccess()");
    }


    /**
     * This overload of the splash success callback does nothing. The overload that takes a View
     * handles display.
     */
    @Override
    public void onSplashRequestSuccess(String adId, int price, int transId) {

    }

    /**
     * Calls a handler on the page's EVVITRA_JSSDK_EVENT object. For example, onSpotClosed()
     * becomes javascript:EVVITRA_JSSDK_EVENT.onSpotClosed(). The call is posted so it runs on the
     * UI thread even from ad callbacks.
     */
    public void sendJsEvent(final String jsMethodString) {

        if (null != parentLayout) {
            parentLayout.post(new Runnable() {
                @Override
                public void run() {
                    // evaluateJavascript is used from API level 19. Older versions run the script
                    // through a javascript: URL.
                    int sdkTargetVersion = Build.VERSION.SDK_INT;
                    if (xWebViewEnabled) {
                        if (xWebView != null) {
                            if (sdkTargetVersion >= 19) {
                                xWebView.evaluateJavascript("javascript:EVVITRA_JSSDK_EVENT." + jsMethodString, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                    }
                                });
                            } else {//针对4.4一下的系统做兼容
                                xWebView.loadUrl("javascript:EVVITRA_JSSDK_EVENT." + jsMethodString);
                            }
                        }
                    } else {
                        if (webView != null) {
                            if (sdkTargetVersion >= 19) {
                                webView.evaluateJavascript("javascript:EVVITRA_JSSDK_EVENT." + jsMethodString, new android.webkit.ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                            } else {//针对4.4一下的系统做兼容
                                webView.loadUrl("javascript:EVVITRA_JSSDK_EVENT." + jsMethodString);
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * 回调JS
     *
     * @param jsMethodString
     */
    public void executeJs(final String jsMethodString) {

        // Like sendJsEvent, but runs the given expression as it is, without the event-object
        // prefix. It is used for the page's exit and sound functions.
        if (null != parentLayout) {
            parentLayout.post(new Runnable() {
                @Override
                public void run() {
                    int sdkTargetVersion = Build.VERSION.SDK_INT;
                    if (xWebViewEnabled) {
                        if (xWebView != null) {
                            if (sdkTargetVersion >= 19) {
                                xWebView.evaluateJavascript("javascript:" + jsMethodString, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                    }
                                });
                            } else {//针对4.4一下的系统做兼容
                                xWebView.loadUrl("javascript:" + jsMethodString);
                            }
                        }
                    } else {
                        if (webView != null) {
                            if (sdkTargetVersion >= 19) {
                                webView.evaluateJavascript("javascript:" + jsMethodString, new android.webkit.ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                            } else {//针对4.4一下的系统做兼容
                                webView.loadUrl("javascript:" + jsMethodString);
                            }
                        }
                    }
                }
            });

        }
    }


    /**
     * 回退系统内核的WebView
     */
    public void goBackWebView() {

        //获取回退历史列表
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        AppUtil.log(TAG, "backForwardList: " + (backForwardList != null) + "+++" + (backForwardList.getSize() != 0));
        // An empty history means the page is loaded again from firstUrl. gameUrl and the banners
        // are left as they are on this path.
        if (backForwardList.getSize() == 0) {//无历史记录
            if (webView != null) {
                webView.loadUrl(firstUrl);
            }
        } else {
            // The step -1-(backIndex-1) equals -backIndex and lands on entry 0. For example, with
            // history [first, a, b] at index 2, the step is -2 and returns to first. If the jump
            // is not possible, firstUrl is loaded instead.
            int backIndex = backForwardList.getCurrentIndex();
            if (backIndex > 0 && webView != null && webView.canGoBackOrForward(0 - backIndex)) {
                //返回到历史记录第一条
                webView.goBackOrForward(-1 - (backIndex - 1));
            } else {
                if (webView != null) {
                    webView.loadUrl(firstUrl);
                }
            }
            // After the reset gameUrl matches firstUrl again, so the next onPageFinished also
            // clears banners. They are also cleared here at once.
            gameUrl = firstUrl;
            AppUtil.log(TAG, "gobackFirstUrl: " + gameUrl);
            if (null != bannerCoverContainer) {
                bannerCoverContainer.removeAllViews();
            }
            if (null != bannerBottomContainer) {
                bannerBottomContainer.removeAllViews();
            }
            if (null != bannerTopContainer) {
                bannerTopContainer.removeAllViews();
            }
        }

    }

    /**
     * 回退x5内核的WebView
     */
    public void goBackXWebView() {

        //获取回退历史列表
        com.tencent.smtt.sdk.WebBackForwardList backForwardList = xWebView.copyBackForwardList();
        AppUtil.log(TAG, "backForwardList: " + (backForwardList != null) + "+++" + (backForwardList.getSize() != 0));
        // Same history logic as goBackWebView, applied to the X5 view's own history list.
        if (backForwardList.getSize() == 0) {//无历史记录
            if (xWebView != null) {
                xWebView.loadUrl(firstUrl);
            }
        } else {
            int backIndex = backForwardList.getCurrentIndex();
            if (backIndex > 0 && xWebView != null && xWebView.canGoBackOrForward(0 - backIndex)) {
                //返回到历史记录第一条
                xWebView.goBackOrForward(-1 - (backIndex - 1));
            } else {
                if (xWebView != null) {
                    xWebView.loadUrl(firstUrl);
                }
            }
            gameUrl = firstUrl;
            AppUtil.log(TAG, "gobackFirstUrl: " + gameUrl);
            if (null != bannerCoverContainer) {
                bannerCoverContainer.removeAllViews();
            }
            if (null != bannerBottomContainer) {
                bannerBottomContainer.removeAllViews();
            }
            if (null != bannerTopContainer) {
                bannerTopContainer.removeAllViews();
            }
        }

    }

    /**
     * 加载banner
     *
     * @param adBean         广告参数
     * @param bannerCotainer 广告容器
     */
    public void loadBanner(final GameAdJavaBean adBean, final ViewGroup bannerCotainer) {
        AppUtil.log(TAG, "getBanner:");
        if (EvvitraGameManager.getInstance().isTestLoadFailed()) {
            adBean.setTagid("");
        }
        // Only one controller-loaded banner is kept. The previous one is destroyed before a new
        // request.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.REQUEST, adBean);
        // The banner is sized from the container's current width with a 4:1 ratio. For example,
        // 1080 wide gives 270 high.
        bannerAd = BannerAdController.getInstance()
                .setSize(bannerCotainer.getWidth(), bannerCotainer.getWidth() / 4)
                .setContainer(bannerCotainer)
                .loadBanner(EvvitraGameActivity.this, adBean, new EvvitraBannerViewListener() {
                    @Override
                    public void onBannerClicked(String adId) {
                        AppUtil.log(TAG, "BanneronBannerClicked: adId:" + adId);
                        EvvitraAdBannerManager.init().onBannerClicked(adId);
                        sendJsEvent("onBannerClicked()");
                        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, adBean);
                    }

                    @Override
                    public void onBannerClose(String adId) {
                        AppUtil.log(TAG, "BanneronBannerClose: adId:" + adId);
                        EvvitraAdBannerManager.init().onBannerClose(adId);
                        sendJsEvent("onBannerClose()");
                    }

                    @Override
                    public void onBannerRequestFailed(String adId, int errorCode, String errorMsg) {
                        AppUtil.log(TAG, "BanneronRequestFailed: adId:" + adId + "," + errorCode + " : " + errorMsg);
                        EvvitraAdBannerManager.init().onBannerRequestFailed(adId, errorCode, errorMsg);
                        sendJsEvent("onBannerShowFailed()");
                        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, adBean);
                    }

                    @Override
                    public void onBannerRequestSuccess(String adId, int price, int delivery) {
                        EvvitraAdBannerManager.init().onBannerRequestSuccess(adId, price, delivery);
                        AppUtil.log(TAG, "BanneronRequestSuccess: adId:" + adId + "," + price + "," + delivery);
                        sendJsEvent("onBannerRequestSuccess()");
                        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, adBean);
                        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, adBean);
                        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, adBean);
                    }

                    @Override
                    public void onBannerShowFailed(String adId, int errorCode, String errorMsg) {
                        AppUtil.log(TAG, "BanneronShowFailed: adId:" + adId + "," + errorCode + "," + errorMsg);
                        EvvitraAdBannerManager.init().onBannerShowFailed(adId, errorCode, errorMsg);
                        sendJsEvent("onBannerShowFailed()");
                    }

                    @Override
                    public void onBannerShowSuccess(String adId) {
                        AppUtil.log(TAG, "BanneronShowSuccess: adId:" + adId);
                        EvvitraAdBannerManager.init().onBannerShowSuccess(adId);
                        sendJsEvent("onBannerShowSuccess()");
                        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, adBean);
                    }
                });
    }

    /**
     * 隐藏开屏广告
     **/
    public void hideSplash() {
        // The visibility check makes hiding happen only once. The page receives onSplashToActivity
        // a single time even when a failure and a close both arrive.
        if (null != splashContainer && splashContainer.getVisibility() == View.VISIBLE) {
            AppUtil.log(TAG, "onSplashToActivity:");
            sendJsEvent("onSplashToActivity()");
            splashContainer.setVisibility(View.GONE);
        }
    }
}
