/*
 * Binds one banner setting into a list row: the image is loaded with Glide, and a tap opens the
 * game activity for the setting's game. An empty image URL hides the whole row, while a null
 * setting returns early and leaves the row as it was last bound.
 */
package evvitra.cn.game.custom.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.game.EvvitraGameActivity;

public class BannerImageHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView image;

    public BannerImageHolder(@NonNull View view, Context context) {
        super(view);
        this.context = context;
        image = view.findViewById(R.id.pure_image);
    }

    public void bindData(RewardCustomBean.ListBean.SettingBean settingBean, String clickUrl) {
        if (settingBean == null) {
            return;
        } else if (TextUtils.isEmpty(settingBean.getImg())) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Holders are reused by RecyclerView, so a row hidden by an earlier empty-image bind must
        // be made visible again here.
        itemView.setVisibility(View.VISIBLE);
        Glide.with(context).load(settingBean.getImg()).into(image);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String finalUrl = null;
                // The game id replaces every "__vgid__" in the click URL, so "x?g=__vgid__" with
                // id "12" becomes "x?g=12". With no click URL, finalUrl stays null and the
                // activity gets a null "urlString" extra.
                if (!TextUtils.isEmpty(clickUrl)) {
                    finalUrl = clickUrl.replace("__vgid__", settingBean.getGame().getId());
                }
                getContext(BannerImageHolder.this).startActivity(new Intent(getContext(BannerImageHolder.this), EvvitraGameActivity.class).putExtra("urlString", finalUrl).putExtra("gameId", settingBean.getGame().getId()).putExtra("orientation", settingBean.getGame().getOrientation()));

            }
        });
    }

    /**
     * Static accessor for the holder's context, used from the anonymous click listener above.
     */
    public static Context getContext(BannerImageHolder bannerImageHolder) {
        return bannerImageHolder.context;
    }


}
