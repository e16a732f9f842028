/*
 * Shows the player's profile header in the reward list: a top image, user name, coin count and
 * approximate cash, with entry points to log in or cash out. bind loads the saved profile, asks
 * the server for a fresh copy through fetchUserInfo, and registers a fragment callback that
 * rebinds when a result arrives. bindUserInfo alone writes the profile fields and picks the click
 * handlers, depending on whether profile data exists and whether an ali_id is bound. The
 * bindPending flag links the cash-out dialog to that callback, so a finished bind is detected by
 * querying the server again.
 */
package evvitra.cn.game.custom.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.custom.callback.IntentCallback;
import evvitra.cn.game.custom.fragment.RewardCustomFragment;
import evvitra.cn.game.reward.EvvitraGetCashActivity;
import evvitra.cn.game.reward.EvvitraUserCashActivity;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.utils.GameHttpUtils;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class UserCashViewHolder extends RecyclerView.ViewHolder {


    private static final String TAG = "evvitra.cn.game.custom.b.g";
    private EvvitraRoundRectImageView topImage;
    private TextView userNameView;
    private TextView goldView;
    private TextView cashView;
    private TextView getCashView;
    private LinearLayout loginLayout;
    private Context context;
    private Activity activity;
    private RewardCustomFragment fragment;
    /**
     * Starts at construction time, so taps within the first second after the holder is created are
     * rejected; the login and cash-out buttons share it, so a tap on one also throttles the other.
     */
    private long lastClickTime = System.currentTimeMillis();
    /**
     * Set when the user chooses to bind in the cash-out dialog, and cleared on cancel or once a
     * refreshed profile carries an ali_id.
     */
    private boolean bindPending = false;
    /**
     * The Context parameter named activity goes to the context field, which is used for Glide and
     * startActivity; the Activity parameter named context goes to the activity field, which is
     * used for the dialog, Intent targets and the application context.
     */
    public UserCashViewHolder(@NonNull View itemView, Context activity,Activity context,RewardCustomFragment fragment) {
        super(itemView);
        this.context = activity;
        this.activity = context;
        this.fragment= fragment;
        topImage = itemView.findViewById(R.id.m_top_pull_image);
        userNameView = itemView.findViewById(R.id.tv_user_name);
        loginLayout = itemView.findViewById(R.id.ll_uer_login);
        goldView = itemView.findViewById(R.id.tv_user_gold);
        cashView = itemView.findViewById(R.id.tv_user_cash);
        getCashView = itemView.findViewById(R.id.tv_get_cash);
    }

    public void bind(String url) {

        Glide.with(context).load(url).into(topImage);


        // When a saved uid exists, nothing is bound until the server answers; without one, the
        // saved profile, possibly null, is bound at once.
        fetchUserInfo(EvvitraGameUtil.loadUserInfo(activity.getApplicationContext()));
        if (fragment != null) {

            // A result intent carrying an evvitraGameUserInfo extra is shown directly, while a
            // null result is treated as a return without data.
            fragment.setResultCallback(new IntentCallback() {

                @Override
                public void onIntent(Intent result) {
                    if (result != null) {
                        EvvitraGameUserInfo info = (EvvitraGameUserInfo) result.getSerializableExtra("evvitraGameUserInfo");
                        if (info != null) {

                            bindUserInfo(info);
                        }
                    } else {
                        // The profile is fetched again only after the user chose to bind, to see
                        // whether ali_id is now present; the request is asynchronous, so the
                        // sReady check below runs before it completes.
                        if (bindPending) {

                            EvvitraGameUserInfo userInfo = EvvitraGameUtil.loadUserInfo(activity.getApplicationContext());

                            //看看是否绑定了支付宝
                            if (userInfo == null || userInfo.getData() == null || TextUtils.isEmpty(userInfo.getData().getUid())) {
                                return;
                            }
                            EvvitraGameUserInfo.DataBean dataBean = userInfo.getData();
                            GameHttpUtils.requestUserInfo(GameHttpUtils.GameUserType.GET, dataBean.getUid(), new EvvitraNetCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    userInfo((EvvitraGameUserInfo) obj);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    AppUtil.log(TAG, "绑定支付宝失败" + msg);
                                }
                            });
                        }
                        if (EvvitraGameUtil.userInfo != null && EvvitraGameUtil.userInfo.getData() != null) {
                            AppUtil.log(TAG, "isChange，isChange" + RewardCustomFragment.sReady + EvvitraGameUtil.userInfo.getData().getBalance());
                        }
                        if (RewardCustomFragment.sReady) {

                            bindUserInfo(EvvitraGameUtil.userInfo);
                        }
                    }

                }

                // Accepts only code 0 with a non-empty ali_id; it then saves, binds the shared
                // EvvitraGameUtil.userInfo rather than the response, and clears bindPending so
                // later null results skip the request. Any other outcome only logs and leaves
                // bindPending set.
                private void userInfo(EvvitraGameUserInfo userInfo) {
                    if (userInfo != null && userInfo.getCode() == 0) {
                        if (userInfo.getData() != null && !TextUtils.isEmpty(userInfo.getData().getAli_id())) {
                            EvvitraGameUtil.saveUserInfo(activity.getApplicationContext(), userInfo);
                            AppUtil.log(TAG, "绑定支付宝账号成功，可以申请提现");

                            bindUserInfo(EvvitraGameUtil.userInfo);
                            bindPending = false;

                        } else {


                            AppUtil.log(TAG, "绑定支付宝失败++");

                        }
                    } else {
                        AppUtil.log(TAG, "绑定支付宝失败+++");
                    }
                }

            });
        }


    }

    /**
     * 刷新用户的信息
     */
    private void fetchUserInfo(EvvitraGameUserInfo evvitraGameUserInfo) {
        // A refresh needs a saved uid; without one the login prompt is shown and the saved info is
        // bound, which with null data installs the register click handler.
        if (evvitraGameUserInfo != null && evvitraGameUserInfo.getData() != null && !TextUtils.isEmpty(evvitraGameUserInfo.getData().getUid())) {
            //请求服务器信息
            EvvitraGameUserInfo.DataBean dataBean = evvitraGameUserInfo.getData();
            GameHttpUtils.requestUserInfo(GameHttpUtils.GameUserType.GET, dataBean.getUid(), new EvvitraNetCallBack() {
                @Override
                public void onSuccess(Object obj) {

                    userInfo((EvvitraGameUserInfo) obj);
                }

                @Override
                public void onFail(int code, String msg) {

                    if (userNameView != null) {

                        userNameView.setText("请重新登录");
                    }

                    bindUserInfo(evvitraGameUserInfo);
                }

                // The response is saved whatever its code; the expired-login text stays visible
                // only when the response has no data, because bindUserInfo overwrites the name
                // whenever data is present.
                private void userInfo(EvvitraGameUserInfo userInfo) {
                    if (userInfo != null) {
                        if (userInfo.getCode() != 0) {
                            if (userNameView != null) {
                                userNameView.setText("账号已过期，请重新登录");
                            }
                        }
                        EvvitraGameUtil.saveUserInfo(context, userInfo);
                    }
                    //刷新数据
                    bindUserInfo(userInfo);
                }
            });
        } else {

            if (userNameView != null) {

                userNameView.setText("请登录");
            }


            //刷新数据
            bindUserInfo(evvitraGameUserInfo);

        }
    }

    private void bindUserInfo(EvvitraGameUserInfo evvitraGameUserInfo) {
        if (evvitraGameUserInfo != null && evvitraGameUserInfo.getData() != null) {
            EvvitraGameUserInfo.DataBean data = evvitraGameUserInfo.getData();
            userNameView.setText(data.getUser_name() + "");
            // A no-op listener replaces any register handler installed while logged out, so taps
            // on the login area do nothing once user data is bound.
            loginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            int balance = data.getBalance();//金币
            goldView.setText("" + (balance > 0 ? balance : 0) + "金币");
            cashView.setVisibility(View.VISIBLE);
            //获取现金
            double rmbBalance = balance > 0 ? (balance * 0.01 * 100d / 10000) : 0;

            cashView.setText("约" + String.format("%.2f", rmbBalance) + "元");
            getCashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkRapidClick()) return;
                    // The "NULL" comparison ignores case, so an ali_id stored as the text null
                    // counts as unbound; with no ali_id but an empty uid, the dialog is skipped
                    // and the cash-out screen opens.
                    if (TextUtils.isEmpty(data.getAli_id()) || data.getAli_id().equalsIgnoreCase("NULL")) {
                        if (!TextUtils.isEmpty(data.getUid())) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                            dialog.setTitle("提现");
                            dialog.setMessage("提现申请，请您先绑定支付宝账号！");
                            dialog.setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Marking the bind as pending makes a later null result in
                                    // bind's callback query the profile again.
                                    bindPending = true;
                                    /**
                                     * 跳转到绑定界面
                                     */
                                    context.startActivity(new Intent(activity, EvvitraUserCashActivity.class).putExtra("game_uid",data.getUid()));
                                }
                            });
                            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    bindPending = false;
                                }
                            });
                            dialog.show();

                            return;
                        }
                    }

                    // The raw balance, not the clamped display value, is sent as game_coin.
                    context.startActivity(new Intent(activity, EvvitraGetCashActivity.class)
                            .putExtra("game_uid", data.getUid())
                            .putExtra("game_coin", data.getBalance()));
                }
            });
        } else {

            loginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkRapidClick()) {
                        return;
                    }
                    if (fragment != null) {
                        fragment.startRegister();
                    }

                }
            });
        }
    }
    /**
     * Returns true for a tap 0 to 1000 ms after the last accepted one without moving
     * lastClickTime, so fast taps stay blocked until a second has passed since the accepted tap:
     * with a tap accepted at 5000, taps at 5400 and 5900 are rejected and one at 6100 is accepted.
     * A negative gap, when the clock moves backwards, is accepted and resets the mark.
     */
    private boolean checkRapidClick() {

        long currentTimeMillis = System.currentTimeMillis();
        long limitTime = currentTimeMillis - lastClickTime;
        if (limitTime >= 0 && limitTime <= 1000) {
            return true;
        } else {
            lastClickTime = currentTimeMillis;
            return false;
        }
    }

}
