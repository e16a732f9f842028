/*
 * Single shared entry point for the game and reward pages. getInstance creates one instance on
 * first use, and nearly every method reads or writes its fields. A media id, either resolved from
 * a scene id or set directly, is stored and then used to build fragments, to start the reward list
 * load and to query the game list. getGameInfoList moves each game's click URL into a private list
 * that hasGame later searches. The remaining setters store callbacks, which the forwarding methods
 * call only when one is set; init must run before setTid, which needs the stored application.
 */
package evvitra.cn.game.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.QbSdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import evvitra.cn.base.core.DeviceInfo;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.custom.fragment.RewardCustomFragment;
import evvitra.cn.game.game.EvvitraFragment;
import evvitra.cn.game.game.EvvitraJsActivity;
import evvitra.cn.game.game.inter.EvvitraClickCallback;
import evvitra.cn.game.game.inter.EvvitraGameInfosCallback;
import evvitra.cn.game.game.inter.EvvitraGamePlayCallback;
import evvitra.cn.game.game.javabean.GameListJavaBean;
import evvitra.cn.game.game.javabean.EvvitraGameTempInfo;
import evvitra.cn.game.reward.EvvitraRewardFragment;
import evvitra.cn.game.reward.interfaces.EvvitraCustomRewardCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraDownTimeContainerCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraGameActionCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraGameClientCustomCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraGameIdCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraMediaIdCallBack;
import evvitra.cn.game.reward.list.RewardListLoader;
import evvitra.cn.game.ui.DragViewGroup;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.tt.EvvitraTTManager;

/**
 * 激励管理类
 */
public class EvvitraGameManager {
    private String className = EvvitraGameManager.class.getName();
    private static EvvitraGameManager instance;

    private EvvitraClickCallback clickCallback;
    private EvvitraCustomRewardCallBack customRewardCallback;
    private EvvitraGameActionCallBack actionCallback;
    private EvvitraDownTimeContainerCallBack downTimeContainerCallback;
    private Application application;
    private EvvitraGameConfigBuilder configBuilder;
    private EvvitraGamePlayCallback playCallback;
    private EvvitraGameIdCallBack gameIdCallback;

    private View clickView;
    private boolean testLoadFailed = false;
    /**
     * Shared by every fragment and list method. It is replaced by the scene id resolvers and
     * setMediaID and read as is by the others, so one of those must run first.
     */
    private String mediaId;
    /**
     * xWebview and userReward start true, while showContainer and testLoadFailed start false.
     */
    private boolean xWebview = true;
    private boolean userReward = true;
    private boolean showContainer = false;
    /**
     * Filled by getGameInfoList with id and click URL pairs and searched by hasGame. Nothing here
     * clears it, so each list load appends again and entries from earlier loads remain.
     */
    private List<EvvitraGameTempInfo> tempGameInfos = new ArrayList<>();
    /**
     * Set by hasGame to the click URL of the first matching entry and kept across calls.
     */
    private String clickUrl;

    /**
     * Synchronized so that two threads calling at first use cannot each create an instance.
     */
    public static synchronized EvvitraGameManager getInstance() {
        if (instance == null) {
            instance = new EvvitraGameManager();
        }
        return instance;
    }

    public View getClickView() {
        return clickView;
    }

    public void getClientCustomData(String mediaSceneID, Context context, EvvitraGameClientCustomCallBack evvitraGameClientCustomCallBack) {
        // The rule is resolved and stored before the callback is checked, so mediaId changes even
        // when no callback is given. A null result is reported as a failure; otherwise the loader
        // is released and then asked to load the list for the new id.
        mediaId = EvvitraBaseADManager.getInstance().checkRule(mediaSceneID, EvvitraBaseADManager.HttpMethodType.GA, 20);
        if (evvitraGameClientCustomCallBack == null) {
            return;
        } else if (mediaId == null) {
            evvitraGameClientCustomCallBack.evvitraGameClientFail("mediaID is null");
        } else {
            RewardListLoader.getInstance().release();
            RewardListLoader.getInstance().loadRewardList(mediaId, context, evvitraGameClientCustomCallBack);
        }
    }

    public void getGameInfoList(final EvvitraGameInfosCallback callback) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder request = new Request.Builder();
        request.url("https://api.gamecenter.example/list?vmedia=" + mediaId);
        request.get();
        Call call = client.newCall(request.build());
        // enqueue returns at once; OkHttp calls onFailure or onResponse later on its own worker
        // thread, so the callback is not run on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as a string and parsed; when getList is null, an empty
                // list is passed on.
                GameListJavaBean gameListJavaBean = EvvitraGameUtil.parseGameList(response.body().string());
                List<GameListJavaBean.ListBean.OthersBean> otherGameList = new ArrayList<>();
                if (gameListJavaBean.getList() != null) {
                    List<GameListJavaBean.ListBean.OthersBean> top = gameListJavaBean.getList().getTop();
                    List<GameListJavaBean.ListBean.OthersBean> others = gameListJavaBean.getList().getOthers();

                    // Top entries come before the others in the result. For each non-null bean the
                    // id and click URL are saved to tempGameInfos and the URL on the bean is
                    // blanked, so the caller gets the list without click URLs; null beans are
                    // still added.
                    if (top != null) {
                        for (int i = 0; i < top.size(); i++) {
                            GameListJavaBean.ListBean.OthersBean gameBean = top.get(i);
                            if (gameBean != null) {
                                EvvitraGameTempInfo gameTempInfo = new EvvitraGameTempInfo();
                                gameTempInfo.setClk_url(gameBean.getClk_url());
                                gameTempInfo.setId(gameBean.getId());
                                tempGameInfos.add(gameTempInfo);
                                gameBean.setClk_url("");
                            }
                            otherGameList.add(gameBean);
                        }
                    }

                    // Same handling as the top list, appended after it.
                    if (others != null)
                        for (int i = 0; i < others.size(); i++) {
                            GameListJavaBean.ListBean.OthersBean gameBean = others.get(i);
                            if (gameBean != null) {
                                EvvitraGameTempInfo gameTempInfo = new EvvitraGameTempInfo();
                                gameTempInfo.setClk_url(gameBean.getClk_url());
                                gameTempInfo.setId(gameBean.getId());
                                tempGameInfos.add(gameTempInfo);
                                gameBean.setClk_url("");
                            }
                            otherGameList.add(gameBean);
                        }
                }
                callback.gameInfoList(otherGameList);
            }
        });
    }

    public void getJsAD(Activity mActivity) {
        if (mActivity == null) {
            Log.e("ADManager", "activity is null");
            return;
        }

        // Opens EvvitraJsActivity on top of the given activity; nothing is passed in the intent.
        Intent intent = new Intent(mActivity, EvvitraJsActivity.class);
        mActivity.startActivity(intent);
    }


    public String getMediaID() {
        return mediaId;
    }

    /**
     * @deprecated
     * 获取激励落地页实例
     */
    @Deprecated
    public EvvitraRewardFragment getRewardFragment() {
        return EvvitraRewardFragment.getInstance(mediaId);
    }

    /**
     * Prefers the anid and falls back to the oaid only when the anid is null or empty, so anid
     * empty and oaid abc gives abc. Without device info the result is an empty string.
     */
    public String getVdid() {
        DeviceInfo deviceInfo = EvvitraBaseADManager.getDeviceInfo();
        String vdid = "";
        if (deviceInfo != null) {
            vdid = deviceInfo.getAnid();
            String oaid = deviceInfo.getOaid();
            if (TextUtils.isEmpty(vdid))
                vdid = oaid;
        }
        return vdid;
    }

    public EvvitraClickCallback getEvvitraClickCallback() {
        return clickCallback;
    }


    public EvvitraCustomRewardCallBack getEvvitraCustomRewardCallBack() {
        return customRewardCallback;
    }

    @Deprecated
    public EvvitraFragment getEvvitraFragment() {
        return EvvitraFragment.initFragment(mediaId);
    }

    public EvvitraGameConfigBuilder getEvvitraGameConfigBuilder() {
        return configBuilder;
    }

    public EvvitraGamePlayCallback getEvvitraGamePlayCallback() {
        return playCallback;
    }

    /**
     * Does not resolve a scene id but uses the stored mediaId, so it reports a failure until a
     * setter or resolver has stored one.
     */
    public void getEvvitraNomalFragment(EvvitraMediaIdCallBack evvitraMediaIdCallBack) {
        if (evvitraMediaIdCallBack == null) {
            return;
        } else if (mediaId == null) {
            evvitraMediaIdCallBack.evvitraGetFragmentFail("mediaID is null");
        } else {
            evvitraMediaIdCallBack.evvitraGetFragmentSuccess(EvvitraFragment.initFragment(mediaId));
        }
    }

    public void getEvvitraRewardCustomFragment(String mediaSceneID, EvvitraMediaIdCallBack evvitraMediaIdCallBack) {
        // Same order as getClientCustomData: mediaId is resolved and stored first, then the
        // callback gets a failure for a null id or a new RewardCustomFragment.
        mediaId = EvvitraBaseADManager.getInstance().checkRule(mediaSceneID, EvvitraBaseADManager.HttpMethodType.GA, 20);
        if (evvitraMediaIdCallBack == null) {
            return;
        } else if (mediaId == null) {
            evvitraMediaIdCallBack.evvitraGetFragmentFail("mediaID is null");
        } else {
            evvitraMediaIdCallBack.evvitraGetFragmentSuccess(RewardCustomFragment.newInstance(mediaId));
        }
    }

    public void getEvvitraRewardFragment(String mediaSceneID, EvvitraMediaIdCallBack evvitraMediaIdCallBack) {
        // Like the custom variant, but hands back EvvitraRewardFragment.getInstance for the
        // resolved id.
        mediaId = EvvitraBaseADManager.getInstance().checkRule(mediaSceneID, EvvitraBaseADManager.HttpMethodType.GA, 20);
        if (evvitraMediaIdCallBack == null) {
            return;
        } else if (mediaId == null) {
            evvitraMediaIdCallBack.evvitraGetFragmentFail("mediaID is null");
        } else {
            evvitraMediaIdCallBack.evvitraGetFragmentSuccess(EvvitraRewardFragment.getInstance(mediaId));
        }
    }

    public int getVrnd() {
        // Math.random is in [0, 1), so scaling by 10000 and truncating gives 0 to 9999; for
        // example 0.12345 becomes 1234.
        return (int) (Math.random() * 10000f);
    }

    public boolean hasGame(String id) {

        // A null or empty id never matches.
        if (TextUtils.isEmpty(id)) return false;

        for (int i = 0; i < tempGameInfos.size(); i++) {
            EvvitraGameTempInfo gameTempInfo = tempGameInfos.get(i);
            // The first entry whose id equals the argument wins, and its click URL is stored in
            // clickUrl as a side effect before returning true.
            if (gameTempInfo != null && id.equals(gameTempInfo.getId())) {
                clickUrl = gameTempInfo.getClk_url();
                return true;
            }
        }
        return false;
    }


    /**
     * 初始化Application
     *
     * @param application
     */
    public EvvitraGameManager init(Application application) {
        // Stored first so that setTid can use it even if the X5 setup fails.
        this.application = application;
        // Any Throwable from the X5 setup is caught and logged, so init still returns the
        // instance.
        try {
            QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {

                @Override
                public void onCoreInitFinished() {
                    Log.e(className, " onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean arg0) {
                    //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                    Log.e(className, " onViewInitFinished is " + arg0);
                }
            });
        } catch (Throwable e) {
            Log.e(className, "EvvitraNewsManager init failed:" + e.getLocalizedMessage());
        }
        // Returns the static instance, which is this object when init is reached through
        // getInstance.
        return instance;
    }

    public boolean isReward() {
        return userReward;
    }

    public boolean isShowContainer() {
        return showContainer;
    }

    public boolean isTestLoadFailed() {
        return testLoadFailed;
    }

    public boolean isXWebview() {
        return xWebview;
    }

    /**
     * The view and its callback are stored together and read back through getClickView and
     * getEvvitraClickCallback.
     */
    public EvvitraGameManager setClickView(View clickView, EvvitraClickCallback callback) {
        this.clickView = clickView;
        this.clickCallback = callback;
        return instance;
    }

    public void setClientCustomExposured() {
        RewardListLoader.getInstance().reportListPageView();
    }

    public void setGameId(String gameId) {
        // Without a registered game id callback, the id is dropped.
        if (gameIdCallback != null)
            gameIdCallback.onShowGameId(gameId);
    }


    /**
     * Stores the argument as is, without the rule lookup that setMediaSceneID does.
     */
    public EvvitraGameManager setMediaID(String ruleString) {
        Log.e("ADManager", "ruleString" + ruleString);
        mediaId = ruleString;

        Log.e("ADManager", "mediaID" + mediaId);

        // For a null or empty id the fragment calls are skipped. Otherwise the reward fragment
        // getter is called, and a game fragment is created and destroyed at once, with no result
        // kept.
        if (TextUtils.isEmpty(mediaId)) return instance;

        EvvitraRewardFragment.getInstance(mediaId);
        EvvitraFragment.initFragment(mediaId).destroy();
        return instance;
    }

    public EvvitraGameManager setMediaSceneID(String ruleString) {
        Log.e("ADManager", "ruleString" + ruleString);
        // Resolves the scene id with the same rule lookup as the fragment getters and stores the
        // result, null included.
        mediaId = EvvitraBaseADManager.getInstance().checkRule(ruleString, EvvitraBaseADManager.HttpMethodType.GA, 20);

        Log.e("ADManager", "mediaID" + mediaId);

        if (TextUtils.isEmpty(mediaId)) return instance;

        EvvitraRewardFragment.getInstance(mediaId);
        EvvitraFragment.initFragment(mediaId).destroy();
        return instance;
    }

    public void setShowContainer(boolean showContainer) {
        this.showContainer = showContainer;
    }

    public void setTestLoadFailed(boolean testLoadFailed) {
        this.testLoadFailed = testLoadFailed;
    }

    public EvvitraGameManager setTid(String tid) {
        // An empty tid only logs, and a RuntimeException from the TT init is logged and swallowed,
        // so the chain continues either way.
        if (TextUtils.isEmpty(tid)) {
            Log.e("EvvitraMulAdManager", "tid is null");
            return instance;
        }

        try {
            // Uses the application stored by init, so init has to be called first.
            EvvitraTTManager.getInstance().init(application, tid);
        } catch (RuntimeException error) {
            AppUtil.log("EvvitraMulAdManager", "T:" + error.toString());
        }

        return instance;
    }

    public void setEvvitraGameAction(MotionEvent event, boolean isRootViewTag) {
        // Touch events are forwarded only when an action callback is registered; otherwise they
        // are dropped.
        if (actionCallback != null) {
            actionCallback.evvitraTouchEvent(event, isRootViewTag);
        }
    }

    public EvvitraGameManager setUserReward(boolean userReward) {
        this.userReward = userReward;
        return instance;
    }

    public void setEvvitraCustomRewardCallBack(EvvitraCustomRewardCallBack evvitraCustomRewardCallBack) {
        this.customRewardCallback = evvitraCustomRewardCallBack;
    }

    public void setEvvitraDownTimeContainer(DragViewGroup dragViewGroup, Context context) {

        // Forwards the drag container and context to the registered callback, or does nothing
        // without one.
        if (downTimeContainerCallback != null) {
            downTimeContainerCallback.evvitraDownTimeContainerCallBack(dragViewGroup, context);
        }
    }

    public void setEvvitraDownTimeContainerCallBack(EvvitraDownTimeContainerCallBack callback) {
        this.downTimeContainerCallback = callback;
    }

    public void setEvvitraGameActionCallBack(EvvitraGameActionCallBack callback) {
        this.actionCallback = callback;
    }

    public void setEvvitraGameConfigBuilder(EvvitraGameConfigBuilder configBuilder) {
        this.configBuilder = configBuilder;
    }

    public void setEvvitraGameIdCallBack(EvvitraGameIdCallBack callback) {
        this.gameIdCallback = callback;
    }

    public void setEvvitraGamePlayCallback(EvvitraGamePlayCallback callback) {
        this.playCallback = callback;
    }

    public void setXWebview(boolean xwebview) {
        this.xWebview = xwebview;
    }

    public void startH5Game(Activity context, String id) {
    }

}
