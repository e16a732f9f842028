/*
 * Shows SpreadEntity values in a RecyclerView through the item_choose_biaoqing data-binding
 * layout. Each bind wraps the entry in a SpreadViewModel and sets it on the binding together with
 * the shared click listener. The list is replaced only as a whole through setItems, which redraws
 * all rows.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import app.databinding.ItemBinding;
import app.ui.callback.OnItemClickListener;
import app.viewmodel.SpreadViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpreadAdapter extends RecyclerView.Adapter<SpreadAdapter.SpreadViewHolder> {

    /**
     * Begins empty and must stay non-null, because getItemCount reads its size directly.
     */
    public List<SpreadEntity> items;
    public OnItemClickListener listener;

    public SpreadAdapter(OnItemClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public SpreadViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_choose_biaoqing,
                viewGroup,
                false
        );
        return new SpreadViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SpreadViewHolder viewHolder, int i) {
        // The model gets only the entry, not its position; it is rebuilt on every bind.
        SpreadViewModel model = new SpreadViewModel(items.get(i));
        SpreadViewHolder.getBinding(viewHolder).setViewModel(model);
        // The click listener is passed to the binding through setItemModel and is shared by all
        // rows.
        SpreadViewHolder.getBinding(viewHolder).setItemModel(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the ID, so IDs are not tied to particular entries.
        return i;
    }

    public void setItems(List<SpreadEntity> items) {
        // Keeps a reference to the given list; it is not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class SpreadViewHolder extends RecyclerView.ViewHolder {

        public ItemBinding binding;

        public SpreadViewHolder(ItemBinding itemBinding) {
            // The binding's rootLayout becomes the holder's itemView.
            super(itemBinding.rootLayout);
            binding = itemBinding;
        }

        public static ItemBinding getBinding(SpreadViewHolder holder) {
            return holder.binding;
        }
    }
}
