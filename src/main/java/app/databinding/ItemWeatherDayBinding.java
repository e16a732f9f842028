/*
 * Binding for a day-weather item layout with no variables and no observed fields, so it only maps
 * views. mapBindings fills an eleven-slot array: slot 0 becomes layoutRoot, and slots 1 to 10 are
 * the id'd views, passed to HeaderBinding2 in its parameter order. Each binding pass only clears
 * the dirty flags and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class ItemWeatherDayBinding extends HeaderBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is not listed here and is taken
        // from the array as layoutRoot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.txt_day, 2);
        sViewsWithIds.put(R.id.txt_date, 3);
        sViewsWithIds.put(R.id.txt_weather, 4);
        sViewsWithIds.put(R.id.img_weather, 5);
        sViewsWithIds.put(R.id.txt_tem_high, 6);
        sViewsWithIds.put(R.id.txt_tem_low, 7);
        sViewsWithIds.put(R.id.txt_wind, 8);
        sViewsWithIds.put(R.id.txt_level, 9);
        sViewsWithIds.put(R.id.line, 10);
    }

    @NonNull
    public final RelativeLayout layoutRoot;

    public ItemWeatherDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten id'd views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemWeatherDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange has nothing to handle. Slot
        // 5 is passed first as the CustomImageView, and slots 6 and 7 are passed as the two
        // CustomFontTextViews.
        super(bindingComponent, root, 0
                , (CustomImageView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[9], (CustomFontTextView) bindings[6], (CustomFontTextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other views were found by id.
        this.layoutRoot.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a pass, which clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /* dirty flags, all bits set until the first binding pass
        flag 0 (0x1L): invalidate all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
