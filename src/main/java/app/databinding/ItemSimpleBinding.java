/*
 * Concrete binding for a layout of four clickable views whose clicks go to a SettingsViewModel,
 * known as variable id 2. setModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears mDirtyFlags and, when either bit is set, attaches four
 * lazily created listener objects pointed at the model. No observable fields are registered, so
 * the views change only through setModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SettingsViewModel;

public class ItemSimpleBinding extends SimpleItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id alone; all five bound views carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView userAgreementText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final RelativeLayout disagreeLayout;
    @NonNull
    public final TextView agreeText;
    // click listeners, created lazily
    public UserAgreementClickListener mUserAgreementClickListener;
    public DisagreeClickListener mDisagreeClickListener;
    public PrivacyClickListener mPrivacyClickListener;
    public AgreeClickListener mAgreeClickListener;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public ItemSimpleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, one per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userAgreementText = (TextView) bindings[1];
        this.userAgreementText.setTag(null);
        this.privacyText = (TextView) bindings[2];
        this.privacyText.setTag(null);
        this.disagreeLayout = (RelativeLayout) bindings[3];
        this.disagreeLayout.setTag(null);
        this.agreeText = (TextView) bindings[4];
        this.agreeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Both masks in executeBindings are 0x3, so it
                // forces the listener section to run.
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
        if (2 == variableId) {
            // The cast throws ClassCastException if the object passed is not a SettingsViewModel.
            setModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SettingsViewModel Model) {
        // Storing the model and setting bit 0x1 is all that is needed, since there are no fields
        // to register.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registered no local fields to report changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setModel during binding leave a fresh bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        SettingsViewModel model = this.model;
        UserAgreementClickListener modelOnUserAgreementClickAndroidViewViewOnClickListener = null;
        DisagreeClickListener modelOnDisagreeClickAndroidViewViewOnClickListener = null;
        PrivacyClickListener modelOnPrivacyClickAndroidViewViewOnClickListener = null;
        AgreeClickListener modelOnAgreeClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the four locals stay null, so the setOnClickListener calls below
            // remove the previous handlers.
            if (model != null) {
                // read model::onUserAgreementClick
                modelOnUserAgreementClickAndroidViewViewOnClickListener = (((mUserAgreementClickListener == null) ? (mUserAgreementClickListener = new UserAgreementClickListener()) : mUserAgreementClickListener).setValue(model));
                // read model::onDisagreeClick
                modelOnDisagreeClickAndroidViewViewOnClickListener = (((mDisagreeClickListener == null) ? (mDisagreeClickListener = new DisagreeClickListener()) : mDisagreeClickListener).setValue(model));
                // read model::onPrivacyClick
                modelOnPrivacyClickAndroidViewViewOnClickListener = (((mPrivacyClickListener == null) ? (mPrivacyClickListener = new PrivacyClickListener()) : mPrivacyClickListener).setValue(model));
                // read model::onAgreeClick
                modelOnAgreeClickAndroidViewViewOnClickListener = (((mAgreeClickListener == null) ? (mAgreeClickListener = new AgreeClickListener()) : mAgreeClickListener).setValue(model));
            }
        }
        // Both blocks test the same mask 0x3, so listeners are recomputed and reattached together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.userAgreementText.setOnClickListener(modelOnUserAgreementClickAndroidViewViewOnClickListener);
            this.privacyText.setOnClickListener(modelOnPrivacyClickAndroidViewViewOnClickListener);
            this.disagreeLayout.setOnClickListener(modelOnDisagreeClickAndroidViewViewOnClickListener);
            this.agreeText.setOnClickListener(modelOnAgreeClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PrivacyClickListener implements View.OnClickListener {
        public SettingsViewModel value;
        public PrivacyClickListener setValue(SettingsViewModel value) {
            this.value = value;
            // Returns itself only for a non-null model. The instance is reused, and only value
            // changes between rebinds.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {

            // Bound to privacyText. value is non-null here, because setValue is only called with a
            // non-null model and a null model detaches the listener.
            this.value.onPrivacyClick(arg0);
        }
    }
    public static class AgreeClickListener implements View.OnClickListener {
        public SettingsViewModel value;
        public AgreeClickListener setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {

            // Bound to agreeText in executeBindings.
            this.value.onAgreeClick(arg0);
        }
    }
    public static class UserAgreementClickListener implements View.OnClickListener {
        public SettingsViewModel value;
        public UserAgreementClickListener setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {

            // Bound to userAgreementText in executeBindings.
            this.value.onUserAgreementClick(arg0);
        }
    }
    public static class DisagreeClickListener implements View.OnClickListener {
        public SettingsViewModel value;
        public DisagreeClickListener setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {

            // Bound to disagreeLayout in executeBindings.
            this.value.onDisagreeClick(arg0);
        }
    }
}
