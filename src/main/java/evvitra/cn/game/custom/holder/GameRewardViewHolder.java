/*
 * Fills one reward-list row with a game's title, description, image and name, and opens the game
 * when the row is tapped. The constructor looks up the child views once; bind fills them and
 * installs a click listener that builds the play URL from a template, records the game as recently
 * played, and starts EvvitraGameActivity with the URL, game id and orientation.
 */
package evvitra.cn.game.custom.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class GameRewardViewHolder extends RecyclerView.ViewHolder {
    private Context context;

    private ImageView gameImage;
    private TextView nameView;
    private TextView detailView;
    private TextView titleView;

    public GameRewardViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;

        nameView = itemView.findViewById(R.id.tv_name);

        detailView = itemView.findViewById(R.id.tv_detail);

        titleView = itemView.findViewById(R.id.tv_title);

        gameImage = itemView.findViewById(R.id.evvitra_one_game_image);
    }

    public void bind(final RewardCustomBean.ListBean.SettingBean setting, final String urlTemplate) {
        if (setting == null) {
            return;
        }

        // A null title or null title text collapses the name line with GONE, and a recycled row
        // that showed a title is hidden again here.
        if (setting.getTitle() != null && setting.getTitle().getText() != null) {
            nameView.setText(setting.getTitle().getText());
            nameView.setVisibility(View.VISIBLE);
        } else {
            nameView.setVisibility(View.GONE);
        }
        detailView.setText(setting.getDesc().getText());
        Glide.with(context).load(setting.getImg()).into(gameImage);
        titleView.setText(setting.getGame().getName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlString = null;
                // Every __vgid__ in the template is replaced by the game id, so "play?g=__vgid__"
                // with id "42" gives "play?g=42"; a null or empty template leaves urlString null,
                // and that null is still stored on the bean and sent as the extra.
                if (!TextUtils.isEmpty(urlTemplate)) {
                    urlString = urlTemplate.replace("__vgid__", setting.getGame().getId());
                }
                EvvitraGameRewardListBean.ListBean.GameBean resultBean = setting.getGame();
                // Writes into the same bean the setting holds, so the URL is already on it when it
                // is recorded as a recent game.
                resultBean.setClk_url(urlString);
                EvvitraGameUtil.recordRecentGame(context.getApplicationContext(), resultBean);
                context.startActivity(new Intent(context, EvvitraGameActivity.class)
                        .putExtra("urlString", urlString)
                        .putExtra("gameId", setting.getGame().getId())
                        .putExtra("orientation", setting.getGame().getOrientation()));


            }
        });

    }
}
