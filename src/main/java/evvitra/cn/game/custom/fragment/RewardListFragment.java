/*
 * Shows a vertical list of game categories, each with an icon, name, play count and an action
 * label styled by an optional button setting. All data comes from fields set in newInstance, not
 * from arguments, so a fragment built any other way has null categories and shows no rows.
 * Clicking a row fills the game id into the click-url template, records the game as recently
 * played and opens EvvitraGameActivity.
 */
package evvitra.cn.game.custom.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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

public class RewardListFragment extends Fragment {
    private RecyclerView recyclerView;
    private LinearLayout retryLayout;
    private ProgressBar progressBar;
    private TextView retryText;
    /**
     * Kept only in this field. setupList reads it once per view, so later changes to the field do
     * not reach an adapter that already exists.
     */
    private List<RewardCustomBean.ListBean.SettingBean.GameListBean.ListCategoryBean> categories;
    /**
     * When this is null, rows keep the layout's default action text and colors.
     */
    private RewardCustomBean.ListBean.SettingBean.InButtonBean inButton;
    private static final String TAG = RewardListFragment.class.getName();
    private static boolean sEnabled  = true;
    private boolean isCreated;
    private String clickUrl;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        this.isCreated = true;
       View  view = inflater.inflate(R.layout.evvitra_fragment_custom_reward_list, null);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_reward_list);
        retryLayout = (LinearLayout) view.findViewById(R.id.evvitra_retry);
        progressBar = (ProgressBar) view.findViewById(R.id.evvitra_progressbar);
        retryText = (TextView) view.findViewById(R.id.evvitra_click_retry);
        // A new CategoryAdapter is created from the categories present at this moment, each time
        // the view is created.
        setupList(categories);

        return view;
    }

    private void setupList(List<RewardCustomBean.ListBean.SettingBean.GameListBean.ListCategoryBean> categories) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new CategoryAdapter(getActivity(), categories));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * An inner class, so each row reads inButton and clickUrl from the enclosing fragment through
     * the static getters.
     */
    public class CategoryAdapter extends RecyclerView.Adapter {
        public List<RewardCustomBean.ListBean.SettingBean.GameListBean.ListCategoryBean> categories;
        public Context context;

        /**
         * 传入数据的构造方法
         *
         * @param categories
         */
        public CategoryAdapter(Context context, List<RewardCustomBean.ListBean.SettingBean.GameListBean.ListCategoryBean> categories) {

            this.categories = categories;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A null category list is shown as an empty list rather than causing an error.
            return categories == null ? 0 : categories.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.evvitra_reward_item_ad_list, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            final int pos = position;
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Appending "" turns a null name into the text "null".
            itemHolder.titleText.setText(categories.get(pos).getName() + "");

            // A recycled holder may still have an icon request in flight. Clearing it first stops
            // a late bitmap from the previous row from replacing this row's icon.
            if (itemHolder.iconTarget != null) {
                Glide.with(context).clear(itemHolder.iconTarget);
            }
            itemHolder.iconTarget = Glide.with(context).asBitmap().
                    load(categories.get(pos).getIcon()).
                    into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap resource,
                                                    Transition<? super Bitmap> glideAnimation) {
                            itemHolder.imageView.setImage(resource, false);
                        }
                    });

            // The click count is shown followed by the suffix; for example, a clk_num of 120 shows
            // "120人玩".
            itemHolder.countText.setText(categories.get(pos).getClk_num()+"人玩");


            // Every row uses the same inButton style. Each color gets a '#' prefix and is applied
            // only when it is non-empty.
            if(getInButton(RewardListFragment.this)!=null){

                    itemHolder.actionText.setText(getInButton(RewardListFragment.this).getText());
                String bgColor= getInButton(RewardListFragment.this).getBg_color();
                if (!TextUtils.isEmpty(bgColor)) {
                    int color = Color.parseColor("#" + bgColor);
                    // The action background must be a shape drawable, because it is cast to
                    // GradientDrawable so that its fill color can be set.
                    GradientDrawable grad = (GradientDrawable) getResources().getDrawable(R.drawable.evvitra_game_open_back);//获取drawable
                    grad.setColor(color);//设置  填充颜色
                    itemHolder.actionText.setBackground(grad);
                }
               String textColor= getInButton(RewardListFragment.this).getText_color();
                if (!TextUtils.isEmpty(textColor)) {
                    int color = Color.parseColor("#" + textColor);

                    itemHolder.actionText.setTextColor(color);
                }

            }




            // The click replaces "__vgid__" in the fragment's click URL with the category id. If
            // the URL is empty, clkurl stays null. The category object is used as the game bean
            // and has its clk_url changed in place before it is recorded.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clkurl = null;

                    if (!TextUtils.isEmpty(getClickUrl(RewardListFragment.this))) {
                        clkurl = getClickUrl(RewardListFragment.this).replace("__vgid__", categories.get(position).getId());
                    }
                    EvvitraGameRewardListBean.ListBean.GameBean bean = categories.get(position);
                    bean.setClk_url(clkurl);
                    EvvitraGameUtil.recordRecentGame(context.getApplicationContext(), bean);
                    context.startActivity(new Intent(context, EvvitraGameActivity.class)
                            .putExtra("urlString", clkurl).putExtra("gameId", categories.get(position).getId()).putExtra("orientation", categories.get(position).getOrientation()));
                }
            });

        }
    }

    /**
     * Holds the views of one row. iconTarget keeps the row's pending Glide request so that the
     * next bind can clear it.
     */
    public static class ItemViewHolder
            extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public View rootView;
        public EvvitraRoundRectImageView imageView;
        public SimpleTarget<Bitmap> iconTarget;

        public TextView titleText;
        public TextView countText;
        public TextView actionText;

        public ItemViewHolder(final View itemView) {
            super(itemView);


            rootView = itemView;
            imageView = (EvvitraRoundRectImageView) itemView.findViewById(R.id.iv_show);
            LinearLayout backLayout = (LinearLayout) itemView.findViewById(R.id.ll_back);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            TextView detailText= (TextView) itemView.findViewById(R.id.tv_detail);
            countText= (TextView) itemView.findViewById(R.id.tv_num);
            actionText= (TextView) itemView.findViewById(R.id.tv_action);


        }
    }

    /**
     * Builds a fresh fragment on each call and stores the three values directly in fields, with no
     * arguments Bundle. Both clickUrl and inButtonBean may be null.
     */
    public static RewardListFragment newInstance(List<RewardCustomBean.ListBean.SettingBean.GameListBean.ListCategoryBean> categories,String clickUrl,
                                                 RewardCustomBean.ListBean.SettingBean.InButtonBean inButtonBean) {
        RewardListFragment categoryFragment = new RewardListFragment();
        categoryFragment.categories = categories;
        categoryFragment.clickUrl = clickUrl;
        categoryFragment.inButton = inButtonBean;
        return categoryFragment;
    }


    public static String getClickUrl(RewardListFragment rewardListFragment) {
        return rewardListFragment.clickUrl;
    }

    public static RewardCustomBean.ListBean.SettingBean.InButtonBean getInButton(RewardListFragment rewardListFragment) {
        return rewardListFragment.inButton;
    }
}
