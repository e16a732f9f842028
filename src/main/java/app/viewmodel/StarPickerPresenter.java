/*
 * Lets the user pick one of twelve star signs in a three-column grid. items holds one Boolean per
 * sign, and selected is the index of the one set true. The constructor preselects the sign whose
 * name matches the given string, choose moves the mark, and onSendClick hands the chosen sign's
 * name to the callback.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.databinding.ListItemBinding;
import app.ui.adapter.StarAdapter;

/**
 * Sign picker: twelve signs, one chosen at a time; confirm returns the chosen sign's name, the
 * back button returns nothing.
 */
public class StarPickerPresenter {

    public Context context;
    public LoadCallback navigator;
    public ListItemBinding binding;
    public StarAdapter adapter;
    public ArrayList<Boolean> items = new ArrayList<>();
    /**
     * -1 means no sign is chosen; otherwise it is the index of the only true entry in items.
     */
    public int selected = -1;
    /**
     * True once a sign is chosen; it enables the confirm button.
     */
    public ObservableField<Boolean> changed = new ObservableField<>();

    public StarPickerPresenter(LoadCallback navigator, ListItemBinding binding, Context context, String star) {
        this.navigator = navigator;
        this.binding = binding;
        this.context = context;
        changed.set(false);
        for (int i = 0; i < 12; i++) {
            items.add(false);
            // Turns each index into a name through StarRatingItem and compares it with the given
            // string. A null or unmatched string leaves every entry false and selected at -1.
            if (star != null && star.equals(new StarRatingItem(i, false).getSignName())) {
                selected = i;
                items.set(i, true);
            }
        }
        // The tapped item's level is used as its index into items.
        adapter = new StarAdapter((view, data) -> choose(data.getLevel()));
        adapter.setHasStableIds(true);
        binding.list.setLayoutManager(new GridLayoutManager(context, 3));
        binding.list.setAdapter(adapter);
        adapter.setItems(items);
    }

    public final void choose(int level) {
        if (selected >= 0) {
            // For example, with 2 selected, choose(5) clears entry 2 and sets entry 5, so only one
            // entry stays true.
            items.set(selected, false);
        }
        selected = level;
        items.set(level, true);
        adapter.setItems(items);
        // A preselected sign leaves this false until the user taps a sign.
        changed.set(true);
    }

    public void onBackClick(View view) {
        navigator.onCloseRequested();
    }

    public void onSendClick(View view) {
        // Nothing is sent while no sign is chosen.
        if (selected >= 0) {
            navigator.onStarSelected(new StarRatingItem(selected, true).getSignName());
        }
    }
}
