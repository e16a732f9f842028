/*
 * Fills a recommend row with a title, an optional "more" link and a vertical list of games. Each
 * list item carries an action button whose text and fill color come from the module's in-button
 * setting. Tapping an item fills the click-report URL template with the game id, stores it on the
 * game bean, records the game as recent, and opens EvvitraGameActivity. Tapping "more" opens
 * EvvitraCustomListActivity with the whole module bean when its more-game list is non-empty.
 */
package evvitra.cn.game.custom.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.custom.fragment.EvvitraCustomListActivity;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.utils.EvvitraGameUtil;

//竖向推荐位holder
public class VerticalRecommendHolder extends RecyclerView.ViewHolder {

    /**
     * The vertical list of games.
     */
    private RecyclerView recyclerView;
    private TextView textView;//标题
    private TextView tv_more;//更多

    public VerticalRecommendHolder(@NonNull View itemView) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.rv_custom_recommend);
        textView = itemView.findViewById(R.id.tv_custom_recommend);
        tv_more = itemView.findViewById(R.id.tv_more);
    }
    /**
     * There is no null guard here, so the bean, its setting, more_button and title must all be
     * non-null.
     */
    public void bind(Context content, RewardCustomBean.ListBean data) {

        // A hidden "more" button still gets a listener below, but GONE views receive no taps.
        if (data.getSetting().getMore_button().isShow()){
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText(data.getSetting().getMore_button().getText());
        }else {
            tv_more.setVisibility(View.GONE);
        }
        // A linear, vertical manager despite its variable name.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(content);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        textView.setText(data.getSetting().getTitle().getText());
        if (!TextUtils.isEmpty(data.getSetting().getTitle().getColor())){
            // The setting omits the "#". For example, "3366FF" parses as "#3366FF" and colors the
            // "more" text, and a malformed value makes parseColor throw.
            int textBgColor = Color.parseColor("#" + data.getSetting().getTitle().getColor());
            tv_more.setTextColor(textBgColor);
        }
        //创建布局
        recyclerView.setLayoutManager(gridLayoutManager);
        // Passes the whole setting so the adapter can read both the game list and the in-button.
        recyclerView.setAdapter(new VerticalGameAdapter(content, data.getSetting(), true,data.getClk_url()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());//添加动画
        // Declares that adapter changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);//写死recycleview大小
        // Disabled so the outer feed alone handles scrolling.
        recyclerView.setNestedScrollingEnabled(false);//停止滑动
        // Replaces the previous listener on each bind and captures this bind's bean.
        itemView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a null or empty more-game list, the tap does nothing.
                if (data.getSetting().getMore_game_list() != null && data.getSetting().getMore_game_list().size() > 0){
                    Intent intent = new Intent(content,EvvitraCustomListActivity.class);
                    // The bean goes as an extra, so it must be Serializable or Parcelable.
                    intent.putExtra("GameBean",data);
                    content.startActivity(intent);
                }
            }
        });
    }
    /**
     * iconTarget keeps the last Glide target so a rebind can cancel it.
     */
    public static class VerticalGameItemHolder extends RecyclerView.ViewHolder {
        public EvvitraRoundRectImageView image;
        public TextView textView,tv_num;
        public View root;
        /**
         * The action button styled from the in-button setting.
         */
        public TextView tv_action;
        public SimpleTarget<Bitmap> iconTarget;

        public VerticalGameItemHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            image = itemView.findViewById(R.id.iv_show);
            LinearLayout ll_back = itemView.findViewById(R.id.ll_back);
            textView = itemView.findViewById(R.id.tv_title);

            TextView tv_num_1= itemView.findViewById(R.id.tv_detail);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_action = itemView.findViewById(R.id.tv_action);
        }

    }
    /**
     * Static, so it relies only on the setting and context passed in.
     */
    public static class VerticalGameAdapter extends RecyclerView.Adapter{
        public List<RewardCustomBean.ListBean.SettingBean.GameListBean> games;
        public RewardCustomBean.ListBean.SettingBean.InButtonBean inButton;
        public Context context;
        public String clickUrl;

        /**
         * The setting must be non-null because both of its lists are read at once.
         */
        public VerticalGameAdapter(Context context, RewardCustomBean.ListBean.SettingBean data,
                                   boolean flag, String clickUrl) {
            this.games = data.getGame_list();
            this.inButton = data.getIn_button();
            this.context = context;
            this.clickUrl = clickUrl;
        }
        @Override
        public int getItemCount() {
            // A null game list shows no items.
            if (games == null) {
                return 0;
            } else {
                return games.size();
            }
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only VerticalGameItemHolder.
            VerticalGameItemHolder itemHolder = (VerticalGameItemHolder) holder;
            itemHolder.textView.setText(games.get(position).getName() + "");
            // The click count gets a fixed suffix. For example, 8 becomes "8人玩".
            itemHolder.tv_num.setText(games.get(position).getClk_num() + "人玩");
            // When inButton is null or has no color, the button keeps whatever text or background
            // the layout or an earlier bind gave it.
            if (inButton != null){
                itemHolder.tv_action.setText(inButton.getText());
                String bg_color = inButton.getBg_color();
                if (!TextUtils.isEmpty(bg_color)){
                    int textBgColor = Color.parseColor("#" + bg_color);
                    // evvitra_game_open_back must be a shape drawable or the cast throws; the parsed
                    // color becomes its fill.
                    GradientDrawable bg = (GradientDrawable) context.getResources().getDrawable(R.drawable.evvitra_game_open_back);
                    // The parsed color becomes the fill of the drawable loaded just above.
                    bg.setColor(textBgColor);
                    itemHolder.tv_action.setBackground(bg);
                }
            }
            // Cancels the load from this item's earlier position so a late image cannot overwrite
            // the recycled item.
            if (itemHolder.iconTarget != null) {
                Glide.with(context).clear(itemHolder.iconTarget);
            }
            // This list loads the regular icon, unlike the horizontal grid, which loads the long
            // icon.
            itemHolder.iconTarget = Glide.with(context).asBitmap().load(games.get(position).getIcon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    itemHolder.image.setImage(resource,false);
                }
            });
            itemHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = null;
                    // The URL stays null with no template. Otherwise each "__vgid__" becomes the
                    // game id, so "a?g=__vgid__" with id 7 gives "a?g=7".
                    if (!TextUtils.isEmpty(clickUrl)) {
                        url = clickUrl.replace("__vgid__",
                                games.get(position).getId());
                    }
                    // setClk_url writes the filled URL into the list item itself, before it is
                    // stored as a recent game.
                    EvvitraGameRewardListBean.ListBean.GameBean gameBean = games.get(position);
                    gameBean.setClk_url(url); // 添加点击上报链接
                    EvvitraGameUtil.recordRecentGame(context.getApplicationContext(), gameBean);
                    // The game screen receives the URL, which may be null, together with the game
                    // id and orientation.
                    context.startActivity(new Intent(context, EvvitraGameActivity.class).putExtra("urlString", url)
                            .putExtra("gameId", games.get(position).getId()).putExtra("orientation", games.get(position).getOrientation()));
                }
            });
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Every item uses one layout, so viewType is ignored.
            View view = LayoutInflater.from(context).inflate(R.layout.evvitra_reward_item_ad_list, parent, false);
            holder = new VerticalGameItemHolder(view);

            return holder;
        }
    }

}
