/*
 * Shows friend entries as notification rows through the item_notify data-binding layout. A type
 * value fixed at construction is passed into every row's FriendItemViewModel together with the
 * entry and its position, and the shared footer listener is set on each binding. setItems replaces
 * the list as a whole and redraws every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.FriendEntity;

import app.databinding.NotifyBinding;
import app.ui.callback.OnFooterClickListener;
import app.viewmodel.FriendItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.NotifyViewHolder> {

    /**
     * Data for all rows; it starts empty and must not be null, because getItemCount reads size
     * directly.
     */
    public List<FriendEntity> items;
    public OnFooterClickListener listener;
    /**
     * Set once in the constructor and handed unchanged to every row's model, so all rows in one
     * adapter share it.
     */
    public int type;

    public NotifyAdapter(OnFooterClickListener listener, int type) {
        this.listener = listener;
        this.type = type;
        items = new ArrayList<>();
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        NotifyBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_notify,
                viewGroup,
                false
        );
        return new NotifyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotifyViewHolder viewHolder, int i) {
        // The model gets the entry, the adapter-wide type and the position; a new one is made on
        // each bind, so recycled holders carry nothing over.
        FriendItemViewModel model = new FriendItemViewModel(items.get(i), type, i);
        NotifyViewHolder.getBinding(viewHolder).setCityInfo(model);
        // One listener instance serves every row.
        NotifyViewHolder.getBinding(viewHolder).setWeatherInfo(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the ID.
        return i;
    }

    public void setItems(List<FriendEntity> items) {
        // The caller's list is stored without copying.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class NotifyViewHolder extends RecyclerView.ViewHolder {

        public NotifyBinding binding;

        public NotifyViewHolder(NotifyBinding itemBinding) {
            // The binding's container view is used as the holder's itemView.
            super(itemBinding.container);
            binding = itemBinding;
        }

        public static NotifyBinding getBinding(NotifyViewHolder holder) {
            return holder.binding;
        }
    }
}
