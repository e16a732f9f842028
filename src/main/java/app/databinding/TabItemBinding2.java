/*
 * Binding for a tab item layout: a LinearLayout root holding an icon image and a text view. It has
 * no observables and stores no variables, so a rebind only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.teldero.xingyunweather.R;

public class TabItemBinding2 extends TabItemBinding {

    public static final IncludedLayouts includedLayouts = null;
    /**
     * The icon and the text are found by id into slots 1 and 2, and the root is slot 0, which
     * matches the 3-slot array below.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        idToIndexMap.put(R.id.tab_icon_image, 1);
        idToIndexMap.put(R.id.tab_text, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1;

    public TabItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, idToIndexMap));
    }
    public TabItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields there is nothing to observe, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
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

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with 0x1, so hasPendingBindings stays true until the first
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Zeroing the bits under the lock is the whole pass; no view is changed.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): null
//flag mapping end
