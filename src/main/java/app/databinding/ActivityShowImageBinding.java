/*
 * Binding for the image viewer page that only holds its three views: the root, the pager and the
 * dot container. With no variables or observed fields, setVariable and onFieldChange always
 * refuse, and executeBindings just clears the flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.view.components.ViewPagerFixed;

/**
 * Layout with no variables and no observed fields: the image pager and the container of its page
 * dots. 0x1 keeps hasPendingBindings true until the first executeBindings clears it.
 */
public class ActivityShowImageBinding extends PagerBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Slots 0 to 2 all come from layout tags.
    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ActivityShowImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all from layout tags: 0 is the root, 1 the pager and 2 the dot container,
        // and the base constructor takes the container before the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityShowImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ViewPagerFixed) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the views.
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flag makes hasPendingBindings false from then on.
            mDirtyFlags = 0;
        }
    }
}
