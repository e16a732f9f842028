/*
 * Binding for a row with an image, a title and a root layout that declares no variables and no
 * observables. The constructor maps the views by id and requests a single rebind. executeBindings
 * only clears the dirty flag, so nothing here ever writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class ItemSpreadOneChooseBinding extends SummaryBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the image and title ids to slots 1 and 2 of the bindings array, which the
        // constructor casts; slot 0 is the root layout.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
    }

    /**
     * Starts as -1 (all bits set) until invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public ItemSpreadOneChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public ItemSpreadOneChooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable is ever registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (CustomImageView) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false after the first pass; no view is
        // touched.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
