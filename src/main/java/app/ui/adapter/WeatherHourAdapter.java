/*
 * Shows hourly weather entries in a RecyclerView using the item_weather_hour data-binding layout.
 * Each bind wraps the entry and its position in a WeatherHourViewModel and sets it on the binding.
 * It is the only adapter here with no listener, so its rows receive a model and nothing else.
 * setItems replaces the list and redraws every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.WeatherEntity;

import app.databinding.WeatherDetailBinding6;
import app.viewmodel.WeatherHourViewModel;

import java.util.ArrayList;
import java.util.List;

public class WeatherHourAdapter extends RecyclerView.Adapter<WeatherHourAdapter.WeatherHourViewHolder> {

    /**
     * Begins empty so getItemCount returns 0 before data arrives; it must never be null.
     */
    public List<WeatherEntity.WeatherHourItemEntity> items;

    public WeatherHourAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public WeatherHourViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        WeatherDetailBinding6 binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_weather_hour,
                viewGroup,
                false
        );
        return new WeatherHourViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WeatherHourViewHolder viewHolder, int i) {
        // The position goes into the model along with the entry; a new model is built on every
        // bind.
        WeatherHourViewModel model = new WeatherHourViewModel(items.get(i), i);
        // Only the model is set; no listener is passed to the binding.
        WeatherHourViewHolder.getBinding(viewHolder).setForecast(model);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // IDs equal positions and say nothing about which hour is shown.
        return i;
    }

    public void setItems(List<WeatherEntity.WeatherHourItemEntity> items) {
        // The list is kept by reference, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class WeatherHourViewHolder extends RecyclerView.ViewHolder {

        public WeatherDetailBinding6 binding;

        public WeatherHourViewHolder(WeatherDetailBinding6 itemBinding) {
            // The binding's contentLayout becomes the holder's itemView.
            super(itemBinding.contentLayout);
            binding = itemBinding;
        }

        public static WeatherDetailBinding6 getBinding(WeatherHourViewHolder holder) {
            return holder.binding;
        }
    }
}
