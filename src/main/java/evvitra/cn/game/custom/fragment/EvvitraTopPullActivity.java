/*
 * Fills a detail page from a ListBean passed under GameModuleKeys.KEY_TOP_PULL. It shows button
 * text and color, the game's title, description, big image and icon, and the page title and color.
 * A click on the action text records the game as recent and opens EvvitraGameActivity with the
 * resolved URL, game id and orientation. The finish layout and the back view both close the page.
 * Static accessors let the anonymous callbacks read views and the bean from the activity instance.
 */
package evvitra.cn.game.custom.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.ui.BottomToTopFinishLayout;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * 顶部下拉详情页
 */
public class EvvitraTopPullActivity extends AppCompatActivity {

    private BottomToTopFinishLayout finishLayout;
    private TextView nameText,detailText,actionText,titleText;
    private EvvitraRoundRectImageView bigImage,smallImage;

    private RewardCustomBean.ListBean rewardBean;
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvitra_top_pull_main);

        bigImage = findViewById(R.id.evvitra_game_big_image);
        smallImage = findViewById(R.id.evvitra_game_small_image);
        nameText = findViewById(R.id.tv_name);
        titleText = findViewById(R.id.evvitra_title);
        detailText = findViewById(R.id.tv_detail);
        actionText = findViewById(R.id.tv_action);

        // Yields null when the extra is absent. A Serializable of another type makes the cast
        // throw ClassCastException.
        rewardBean = (RewardCustomBean.ListBean) getIntent().getSerializableExtra(GameModuleKeys.KEY_TOP_PULL);

        if (rewardBean!=null){
            if (rewardBean.getSetting()!=null){
                if (rewardBean.getSetting().getButton()!=null){
                    actionText.setText(rewardBean.getSetting().getButton().getText());
                    if (!TextUtils.isEmpty(rewardBean.getSetting().getButton().getBg_color())){
                        // The cast needs evvitra_game_open_back to be a shape drawable; any other
                        // drawable type throws here.
                        GradientDrawable gradientDrawable = (GradientDrawable)getResources().getDrawable(R.drawable.evvitra_game_open_back);

                        // For example, "ff6600" becomes "#ff6600". Color.parseColor throws
                        // IllegalArgumentException for text it cannot parse, such as "#" plus a
                        // word.
                        int  color =   Color.parseColor("#"+rewardBean.getSetting().getButton().getBg_color());
                        gradientDrawable.setColor(color);

                        actionText.setBackground(gradientDrawable);
                    }
                }
                if (rewardBean.getSetting().getGame()!=null){
                    nameText.setText(rewardBean.getSetting().getGame().getTitle());
                    detailText.setText(rewardBean.getSetting().getGame().getDesc());

                    // Glide loads the image in the background and calls onResourceReady later on
                    // the main thread, so the bitmap arrives after onCreate has returned.
                    Glide.with(this).asBitmap().load(rewardBean.getSetting().getGame().getImg()).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            getBigImage(EvvitraTopPullActivity.this).setImage(resource,false);
                        }
                    });

                    // The icon comes from the inherited shared GameBean field, not from the
                    // subclass's img.
                    Glide.with(this).asBitmap().load(rewardBean.getSetting().getGame().getIcon()).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            getSmallImage(EvvitraTopPullActivity.this).setImage(resource,false);
                        }
                    });

                    actionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // url stays null when clk_url is empty. That null is then stored on
                            // the game bean and passed to EvvitraGameActivity as is.
                            String url = null;
                            // The handler reads the bean at click time through getRewardBean
                            // rather than from a captured local.
                            if (!TextUtils.isEmpty(getRewardBean(EvvitraTopPullActivity.this).getClk_url())) {
                                // String.replace swaps every "__vgid__"; for example,
                                // "play?g=__vgid__" with id "42" gives "play?g=42".
                                url = getRewardBean(EvvitraTopPullActivity.this).getClk_url().replace("__vgid__", getRewardBean(EvvitraTopPullActivity.this).getSetting().getGame().getId());
                            }

                            // The variable points to the same object held in setting, so the two
                            // setters below change the stored bean itself.
                            EvvitraGameRewardListBean.ListBean.GameBean gamebean = getRewardBean(EvvitraTopPullActivity.this).getSetting().getGame();
                            gamebean.setClk_url(url);
                            gamebean.setName(getRewardBean(EvvitraTopPullActivity.this).getSetting().getGame().getTitle());
                            // The game is recorded before the launch, and the application context
                            // is passed rather than the activity.
                            EvvitraGameUtil.recordRecentGame(EvvitraTopPullActivity.this.getApplicationContext(), gamebean);

                            // The extras use the literal keys "urlString", "gameId" and
                            // "orientation". Renaming one has to be matched wherever
                            // EvvitraGameActivity reads it.
                            startActivity(new Intent(EvvitraTopPullActivity.this, EvvitraGameActivity.class)
                                    .putExtra("urlString", url)
                                    .putExtra("gameId", getRewardBean(EvvitraTopPullActivity.this).getSetting().getGame().getId())
                                    .putExtra("orientation",getRewardBean(EvvitraTopPullActivity.this).getSetting().getGame().getOrientation()));
                        }
                    });
                }

                // Closing through this layout's listener ends the activity the same way the back
                // view does.
                finishLayout = findViewById(R.id.finish_back);
                finishLayout.setOnFinishListener(new BottomToTopFinishLayout.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        finish();
                    }
                });

                findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                if (rewardBean.getSetting().getTitle()!=null){
                    // Same rule as the button color: hex digits without '#'; an empty value keeps
                    // the layout's text color.
                    if (!TextUtils.isEmpty(rewardBean.getSetting().getTitle().getColor())){

                        int  color =   Color.parseColor("#"+rewardBean.getSetting().getTitle().getColor());
                        titleText.setTextColor(color);
                    }
                    // The text is set even when no color was given; a null text is passed straight
                    // to setText.
                    titleText.setText(rewardBean.getSetting().getTitle().getText());
                }
            }
        }
    }

    /**
     * Static so the anonymous Glide targets and click listener can reach the view through an
     * explicit activity reference.
     */
    public static EvvitraRoundRectImageView getBigImage(EvvitraTopPullActivity activity) {
        return activity.bigImage;
    }

    public static EvvitraRoundRectImageView getSmallImage (EvvitraTopPullActivity activity){
        return activity.smallImage;
    }

    /**
     * Returns the bean read in onCreate, which is null when the extra was missing.
     */
    public static RewardCustomBean.ListBean getRewardBean(EvvitraTopPullActivity activity){
        return activity.rewardBean;
    }
}
