/*
 * Shows note entries in a RecyclerView with one optional header row placed above them. While
 * headerView is null it behaves as a plain list: view type 1 for every row and adapter positions
 * equal list indexes. After addHeaderView, position 0 is the header (view type 0), getItemCount
 * adds one, and toDataPosition subtracts one before indexing the list, so the count, view-type and
 * position methods must stay in step. Note rows are bound to a MoodViewModel and the shared action
 * listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.MoodEntity;

import app.databinding.CardItemBinding;
import app.ui.callback.OnItemActionListener;
import app.viewmodel.MoodViewModel;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MoodEntity> items;
    public OnItemActionListener listener;
    /**
     * When set, this view occupies adapter position 0 and every note moves down by one.
     */
    public View headerView;

    public NoteAdapter(OnItemActionListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Turns an adapter position into an index in items. If position is RecyclerView.NO_POSITION
     * (-1), the holder's layout position is used instead; with a header it then subtracts one, so
     * position 3 gives index 2, and without a header the value passes through unchanged.
     */
    public int toDataPosition(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == RecyclerView.NO_POSITION) {
            position = viewHolder.getLayoutPosition();
        }
        return headerView != null ? position - 1 : position;
    }

    public void addHeaderView(View view) {
        headerView = view;
        // Reports one row inserted at position 0, which matches the extra row getItemCount now
        // counts.
        notifyItemInserted(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The int argument is the view type from getItemViewType, so 0 means the header; the
        // supplied header view becomes the holder's itemView as is, with nothing inflated.
        if (headerView != null && position == 0) {
            return new HeaderViewHolder(headerView);
        }
        CardItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_note,
                viewGroup,
                false
        );
        return new NoteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The header row has nothing to bind.
        if (getItemViewType(i) == 0) {
            return;
        }
        if (viewHolder instanceof NoteViewHolder) {
            // Passing -1 makes toDataPosition read the layout position; for example, layout
            // position 1 with a header binds items.get(0).
            i = toDataPosition(viewHolder, -1);
            MoodViewModel model = new MoodViewModel(items.get(i), i);
            NoteViewHolder.getBinding((NoteViewHolder) viewHolder).setCardModel(model);
            NoteViewHolder.getBinding((NoteViewHolder) viewHolder).setTrendModel(listener);
        }
    }

    // View type 0 is the header, 1 is a note item.
    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return 1;
        }
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // With a header, 3 notes give 4 rows.
        return headerView == null ? items.size() : items.size() + 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setItems(List<MoodEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Wraps the supplied header view without any data binding.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class NoteViewHolder extends RecyclerView.ViewHolder {

        public CardItemBinding binding;

        public NoteViewHolder(CardItemBinding itemBinding) {
            // The binding's headerLayout becomes the note row's itemView.
            super(itemBinding.headerLayout);
            binding = itemBinding;
        }

        public static CardItemBinding getBinding(NoteViewHolder holder) {
            return holder.binding;
        }
    }

}
