package cn.teldero.xingyunweather.view.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.TabItemBinding;

/**
 * Indicator of a main-screen tab (layout tab_item): an icon over a title. The icon switches
 * between its normal and selected images; the title is marked selected.
 */
public class FragmentTabItemView extends FrameLayout {

    private final TabItemBinding binding;
    private int offIconRes;
    private int onIconRes;

    public FragmentTabItemView(Context context) {
        super(context);
        binding = TabItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setUp(int offIconRes, int onIconRes, int titleRes) {
        this.offIconRes = offIconRes;
        this.onIconRes = onIconRes;
        binding.title.setText(titleRes);
        // Each tab starts unselected.
        stateNormal();
    }

    /**
     * Call setUp first; until then both icon ids are 0.
     */
    public void stateSelected() {
        // Icon and title change together, so the two state methods can be called in any order.
        binding.image.setImageResource(onIconRes);
        binding.title.setSelected(true);
    }

    public void stateNormal() {
        binding.image.setImageResource(offIconRes);
        binding.title.setSelected(false);
    }
}
