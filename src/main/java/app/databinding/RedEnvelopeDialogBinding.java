/*
 * Binds a dialog layout's cancel button, image and progress bar to a StatusButtonController view
 * model, using a bitmask of dirty flags to decide which views to refresh. Setting the view model,
 * or a change in either of its two observed fields, sets a bit and requests a rebind.
 * executeBindings then copies and clears the mask under the lock and reads only the view model
 * parts whose bits are set. Click listeners are reused wrapper objects that forward to the current
 * view model, and the constructor ends with invalidateAll so the first pass refreshes every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.viewmodel.StatusButtonController;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class RedEnvelopeDialogBinding extends BaseCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills;
        // slots 0 to 3 are read directly in the constructor, and slots 4 to 10 are passed to the
        // superclass.
        sViewsWithIds.put(R.id.layout_txt, 4);
        sViewsWithIds.put(R.id.txt_msg1, 5);
        sViewsWithIds.put(R.id.txt_msg2, 6);
        sViewsWithIds.put(R.id.txt_msg3, 7);
        sViewsWithIds.put(R.id.txt_msg4, 8);
        sViewsWithIds.put(R.id.img_shining, 9);
        sViewsWithIds.put(R.id.img_hongbao, 10);
    }

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageButton cancelButton;
    @NonNull
    public final ImageView hongbaoImage;
    @NonNull
    public final ProgressBar progressBar;

    public CloseClickListener closeListener;

    public OpenClickListener openListener;

    public RedEnvelopeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public RedEnvelopeDialogBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 2 matches the two observed-field slots, ids 0 and 1, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 2
                , (CustomImageView) bindings[10]
                , (CustomImageView) bindings[9]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.cancelButton = (ImageButton) bindings[1];
        this.cancelButton.setTag(null);
        this.hongbaoImage = (ImageView) bindings[2];
        this.hongbaoImage.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        // invalidateAll runs last so every view field is assigned before the first rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits; bit 3 (0x8) is part of every
            // mask tested in executeBindings (0xc, 0xd, 0xe), so it alone forces a full refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is pending; because mDirtyFlags starts as all ones,
            // this also reports true if called before invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable; for id
        // 2 a value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 2 is the binding id of the view model variable
        if (2 == variableId) {
            setViewModel((StatusButtonController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StatusButtonController ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) is in masks 0xc, 0xd and 0xe, so a new view model refreshes the
            // listeners, the image and the progress bar visibility together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the buttonBackground registration and 1 is loadingVisibility, matching the
        // updateRegistration calls in executeBindings; other ids mark nothing and return false.
        switch (localFieldId) {
            case 0 :
                return onDrawableChanged((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onVisibilityChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onDrawableChanged(ObservableField<Drawable> viewModelButtonBackground, int fieldId) {
        // Only fieldId 0, the whole-value change, sets bit 0 (0x1), which falls only in mask 0xd,
        // so just the image drawable is refreshed; returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityChanged(ObservableField<Integer> viewModelLoadingVisibility, int fieldId) {
        // Bit 1 (0x2) falls only in mask 0xe, so a visibility change refreshes the progress bar
        // alone.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLoadingVisibilityGet = null;
        StatusButtonController viewModel = this.viewModel;
        CloseClickListener viewModelOnCloseClickViewModelCloseListener = null;
        Drawable viewModelButtonBackgroundGet = null;
        int viewModelLoadingVisibilityInt0 = 0;
        OpenClickListener viewModelOnOpenClickViewModelOpenListener = null;
        ObservableField<Drawable> viewModelButtonBackground = null;
        ObservableField<java.lang.Integer> viewModelLoadingVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model both listener locals stay null, so the cancel button and
                // image end up with no click listener.
                if (viewModel != null) {
                    // read viewModel::onOpenClick
                    if (openListener == null) {
                        openListener = new OpenClickListener();
                    }
                    // viewModel is non-null here, so setValue returns the wrapper itself; the same
                    // instance is reused on later passes and just repointed.
                    viewModelOnOpenClickViewModelOpenListener = openListener.setValue(viewModel);
                    // read viewModel::onCloseClick
                    if (closeListener == null) {
                        closeListener = new CloseClickListener();
                    }
                    viewModelOnCloseClickViewModelCloseListener = closeListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.buttonBackground
                    viewModelButtonBackground = viewModel.buttonBackground;
                }
                // Registering even when the field is null drops the listener on a previous view
                // model's field, so its later changes no longer mark bit 0.
                updateRegistration(0, viewModelButtonBackground);


                if (viewModelButtonBackground != null) {
                    // read viewModel.buttonBackground.get()
                    viewModelButtonBackgroundGet = viewModelButtonBackground.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.loadingVisibility;
                }
                updateRegistration(1, viewModelLoadingVisibility);


                if (viewModelLoadingVisibility != null) {
                    // read viewModel.loadingVisibility.get()
                    viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                }


                // read viewModel.loadingVisibility.get() ? 0
                viewModelLoadingVisibilityInt0 = ViewDataBinding.safeUnbox(viewModelLoadingVisibilityGet);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.cancelButton.setOnClickListener(viewModelOnCloseClickViewModelCloseListener);
            this.hongbaoImage.setOnClickListener(viewModelOnOpenClickViewModelOpenListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null drawable, from a null view model or empty field, clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.hongbaoImage, viewModelButtonBackgroundGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelLoadingVisibilityInt0);
        }
    }

    // Listener Stub Implementations
    public static class CloseClickListener implements View.OnClickListener{
        public StatusButtonController value;
        @Override
        public void onClick(View view) {
            // value is assigned by setValue before the listener is attached, and the clicked view
            // is passed through unchanged.
            value.onCloseClick(view);
        }

        public CloseClickListener setValue(StatusButtonController value) {
            this.value = value;
            // Returning null for a null value lets the caller attach no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
    }
    public static class OpenClickListener implements View.OnClickListener{
        public StatusButtonController value;
        @Override
        public void onClick(View view) {
            value.onOpenClick(view);
        }

        /**
         * Same contract as CloseClickListener.setValue, but the click is forwarded to onOpenClick.
         */
        public OpenClickListener setValue(StatusButtonController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonBackground
        flag 1 (0x2L): viewModel.loadingVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
