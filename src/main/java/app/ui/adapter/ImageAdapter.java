/*
 * Lists string entries in a RecyclerView through the item_image binding layout, one row per
 * string. Each bind wraps the string and its position in an ImageItem and sets it on the binding
 * together with the shared long-click listener. Data changes only through setItems, which replaces
 * the whole list and redraws every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;

import app.databinding.WeatherCardBinding;
import app.ui.callback.OnItemLongClickListener;
import app.viewmodel.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    /**
     * Plain strings, one per row; the list starts empty and must stay non-null for getItemCount.
     */
    public List<String> items;
    public OnItemLongClickListener listener;

    public ImageAdapter(OnItemLongClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        WeatherCardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_image,
                viewGroup,
                false
        );
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder viewHolder, int i) {
        // The position is passed with the string so the model can report which row it belongs to;
        // a fresh model is created on each bind.
        ImageItem model = new ImageItem(items.get(i), i);
        ImageViewHolder.getBinding(viewHolder).setCardModel(model);
        // The long-click listener goes to the binding under setItemModel, and every row shares it.
        ImageViewHolder.getBinding(viewHolder).setItemModel(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The ID is the row position, not derived from the string.
        return i;
    }

    public void setItems(List<String> items) {
        // The given list is stored as is, so the adapter and caller share one list object.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public WeatherCardBinding binding;

        public ImageViewHolder(WeatherCardBinding itemBinding) {
            // The binding's rootLayout becomes the holder's itemView.
            super(itemBinding.rootLayout);
            binding = itemBinding;
        }

        public static WeatherCardBinding getBinding(ImageViewHolder holder) {
            return holder.binding;
        }
    }
}
