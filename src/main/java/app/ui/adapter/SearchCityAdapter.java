/*
 * Lists city search results in a RecyclerView with the item_search_city data-binding layout.
 * onCreateViewHolder inflates one binding per holder; onBindViewHolder wraps the city at that
 * position in a CityItemViewModel and sets it on the binding with the shared click listener. New
 * results arrive only through setItems, which replaces the list and redraws every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.CityEntity;

import app.databinding.ClickableTextBindingBase;
import app.ui.callback.OnCardClickListener;
import app.viewmodel.CityItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.SearchCityViewHolder> {

    /**
     * Starts empty, so no rows show before the first setItems call; a null list would make
     * getItemCount throw.
     */
    public List<CityEntity> items;
    public OnCardClickListener listener;

    public SearchCityAdapter(OnCardClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public SearchCityViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ClickableTextBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_search_city,
                viewGroup,
                false
        );
        return new SearchCityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SearchCityViewHolder viewHolder, int i) {
        // Built from the city alone, without its position; a fresh model is made on every bind.
        CityItemViewModel model = new CityItemViewModel(items.get(i));
        SearchCityViewHolder.getBinding(viewHolder).setItemData(model);
        // Every row receives the same click listener.
        SearchCityViewHolder.getBinding(viewHolder).setItemClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The ID is the position, so the same city can get a different ID after the list changes.
        return i;
    }

    public void setItems(List<CityEntity> items) {
        // Stores the caller's list as is; since notifyDataSetChanged is used rather than finer
        // notices, all rows are redrawn even when one result changes.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class SearchCityViewHolder extends RecyclerView.ViewHolder {

        public ClickableTextBindingBase binding;

        public SearchCityViewHolder(ClickableTextBindingBase itemBinding) {
            // The binding's rootLayout serves as itemView.
            super(itemBinding.rootLayout);
            binding = itemBinding;
        }

        public static ClickableTextBindingBase getBinding(SearchCityViewHolder holder) {
            return holder.binding;
        }
    }

}
