/*
 * Binds a WechatLoginViewModel to the login layout. The model supplies five click listeners, and
 * its wechatLoadingVisibility field sets the progress bar's visibility. setViewModel, a change to
 * the observed field, or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock and uses masks to
 * rewrite only the views they affect. Listener objects are created once, cached in the buttonClick
 * fields and pointed at the current model on each pass, while the observed field is tracked as
 * local field 0 and reported back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import app.viewmodel.WechatLoginViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

import evvitra.cn.game.R;

public class ActivityLoginBinding extends ActionBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expressions. mapBindings places them at indices 7
        // and 8 of the nine-slot array, so the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 7);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.layout_msg, 8);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout mobileLoginLayout;
    @NonNull
    public final TextView userAgreementText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Cached listener wrappers. Each is created on the first binding pass that has a non-null
     * model and reused afterwards; only the model it points at changes.
     */
    public OnWechatLoginClickListener buttonClick;
    public OnMobileLoginClickListener buttonClick1;
    public OnPrivacyPolicyClickListener buttonClick2;
    public OnUserAgreementClickListener buttonClick3;
    public OnBackClickListener buttonClick4;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 6 are tagged views from the layout, and 7 and 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0, wechatLoadingVisibility. Slot 1 becomes backButton
        // and slot 2 wechatLoginLayout.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[1], (CustomImageView) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[2]);
        // Removes the markers mapBindings used to find these views.
        this.backButton.setTag(null);
        this.wechatLoginLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileLoginLayout = (LinearLayout) bindings[3];
        this.mobileLoginLayout.setTag(null);
        this.userAgreementText = (TextView) bindings[4];
        this.userAgreementText.setTag(null);
        this.privacyText = (TextView) bindings[5];
        this.privacyText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);

        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones initial
        // mDirtyFlags with only the invalidate-all bit 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x4 alone matches both masks in executeBindings
            // (0x4 & 0x6 and 0x4 & 0x7 are both nonzero), so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value that exists before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setViewModel((WechatLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WechatLoginViewModel viewModel) {
        // The field is written before the dirty bit so that the pass requested below reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps bits already set by other pending changes. 0x2 is the view model bit and
            // matches both the 0x6 and 0x7 masks.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 2 as setVariable to tell property listeners that viewModel changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made in executeBindings for
        // wechatLoadingVisibility; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onStateChanged((ObservableField<Integer>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onStateChanged(ObservableField<Integer> wechatLoadingVisibility, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true lets the base class request a rebind;
        // returning false ignores the change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateValue = 0;
        ObservableField<Integer> stateAndroidxDatabindingObservableFieldObject = null;


        OnBackClickListener viewModelOnBackClickAndroidViewViewOnClickListener = null;
        OnPrivacyPolicyClickListener viewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener = null;
        OnWechatLoginClickListener viewModelOnWechatLoginClickAndroidViewViewOnClickListener = null;
        OnUserAgreementClickListener viewModelOnUserAgreementClickAndroidViewViewOnClickListener = null;
        OnMobileLoginClickListener viewModelOnMobileLoginClickAndroidViewViewOnClickListener = null;

        WechatLoginViewModel viewModel = mViewModel;
        // 0x7 covers every bit. With a null model nothing is read and the locals stay null, so the
        // views below get null listeners and visibility 0.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) == (null);
            if (!viewModelJavaLangObjectNull) {

                // Listeners are re-pointed only when the model changed or everything was
                // invalidated; a visibility change alone (0x1) skips this block.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.onPrivacyPolicyClick(View)
                    viewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener = (((buttonClick2 == null) ? (buttonClick2 = new OnPrivacyPolicyClickListener()) : buttonClick2).setValue(viewModel));
                    // read viewModel.onWechatLoginClick(View)
                    viewModelOnWechatLoginClickAndroidViewViewOnClickListener = (((buttonClick == null) ? (buttonClick = new OnWechatLoginClickListener()) : buttonClick).setValue(viewModel));
                    // read viewModel.onBackClick(View)
                    viewModelOnBackClickAndroidViewViewOnClickListener = (((buttonClick4 == null) ? (buttonClick4 = new OnBackClickListener()) : buttonClick4).setValue(viewModel));
                    // read viewModel.onUserAgreementClick(View)
                    viewModelOnUserAgreementClickAndroidViewViewOnClickListener = (((buttonClick3 == null) ? (buttonClick3 = new OnUserAgreementClickListener()) : buttonClick3).setValue(viewModel));
                    // read viewModel.onMobileLoginClick(View)
                    viewModelOnMobileLoginClickAndroidViewViewOnClickListener = (((buttonClick1 == null) ? (buttonClick1 = new OnMobileLoginClickListener()) : buttonClick1).setValue(viewModel));
                }


                // read viewModel.wechatLoadingVisibility
                stateAndroidxDatabindingObservableFieldObject = viewModel.wechatLoadingVisibility;

            }
            // Re-registering on every pass moves observation to the current model's field, which
            // then reports to onFieldChange as local field 0. Passing null, as happens with a null
            // model, ends observation of the previous field.
            updateRegistration(0, stateAndroidxDatabindingObservableFieldObject);

            // read viewModel.wechatLoadingVisibility.get()
            stateValue = ViewDataBinding.safeUnbox(stateAndroidxDatabindingObservableFieldObject != null ? stateAndroidxDatabindingObservableFieldObject.get() : null);
        }
        // Handler mapping: wechatLoginLayout runs onWechatLoginClick, mobileLoginLayout runs
        // onMobileLoginClick, userAgreementText runs onUserAgreementClick, privacyText runs
        // onPrivacyPolicyClick.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model these listeners are null, which removes any listener set on an
            // earlier pass.
            this.backButton.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.wechatLoginLayout.setOnClickListener(viewModelOnWechatLoginClickAndroidViewViewOnClickListener);
            this.mobileLoginLayout.setOnClickListener(viewModelOnMobileLoginClickAndroidViewViewOnClickListener);
            this.userAgreementText.setOnClickListener(viewModelOnUserAgreementClickAndroidViewViewOnClickListener);
            this.privacyText.setOnClickListener(viewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit. Example: if only wechatLoadingVisibility changes, the flags
            // are 0x1; 0x1 & 0x6 is 0, so the listeners are skipped, but 0x1 & 0x7 is 1, so only
            // this call runs. A null field or null value unboxes to 0.
            this.progressBar.setVisibility(stateValue);
        }
    }

    /**
     * Wraps the model so that a click on wechatLoginLayout calls onWechatLoginClick with the
     * clicked view.
     */
    public static class OnWechatLoginClickListener implements android.view.View.OnClickListener {
        public WechatLoginViewModel value;

        /**
         * Returns null for a null model, so the view gets no listener rather than one whose
         * onClick would dereference null. Otherwise it returns this, so the result can go straight
         * to setOnClickListener.
         */
        public OnWechatLoginClickListener setValue(WechatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings installed this listener, because setValue
            // returns null otherwise.
            this.value.onWechatLoginClick(arg0);
        }
    }

    /**
     * Calls onMobileLoginClick on the stored model.
     */
    public static class OnMobileLoginClickListener implements android.view.View.OnClickListener {
        public WechatLoginViewModel value;

        /**
         * Follows the same null rule as OnWechatLoginClickListener.setValue; the listener is
         * installed on mobileLoginLayout.
         */
        public OnMobileLoginClickListener setValue(WechatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMobileLoginClick(arg0);
        }
    }

    /**
     * Runs onPrivacyPolicyClick for clicks on privacyText.
     */
    public static class OnPrivacyPolicyClickListener implements android.view.View.OnClickListener {
        public WechatLoginViewModel value;

        /**
         * For a null model, returns null so that privacyText gets no listener.
         */
        public OnPrivacyPolicyClickListener setValue(WechatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyPolicyClick(arg0);
        }
    }

    /**
     * Runs onUserAgreementClick for clicks on userAgreementText.
     */
    public static class OnUserAgreementClickListener implements android.view.View.OnClickListener {
        public WechatLoginViewModel value;

        /**
         * For a null model, returns null so that userAgreementText gets no listener.
         */
        public OnUserAgreementClickListener setValue(WechatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUserAgreementClick(arg0);
        }
    }

    /**
     * Runs onBackClick for clicks on backButton.
     */
    public static class OnBackClickListener implements android.view.View.OnClickListener {
        public WechatLoginViewModel value;

        /**
         * For a null model, returns null so that backButton's listener is cleared.
         */
        public OnBackClickListener setValue(WechatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }

    /* dirty flags
        flag 0 (0x1L): viewModel.wechatLoadingVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
