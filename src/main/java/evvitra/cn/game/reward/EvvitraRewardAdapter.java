/*
 * Binds game beans to RecyclerView rows in one of three layouts, chosen once when the adapter is
 * built: a list row or one of two grid cells. One grid cell is a fixed-width horizontal tile, and
 * the other is a nine-grid tile that shows a play count. Each bind loads the icon through Glide
 * into a target stored on the holder. When the bitmap arrives, a one-shot exposure report may
 * fire; its flag lives on the adapter and is cleared after sending. Clicking a row records the
 * game as recent and starts EvvitraGameActivity with the game's URL, id and orientation, and list
 * rows can rewrite that URL from a template set through setClickUrl.
 */
package evvitra.cn.game.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class EvvitraRewardAdapter extends RecyclerView.Adapter {


    /**
     * Backing list, stored by reference; getItemCount and onBindViewHolder read it directly, so it
     * must not be null, and later changes show only after a notify call.
     */
    private List<EvvitraGameRewardListBean.ListBean.GameBean> games;

    // 类型
    private GameItemType itemType;

    /**
     * Used to inflate rows, to scope Glide loads and to start the game activity.
     */
    private Activity activity;

    //屏幕宽度
    private int screenWidth;
    //上报
    private boolean reportPending = false;
    /**
     * One-shot flag for the list layout: the first icon that loads while it is true sends the
     * more-page report and clears it, so later binds send nothing.
     */
    private boolean newExposure = false;

    /**
     * Optional URL template for list clicks; when non-null, each list click replaces every
     * __vgid__ in it with the game id, and when null the game's own clk_url is used.
     */
    private String clickUrl;


    //ITEM类型
    public enum GameItemType {
        // 列表
        GAME_LIST,
        /**
         * Grid tile sized to screenWidth / 4.3; its icon is set with the flag false and it keeps
         * the layout's default background.
         */
        GAME_GRID_ORIENTATION,
        /**
         * Grid tile that shows the play count and the bottom-shape background; its icon is set
         * with the flag true.
         */
        GAME_GRID_NINE
    }


    /**
     * EvvitraRewardAdapter 构造
     *
     * @param activity        上下文
     * @param games           数据源
     * @param gameItemType    ITEM类型
     * @param noReportPending 为true时上报列表页曝光
     * @param newExposure     为true时上报列表曝光
     */

    public EvvitraRewardAdapter(Activity activity,
                              List<EvvitraGameRewardListBean.ListBean.GameBean> games,
                              GameItemType gameItemType,
                              boolean noReportPending,
                              boolean newExposure) {
        this.activity = activity;
        this.itemType = gameItemType;
        this.games = games;
        // Measured once here, so GAME_GRID_ORIENTATION cells keep this width for the adapter's
        // lifetime.
        screenWidth = getScreenWidth(activity);
        // The parameter named noReportPending is stored as-is, and true arms the one-shot
        // list-page report fired from the grid icon callback.
        reportPending = noReportPending;
        this.newExposure = newExposure;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        // The view type argument i is ignored, and every row follows the adapter-wide itemType,
        // which has no setter, so both grid types share one layout and the casts in
        // onBindViewHolder match the holder made here.
        if (itemType.equals(GameItemType.GAME_GRID_ORIENTATION) || itemType.equals(GameItemType.GAME_GRID_NINE)) {
            View rootView = LayoutInflater.from(activity).inflate(R.layout.evvitra_reward_item_ad, viewGroup, false);
            viewHolder = new GridViewHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(activity).inflate(R.layout.evvitra_reward_item_ad_list, viewGroup, false);
            viewHolder = new ListViewHolder(rootView);
        }
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        final EvvitraGameRewardListBean.ListBean.GameBean bean = games.get(position);
        if (itemType.equals(GameItemType.GAME_GRID_ORIENTATION) || itemType.equals(GameItemType.GAME_GRID_NINE)) {
            final GridViewHolder gridHolder = (GridViewHolder) viewHolder;
            //设置width
            if (itemType.equals(GameItemType.GAME_GRID_ORIENTATION)) {
                ViewGroup.LayoutParams layoutParams = gridHolder.root.getLayoutParams();
                // Fits about 4.3 cells across the screen; for example, a 1080 px wide screen gives
                // (int)(1080 / 4.3) = 251 px per cell.
                layoutParams.width = (int) (screenWidth / 4.3);
                gridHolder.root.setLayoutParams(layoutParams);
            } else {
                // GAME_GRID_NINE is the only other grid type, so this branch shows the play count;
                // for example, clk_num 120 gives "120人玩".
                gridHolder.detail.setVisibility(View.VISIBLE);
                gridHolder.detail.setText(bean.getClk_num() + "人玩");
            }
            //设置title
            gridHolder.title.setText("" + bean.getName());
            //设置背景
            if (!itemType.equals(GameItemType.GAME_GRID_ORIENTATION)) {
                // Context.getDrawable(int) needs API 21, so older devices keep the layout's own
                // background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    gridHolder.background.setBackground(activity.getDrawable(R.drawable.evvitra_bottom_shap));
                }
            }
            //加载图标
            if (gridHolder.iconTarget != null) {
                // A recycled holder may still have a load pending for its previous item; clearing
                // it stops that bitmap from landing in this row and stops its callback from
                // firing.
                Glide.with(activity).clear(gridHolder.iconTarget);
            }
            // Storing the target on the holder lets the next bind of this holder clear it.
            gridHolder.iconTarget = Glide.with(activity).asBitmap().load(bean.getIcon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Reads itemType through the static accessor; the two grid types differ only
                    // in the boolean passed to setImage.
                    if (getItemType(EvvitraRewardAdapter.this).equals(GameItemType.GAME_GRID_ORIENTATION)) {
                        gridHolder.icon.setImage(resource, false);
                    } else {
                        gridHolder.icon.setImage(resource, true);
                    }
                    //重置高
                    ViewGroup.LayoutParams layoutParams = gridHolder.icon.getLayoutParams();
                    // Copies the width value from the layout params into the height, so a fixed
                    // width gives a square icon.
                    layoutParams.height = layoutParams.width;
                    gridHolder.icon.setLayoutParams(layoutParams);
                    String evvitra_mediaId = EvvitraGameManager.getInstance().getMediaID();
                    //上报
                    if (isReportPending(EvvitraRewardAdapter.this) && !TextUtils.isEmpty(evvitra_mediaId)) {
                        EvvitraHttpUtil.submitBehavior("http://api.gamecenter.example/lm/listpage?" +
                                "vdid=" + EvvitraGameManager.getInstance().getVdid() +
                                "&vmedia=" + evvitra_mediaId +
                                "&vrnd=" + EvvitraGameManager.getInstance().getVrnd());
                        setReportPending(EvvitraRewardAdapter.this, false);
                    }
                }
            });
            //跳转
            gridHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The game is recorded before launch; the game screen receives clk_url, id and
                    // orientation as the extras urlString, gameId and orientation.
                    EvvitraGameUtil.recordRecentGame(getActivity(EvvitraRewardAdapter.this).getApplicationContext(), bean);
                    getActivity(EvvitraRewardAdapter.this).startActivity(new Intent(getActivity(EvvitraRewardAdapter.this), EvvitraGameActivity.class).putExtra("urlString", bean.getClk_url()).putExtra("gameId", bean.getId()).putExtra("orientation", bean.getOrientation()));
                }
            });
        } else if (itemType.equals(GameItemType.GAME_LIST)) {
            // With GAME_LIST, onCreateViewHolder built a ListViewHolder, so this cast matches.
            final ListViewHolder listHolder = (ListViewHolder) viewHolder;
            //设置title
            listHolder.titleView.setText("" + bean.getName());
            //设置num
            listHolder.numView.setText(bean.getClk_num() + "人玩");
            //设置图标
            if (listHolder.iconTarget != null) {
                Glide.with(activity).clear(listHolder.iconTarget);
            }
            listHolder.iconTarget = Glide.with(activity).asBitmap().load(bean.getIcon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // List icons always use the flag false and are not resized.
                    listHolder.icon.setImage(resource, false);
                    String evvitra_mediaId = EvvitraGameManager.getInstance().getMediaID();
                    //上报
                    if (isNewExposure(EvvitraRewardAdapter.this) && !TextUtils.isEmpty(evvitra_mediaId)) {
                        EvvitraHttpUtil.submitBehavior("http://api.gamecenter.example/lm/newmorepage?" +
                                "vdid=" + EvvitraGameManager.getInstance().getVdid() +
                                "&vmedia=" + evvitra_mediaId +
                                "&vrnd=" + EvvitraGameManager.getInstance().getVrnd());
                        setNewExposure(EvvitraRewardAdapter.this, false);
                    }
                }
            });
            //跳转
            listHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getClickUrl(EvvitraRewardAdapter.this) == null) {
                        EvvitraGameUtil.recordRecentGame(getActivity(EvvitraRewardAdapter.this).getApplicationContext(), bean);
                        getActivity(EvvitraRewardAdapter.this).startActivity(new Intent(getActivity(EvvitraRewardAdapter.this), EvvitraGameActivity.class).putExtra("urlString", bean.getClk_url()).putExtra("gameId", bean.getId()).putExtra("orientation", bean.getOrientation()));
                    } else {
                        // Example: a template ending in "gid=__vgid__" with id "42" yields
                        // "gid=42"; the result is written into the bean, so the recorded recent
                        // game carries the rewritten URL.
                        String newUrl = getClickUrl(EvvitraRewardAdapter.this).replace("__vgid__", bean.getId());
                        bean.setClk_url(newUrl);
                        EvvitraGameUtil.recordRecentGame(getActivity(EvvitraRewardAdapter.this).getApplicationContext(), bean);
                        getActivity(EvvitraRewardAdapter.this).startActivity(new Intent(getActivity(EvvitraRewardAdapter.this), EvvitraGameActivity.class).putExtra("urlString", newUrl).putExtra("gameId", bean.getId()).putExtra("orientation", bean.getOrientation()));
                    }
                }
            });
        }
    }


    /**
     * These static accessors take the adapter so the anonymous callbacks can read and write its
     * private fields; each one reads or writes a single field.
     */
    public static GameItemType getItemType(EvvitraRewardAdapter bean) {
        return bean.itemType;
    }


    public static boolean isReportPending(EvvitraRewardAdapter bean) {
        return bean.reportPending;
    }

    public static Activity getActivity(EvvitraRewardAdapter bean) {
        return bean.activity;
    }

    public static boolean isNewExposure(EvvitraRewardAdapter bean) {
        return bean.newExposure;
    }


    public static String getClickUrl(EvvitraRewardAdapter bean) {
        return bean.clickUrl;
    }


    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setReportPending(EvvitraRewardAdapter bean, boolean reset) {
        bean.reportPending = reset;
        return reset;
    }

    public static boolean setNewExposure(EvvitraRewardAdapter bean, boolean newExposure) {
        bean.newExposure = newExposure;
        return newExposure;
    }


    public static class GridViewHolder extends RecyclerView.ViewHolder {

        public EvvitraRoundRectImageView icon;

        public LinearLayout background;

        public TextView title;

        public TextView detail;

        public View root;

        /**
         * Last Glide target started for this holder; it is null until the first bind.
         */
        public SimpleTarget<Bitmap> iconTarget;

        public GridViewHolder(View rootView) {
            super(rootView);
            root = rootView;
            // These casts need iv_show to be an EvvitraRoundRectImageView and ll_back to be a
            // LinearLayout in the grid layout.
            icon = (EvvitraRoundRectImageView) rootView.findViewById(R.id.iv_show);
            background = (LinearLayout) rootView.findViewById(R.id.ll_back);
            title = (TextView) rootView.findViewById(R.id.tv_title);
            detail = (TextView) rootView.findViewById(R.id.tv_detail);
        }
    }


    /**
     * 游戏列表 ViewHolder
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder {
        //游戏图片
        public EvvitraRoundRectImageView icon;
        //数据
        public TextView titleView, numView;

        public View root;

        public SimpleTarget<Bitmap> iconTarget;

        public ListViewHolder(View rootView) {
            super(rootView);
            root = rootView;
            this.icon = (EvvitraRoundRectImageView) rootView.findViewById(R.id.iv_show);
            LinearLayout background = (LinearLayout) rootView.findViewById(R.id.ll_back);
            this.titleView = (TextView) rootView.findViewById(R.id.tv_title);
            TextView detailView = (TextView) rootView.findViewById(R.id.tv_detail);
            this.numView = (TextView) rootView.findViewById(R.id.tv_num);
            TextView actionView = (TextView) rootView.findViewById(R.id.tv_action);
        }
    }


    /**
     * Only list-row clicks read this, and they read it when clicked, so it can be set at any time
     * before the click.
     */
    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }


    /**
     * 通过DisplayMetrics 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics into a new DisplayMetrics and returns widthPixels
        // for the current orientation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
