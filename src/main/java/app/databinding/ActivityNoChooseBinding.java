/*
 * Connects a screen with a scroll view root, a close button and a few id-mapped views to a
 * SplashViewModel. The only binding is the close button's click listener, which forwards to
 * onSkipClick. setViewModel marks bit 0x1 and invalidateAll sets 0x2. executeBindings clears the
 * bits under the lock and reapplies the listener when either bit is set. No observable fields are
 * watched, so nothing besides these two calls triggers a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SplashViewModel;
import cn.teldero.xingyunweather.R;

public class ActivityNoChooseBinding extends NoChooseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The logo image, banner and container are found by resource id, into slots 2, 3 and 4.
        // Slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.img_txt, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.express_container, 4);
    }
    // OnClickListener
    public app.databinding.ActivityNoChooseBinding.SkipClickListener mViewModelSkipAndroidViewViewOnClickListener;
    public long mDirtyFlags = -1L;

    public ActivityNoChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers the scroll view root, the close button and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityNoChooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        this.closeButton.setTag(null);
        // Only the two tag-found views have their tags cleared. The id-found ones are left as they
        // are.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone selects both blocks in executeBindings.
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
        // Id 2 is the only variable accepted. Any other id returns false.
        if (2 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no fields are registered that could report here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock, so a setViewModel call made during the
            // pass schedules another one.
            mDirtyFlags = 0;
        }
        app.viewmodel.SplashViewModel viewModel = this.viewModel;
        app.databinding.ActivityNoChooseBinding.SkipClickListener viewModelSkipAndroidViewViewOnClickListenerViewModel = null;

        // Mask 0x3 matches either a new view model or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSkipClick
                    viewModelSkipAndroidViewViewOnClickListenerViewModel = (((mViewModelSkipAndroidViewViewOnClickListener == null) ? (mViewModelSkipAndroidViewViewOnClickListener = new app.databinding.ActivityNoChooseBinding.SkipClickListener()) : mViewModelSkipAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves the local null, which removes the close button's listener.
            this.closeButton.setOnClickListener(viewModelSkipAndroidViewViewOnClickListenerViewModel);
        }
    }
    // Listener Stub Implementations
    public static class SkipClickListener implements android.view.View.OnClickListener{
        public SplashViewModel value;
        public SkipClickListener setValue(SplashViewModel value) {
            this.value = value;
            // Returns null when the view model is null, so the close button gets no listener. The
            // argument is stored either way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The close button holds this object only after setValue returned it, which happens
            // only for a non-null view model.
            this.value.onSkipClick(arg0);
        }
    }
}
