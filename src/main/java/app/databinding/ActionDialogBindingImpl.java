/*
 * Binds a MenuViewModel to the dialog's close and login buttons through two click listeners.
 * setInfo stores the model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock. When either bit is set, it
 * points one cached listener per button at the current model and attaches it. Clicks then reach
 * the model's onClickPrimary or onClickSecondary.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MenuViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class ActionDialogBindingImpl extends ActionDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // img_bg goes to slot 3 of the bindings array, and the constructor passes that slot to the
        // base as customImage.
        sViewsWithIds.put(R.id.img_bg, 3);
    }
    // variables
    public NegativeClickListener mInfoOnClickSecondaryAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on the first binding pass that has a non-null model. Later
     * passes reuse them and only repoint their value.
     */
    public PositiveClickListener mInfoOnClickPrimaryAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with
     * 0x2 before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public ActionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the close button, 2 the login button and 3 the
        // img_bg view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (CustomImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tag on each view after mapBindings has located it, so the view is left
        // without that tag.
        this.closeButton.setTag(null);
        this.loginButton.setTag(null);
        this.dialogRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the buttons get their listeners, or lose them, even if
        // setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so the initial -1 is replaced by the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setInfo or invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Other ids return false so the caller knows nothing was
        // stored.
        if (2 == variableId) {
            setInfo((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable MenuViewModel info) {
        this.info = info;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, 0x2 | 0x1 gives 0x3, and
            // both bits are cleared together by the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that property 2 changed, before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means a setInfo call during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositiveClickListener infoOnClickPrimaryAndroidViewViewOnClickListener = null;
        MenuViewModel info = this.info;
        NegativeClickListener infoOnClickSecondaryAndroidViewViewOnClickListener = null;

        // The mask 0x3 matches either the model bit or the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both locals stay null, so the lines below call
                // setOnClickListener(null) and the buttons lose their listeners.
                if (info != null) {
                    // read info::onClickSecondary
                    infoOnClickSecondaryAndroidViewViewOnClickListener = (((mInfoOnClickSecondaryAndroidViewViewOnClickListener == null) ? (mInfoOnClickSecondaryAndroidViewViewOnClickListener = new NegativeClickListener()) : mInfoOnClickSecondaryAndroidViewViewOnClickListener).setValue(info));
                    // read info::onClickPrimary
                    infoOnClickPrimaryAndroidViewViewOnClickListener = (((mInfoOnClickPrimaryAndroidViewViewOnClickListener == null) ? (mInfoOnClickPrimaryAndroidViewViewOnClickListener = new PositiveClickListener()) : mInfoOnClickPrimaryAndroidViewViewOnClickListener).setValue(info));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The close button gets the listener that calls onClickPrimary, and the login button
            // gets the one that calls onClickSecondary.
            this.closeButton.setOnClickListener(infoOnClickPrimaryAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(infoOnClickSecondaryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PositiveClickListener implements View.OnClickListener{
        public MenuViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so a null model never yields an
         * attached listener.
         */
        public PositiveClickListener setValue(MenuViewModel value) {
            this.value = value;
            return value == null ? null : this; }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the listener is only attached after setValue
            // received a non-null model.
            this.value.onClickPrimary(arg0); }
    }
    public static class NegativeClickListener implements View.OnClickListener{
        /**
         * Set by setValue on each binding pass; onClick forwards to this model's onClickSecondary.
         */
        public MenuViewModel value;
        public NegativeClickListener setValue(MenuViewModel value) {
            this.value = value;
            return value == null ? null : this; }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSecondary(arg0); }
    }
}
