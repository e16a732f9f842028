/*
 * Keeps a header's click targets and visibility in step with a MoodDetailPresenter. Setting the
 * presenter marks 0x4; a pass then rebinds the two reused click listeners and registers
 * observation slots 0 and 1 on the presenter's emptyVisible and progressVisible fields, whose
 * later changes come back through onFieldChange as flags 0x1 and 0x2. executeBindings turns each
 * flag mix into only the view updates it needs, and both progress bars always receive the same
 * visibility value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MoodDetailPresenter;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Binds the header layout to a MoodDetailPresenter: the back and write button clicks, the
 * visibility of both progress bars and the visibility of emptyLayout.
 */
public class WeatherHeaderBinding extends ListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 to 8 are found by id; slots 0 to 5, as the constructor's casts show, hold views
        // located by binding tag in a nine-entry array.
        sViewsWithIds.put(R.id.img_bg, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar refreshBar;
    // variables
    public WriteMoodClickListener writeMoodClickHandler;
    public CloseClickListener closeClickHandler;

    public WeatherHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WeatherHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives the two observation slots used for emptyVisible (0) and
        // progressVisible (1). The header image, list and title go to ListBinding and, being found
        // by id, have no tag to clear.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[1]
                , (Button) bindings[2]
                , (CustomImageView) bindings[6]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[7]
        );
        super.backButton.setTag(null);
        super.writeButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingBar = (ProgressBar) bindings[3];
        this.loadingBar.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.refreshBar = (ProgressBar) bindings[5];
        this.refreshBar.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which passes every mask in executeBindings, so the first pass
        // attaches listeners, registers both fields and sets all visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setViewModel((MoodDetailPresenter) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoodDetailPresenter viewModel) {
        // The presenter itself is not registered for observation; only its two fields are, and
        // that happens during executeBindings.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts hold because slots 0 and 1 are registered only with the
                // presenter's ObservableField<Integer> fields.
                return onPrimaryFieldChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onSecondaryFieldChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a set with field id 0, the only id that marks 0x1 here; returning
     * true makes the base schedule a rebind.
     */
    public final boolean onPrimaryFieldChanged(ObservableField<Integer> emptyVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onPrimaryFieldChanged, for progressVisible and flag 0x2.
     */
    public final boolean onSecondaryFieldChanged(ObservableField<Integer> progressVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a field change that lands mid-pass
            // set its flag again for the next pass.
            mDirtyFlags = 0;
        }
        MoodDetailPresenter viewModel = this.viewModel;
        // 0 equals View.VISIBLE, so with no presenter or a null field value both bars and
        // emptyLayout are shown.
        int progressVisibility = 0;
        int emptyVisibility = 0;
        android.view.View.OnClickListener closeClickListener = null;
        android.view.View.OnClickListener writeMoodClickListener = null;

        // Example: if only emptyVisible changes, dirtyFlags is 0x1. 0x1 & 0xd is nonzero and 0x1 &
        // 0xe is zero, so only emptyLayout is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            // Masks: 0xc is presenter or everything, 0xd adds emptyVisible, 0xe adds
            // progressVisible, so a presenter swap refreshes all three groups while a field change
            // refreshes only its own views.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    writeMoodClickListener = (((writeMoodClickHandler == null) ? (writeMoodClickHandler = new WriteMoodClickListener()) : writeMoodClickHandler).bind(viewModel));
                    closeClickListener = (((closeClickHandler == null) ? (closeClickHandler = new CloseClickListener()) : closeClickHandler).bind(viewModel));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> emptyVisible = null;
                if (viewModel != null) {
                    emptyVisible = viewModel.emptyVisible;
                }
                // Registering again on each such pass moves slot 0 off the old presenter's field;
                // with a null presenter the slot is cleared and safeUnbox turns the null into 0.
                updateRegistration(0, emptyVisible);
                emptyVisibility = ViewDataBinding.safeUnbox(emptyVisible != null ? emptyVisible.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Integer> progressVisible = null;
                if (viewModel != null) {
                    progressVisible = viewModel.progressVisible;
                }
                // Slot 1 follows the same steps for progressVisible.
                updateRegistration(1, progressVisible);
                progressVisibility = ViewDataBinding.safeUnbox(progressVisible != null ? progressVisible.get() : null);
            }
        }
        // The back button goes to onCloseClick and the write button to onWriteMoodClick.
        if ((dirtyFlags & 0xcL) != 0) {
            super.backButton.setOnClickListener(closeClickListener);
            super.writeButton.setOnClickListener(writeMoodClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: progressVisible set to View.GONE marks 0x2; 0x2 & 0xe is nonzero, so both
            // bars hide, while 0x2 & 0xc and 0x2 & 0xd are zero, leaving the listeners and
            // emptyLayout alone.
            this.loadingBar.setVisibility(progressVisibility);
            this.refreshBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyLayout.setVisibility(emptyVisibility);
        }
    }



    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        public MoodDetailPresenter viewModel;

        public CloseClickListener bind(MoodDetailPresenter viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null presenter so the caller can clear the button's listener;
            // otherwise it returns the same instance, now pointing at the new presenter.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onCloseClick(view);
        }
    }
    /**
     * Same pattern as CloseClickListener, forwarding clicks to onWriteMoodClick.
     */
    public static class WriteMoodClickListener implements android.view.View.OnClickListener{
        public MoodDetailPresenter viewModel;

        public WriteMoodClickListener bind(MoodDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onWriteMoodClick(view);
        }
    }
    // dirty flags: 0x1 emptyVisible, 0x2 progressVisible, 0x4 viewModel, 0x8 everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
