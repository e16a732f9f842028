/*
 * Shows the strip of recently played games. bindData reads the stored recent list from
 * EvvitraGameUtil and collapses the row to zero height when that list is empty. It then builds an
 * adapter whose item width is the screen width divided by the configured visible count. It also
 * sends a list-page view report once per holder when a media ID is known, and makes the "more"
 * button open the full recent list. A refresh callback on the fragment restores the row's height
 * and redraws the adapter, and tapping an item launches the game and records it as recent again.
 */
package evvitra.cn.game.custom.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import java.io.Serializable;
import java.util.List;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.custom.callback.BooleanCallback;
import evvitra.cn.game.custom.fragment.RewardCustomFragment;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.reward.EvvitraGameRecentListActivity;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class RecentGamesHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Starts true and is only cleared after a report is sent, so each holder instance reports at
     * most once.
     */
    private boolean needsBehaviorReport = true;
    private TextView moreButton;
    private RewardCustomFragment fragment;

    private float visibleCount;
    private LinearLayout.LayoutParams layoutParams;

    public RecentGamesHolder(@NonNull View itemView, Context context, RewardCustomFragment fragment) {
        super(itemView);
        this.context = context;
        this.fragment = fragment;
        // The horizontal layout manager is created once here and set again on every bind.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView = itemView.findViewById(R.id.rv_recent);
        moreButton = itemView.findViewById(R.id.tv_recent_more);
    }

    public void bindData(RewardCustomBean.ListBean dataBean) {
        // A null bean hides the row; nothing in bindData sets it visible again for a later
        // non-null bean.
        if (dataBean == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // getSetting() and getMore_button() are dereferenced without checks, so both must be
        // non-null.
        if (dataBean.getSetting().getMore_button().isShow()) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setText(dataBean.getSetting().getMore_button().getText());
        } else {
            moreButton.setVisibility(View.GONE);
        }
        List<EvvitraGameRewardListBean.ListBean.GameBean> recentGames = EvvitraGameUtil.getRecentGames(context);
        // Only an empty, non-null list collapses the row to zero height; a null list keeps its
        // height, and the adapter shows it as empty. The height comes back only through the
        // refresh callback below.
        if (recentGames != null && recentGames.size() == 0) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(layoutParams);
        }
        // A visible count of 0 makes the adapter fall back to seven items per screen width.
        this.visibleCount = dataBean.getSetting().getVisible_count();
        RecentGamesAdapter recentGamesAdapter = new RecentGamesAdapter(context, recentGames, visibleCount);
        // Report the list page view once, as soon as a media ID is available
        if (needsBehaviorReport) {
            String mediaID = EvvitraGameManager.getInstance().getMediaID();
            // With an empty media ID the flag stays true, so a later bind tries the report again.
            if (!TextUtils.isEmpty(mediaID)) {
                // The report URL carries the device id, media ID and random value from
                // EvvitraGameManager as the query parameters vdid, vmedia and vrnd.
                EvvitraHttpUtil.submitBehavior("http://api.gamecenter.example/lm/listpage?vdid=" + EvvitraGameManager.getInstance().getVdid() + "&vmedia=" + mediaID + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd());
                needsBehaviorReport = false;
            }
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recentGamesAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The strip's size does not depend on adapter contents, so RecyclerView can skip
        // re-measuring when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        itemView.findViewById(R.id.tv_recent_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing for a null or empty list. Otherwise the list is passed
                // as a Serializable extra, which needs the returned list object to be Serializable
                // at runtime.
                if (recentGames != null && recentGames.size() > 0) {
                    Intent intent = new Intent(getContext(RecentGamesHolder.this), EvvitraGameRecentListActivity.class);
                    intent.putExtra("NewGameBean", (Serializable) recentGames);
                    getContext(RecentGamesHolder.this).startActivity(intent);
                }
            }
        });

        if (fragment != null) {
            // The fragment's refresh callback is given this bind's adapter. On a true result, the
            // row's height goes back to wrap-content, undoing a zero-height collapse, and the
            // adapter redraws from the list it received at bind time.
            fragment.setRefreshCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        ViewGroup.LayoutParams params = itemView.getLayoutParams();
                        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        itemView.setLayoutParams(params);
                        recentGamesAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    /**
     * Horizontal strip of recently played games, each item sized as a fraction of the screen
     * width. A null games list counts as empty.
     */
    public static class RecentGamesAdapter extends RecyclerView.Adapter {
        public List<EvvitraGameRewardListBean.ListBean.GameBean> games;
        public Context context;
        public float visibleCount;

        public RecentGamesAdapter(Context context, List<EvvitraGameRewardListBean.ListBean.GameBean> recentGames, float visibleCount) {
            this.games = recentGames;
            this.context = context;
            this.visibleCount = visibleCount;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, so the strip can still be bound when no recent
            // games were loaded.
            return games == null ? 0 : games.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecentItemHolder itemHolder = (RecentItemHolder) holder;
            ViewGroup.LayoutParams params = itemHolder.itemRoot.getLayoutParams();
            // With visibleCount 4.5 on a 1080 px screen, each item is 240 px wide. With 0 the
            // fallback gives 1080 / 7 = 154.28, truncated to 154 px.
            if (visibleCount != 0) {
                params.width = (int) (getScreenWidth(context) / visibleCount);
            } else {
                params.width = (int) (getScreenWidth(context) / 7);
            }
            itemHolder.itemRoot.setLayoutParams(params);
            itemHolder.title.setText(games.get(position).getName() + "");
            // setTextSize(float) uses scaled pixels, so the title is 11 sp.
            itemHolder.title.setTextSize(11);
            if (itemHolder.iconTarget != null) {
                Glide.with(context).clear(itemHolder.iconTarget);
            }
            // The recent strip loads the small icon, getS_icon, whereas the rank strip loads
            // getIcon.
            itemHolder.iconTarget = Glide.with(context).asBitmap().load(games.get(position).getS_icon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    itemHolder.image.setImage(resource, false);
                }
            });
            itemHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The game opens with the click URL already stored on the recent-game bean; it
                    // is recorded again after launch.
                    context.startActivity(new Intent(context, EvvitraGameActivity.class).putExtra("urlString", games.get(position).getClk_url()).putExtra("gameId", games.get(position).getId()).putExtra("orientation", games.get(position).getOrientation()));
                    EvvitraGameUtil.recordRecentGame(context, games.get(position));
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.evvitra_reward_item_ad, parent, false);
            return new RecentItemHolder(view);
        }

    }

    /**
     * Item view holder; iconTarget keeps the last Glide target for this view so a rebind can clear
     * it before loading a new icon.
     */
    public static class RecentItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public EvvitraRoundRectImageView image;
        public View itemRoot;
        public SimpleTarget<Bitmap> iconTarget;

        public RecentItemHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            image = itemView.findViewById(R.id.iv_show);
            LinearLayout back = itemView.findViewById(R.id.ll_back);
            title = itemRoot.findViewById(R.id.tv_title);
            TextView detail = itemRoot.findViewById(R.id.tv_detail);
        }

    }

    /**
     * Full width of the default display in pixels, read through WindowManager each time it is
     * called.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Static accessor used by the "more" button listener to start the recent-list activity.
     */
    public static Context getContext(RecentGamesHolder holder) {
        return holder.context;
    }

}
