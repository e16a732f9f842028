/*
 * Binds the two-choice dialog layout, which has no variables and no observed fields: it only finds
 * the views and hands them to DialogLayoutBinding, so its binding pass has nothing to write.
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

public class DialogTwoChooseBinding extends DialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    static {
        // These ids fill slots 1 to 4 of the 5-slot bindings array; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.dialog_text, 1);
        sViewsWithIds.put(R.id.layout_no_button, 2);
        sViewsWithIds.put(R.id.dialog_no_button, 3);
        sViewsWithIds.put(R.id.dialog_yes_button, 4);
    }

    public DialogTwoChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogTwoChooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since this layout registers nothing for onFieldChange to answer.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (TextView) bindings[1]
                , (Button) bindings[4]
                , (RelativeLayout) bindings[2]
        );
        // -1L is replaced by 0x1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only records that a pass is pending; executeBindings just clears it.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is all the pass does, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
