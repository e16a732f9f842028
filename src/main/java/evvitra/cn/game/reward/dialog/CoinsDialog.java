/*
 * Shows a dialog for choosing how many coins to cash out. The constructor reads a saved config
 * object, takes its coin-to-money rate list, then builds the view. A three-column grid draws one
 * cell per rate entry; tapping a cell highlights it and stores that entry's coin count in
 * selectedCoin. Confirm passes selectedCoin to the GetCashCallBack and dismisses, or shows a toast
 * when nothing was chosen; cancel only dismisses. The TextView children of the two fixed rows get
 * a separate single-choice highlight through itemClickListener.
 */
package evvitra.cn.game.reward.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import evvitra.cn.base.utils.ObjectSaveUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.reward.interfaces.GetCashCallBack;
import evvitra.cn.game.reward.javabean.EvvitraGameConfigBean;

public class CoinsDialog extends Dialog {

    /**
     * Last row TextView tapped, kept so the next tap can clear its highlight.
     */
    private TextView selectedView;//选中的金币控件
    /**
     * Coin count of the tapped grid entry. The int default of 0 means nothing chosen, so an entry
     * whose coin is 0 is also refused on confirm.
     */
    private int selectedCoin;//选中的金币
    private Context context;
    private EditText coinInput;
    private String defaultText;
    private GetCashCallBack callback;
    /**
     * One grid cell per entry; a cell's adapter position is its index into this list.
     */
    private List<EvvitraGameConfigBean.DataBean.CoinMoneyRateBean> rateList;
    private RecyclerView coinGrid;

    /**
     * number only sets the input's maximum length. The constructor relies on a config already
     * saved under "evvitra_game_config".
     */
    public CoinsDialog(@NonNull Context context, String number, GetCashCallBack callBack) {
        super(context);
        this.context = context;
        this.defaultText = number;
        this.callback = callBack;
        // The cast and the getData() chain assume the saved object is an EvvitraGameConfigBean
        // with data present.
        EvvitraGameConfigBean evvitraGameConfigBean = (EvvitraGameConfigBean) ObjectSaveUtil.readObject(context,
                "evvitra_game_config");
        rateList = evvitraGameConfigBean.getData()
                .getCoin_money_rate();
        // Called after rateList is assigned because the adapter created in initCoinGrid sizes
        // itself from it.
        initViews(R.layout.receiver_coins_dialog_layout);
    }

    private LinearLayout coinRowOne;
    private LinearLayout coinRowTwo;

    //初始化控件
    @CallSuper
    public void initViews(int layoutId) {
        setContentView(layoutId);
        //控件的初始化
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        coinRowOne = findViewById(R.id.evvitra_item_1);
        coinRowTwo = findViewById(R.id.evvitra_item_2);
        coinInput = findViewById(R.id.input_coins_num);
        coinGrid = findViewById(R.id.rv_coins);
        initCoinGrid();
        // Every child of both rows is cast to TextView, so these rows may hold only TextViews or
        // the cast throws.
        for (int i = 0; i < coinRowOne.getChildCount(); i++) {
            ((TextView) coinRowOne.getChildAt(i))
                    .setOnClickListener(itemClickListener);
        }
        for (int i = 0; i < coinRowTwo.getChildCount(); i++) {
            ((TextView) coinRowTwo.getChildAt(i))
                    .setOnClickListener(itemClickListener);
        }
        //点击取消的按钮
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only the length of number is used: "1000" limits the field to 4 characters, so number
        // must not be null.
        coinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(defaultText.length())});

        //点击确定的按钮
        findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedCoin is assigned only by grid taps, so with no grid cell chosen this
                // shows the toast and leaves the dialog open.
                if (selectedCoin == 0) {
                    Toast.makeText(context, "请选择提币数量", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                callback.getCash(selectedCoin);//将选中的金币数量通过回调传出
                // Dismisses only after the callback has returned.
                dismiss();
            }
        });

    }



    private void initCoinGrid() {
        // Three columns, so six rate entries are laid out as two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        coinGrid.setLayoutManager(layoutManager);
        final CoinAdapter coinAdapter = new CoinAdapter();
        coinGrid.setAdapter(coinAdapter);
        coinGrid.setItemAnimator(new DefaultItemAnimator());
        coinGrid.setHasFixedSize(true);
        coinGrid.setNestedScrollingEnabled(false);
        // Set right after the adapter is attached and before the dialog can be shown, so the
        // adapter's listener is filled before any cell can be tapped.
        coinAdapter.setListener(new OnGridClickListener() {
            @Override
            public void onGridClick(int position) {
                Log.e("coins_dialog", "evvitraGrideOnClick: " + coinGrid.getChildCount());
                // Compares each attached child's index with the tapped position and selects only
                // the match. Tapping position 2 selects child 2, deselects the others, and sets
                // selectedCoin to rateList.get(2).getCoin().
                for (int i1 = 0; i1 < coinGrid.getChildCount(); i1++) {
                    // Assumes the root of the item layout is a LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) coinGrid.getChildAt(i1);
                    if (position == i1) {
                        linearLayout.setSelected(true);
                        selectedCoin = rateList.get(position)
                                .getCoin();
                        Log.e("coins_dialog", "coin: " + selectedCoin);
                    } else {
                        linearLayout.setSelected(false);
                    }
                }

            }
        });
    }

    public interface OnGridClickListener {
        void onGridClick(int position);
    }

    /**
     * Inner, non-static class so it can read the dialog's context and rateList directly.
     */
    public class CoinAdapter extends RecyclerView.Adapter {

        public class GridViewHolder extends RecyclerView.ViewHolder {
            public GridViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.evvitra_money_grid_layout, parent, false);
            return new GridViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            // Each cell shows its entry's coin and money values; an entry with coin 500 shows
            // "500金币".
            final TextView textView1 = holder.itemView.findViewById(R.id.evvitra_grid_item);
            final TextView textView2 = holder.itemView.findViewById(R.id.evvitra_grid_money_yuan);
            textView1.setText(rateList.get(position)
                            .getCoin() + "金币");

            textView2.setText(rateList.get(position)
                            .getMoney() + "元");

            // Captures the bound position and forwards it to listener, which must already be set
            // when a cell is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGridClick(position);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Cell count follows rateList, so an empty list gives an empty grid.
            return rateList.size();
        }

        private OnGridClickListener listener;

        public void setListener(OnGridClickListener listener) {
            this.listener = listener;
        }
    }

    //每一个金币item的点击事件
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears the previous highlight before marking the new view, so at most one row item
            // is selected. It changes selected state only.
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            selectedView = (TextView) v;
            selectedView.setSelected(true);
        }
    };
}
