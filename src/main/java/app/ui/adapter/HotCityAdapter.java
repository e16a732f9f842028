/*
 * Renders a list of city entries for the item_hot_city layout, pairing each row's binding with a
 * CityItemViewModel and a click listener. Inflation happens once per holder in onCreateViewHolder;
 * binding happens on every onBindViewHolder call, which wraps the entry at that position in a new
 * model. The whole list is swapped through setItems, after which every visible row is rebound.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.CityEntity;

import app.databinding.WeatherBinding;
import app.ui.callback.OnCardClickListener;
import app.viewmodel.CityItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder> {

    /**
     * Never null: it starts empty, and getItemCount reads its size directly.
     */
    public List<CityEntity> items;
    public OnCardClickListener listener;

    public HotCityAdapter(OnCardClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public HotCityViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        WeatherBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_hot_city,
                viewGroup,
                false
        );
        return new HotCityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HotCityViewHolder viewHolder, int i) {
        // The model is built from the entry alone, without its position, and a fresh one is made
        // on each bind so nothing leaks between recycled rows.
        CityItemViewModel model = new CityItemViewModel(items.get(i));
        HotCityViewHolder.getBinding(viewHolder).setForecast(model);
        // The click listener is handed to the binding under the name setLocation; the same
        // instance serves every row.
        HotCityViewHolder.getBinding(viewHolder).setLocation(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // IDs equal positions, so a city that moves gets a new ID.
        return i;
    }

    public void setItems(List<CityEntity> items) {
        // Keeps the caller's list by reference; notifyDataSetChanged then redraws all rows.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class HotCityViewHolder extends RecyclerView.ViewHolder {

        public WeatherBinding binding;

        public HotCityViewHolder(WeatherBinding itemBinding) {
            // rootLayout from the binding is the view RecyclerView treats as this row.
            super(itemBinding.rootLayout);
            binding = itemBinding;
        }

        public static WeatherBinding getBinding(HotCityViewHolder holder) {
            return holder.binding;
        }
    }
}
