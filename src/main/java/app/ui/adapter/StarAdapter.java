/*
 * Renders a list of Boolean flags as rows of the item_choose_star data-binding layout. Each bind
 * passes the row's position and its flag to a StarRatingItem and sets it on the binding along with
 * the shared listener, so a row's look depends on both its index and its flag. setItems replaces
 * all flags at once and redraws every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;

import app.databinding.ForecastListBinding;
import app.ui.callback.OnAdItemListener;
import app.viewmodel.StarRatingItem;

import java.util.ArrayList;
import java.util.List;

public class StarAdapter extends RecyclerView.Adapter<StarAdapter.StarViewHolder> {

    /**
     * One flag per row; the list starts empty and must not be null.
     */
    public List<Boolean> items;
    public OnAdItemListener listener;

    public StarAdapter(OnAdItemListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public StarViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ForecastListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_choose_star,
                viewGroup,
                false
        );
        return new StarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StarViewHolder viewHolder, int i) {
        // Position comes first and the flag second; for example, a list of three flags gives
        // models for positions 0, 1 and 2, each with its own flag.
        StarRatingItem model = new StarRatingItem(i, items.get(i));
        StarViewHolder.getBinding(viewHolder).setCityModel(model);
        // The same listener is attached to every row.
        StarViewHolder.getBinding(viewHolder).setItemModel(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The ID is the row's position.
        return i;
    }

    public void setItems(List<Boolean> items) {
        // Stores the caller's list by reference and redraws all rows, since no finer change
        // notices are sent.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class StarViewHolder extends RecyclerView.ViewHolder {

        public ForecastListBinding binding;

        public StarViewHolder(ForecastListBinding itemBinding) {
            // rootLayout from the binding is used as itemView.
            super(itemBinding.rootLayout);
            binding = itemBinding;
        }

        public static ForecastListBinding getBinding(StarViewHolder holder) {
            return holder.binding;
        }
    }
}
