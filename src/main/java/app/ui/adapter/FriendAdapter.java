/*
 * Shows friend entries in a RecyclerView using the item_friend data-binding layout.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder builds a FriendItem
 * from the entry at that position and sets it on the binding with the shared menu listener.
 * setItems swaps in a whole new list and asks RecyclerView to redraw all rows, since no finer
 * change notices are sent.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.FriendEntity;

import app.databinding.FriendBinding;
import app.ui.callback.OnPostMenuListener;
import app.viewmodel.FriendItem;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives; it must not be
     * set to null.
     */
    public List<FriendEntity> items;
    public OnPostMenuListener listener;

    public FriendAdapter(OnPostMenuListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        FriendBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_friend,
                viewGroup,
                false
        );
        return new FriendViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder viewHolder, int i) {
        // Unlike some sibling adapters, the model receives only the entry and not its position, so
        // anything row-specific comes from the entry.
        FriendItem model = new FriendItem(items.get(i));
        FriendViewHolder.getBinding(viewHolder).setWeather(model);
        // The same listener is attached to every row.
        FriendViewHolder.getBinding(viewHolder).setPresenter(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the item ID, so IDs are not tied to a particular friend.
        return i;
    }

    public void setItems(List<FriendEntity> items) {
        // The list reference is stored as given; it is not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class FriendViewHolder extends RecyclerView.ViewHolder {

        public FriendBinding binding;

        public FriendViewHolder(FriendBinding itemBinding) {
            // headerLayout from the binding serves as the holder's itemView.
            super(itemBinding.headerLayout);
            binding = itemBinding;
        }

        public static FriendBinding getBinding(FriendViewHolder holder) {
            return holder.binding;
        }
    }
}
