/*
 * Binding for a title bar whose only bound behavior is the close button's click, routed to an
 * ActionViewModel. setViewModel stores the model, marks 0x1 and requests a rebind; executeBindings
 * then wraps the model in a reused TitleClickListener and attaches it, or clears the listener when
 * the model is null. The model is not registered for observation, so only setViewModel or
 * invalidateAll leads to a new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ActionViewModel;
import cn.teldero.xingyunweather.R;

public class TitleBarBinding3 extends ToolbarBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only txt_title is located by id, in slot 2; slot 0, the root, and slot 1, the close
        // button, are found by their binding tags in the three-entry array.
        sViewsWithIds.put(R.id.txt_title, 2);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // variables
    public TitleClickListener clickHandler;

    public TitleBarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TitleBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so there are no observation slots.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (TextView) bindings[2]
        );
        this.closeButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setViewModel((ActionViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener clickListener = null;

        // Example: after setViewModel(null) dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, clickListener
        // stays null, and the close button's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // One TitleClickListener is made on first need and rebound to each new model, so
                // repeated passes attach the same instance.
                clickListener = (((clickHandler == null) ? (clickHandler = new TitleClickListener()) : clickHandler).bind(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
        }
    }



    // Listener Stub Implementations
    public static class TitleClickListener implements android.view.View.OnClickListener{
        public ActionViewModel viewModel;

        public TitleClickListener bind(ActionViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller clear the view's listener in the
            // same expression.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
