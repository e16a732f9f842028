/*
 * Feeds a RecyclerView with posts, with native express ads spliced in at every sixth row, an
 * optional header at row 0, and blank rows for slots past the last post. getItemViewType,
 * getPostIndex and getAdIndex share one position scheme, and each switches formulas on whether
 * headerView is set, so setting a header moves every row down by one. onCreateViewHolder builds a
 * holder for each type, and onBindViewHolder maps the row back to a post or an ad. Dismissing an
 * ad through its dislike dialog drops it from adList and redraws the list.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.PostListEntity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.databinding.MainBinding;
import app.ui.callback.ViewGestureListener;
import app.viewmodel.PostDetailViewModel2;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * Starts as an empty list so counting works before setPosts; setPosts swaps in the caller's
     * list reference.
     */
    public List<PostListEntity.PostEntity> posts = new ArrayList<>();
    public ViewGestureListener listener;

    public Context context;

    public View headerView;

    public Activity activity;

    /**
     * Stays null until setAdList, and getItemCount reads its size, so setAdList must run before
     * the RecyclerView lays out rows.
     */
    public List<TTNativeExpressAd> adList;


    /**
     * Runs on every ad bind, so the dislike callback is registered again each time the ad's row is
     * shown.
     */
    public final void setupDislike(final TTNativeExpressAd ad) {
        bindDislikeCallback(ad);
    }

    public final void bindDislikeCallback(final TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int i, String s) {
                // Removing the ad shrinks getItemCount by one and moves each later ad into the
                // previous ad slot, so every following row changes.
                adList.remove(ad);
                notifyDataSetChanged();
            }

            @Override
            public void onRefuse() {

            }
        });

    }

    public FeedAdapter(ViewGestureListener listener, Context context, Activity activity) {
        this.listener = listener;
        this.context = context;
        this.activity = activity;
    }

    public void setAdList(List<TTNativeExpressAd> adList) {
        this.adList = adList;
        notifyDataSetChanged();
    }

    public void setPosts(List<PostListEntity.PostEntity> posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Only row 0 is announced as new, but every other row also moves down one, because the
        // index formulas now account for the header.
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        if (headerView == null) {
            // Example without a header: 3 posts and 2 ads give 5 rows, and rows 3 and 4 map to
            // post indexes past the end, so they render as empty rows and ad slot 5 is never
            // reached.
            return posts.size() + adList.size();
        } else {
            return posts.size() + adList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            // Each group of six rows holds five posts followed by one ad, at rows 5, 11, 17 and so
            // on.
            if(position != 0 && position % 6 == 5){
                return TYPE_AD;
            }else  if(getPostIndex(null, position) < posts.size()) {
                return TYPE_MESSAGE;
            }else {
                return TYPE_EMPTY;
            }
        } else {
            if (position == 0) {
                return TYPE_HEADER;
            } else  if(position % 6 == 0){
                return TYPE_AD;
            } else if(getPostIndex(null, position) < posts.size()) {
                return TYPE_MESSAGE;
            }else {
                return TYPE_EMPTY;
            }
        }
    }

    /**
     * With a header, ads sit at 6, 12, ... (ad 0, 1, ...); without one at 5, 11, ...
     */
    public int getAdIndex(RecyclerView.ViewHolder holder){
        if (headerView == null) {
            return holder.getLayoutPosition()/6;
        }
        return holder.getLayoutPosition()/6 - 1;
    }

    // 传入 -1 时使用 holder 的布局位置
    public int getPostIndex(RecyclerView.ViewHolder holder, int _position){
        int position = _position;

        if(position == -1){
            position = holder.getLayoutPosition();
        }

        if(headerView == null) {
            // Subtracts one for each full group of six rows before this one, which removes the
            // ads: row 7 gives 7 - 1 = 6, and row 4 gives 4.
            return position - (position)/6;
        }else{
            // The extra minus one skips the header: row 7 gives 7 - 1 - 1 = 5, and row 1 gives 0.
            return position -(position)/6 -1;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int _position) {

        int position = _position;

        // Header and empty rows have nothing to bind; the header view arrives complete through
        // setHeaderView.
        if(getItemViewType(_position) == TYPE_HEADER){
            return ;
        }

        if(getItemViewType(_position) == TYPE_EMPTY){
            return ;
        }

        if(holder instanceof PostViewHolder){

            // The -1 makes the index come from the holder's layout position, not from the bound
            // position.
            position = getPostIndex(holder, -1);

            PostDetailViewModel2 detailViewModel = new PostDetailViewModel2(posts.get(position), position);
            PostViewHolder viewHolder = (PostViewHolder)holder;
            PostViewHolder.getBinding(viewHolder).setWeather(detailViewModel);
            PostViewHolder.getBinding(viewHolder).setSummary(listener);

        }else if(holder instanceof AdViewHolder){

            // Any exception thrown while binding the ad is caught, and the row keeps whatever it
            // already showed.
            try {

                position = getAdIndex(holder);

                TTNativeExpressAd ad = adList.get(position);

                setupDislike(ad);

                AdViewHolder viewHolder = (AdViewHolder) holder;

                if(viewHolder.adContainer != null) {

                    View adView = ad.getExpressAdView();

                    if (adView != null) {
                        // The SDK's ad view may still sit in another recycled row; a View can have
                        // only one parent, so addView would throw unless the view is first
                        // detached.
                        viewHolder.adContainer.removeAllViews();
                        if (adView.getParent() != null) {
                            FrameLayout frameLayout = (FrameLayout) adView.getParent();
                            frameLayout.removeAllViews();
                        }
                        viewHolder.adContainer.addView(adView);
                    }
                }

            }catch (Exception e){

            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // An empty row is a bare View with no content.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        }else if(viewType == TYPE_EMPTY){
            View mView = new View(context);
            return new EmptyViewHolder(mView);
        }

        if(viewType == TYPE_MESSAGE){
            MainBinding mainBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_yuzhou, parent, false);
            return new PostViewHolder(mainBinding);
        }else{
            View adView = LayoutInflater.from(context).inflate(
                    R.layout.listitem_ad_native_express, parent, false);
            return new AdViewHolder(adView);
        }

    }

    public static class PostViewHolder extends RecyclerView.ViewHolder {

        public static MainBinding getBinding(PostViewHolder postViewHolder) {
            return postViewHolder.binding;
        }

        public MainBinding binding;
        public PostViewHolder(MainBinding binding) {
            // The binding's itemRoot becomes the row view.
            super(binding.itemRoot);
            this.binding = binding;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            // Null if the layout lacks this id; onBindViewHolder checks for that before adding the
            // ad view.
            adContainer = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View view){
            super(view);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
