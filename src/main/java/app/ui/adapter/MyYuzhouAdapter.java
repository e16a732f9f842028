/*
 * Shows post entries in a RecyclerView with the item_my_yuzhou data-binding layout.
 * onCreateViewHolder inflates the binding; onBindViewHolder builds a PostItemViewModel from the
 * entry and its position and sets it on the binding along with the shared action listener.
 * setItems replaces the whole list, and every row is redrawn after it.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.PostListEntity;

import app.databinding.CardDetailBinding;
import app.ui.callback.OnCardActionListener;
import app.viewmodel.PostItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyYuzhouAdapter extends RecyclerView.Adapter<MyYuzhouAdapter.MyYuzhouViewHolder> {

    /**
     * Begins empty so the list shows no rows until setItems is called; it must not be null.
     */
    public List<PostListEntity.PostEntity> items;
    public OnCardActionListener listener;

    public MyYuzhouAdapter(OnCardActionListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public MyYuzhouViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CardDetailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_my_yuzhou,
                viewGroup,
                false
        );
        return new MyYuzhouViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyYuzhouViewHolder viewHolder, int i) {
        // Both entry and position go into the model, so it can tell the listener which row an
        // action came from; a new model is made on each bind.
        PostItemViewModel model = new PostItemViewModel(items.get(i), i);
        MyYuzhouViewHolder.getBinding(viewHolder).setDetailViewModel(model);
        // The action listener reaches the binding through setChartViewModel; all rows share the
        // one instance.
        MyYuzhouViewHolder.getBinding(viewHolder).setChartViewModel(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The ID is the position, so it tracks the slot, not the post.
        return i;
    }

    public void setItems(List<PostListEntity.PostEntity> items) {
        // Keeps the caller's list reference and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class MyYuzhouViewHolder extends RecyclerView.ViewHolder {

        public CardDetailBinding binding;

        public MyYuzhouViewHolder(CardDetailBinding itemBinding) {
            // The binding's container view is used as itemView.
            super(itemBinding.container);
            binding = itemBinding;
        }

        public static CardDetailBinding getBinding(MyYuzhouViewHolder holder) {
            return holder.binding;
        }
    }
}
