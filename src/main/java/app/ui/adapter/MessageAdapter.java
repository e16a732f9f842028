/*
 * Shows message entries in a RecyclerView using the item_message data-binding layout.
 * onCreateViewHolder inflates a binding per holder; onBindViewHolder wraps the entry at the bound
 * position in a MessageItemViewModel and sets it, together with the shared click listener, on that
 * binding. setItems replaces the list wholesale and triggers a full redraw.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.MsgEntity;

import app.databinding.UserInfoBaseBinding;
import app.ui.callback.OnNativeAdClickListener;
import app.viewmodel.MessageItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    /**
     * Source of every row; it starts empty, and a null list would make getItemCount throw.
     */
    public List<MsgEntity> items;
    public OnNativeAdClickListener listener;

    public MessageAdapter(OnNativeAdClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        UserInfoBaseBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_message,
                viewGroup,
                false
        );
        return new MessageViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder viewHolder, int i) {
        // Only the entry is passed, not its position; a new model is built each time a holder is
        // bound or rebound.
        MessageItemViewModel model = new MessageItemViewModel(items.get(i));
        MessageViewHolder.getBinding(viewHolder).setUserModel(model);
        // The click listener is passed through setWeatherModel, and every row receives the same
        // one.
        MessageViewHolder.getBinding(viewHolder).setWeatherModel(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the ID, so IDs say nothing about which message is shown.
        return i;
    }

    public void setItems(List<MsgEntity> items) {
        // No copy is made; changes the caller makes to this list later are seen on the next bind
        // or notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public UserInfoBaseBinding binding;

        public MessageViewHolder(UserInfoBaseBinding itemBinding) {
            // headerLayout from the binding is handed to the base class as itemView.
            super(itemBinding.headerLayout);
            binding = itemBinding;
        }

        public static UserInfoBaseBinding getBinding(MessageViewHolder holder) {
            return holder.binding;
        }
    }
}
