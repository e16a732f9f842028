/*
 * Displays a list of comment entries in a RecyclerView, one data-bound item_comment row per entry.
 * onCreateViewHolder inflates the layout and wraps its binding in a CommentViewHolder, and
 * onBindViewHolder later fills that binding with a view model for the row plus the shared action
 * listener. The list starts empty and is only replaced as a whole through setItems, which redraws
 * every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.CommentListEntity;

import app.databinding.CardBindingBase;
import app.ui.callback.OnPostActionListener;
import app.viewmodel.CommentItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it must never be null, because
     * getItemCount calls size on it directly.
     */
    public List<CommentListEntity.CommentEntity> items;
    public OnPostActionListener listener;

    public CommentAdapter(OnPostActionListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CardBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_comment,
                viewGroup,
                false
        );
        return new CommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder viewHolder, int i) {
        // A new view model is built on every bind, so a recycled holder keeps nothing from the row
        // it showed before; the position is passed so the model knows which row it stands for.
        CommentItemViewModel model = new CommentItemViewModel(items.get(i), i);
        CommentViewHolder.getBinding(viewHolder).setItem(model);
        // Every row gets the same listener instance, so one handler serves the whole list.
        CommentViewHolder.getBinding(viewHolder).setActionHandler(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The ID is the position itself, so it follows the slot rather than the comment shown in
        // it.
        return i;
    }

    public void setItems(List<CommentListEntity.CommentEntity> items) {
        // The caller's list is kept by reference, not copied, so later edits to it appear only
        // after another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public CardBindingBase binding;

        public CommentViewHolder(CardBindingBase itemBinding) {
            // The binding's container view becomes itemView, the view RecyclerView measures, lays
            // out and recycles.
            super(itemBinding.container);
            binding = itemBinding;
        }

        public static CardBindingBase getBinding(CommentViewHolder holder) {
            return holder.binding;
        }
    }
}
