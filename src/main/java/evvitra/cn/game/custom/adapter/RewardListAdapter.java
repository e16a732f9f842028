/*
 * Renders a list of module beans as one mixed feed. getItemViewType maps each bean's type string
 * to a layout resource id. onCreateViewHolder inflates that layout and builds the matching holder.
 * onBindViewHolder then picks the holder's bind call by its class and feeds it parts of the same
 * bean. The layout ids serve as view types, so creation and binding agree without a separate
 * constant table. The context, activity, fragment and fragment manager given to the constructor
 * are handed to the holders that need them.
 */
package evvitra.cn.game.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.fragment.GameModuleKeys;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.custom.fragment.RewardCustomFragment;
import evvitra.cn.game.custom.holder.BannerImageHolder;
import evvitra.cn.game.custom.holder.GamePagerHolder;
import evvitra.cn.game.custom.holder.GameRewardViewHolder;
import evvitra.cn.game.custom.holder.HorizontalRecommendHolder;
import evvitra.cn.game.custom.holder.PopularityRankHolder;
import evvitra.cn.game.custom.holder.RecentGamesHolder;
import evvitra.cn.game.custom.holder.UserCashViewHolder;
import evvitra.cn.game.custom.holder.VerticalRecommendHolder;

public class RewardListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and never copied, so it must be non-null because getItemCount calls size()
     * on it. Each entry's type picks its row and its setting feeds the holder.
     */
    private List<RewardCustomBean.ListBean> items;
    /**
     * Inflates every row and is passed to most holders as their context.
     */
    private Context context;
    //fragment管理
    private FragmentManager fragmentManager;
    /**
     * Only UserCashViewHolder and RecentGamesHolder receive this fragment.
     */
    private RewardCustomFragment fragment;
    /**
     * Only UserCashViewHolder and GamePagerHolder receive this activity.
     */
    private FragmentActivity activity;



    /**
     * Stores the arguments as given. The list stays shared with the caller, so later changes to it
     * appear only after the usual RecyclerView notify calls.
     */
    public RewardListAdapter(List<RewardCustomBean.ListBean> data, Context context, FragmentActivity activity, FragmentManager fragmentManager,
                             RewardCustomFragment fragmentCustom) {
        this.items = data;
        this.context = context;
        this.activity = activity;
        this.fragment = fragmentCustom;
        this.fragmentManager = fragmentManager;
    }
    @Override
    public int getItemCount() {
        // One row per bean, with no header or footer rows.
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // A type that none of the branches below accepts keeps its position as its view type. This
        // includes the KEY_ICON and KEY_TOP_PULL_ALT types, whose branches set nothing.
        // onCreateViewHolder then treats that value like any other it does not recognise.
        int layout = position;
        // Each test calls equals on the constant, so a bean with a null type matches nothing and
        // falls back to the position instead of throwing.
        if (GameModuleKeys.KEY_USER.equals(items.get(position).getType())){
            layout = R.layout.user_layout;
        } else if (GameModuleKeys.KEY_RECENT.equals(items.get(position).getType())){
            layout = R.layout.recent_list_layout;
        } else if (GameModuleKeys.KEY_ALL_CATEGORY.equals(items.get(position).getType())){
            layout = R.layout.game_all_category_layout;
        } else if (GameModuleKeys.KEY_MULTI_GAMES_H.equals(items.get(position).getType())){
            layout = R.layout.game_column_horizontal_layout;
        } else if (GameModuleKeys.KEY_MULTI_GAMES_V.equals(items.get(position).getType())){
            layout = R.layout.game_column_vertical_layout;
        }else if (GameModuleKeys.KEY_ONE_GAME.equals(items.get(position).getType())){
            layout = R.layout.evvitra_one_game_layout;
        } else if (GameModuleKeys.KEY_MULTI_GAMES_TOP.equals(items.get(position).getType())){
            //人气榜
            layout = R.layout.evvitra_popularity_ranking;
        } else if (GameModuleKeys.KEY_IMAGE.equals(items.get(position).getType())){
            layout = R.layout.pure_image_layout;
        } else if (GameModuleKeys.KEY_ICON.equals(items.get(position).getType())){
        }else if (GameModuleKeys.KEY_TOP_PULL_ALT.equals(items.get(position).getType())){

        }
        // For example, a KEY_IMAGE bean returns R.layout.pure_image_layout, which
        // onCreateViewHolder maps to a BannerImageHolder.
        return layout;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type. The placeholder holder from the
        // fallback branch matches no test and stays unbound. For the horizontal row, the setting's
        // size width becomes the grid's column count.
        if (holder instanceof HorizontalRecommendHolder){
            ((HorizontalRecommendHolder) holder).bind(context,
                    items.get(position).getSetting().getSize().getW(),
                    items.get(position),items.get(position).getType());
        } else if (holder instanceof VerticalRecommendHolder){
            ((VerticalRecommendHolder) holder).bind(context,items.get(position));
        }else if (holder instanceof GamePagerHolder){

            ((GamePagerHolder) holder).bindGames(items.get(position).getSetting().getGame_list(),
                    items.get(position).getClk_url(),items.get(position).getSetting().getIn_button());
        } else if (holder instanceof RecentGamesHolder){
            ((RecentGamesHolder) holder).bindData(items.get(position));

        } else if (holder instanceof BannerImageHolder){
            ((BannerImageHolder) holder).bindData(items.get(position).getSetting(), items.get(position).getClk_url());
        } else if (holder instanceof UserCashViewHolder){
            ((UserCashViewHolder) holder).bind(items.get(position).getSetting().getM_bg().getImg());
        } else if (holder instanceof PopularityRankHolder){
            ((PopularityRankHolder) holder).bindData(items.get(position));
        }else if (holder instanceof GameRewardViewHolder){
            ((GameRewardViewHolder) holder).bind(items.get(position).getSetting(),items.get(position).getClk_url());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false because RecyclerView attaches the row
        // itself.
        if (viewType == R.layout.user_layout) {
            View adView = LayoutInflater.from(context).inflate(R.layout.user_layout, parent, false);
            // The user row is the only holder that gets the context, the activity and the fragment
            // together.
            RecyclerView.ViewHolder viewHolder = new UserCashViewHolder(adView, context,activity,fragment);
            return viewHolder;
        } else if (viewType == R.layout.game_column_horizontal_layout) {
            View adView = LayoutInflater.from(context).inflate(R.layout.game_column_horizontal_layout, parent, false);
            // The recommend rows take only the view, because their bind call later supplies the
            // context.
            RecyclerView.ViewHolder viewHolder = new HorizontalRecommendHolder(adView);
            return viewHolder;
        } else if (viewType == R.layout.game_column_vertical_layout) {
            View adView = LayoutInflater.from(context).inflate(R.layout.game_column_vertical_layout, parent, false);
            RecyclerView.ViewHolder viewHolder = new VerticalRecommendHolder(adView);
            return viewHolder;
        } else if (viewType == R.layout.game_all_category_layout) {
            View adView = LayoutInflater.from(context).inflate(R.layout.game_all_category_layout, parent, false);
            // The category pager needs the fragment manager to host its nested pages of fragments.
            RecyclerView.ViewHolder viewHolder = new GamePagerHolder(adView,context,activity,fragmentManager);
            return viewHolder;
        } else if (viewType == R.layout.recent_list_layout) {
            View adView = LayoutInflater.from(context).inflate(R.layout.recent_list_layout, parent, false);
            // The recent-games row keeps the fragment in place of the activity.
            RecyclerView.ViewHolder viewHolder = new RecentGamesHolder(adView,context,fragment);
            return viewHolder;
        } else if (viewType == R.layout.pure_image_layout) {
            View adView = LayoutInflater.from(context).inflate(R.layout.pure_image_layout, parent, false);
            RecyclerView.ViewHolder viewHolder = new BannerImageHolder(adView, context);
            return viewHolder;
        } else if (viewType == R.layout.evvitra_popularity_ranking) {
            View adView = LayoutInflater.from(context).inflate(R.layout.evvitra_popularity_ranking, parent, false);
            RecyclerView.ViewHolder viewHolder = new PopularityRankHolder(adView, context);
            return viewHolder;
        }else if (viewType == R.layout.evvitra_one_game_layout) {
            View adView = LayoutInflater.from(context).inflate(R.layout.evvitra_one_game_layout, parent, false);
            RecyclerView.ViewHolder viewHolder = new GameRewardViewHolder(adView, context);
            return viewHolder;
        }else {
            // Reached for every unrecognised view type, including the position values returned for
            // unmatched types.
            View adView = LayoutInflater.from(context).inflate(R.layout.no_message_layout, parent, false);
            // RecyclerView.ViewHolder is abstract, so an anonymous subclass is needed to wrap the
            // placeholder view. The toString override only delegates.
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(adView) {
                @NonNull
                @Override
                public String toString() {
                    return super.toString();
                }
            };
            return viewHolder;
        }
    }


}
