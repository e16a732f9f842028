/*
 * Fills each card with a Glide-loaded icon, a left-to-right gradient from the bean's colors, the
 * game name and a label. trialMode is fixed per adapter and drives the icon drawing in setImage
 * and the label styling. vmedia is shared by all cards: the first icon to load while it is
 * non-empty sends one behavior report with the manager's vdid and vrnd, then clears it. Each
 * adapter therefore reports once. A tap sends the bean's click URL and id as the "urlString" and
 * "gameId" extras.
 */
package evvitra.cn.game.game;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.javabean.GameListJavaBean;

/**
 * Binds game list entries to cards and opens EvvitraGameActivity when a card is tapped.
 */
public class GameAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private String vmedia = "";

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView tryView;
        public LinearLayout backgroundLayout;
        public EvvitraRoundRectImageView iconView;
        /**
         * Kept so the next bind of a recycled holder can cancel its pending load.
         */
        public SimpleTarget<Bitmap> iconTarget;

        public GameViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconView = itemView.findViewById(R.id.iv_show);
            backgroundLayout = itemView.findViewById(R.id.ll_back);
            titleView = itemView.findViewById(R.id.tv_title);
            tryView = itemView.findViewById(R.id.tv_try);
        }
    }

    private List<GameListJavaBean.ListBean.OthersBean> items; // 游戏数据列表
    private boolean trialMode; // 是否试玩模式

    public GameAdapter(Activity activity, List<GameListJavaBean.ListBean.OthersBean> items, boolean trialMode, String vmedia) {
        this.activity = activity;
        // The list is kept as given and must not be null, since getItemCount reads its size.
        this.items = items;
        this.trialMode = trialMode;
        this.vmedia = vmedia;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GameViewHolder viewHolder = (GameViewHolder) holder;
        GameListJavaBean.ListBean.OthersBean bean = items.get(position);

        // Clearing the old target stops an earlier, slower load from setting a stale icon on a
        // recycled holder.
        if (viewHolder.iconTarget != null) {
            Glide.with(activity).clear(viewHolder.iconTarget);
        }
        viewHolder.iconTarget = Glide.with(activity).asBitmap().load(bean.getIcon()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                viewHolder.iconView.setImage(resource, trialMode);
                if (!TextUtils.isEmpty(vmedia)) {
                    EvvitraHttpUtil.submitBehavior("http://api.gamecenter.example/lm/listpage?vdid=" + EvvitraGameManager.getInstance().getVdid() + "&vmedia=" + vmedia + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd());
                    vmedia = "";
                }
            }
        });
        // Zero means no custom color and later selects white label text; a c_start of "00000000"
        // also parses to 0 and gets white.
        int startColor = 0;
        // If either color is missing, both gradient stops are #008577, giving a flat fill.
        if (TextUtils.isEmpty(bean.getC_start()) || TextUtils.isEmpty(bean.getC_end())) {
            int colors[] = new int[2];
            colors[0] = Color.parseColor("#008577");
            colors[1] = Color.parseColor("#008577");
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the bottom
            // corners get a 40 px radius.
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, 40, 40, 40, 40});
            viewHolder.backgroundLayout.setBackgroundDrawable(drawable);
        } else {
            // Colors are stored as hex without '#', so "FF5722" becomes #FF5722; text that
            // parseColor cannot read throws IllegalArgumentException.
            startColor = Color.parseColor("#" + bean.getC_start());
            int colors[] = new int[2];
            colors[0] = startColor;
            colors[1] = Color.parseColor("#" + bean.getC_end());
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, 40, 40, 40, 40});
            viewHolder.backgroundLayout.setBackgroundDrawable(drawable);
        }

        viewHolder.titleView.setText(bean.getName());
        if (trialMode) {
            AppUtil.log("EvvitraGameAdapter", "startColor:" + startColor);
            // In trial mode the label takes the gradient's start color, or white when none was
            // set.
            viewHolder.tryView.setTextColor(startColor == 0 ? activity.getResources().getColor(R.color.evvitra_white) : startColor);
            viewHolder.tryView.setBackground(activity.getResources().getDrawable(R.drawable.evvitra_detail_back));
        }
        // With clk_num 12 the label reads "12k+人在玩".
        viewHolder.tryView.setText(trialMode ? "试玩" : bean.getClk_num() + "k+人在玩");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on every bind, so it carries the bean of the current
                // position.
                activity.startActivity(new Intent(activity, EvvitraGameActivity.class).putExtra("urlString", bean.getClk_url()).putExtra("gameId",bean.getId()));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.evvitra_item_ad, parent, false);
        return new GameViewHolder(view);
    }
}
