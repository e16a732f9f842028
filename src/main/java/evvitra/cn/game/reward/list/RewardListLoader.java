/*
 * Fetches the game reward list over HTTP and turns it into ClientCustomBean categories for a
 * caller-supplied callback; it also reports one list-page view. loadRewardList builds a URL from
 * the media ID and the manager's vdid and parses the response with Gson. It checks each nested
 * level for null and fails the callback at the first missing one. On success each category becomes
 * a ClientCustomBean whose games carry a click callback that opens EvvitraGameActivity with that
 * game's URL, id and orientation. getInstance hands out one shared instance; release drops both
 * the list and the instance, so the next getInstance builds a new loader.
 */
package evvitra.cn.game.reward.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.reward.interfaces.ClientCustomeClickCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraGameClientCustomCallBack;
import evvitra.cn.game.reward.javabean.ClientCustomBean;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

public class RewardListLoader {
    /**
     * Created lazily by getInstance and cleared by release.
     */
    private static RewardListLoader instance;
    /**
     * Overwritten by each loadRewardList call, including a call with a null callback.
     */
    private Context context;
    /**
     * release clears this list in place, which also empties the list most recently passed to a
     * callback.
     */
    private List<ClientCustomBean> clientList = new ArrayList<>();
    private static final String TAG = "evvitra.cn.game.reward.a.a";
    //是否还需要上报游戏列表页浏览行为
    private boolean needSubmitBehavior = true;

    public void reportListPageView() {
        String mMediaId = EvvitraGameManager.getInstance()
                .getMediaID();
        // Stays true until a report is sent. A call made while the media ID is empty leaves it
        // true, so a later call can still report.
        if (needSubmitBehavior) {
            if (!TextUtils.isEmpty(mMediaId)) {
                String url = "https://api.gamecenter.example/lm/listpage?vdid=" + EvvitraGameManager.getInstance()
                        .getVdid() + "&vmedia=" + mMediaId + "&vrnd=" + EvvitraGameManager.getInstance()
                        .getVrnd();
                EvvitraHttpUtil.submitBehavior(url);
                // Set false only after submitBehavior is called, so this instance reports at most
                // once; a new instance after release reports again.
                needSubmitBehavior = false;
            }
        }
    }

    /**
     * Leaves this object with a null clientList and makes the next getInstance build a new loader.
     * A later successful load on this old object assigns a fresh list.
     */
    public void release() {
        clientList.clear();
        clientList = null;
        instance = null;
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RewardListLoader getInstance() {
        if (instance == null) {
            instance = new RewardListLoader();
        }
        return instance;
    }

    public void loadRewardList(String vmedia, Context context, final EvvitraGameClientCustomCallBack callback) {
        this.context = context;
        // A null callback returns before any request is made, but the context field has already
        // been updated.
        if (callback == null) {
            return;
        }
        // With vmedia "m1" and vdid "d9", the query becomes list?vmedia=m1&vdid=d9.
        String url = "https://api.gamecenter.example/list?vmedia=" + vmedia + "&vdid=" + EvvitraGameManager.getInstance()
                .getVdid();

        HttpUtils.getInstance()
                .get(url, null, true, new HttpCallBack() {

                    @Override
                    public void onSuccess(String response, String resultCode) {
                        AppUtil.log(TAG, "onSuccess:" + response);
                        Gson gson = new Gson();

                        EvvitraGameRewardListBean gameRewardListBean = gson.fromJson(response,
                                EvvitraGameRewardListBean.class);
                        // A null parse result fails the callback here instead of throwing at the
                        // calls below.
                        if (gameRewardListBean == null) {
                            callback.evvitraGameClientFail("gameRewardListBean is null");
                            return;
                        }

                        final EvvitraGameRewardListBean.ListBean rewardList = gameRewardListBean.getList();
                        // Checks stop at the first missing level and name it, so the callback gets
                        // exactly one fail call and no success.
                        if (rewardList == null || rewardList.getNewX() == null) {
                            callback.evvitraGameClientFail("getList or getNewX is null");
                            return;
                        }

                        EvvitraGameRewardListBean.ListBean.NewBean newX = rewardList.getNewX();
                        if (newX == null) {
                            callback.evvitraGameClientFail("getNewX is null");
                            return;
                        }
                        List<EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean> all_category = newX.getAll_category();
                        if (all_category == null) {
                            callback.evvitraGameClientFail("all_category is null");
                            return;
                        }

                        // A new list on every success, so a list already handed to a callback is
                        // not appended to by a later load.
                        clientList = new ArrayList<>();
                        for (EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean bean : all_category) {
                            ClientCustomBean clientCustomBean = new ClientCustomBean();
                            clientCustomBean.setName(bean.getName());

                            List<ClientCustomBean.GameBean> gameBeans = new ArrayList<>();
                            // bean.getList() is used without a null check, so every category must
                            // carry a game list.
                            for (int i1 = 0; i1 < bean.getList()
                                    .size(); i1++) {
                                final ClientCustomBean.GameBean gameBean = new ClientCustomBean.GameBean();
                                gameBean.setClk_num(bean.getList()
                                        .get(i1)
                                        .getClk_num());
                                gameBean.setIcon(bean.getList()
                                        .get(i1)
                                        .getIcon());
                                gameBean.setId(bean.getList()
                                        .get(i1)
                                        .getId());
                                gameBean.setName(bean.getList()
                                        .get(i1)
                                        .getName());
                                // Copied into a final local so the anonymous callback can index
                                // the same game when it is clicked later.
                                final int finalI = i1;
                                gameBean.setClientCustomeClickCallBack(new ClientCustomeClickCallBack() {
                                    @Override
                                    public void clientCustomeClick() {
                                        // Uses the context parameter of this loadRewardList call,
                                        // not the field. The URL and orientation are read from the
                                        // parsed bean at click time, while the id comes from
                                        // gameBean.
                                        context.startActivity(new Intent(context, EvvitraGameActivity.class).putExtra(
                                                "urlString",
                                                bean.getList()
                                                        .get(finalI)
                                                        .getClk_url()).putExtra("gameId",
                                                gameBean.getId()).putExtra("orientation",
                                                bean.getList()
                                                        .get(finalI)
                                                        .getOrientation()));
                                    }
                                });
                                gameBeans.add(gameBean);
                            }
                            clientCustomBean.setList(gameBeans);
                            clientList.add(clientCustomBean);
                        }

                        // Called once with every category, in response order.
                        callback.evvitraGameClientSuccess(clientList);

                    }

                    @Override
                    public void onFail(int responseCode, String errorMsg, String resultCode) {
                        AppUtil.log(TAG, "Response fail:" + responseCode + "++errorMessage:" + errorMsg);
                        // For example, code 500 with message "timeout" is reported as "Response
                        // fail:500++errorMessage:timeout".
                        callback.evvitraGameClientFail("Response fail:" + responseCode + "++errorMessage:" + errorMsg);
                    }

                });
    }
}
