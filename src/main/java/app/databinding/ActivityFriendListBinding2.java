/*
 * Connects the friend list screen to a FriendListViewModel. setViewModel and the two observed
 * visibility fields set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, re-registers observers on the current fields, then applies click
 * listeners and the visibility of the progress bar and error layout. The two nested listener
 * classes forward button clicks to the view model. The recycler view is mapped but nothing here
 * binds data to it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FriendListViewModel;
import cn.teldero.xingyunweather.R;

/**
 * The dirty bits are 0x1 for emptyVisibility, 0x2 for loadingVisibility, 0x4 for the viewModel
 * variable and 0x8 for a full invalidation. The masks 0xc, 0xd and 0xe each contain 0xc, so a new
 * view model or an invalidation refreshes every view.
 */
public class ActivityFriendListBinding2 extends ActivityFriendListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title and the recycler are found by resource id, into slots 5 and 6. Slots 0 to 4
        // are found through binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout errorLayout;
    // OnClickListener
    public app.databinding.ActivityFriendListBinding2.AddFriendClickListener mViewModelOnAddFriendClickAndroidViewViewOnClickListener;
    public app.databinding.ActivityFriendListBinding2.CloseClickListener mViewModelOnCloseClickAndroidViewViewOnClickListener;
    /**
     * The field starts with every bit set, and the constructor's invalidateAll replaces it with
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityFriendListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityFriendListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields watched: slot 0 for emptyVisibility and slot 1
        // for loadingVisibility. The add button comes from slot 2 and the close button from slot
        // 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.addButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.errorLayout = (android.widget.LinearLayout) bindings[4];
        this.errorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x8 selects every block in
                // executeBindings.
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
        // Id 2 is the only variable accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewModel((FriendListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FriendListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes the listeners and both visibility reads, because they all come
            // from the view model being replaced.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Any other slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onErrorVisibilityChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onProgressVisibilityChanged((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles the emptyVisibility field. Bit 0x1 later drives errorLayout's visibility.
     */
    public final boolean onErrorVisibilityChanged(ObservableField<Integer> viewModelEmptyVisibility, int fieldId) {
        // Only the whole-value notification, fieldId 0, marks the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles loadingVisibility, with bit 0x2 driving progressBar. The same fieldId 0 rule
     * applies.
     */
    public final boolean onProgressVisibilityChanged(ObservableField<Integer> viewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock. A change that arrives during this
        // pass then sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEmptyVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoadingVisibility = null;
        int viewModelEmptyVisibilityGet = 0;
        int viewModelLoadingVisibilityGet = 0;
        java.lang.Integer viewModelLoadingVisibilityBoxedGet = null;
        java.lang.Integer viewModelEmptyVisibilityGetBoxed = null;
        app.viewmodel.FriendListViewModel viewModel = this.viewModel;
        app.databinding.ActivityFriendListBinding2.CloseClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        app.databinding.ActivityFriendListBinding2.AddFriendClickListener viewModelOnAddFriendClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // With no view model, both listener locals stay null, so the two buttons have
                // their listeners removed.
                if (viewModel != null) {
                    // read viewModel::onCloseClick
                    viewModelOnCloseClickAndroidViewViewOnClickListener = (((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new app.databinding.ActivityFriendListBinding2.CloseClickListener()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onAddFriendClick
                    viewModelOnAddFriendClickAndroidViewViewOnClickListener = (((mViewModelOnAddFriendClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAddFriendClickAndroidViewViewOnClickListener = new app.databinding.ActivityFriendListBinding2.AddFriendClickListener()) : mViewModelOnAddFriendClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.emptyVisibility;
                }
                // This runs even when the field is null, which drops the observer on a field from
                // an earlier view model.
                updateRegistration(0, viewModelEmptyVisibility);


                if (viewModelEmptyVisibility != null) {
                    // read viewModel.emptyVisibility.get()
                    viewModelEmptyVisibilityGetBoxed = viewModelEmptyVisibility.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisibility.get())
                viewModelEmptyVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibilityGetBoxed);
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.loadingVisibility;
                }
                // Moves or drops the slot 1 observer in the same way for loadingVisibility.
                updateRegistration(1, viewModelLoadingVisibility);


                if (viewModelLoadingVisibility != null) {
                    // read viewModel.loadingVisibility.get()
                    viewModelLoadingVisibilityBoxedGet = viewModelLoadingVisibility.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisibility.get())
                viewModelLoadingVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibilityBoxedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // addButton forwards to onAddFriendClick and closeButton to onCloseClick.
            this.addButton.setOnClickListener(viewModelOnAddFriendClickAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The integer goes straight to setVisibility, so the field is expected to hold
            // View.VISIBLE, INVISIBLE or GONE (0, 4 or 8).
            this.progressBar.setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.errorLayout.setVisibility(viewModelEmptyVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        public FriendListViewModel value;
        public CloseClickListener setValue(FriendListViewModel value) {
            this.value = value;
            // Returns null for a null view model so the button gets no listener, while the cached
            // object still stores the argument.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only when setValue returned this, which requires a non-null view model.
            this.value.onCloseClick(arg0);
        }
    }
    public static class AddFriendClickListener implements android.view.View.OnClickListener{
        public FriendListViewModel value;
        public AddFriendClickListener setValue(FriendListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the add button click, together with the clicked view, to onAddFriendClick.
            this.value.onAddFriendClick(arg0);
        }
    }
}
