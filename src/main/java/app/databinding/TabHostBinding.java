/*
 * Binds the tab-host layout, whose views are located by id and exposed through the base class; no
 * model data flows into any view. invalidateAll marks the binding dirty and executeBindings only
 * clears that mark. The view model that setVariable accepts goes to a setter with an empty body.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

import app.viewmodel.UpdateViewModel;
import cn.teldero.xingyunweather.R;

public class TabHostBinding extends TabHostBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * 2 after invalidateAll and 0 after executeBindings; -1 only briefly inside the constructor.
     */
    public long dirtyFlags;

    public TabHostBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 5 slots: the root at 0 and the four ids in VIEW_IDS at 1 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEW_IDS));
    }

    public void executeBindings() {
        // No view depends on a variable, so a pass only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable is ever registered to call this.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 2 is accepted, and the value is cast to UpdateViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setTabViewModel((UpdateViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The body is empty, so the value passed here is not kept and nothing changes on screen.
     */
    public void setTabViewModel(@Nullable UpdateViewModel viewModel) {
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tabhost, 1);
        VIEW_IDS.put(R.id.real_tab_content, 2);
        VIEW_IDS.put(android.R.id.tabs, 3);
        VIEW_IDS.put(android.R.id.tabcontent, 4);
    }

    public TabHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows VIEW_IDS: tab host 1, real tab content 2, tabs 3, tab content 4, with
        // the root at 0.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (FrameLayout) bindings[2], (FrameLayout) bindings[4], (FragmentTabHost) bindings[1], (TabWidget) bindings[3]);
        this.dirtyFlags = -1L;
        // Only the root's tag is reset; the other views were found by id.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
