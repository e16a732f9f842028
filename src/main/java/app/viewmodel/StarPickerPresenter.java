package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.ListItemBinding;
import app.ui.adapter.StarAdapter;
import app.ui.callback.OnAdItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign picker model: the twelve signs as rows, the one of star lit. A tap lights the tapped sign and
 * enables the confirm button (changed); confirm returns the sign through onLoadError, back calls
 * onLoadFinished.
 */
public class StarPickerPresenter implements OnAdItemListener {

    public Context context;
    public LoadCallback navigator;
    public ListItemBinding binding;
    public String star;
    public StarAdapter adapter;
    public List<Boolean> items;
    public ObservableField<Boolean> changed;

    public StarPickerPresenter(LoadCallback navigator, ListItemBinding binding, Context context, String star) {
        this.context = context;
        this.navigator = navigator;
        this.binding = binding;
        this.star = star;
        changed = new ObservableField<>();
        changed.set(false);
        initList();
    }

    public final void initList() {
        items = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            items.add(new StarRatingItem(i, false).getLevelName().equals(star));
        }
        adapter = new StarAdapter(this);
        binding.list.setLayoutManager(new GridLayoutManager(context, 3));
        binding.list.setAdapter(adapter);
        adapter.setItems(items);
    }

    @Override
    public void onAdClick(View view, StarRatingItem data) {
        for (int i = 0; i < items.size(); i++) {
            items.set(i, i == data.getLevel());
        }
        star = data.getLevelName();
        changed.set(true);
        adapter.setItems(items);
    }

    public void onSaveClick(View view) {
        navigator.onLoadFinished();
    }

    public void onSendClick(View view) {
        navigator.onLoadError(star);
    }
}
