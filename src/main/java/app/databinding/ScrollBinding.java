/*
 * Binds a layout of a scroll view holding an image, with no variables and no observed fields, so
 * its binding pass has nothing to write and only keeps the dirty flag that hasPendingBindings
 * reports.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.teldero.xingyunweather.R;

public class ScrollBinding extends ScrollImageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Scroll view and image are found by id into slots 1 and 2; slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.img, 2);
    }
    // dirty flag
    public  long dirtyFlags = -1L;
    public ScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable value is registered.
        super(bindingComponent, root, 0
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it stays set until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, after which hasPendingBindings returns false until
        // invalidateAll is called again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
