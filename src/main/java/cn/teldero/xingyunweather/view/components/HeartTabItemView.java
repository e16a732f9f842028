package cn.teldero.xingyunweather.view.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.TabItemBindingBase;

/**
 * Indicator of a tab of the mood page (layout heart_tab_item): a title, with the smile image shown
 * under the selected tab only.
 */
public class HeartTabItemView extends FrameLayout {

    private final TabItemBindingBase binding;

    public HeartTabItemView(Context context) {
        super(context);
        binding = TabItemBindingBase.inflate(LayoutInflater.from(context), this, true);
    }

    public void setUp(int titleRes) {
        binding.titleText.setText(titleRes);
        // Each tab starts unselected.
        stateNormal();
    }

    public void stateSelected() {
        // Both state methods set the title and the image together.
        binding.titleText.setSelected(true);
        binding.avatarImage.setVisibility(View.VISIBLE);
    }

    public void stateNormal() {
        binding.titleText.setSelected(false);
        // INVISIBLE rather than GONE keeps the image's space, so the title does not shift between
        // states.
        binding.avatarImage.setVisibility(View.INVISIBLE);
    }
}
