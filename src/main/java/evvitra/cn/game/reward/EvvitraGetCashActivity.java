/*
 * Shows the player's coin balance with its approximate cash value, lets the player request a
 * withdrawal through a dialog, and lists past withdrawal records. onCreate first starts the config
 * fetch that sets the minimum withdrawal. It then wires the views and starts the user-info refresh
 * and the record fetch. All three network calls return at once, and their callbacks later update
 * the shared fields minCoin, gameCoin and recordAdapter. A withdrawal sends the chosen amount to
 * the server, then refreshes the labels, the cached user info and the record list from the reply.
 * Every cash label shows the coin count divided by 10000, to two decimals.
 */
package evvitra.cn.game.reward;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.ObjectSaveUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.reward.dialog.CoinsDialog;
import evvitra.cn.game.reward.interfaces.GetCashCallBack;
import evvitra.cn.game.reward.javabean.EvvitraGameCashRecord;
import evvitra.cn.game.reward.javabean.EvvitraGameConfigBean;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.GameHttpUtils;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class EvvitraGetCashActivity extends Activity {
    private static final String TAG = EvvitraGetCashActivity.class.getName();
    private TextView getCashButton;
    private RecyclerView recordList;
    private TextView goldText;
    private TextView cashText;
    private ImageView backButton;
    private LinearLayout loadingLayout;
    /**
     * Player id from the "game_uid" extra, or null if the extra is absent; both the transfer and
     * the record queries use it.
     */
    private String gameUid;
    /**
     * Starts from the "game_coin" extra and is replaced by the balance from each successful
     * transfer and each user-info refresh, so every later check uses the newest balance.
     */
    private int gameCoin;
    /**
     * Null until the first non-empty record reply, then created once and reused for later replies.
     */
    private CashRecordAdapter recordAdapter;

    private TextView goldRecordText;
    private TextView cashRecordText;
    private TextView dateText;
    private TextView stateText;
    /**
     * Minimum withdrawal from the fetched config. It stays 0 until that fetch succeeds, so any
     * check made before then compares against 0.
     */
    private int minCoin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvitra_get_cash);
        // Returns at once; minCoin is filled in later by the callback, possibly after the user can
        // already open the withdrawal dialog.
        loadConfig();
        getCashButton = findViewById(R.id.tv_get_cash);
        recordList = findViewById(R.id.rv_cash_record);
        goldText = findViewById(R.id.tv_user_gold);
        cashText = findViewById(R.id.tv_user_cash);
        backButton = findViewById(R.id.back_btn);
        loadingLayout = findViewById(R.id.ll_get_cash_loading);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        gameUid = getIntent().getStringExtra("game_uid");
        gameCoin = getIntent().getIntExtra("game_coin", 0);
        goldText.setText("" + (gameCoin > 0 ? gameCoin : 0) + "金币");
        // The expression reduces to gameCoin / 10000: 12345 coins gives 1.2345, shown as 1.23. A
        // zero or negative balance shows 0.00, because the int 0 is promoted to double by the
        // ternary.
        cashText.setText("约" + String.format("%.2f", gameCoin > 0 ? gameCoin * 0.01 * 1.0 * 100 / 10000 : 0) + "元");
        getCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gameCoin is read when the button is tapped, so the dialog shows the latest
                // balance from either refresh; the callback returns the amount the user chose.
                CoinsDialog coinsDialog = new CoinsDialog(EvvitraGetCashActivity.this, gameCoin + "", new GetCashCallBack() {
                    @Override
                    public void getCash(int cash) {
                        // Checks run in order: amount below the minimum, balance below the
                        // minimum, then amount above the balance. The first failure shows a toast
                        // and sends no request. Example with minCoin 1000 and gameCoin 5000: cash
                        // 500 fails the first check, cash 6000 fails the third, and cash 2000 is
                        // sent.
                        if (cash < minCoin) {
                            Toast.makeText(EvvitraGetCashActivity.this, "最低提现金额不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (gameCoin < minCoin) {
                            Toast.makeText(EvvitraGetCashActivity.this, "当前提币数量不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (gameCoin < cash) {
                            Toast.makeText(EvvitraGetCashActivity.this, "当前提币数量不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The loading overlay is hidden again in both the success and the failure
                        // callback.
                        loadingLayout.setVisibility(View.VISIBLE);
                        GameHttpUtils.transferCoin(gameUid, cash, new EvvitraNetCallBack<EvvitraGameUserInfo>() {
                            @Override
                            public void onSuccess(EvvitraGameUserInfo result) {
                                handleTransferResult(result);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                loadingLayout.setVisibility(View.GONE);
                                Toast.makeText(EvvitraGetCashActivity.this, "提现失败请重试", Toast.LENGTH_SHORT).show();
                            }

                            private void handleTransferResult(EvvitraGameUserInfo result) {
                                loadingLayout.setVisibility(View.GONE);
                                // Code 0 means the transfer was accepted; a frozen status only
                                // changes the toast, and the rest of the success path runs the
                                // same.
                                if (result != null && result.getCode() == 0) {
                                    if (result.getData() != null && result.getData().isFrozen_status()) {
                                        Toast.makeText(EvvitraGetCashActivity.this, "资金审核中。。。", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(EvvitraGetCashActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                                    }
                                    // The records reload and the reward fragment's change flag is
                                    // set even when the reply carries no data, because both come
                                    // before the null-data return below.
                                    loadCashRecords();
                                    EvvitraRewardFragment.isChanged = true;
                                    if (result.getData() == null) {
                                        return;
                                    }

                                    int tempCoin = result.getData().getBalance();
                                    goldText.setText("" + (tempCoin > 0 ? tempCoin : 0) + "金币");
                                    cashText.setText("约" + String.format("%.2f", tempCoin > 0 ? tempCoin * 0.01 * 1.0 * 100 / 10000 : 0.00) + "元");
                                    // The server balance replaces gameCoin, so the next withdrawal
                                    // check uses it.
                                    gameCoin = tempCoin;
                                    // The shared in-memory user info is updated and saved only
                                    // when it already holds data; otherwise the cache is left as
                                    // it was.
                                    EvvitraGameUserInfo tempInfo = EvvitraGameUtil.userInfo;
                                    if (tempInfo == null || tempInfo.getData() == null) {
                                        return;
                                    }
                                    EvvitraGameUtil.userInfo.getData().setBalance(tempCoin);
                                    EvvitraGameUtil.saveUserInfo(getApplicationContext(), EvvitraGameUtil.userInfo);
                                } else {
                                    Toast.makeText(EvvitraGetCashActivity.this, "提现失败请重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });
                coinsDialog.show();
            }
        });
        loadUserInfo();
        initTextColors();
        loadCashRecords();
    }

    /**
     * Runs before any record row exists, so these ids resolve to views in the activity layout
     * rather than in list rows; all four get the same gray.
     */
    private void initTextColors() {
        goldRecordText = findViewById(R.id.tv_gold);
        cashRecordText = findViewById(R.id.tv_cash);
        dateText = findViewById(R.id.tv_date);
        stateText = findViewById(R.id.tv_cash_state);
        dateText.setGravity(Gravity.CENTER_HORIZONTAL);
        goldRecordText.setTextColor(getResources().getColor(R.color.evvitra_gray_color_949494));
        cashRecordText.setTextColor(getResources().getColor(R.color.evvitra_gray_color_949494));
        dateText.setTextColor(getResources().getColor(R.color.evvitra_gray_color_949494));
        stateText.setTextColor(getResources().getColor(R.color.evvitra_gray_color_949494));
    }

    /**
     * Called at start-up and after each accepted transfer. A failed request leaves the list
     * unchanged.
     */
    private void loadCashRecords() {
        GameHttpUtils.queryCashRecord(gameUid, new EvvitraNetCallBack<EvvitraGameCashRecord>() {
            @Override
            public void onSuccess(EvvitraGameCashRecord result) {
                handleCashRecords(result);
            }

            @Override
            public void onFail(int code, String msg) {
            }

            private void handleCashRecords(EvvitraGameCashRecord result) {
                // A missing or empty list returns early, so the records already on screen stay.
                if (result == null || result.getData() == null || result.getData().size() <= 0) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EvvitraGetCashActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // The first reply sets up the list once, adding the divider a single time; later
                // replies only swap the backing list and redraw.
                if (recordAdapter == null) {
                    recordAdapter = new CashRecordAdapter(result.getData());
                    recordList.setLayoutManager(linearLayoutManager);
                    recordList.setAdapter(recordAdapter);
                    recordList.setItemAnimator(new DefaultItemAnimator());
                    recordList.addItemDecoration(new DividerItemDecoration(EvvitraGetCashActivity.this, DividerItemDecoration.VERTICAL));
                    recordList.setHasFixedSize(true);
                    recordList.setNestedScrollingEnabled(false);
                } else {
                    recordAdapter.setRecords(result.getData());
                    recordAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Refreshes the balance only for a cached user with a non-empty uid; otherwise the labels keep
     * the value from the intent.
     */
    private void loadUserInfo() {
        EvvitraGameUserInfo userInfo = EvvitraGameUtil.loadUserInfo(getApplicationContext());
        if (userInfo == null || userInfo.getData() == null || TextUtils.isEmpty(userInfo.getData().getUid())) {
            return;
        }
        EvvitraGameUserInfo.DataBean data = userInfo.getData();
        GameHttpUtils.requestUserInfo(GameHttpUtils.GameUserType.GET, data.getUid(), new EvvitraNetCallBack<EvvitraGameUserInfo>() {
            @Override
            public void onSuccess(EvvitraGameUserInfo result) {
                handleUserInfo(result);
            }

            @Override
            public void onFail(int code, String msg) {
            }

            private void handleUserInfo(EvvitraGameUserInfo result) {
                // Replies with a nonzero code, no data or an empty ali_id are ignored, leaving
                // gameCoin and the cache unchanged.
                if (result == null || result.getCode() != 0 || result.getData() == null || TextUtils.isEmpty(result.getData().getAli_id())) {
                    return;
                }
                // The labels, the cache and gameCoin, which the withdrawal checks use, all take the
                // server balance.
                int coin = result.getData().getBalance();
                gameCoin = coin;
                goldText.setText("" + (coin > 0 ? coin : 0) + "金币");
                cashText.setText("约" + String.format("%.2f", coin > 0 ? coin * 0.01 * 1.0 * 100 / 10000 : 0.00) + "元");
                EvvitraGameUtil.saveUserInfo(getApplicationContext(), result);
            }
        });
    }

    public class CashRecordAdapter extends RecyclerView.Adapter {

        /**
         * setRecords replaces this list wholesale; the caller must then call notifyDataSetChanged,
         * as handleCashRecords does.
         */
        public List<EvvitraGameCashRecord.DataBean> records;

        public CashRecordAdapter(List<EvvitraGameCashRecord.DataBean> records) {
            this.records = records;
        }

        public void setRecords(List<EvvitraGameCashRecord.DataBean> records) {
            this.records = records;
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            CashRecordHolder holder = (CashRecordHolder) viewHolder;
            EvvitraGameCashRecord.DataBean temp = records.get(position);
            if (temp != null) {
                holder.dateView.setText("" + temp.getCreate_at());
                holder.goldView.setText("" + temp.getSum());
                holder.cashView.setText("" + temp.getMoney());

                // Status mapping: 1 shows frozen, 4 shows failed, and 2, 3 or any other value
                // shows success.
                if (temp.getBe_type() == 1) {
                    holder.stateView.setText("冻结");
                } else if (temp.getBe_type() == 2) {
                    holder.stateView.setText("成功");
                } else if (temp.getBe_type() == 3) {
                    holder.stateView.setText("成功");
                } else if (temp.getBe_type() == 4) {
                    holder.stateView.setText("失败");
                } else {
                    holder.stateView.setText("成功");
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the RecyclerView adds the row
            // itself.
            View root = LayoutInflater.from(EvvitraGetCashActivity.this).inflate(R.layout.evvitra_reward_item_cash, parent, false);
            return new CashRecordHolder(root);
        }
    }

    /**
     * Caches the four text views of one record row so binding does not look them up again.
     */
    public static class CashRecordHolder extends RecyclerView.ViewHolder {

        public TextView goldView;
        public TextView cashView;
        public TextView dateView;
        public TextView stateView;

        public CashRecordHolder(@NonNull View itemView) {
            super(itemView);
            goldView = itemView.findViewById(R.id.tv_gold);
            cashView = itemView.findViewById(R.id.tv_cash);
            dateView = itemView.findViewById(R.id.tv_date);
            stateView = itemView.findViewById(R.id.tv_cash_state);
        }
    }

    private void loadConfig() {
        GameHttpUtils.fetchConfig(new EvvitraNetCallBack<EvvitraGameConfigBean>() {
            @Override
            public void onSuccess(EvvitraGameConfigBean result) {
                handleConfig(result);
            }

            @Override
            public void onFail(int code, String msg) {

            }

            private void handleConfig(EvvitraGameConfigBean result) {
                // A failed or nonzero reply leaves minCoin unchanged.
                if (result == null || result.getCode() != 0) {
                    return;
                }
                minCoin = result.getData().getMin_coin_transfer();
                // The full config is also saved under "evvitra_game_config" for later reads.
                ObjectSaveUtil.saveObject(EvvitraGetCashActivity.this, "evvitra_game_config", result);
            }
        });
    }
}
