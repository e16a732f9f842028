/*
 * Concrete binding for a tab-host screen with no variables and no observed fields; it only maps
 * the layout's views into the HeartFragmentBinding fields. invalidateAll marks one pending bit,
 * and executeBindings clears it without touching any view. A rebind therefore only resets the
 * pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

import cn.teldero.xingyunweather.R;

public class MainTabBinding extends HeartFragmentBinding {

    /**
     * 有关包含的布局数据绑定的声明
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * 视图 ID 到绑定数组下标的映射
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 are filled by id from both the app's and the platform's R class. Slot 0 is
        // the root, which gives the 7 slots that mapBindings is asked for.
        sViewsWithIds.put(R.id.tabhost, 1);
        sViewsWithIds.put(android.R.id.tabs, 2);
        sViewsWithIds.put(R.id.real_tab_content, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
        sViewsWithIds.put(R.id.my_button, 5);
        sViewsWithIds.put(R.id.btn_hongbao, 6);
    }

    public long dirtyFlags = -1;

    public MainTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    public MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass takes at that position; for example, slot 6
        // (btn_hongbao) is the ImageButton and slot 0 the RelativeLayout.
        super(bindingComponent, root, 0/* localFieldCount */
                , (ImageButton) bindings[6]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[5]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[4]
                , (FragmentTabHost) bindings[1]
                , (TabWidget) bindings[2]);

        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id, yet every call reports success.
        boolean variableSet = true;

        return variableSet;
    }





    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending bit, so hasPendingBindings returns false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
