/*
 * Fills a recommend row with a title, an optional "more" link and a grid of game tiles. The caller
 * gives the column count. Tapping a tile fills the click-report URL template with that game's id,
 * stores it on the game bean, and records the game as recently played. It then opens
 * EvvitraGameActivity with the URL, id and orientation. Tapping "more" opens
 * EvvitraCustomListActivity with the whole module bean, but only when its more-game list is
 * non-empty.
 */
package evvitra.cn.game.custom.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.custom.fragment.EvvitraCustomListActivity;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.utils.EvvitraGameUtil;

//横向推荐位holder
public class HorizontalRecommendHolder extends RecyclerView.ViewHolder {
    /**
     * The grid of game tiles.
     */
    private RecyclerView recyclerView;
    /**
     * The row title.
     */
    private TextView textView;
    /**
     * The "more" link.
     */
    private TextView tv_more;

    public HorizontalRecommendHolder(@NonNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.rv_custom_recommend);
        textView = itemView.findViewById(R.id.tv_custom_recommend);
        tv_more = itemView.findViewById(R.id.tv_more);
    }

    /**
     * The column count must be at least 1, since GridLayoutManager rejects a smaller span count. A
     * null bean leaves the row as it was. The bean's setting, more_button and title must be
     * non-null.
     */
    public void bind(Context content, int gameItemColumn, RewardCustomBean.ListBean data, String type) {
        if (data == null){
            return;
        }
        // A hidden button still gets the click listener below, but GONE views receive no taps.
        if (data.getSetting().getMore_button().isShow()){
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText(data.getSetting().getMore_button().getText());
        }else {
            tv_more.setVisibility(View.GONE);
        }
        textView.setText(data.getSetting().getTitle().getText());
        // The color comes without a leading "#". For example, "FF6600" is parsed as "#FF6600" and
        // colors the "more" text. A malformed value makes parseColor throw.
        if (!TextUtils.isEmpty(data.getSetting().getTitle().getColor())){
            int textBgColor = Color.parseColor("#" + data.getSetting().getTitle().getColor());
            tv_more.setTextColor(textBgColor);
        }
        // May be null, and the adapter then shows zero tiles.
        List<RewardCustomBean.ListBean.SettingBean.GameListBean> games = data.getSetting().getGame_list();
        //创建布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(content, gameItemColumn);
        // A new layout manager and adapter are created on each bind, so a recycled row never keeps
        // the previous module's games.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new HorizontalGameAdapter(content, games,true,data.getClk_url()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());//添加动画
        // Declares that adapter changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);//写死recycleview大小
        // Turns off nested scrolling so the inner grid does not take scroll gestures from the
        // outer feed.
        recyclerView.setNestedScrollingEnabled(false);//停止滑动
        // A view holds one click listener, so each bind replaces the last one. The listener
        // captures this bind's bean.
        itemView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty more-game list, the tap does nothing.
                if (data.getSetting().getMore_game_list() != null && data.getSetting().getMore_game_list().size() > 0){
                    Intent intent = new Intent(content,EvvitraCustomListActivity.class);
                    // The whole module bean travels as an extra, so it must be Serializable or
                    // Parcelable for this putExtra overload.
                    intent.putExtra("GameBean",data);
                    content.startActivity(intent);
                }
            }
        });

    }
    /**
     * Static, so tiles hold no reference to the outer row. iconTarget keeps the last Glide target
     * so a rebind can cancel it.
     */
    public static class GameItemHolder extends RecyclerView.ViewHolder {
        public EvvitraRoundRectImageView image;
        public TextView textView,tv_num;
        public View root;
        public SimpleTarget<Bitmap> iconTarget;

        public GameItemHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            image = itemView.findViewById(R.id.iv_show);
            LinearLayout ll_back = itemView.findViewById(R.id.ll_back);
            textView = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.evvitra_tv_num);
        }
    }
    /**
     * One adapter per bind, keyed to that bind's games and click URL template.
     */
    public class HorizontalGameAdapter extends RecyclerView.Adapter{
        public List<RewardCustomBean.ListBean.SettingBean.GameListBean> games;
        public Context context;
        public String clickUrl;
        public boolean flag =false;
        public HorizontalGameAdapter(Context context, List<RewardCustomBean.ListBean.SettingBean.GameListBean> games, boolean flag, String clickUrl) {
            this.flag = false;
            this.games = games;
            this.context = context;
            this.clickUrl = clickUrl;
        }
        @Override
        public int getItemCount() {
            // A null list shows no tiles instead of throwing.
            if (games == null) {
                return 0;
            } else {
                return games.size();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only GameItemHolder.
            GameItemHolder itemHolder = (GameItemHolder) holder;
            // Concatenation with "" shows a null name as the text "null".
            itemHolder.textView.setText(games.get(position).getName() + "");
            // The click count gets a fixed suffix. For example, 120 becomes "120人在玩".
            itemHolder.tv_num.setText(games.get(position).getClk_num() + "人在玩");
            // Cancels the load started for this tile's earlier position. Otherwise a slow image
            // for a recycled tile could land after the new one.
            if (itemHolder.iconTarget != null) {
                Glide.with(context).clear(itemHolder.iconTarget);
            }
            // into returns the target it was given, which is stored for the next clear. The grid
            // loads the long icon.
            itemHolder.iconTarget = Glide.with(context).asBitmap().load(games.get(position).getLong_icon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    itemHolder.image.setImageBitmap(resource);
                }
            });
            itemHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = null;
                    // The URL stays null when no template is set. Otherwise every "__vgid__" is
                    // replaced by the game id, so "a?g=__vgid__" with id 42 becomes "a?g=42".
                    if (!TextUtils.isEmpty(clickUrl)) {
                        url = clickUrl.replace("__vgid__",
                                games.get(position).getId());
                    }
                    // The list element is assigned to a GameBean variable, so GameListBean is a
                    // GameBean type. setClk_url then writes into the shared list item itself.
                    EvvitraGameRewardListBean.ListBean.GameBean gameBean = games.get(position);
                    gameBean.setClk_url(url); // 添加点击上报链接
                    // The application context is passed, so the recent-games store does not hold
                    // the row's context.
                    EvvitraGameUtil.recordRecentGame(context.getApplicationContext(), gameBean);
                    // The game screen receives the filled URL, which may be null, together with
                    // the game id and orientation.
                    context.startActivity(new Intent(context, EvvitraGameActivity.class).putExtra("urlString", url)
                            .putExtra("gameId", games.get(position).getId()).putExtra("orientation", games.get(position).getOrientation()));
                }
            });
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Every tile uses the same layout, so viewType is ignored.
            View view = LayoutInflater.from(context).inflate(R.layout.evvitra_reward_item_recommend_ad, parent, false);
            holder = new GameItemHolder(view);
            return holder;
        }
    }

}
