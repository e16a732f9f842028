/*
 * Renders a titled, horizontally scrolling rank strip of games. Each call to bindData sets the
 * title from the section bean and attaches a fresh adapter over the section's game list, together
 * with that section's click URL. Each item is a quarter of the screen wide and shows the game's
 * name and icon. Tapping an item puts the game id into the click URL, stores that URL on the game,
 * records it as a recent game, and opens the game activity.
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

import java.util.List;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class PopularityRankHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView title;
    private RecyclerView rankList;
    private List<RewardCustomBean.ListBean.SettingBean.GameListBean> games;


    public PopularityRankHolder(@NonNull View view, Context context) {
        super(view);
        this.context = context;
        title = view.findViewById(R.id.title);
        rankList = view.findViewById(R.id.rv_popularity_rank);
    }

    public void bindData(RewardCustomBean.ListBean dataBean) {
        // getSetting() is dereferenced before any check, so it must be non-null; getTitle() is
        // read next. A null game list returns early and leaves the strip showing its previous
        // content.
        if (dataBean == null || dataBean.getSetting().getGame_list() == null) {
            return;
        }
        title.setText(dataBean.getSetting().getTitle().getText());
        games = dataBean.getSetting().getGame_list();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rankList.setLayoutManager(layoutManager);
        // A new layout manager and adapter are built on every bind rather than updating an
        // existing adapter's data.
        PopularityRankAdapter popularityRankAdapter = new PopularityRankAdapter(context, games, true, dataBean.getClk_url());
        rankList.setAdapter(popularityRankAdapter);
        rankList.setItemAnimator(new DefaultItemAnimator());
    }

    public class PopularityRankAdapter extends RecyclerView.Adapter {
        public List<RewardCustomBean.ListBean.SettingBean.GameListBean> games;
        public Context context;
        public String clickUrl;

        public PopularityRankAdapter(Context context, List<RewardCustomBean.ListBean.SettingBean.GameListBean> games, boolean isShow, String clickUrl) {
            this.games = games;
            this.context = context;
            this.clickUrl = clickUrl;
        }

        @Override
        public int getItemCount() {
            // games is non-null here because bindData returns before building an adapter for a
            // null list.
            return games.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PopularityItemHolder itemHolder = (PopularityItemHolder) holder;
            ViewGroup.LayoutParams params = itemHolder.itemRoot.getLayoutParams();
            // Fixed quarter-screen width: a 1080 px wide screen gives 270 px per item, so about
            // four items fit in view.
            params.width = (int) (getScreenWidth(context) / 4);
            itemHolder.itemRoot.setLayoutParams(params);
            // Appending "" makes a null name display as the text "null" instead of passing null to
            // setText.
            itemHolder.title.setText(games.get(position).getName() + "");
            // Clearing the earlier target cancels any icon load still pending for the game this
            // view showed before, so that load cannot overwrite the new icon.
            if (itemHolder.iconTarget != null) {
                Glide.with(context).clear(itemHolder.iconTarget);
            }
            // The icon is loaded as a Bitmap into a custom target because
            // EvvitraRoundRectImageView is filled through setImage, not by Glide directly.
            itemHolder.iconTarget = Glide.with(context).asBitmap().load(games.get(position).getIcon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap icon, @Nullable Transition<? super Bitmap> transition) {
                    itemHolder.image.setImage(icon, false);
                }
            });
            itemHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clickfinalUrl = null;
                    // Same substitution as the banner: every "__vgid__" becomes the game id, and
                    // an empty click URL gives null.
                    if (!TextUtils.isEmpty(clickUrl)) {
                        clickfinalUrl = clickUrl.replace("__vgid__", games.get(position).getId());
                    } else {
                        clickfinalUrl = null;
                    }
                    // The cast requires each list element to really be a GameBean, the type
                    // recordRecentGame takes; a different element type throws ClassCastException.
                    // The computed URL is stored on the bean before it is recorded, so the recent
                    // list keeps the URL that launched the game.
                    EvvitraGameRewardListBean.ListBean.GameBean bean = (EvvitraGameRewardListBean.ListBean.GameBean) games.get(position);
                    bean.setClk_url(clickfinalUrl);
                    EvvitraGameUtil.recordRecentGame(getContext(PopularityRankAdapter.this).getApplicationContext(), bean);
                    // The activity is started with the same URL just stored on the bean, plus the
                    // game id and orientation.
                    getContext(PopularityRankAdapter.this).startActivity(new Intent(getContext(PopularityRankAdapter.this), EvvitraGameActivity.class).putExtra("urlString", clickfinalUrl).putExtra("gameId", games.get(position).getId()).putExtra("orientation", games.get(position).getOrientation()));

                }
            });
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.evvitra_reward_item_ad, parent, false);
            return new PopularityItemHolder(view);
        }

        /**
         * iconTarget holds the Glide target last started for this view so the next bind can clear
         * it.
         */
        public class PopularityItemHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public EvvitraRoundRectImageView image;
            public View itemRoot;
            public SimpleTarget<Bitmap> iconTarget;

            public PopularityItemHolder(View itemView) {
                super(itemView);
                itemRoot = itemView;
                image = itemView.findViewById(R.id.iv_show);
                LinearLayout back = itemView.findViewById(R.id.ll_back);
                title = itemRoot.findViewById(R.id.tv_title);
                TextView detail = itemRoot.findViewById(R.id.tv_detail);
            }
        }


        /**
         * Reads the default display's full width in pixels from the WindowManager; it is called
         * once per item bind.
         */
        public int getScreenWidth(Context context) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
    }

    /**
     * Static accessor for the adapter's context, used from the item click listener.
     */
    public static Context getContext(PopularityRankHolder.PopularityRankAdapter adapter) {
        return adapter.context;
    }

}
