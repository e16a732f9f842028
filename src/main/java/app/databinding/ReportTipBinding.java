/*
 * Binding for a layout whose only views are a LinearLayout root and one TextView. It watches no
 * observables and stores no variables, so executeBindings does nothing but clear the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.teldero.xingyunweather.R;

public class ReportTipBinding extends SimpleTextBinding {

    public static final IncludedLayouts includedLayouts = null;
    /**
     * The TextView is found by id into slot 1 and the root takes slot 0, which makes the 2-slot
     * array of the first constructor.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        idToIndexMap.put(R.id.txt_jubao, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1;

    public ReportTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, idToIndexMap));
    }
    public ReportTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields, so nothing is ever registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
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
            // Replaces the initial -1 with the single bit 0x1. That bit only keeps
            // hasPendingBindings true until the next executeBindings.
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
        // Clears the bits under the lock; there are no views to update.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): null
//flag mapping end
