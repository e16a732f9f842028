/*
 * Locates the dialog's title, text, button layout and two buttons, and passes them to
 * DialogBinding. The class binds no variables: setVariable stores nothing, no observable fields
 * are registered, and executeBindings only clears the dirty flags. The constructor's invalidateAll
 * still sets bit 0x1, so hasPendingBindings reports true until the first pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.R;

public class DialogBindingImpl extends DialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The five ids fill slots 1 to 5. Slot 0 is the root, which mapBindings finds without an
        // id.
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_text, 2);
        sViewsWithIds.put(R.id.layout_no_button, 3);
        sViewsWithIds.put(R.id.dialog_no_button, 4);
        sViewsWithIds.put(R.id.dialog_yes_button, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout root;

    public DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: slot 4 (no button), 2 (text), 1 (title), 5
        // (yes button), 3 (no-button layout).
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[3]
            );
        // The root layout has no base field, so this class keeps it itself.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only resets the flags so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
