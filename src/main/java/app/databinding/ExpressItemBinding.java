/*
 * Binds a dialog layout to a HomeBottomPresenter so that its confirm, cancel and close buttons
 * forward clicks to the presenter. setModel and invalidateAll set bits in dirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears those bits, lazily
 * creates one reusable listener of each kind, points it at the current presenter and attaches it.
 * The constructor finds the views through mapBindings with VIEW_IDS, then forces a first full bind
 * through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.HomeBottomPresenter;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class ExpressItemBinding extends DialogBaseBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; the root and the three buttons
     * take slots 0 to 3, outside this table.
     */
    public static final SparseIntArray VIEW_IDS;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    // Bit 1: dialog model changed, bit 2: full rebind requested
    public long dirtyFlags;
    /**
     * Created on the first bind that has a non-null model and reused afterwards; each rebind only
     * swaps its presenter.
     */
    public ConfirmClickListener confirmListener;
    public BackClickListener backListener;
    @NonNull
    public final RelativeLayout rootLayout;

    public ExpressItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 8 is the size of the bindings array, matching slots 0 to 7 read by the array
        // constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setModel(@Nullable HomeBottomPresenter DialogModel) {
        this.dialogModel = DialogModel;
        synchronized (this) {
            // With dirtyFlags 0 this gives 1, and 1 & 3 is non-zero, so the next executeBindings
            // reattaches the listeners.
            this.dirtyFlags |= 1L;
        }

        // Property id 2 is the same id that setVariable accepts for this model.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setModel that arrives during a
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeBottomPresenter dialogModel = this.dialogModel;

        ConfirmClickListener confirmListener = null;
        BackClickListener backListener = null;
        // With a null presenter both locals stay null, so the buttons below get null listeners and
        // stop forwarding clicks.
        if ((dirtyFlags & 3L) != 0L && dialogModel != null) {
            if (this.confirmListener == null) {
                confirmListener = new ConfirmClickListener();
                this.confirmListener = confirmListener;
            }

            // bind returns this same instance with its presenter replaced, so the views keep one
            // listener object across rebinds.
            confirmListener = this.confirmListener.bind(dialogModel);
            if (this.backListener == null) {
                backListener = new BackClickListener();
                this.backListener = backListener;
            }

            backListener = this.backListener.bind(dialogModel);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Cancel and close share the listener that calls onBackClick. Confirm calls
            // onConfirmClick.
            this.cancelButton.setOnClickListener(backListener);
            this.confirmButton.setOnClickListener(confirmListener);
            this.closeButton.setOnClickListener(backListener);
        }

    }

    /**
     * True from construction until the first executeBindings, and again after any setModel or
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings tests mask 3, which covers both the
            // model bit and this one.
            this.dirtyFlags = 2L;
        }

        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable is ever registered to call this.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 2 is handled; the value is cast to HomeBottomPresenter, so an object of
     * another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setModel((HomeBottomPresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_award, 4);
        VIEW_IDS.put(R.id.txt_title, 5);
        VIEW_IDS.put(R.id.express_container, 6);
        VIEW_IDS.put(R.id.img_coin, 7);
    }

    public ExpressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (FrameLayout) bindings[6], (ImageButton) bindings[3], (CustomImageView) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[5]);
        // -1 sets every bit, so the binding counts as pending until invalidateAll below narrows it
        // to bit 2.
        this.dirtyFlags = -1L;
        // mapBindings has already found these views, so their tags are reset to null.
        this.cancelButton.setTag((Object) null);
        this.confirmButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root view so the library can find it from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Calls the presenter's onConfirmClick. bind returns null for a null presenter, so the caller
     * gets no listener to attach.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        /**
         * Replaced on every bind call, including with null.
         */
        public HomeBottomPresenter actions;

        public ConfirmClickListener() {
        }

        public ExpressItemBinding.ConfirmClickListener bind(HomeBottomPresenter value) {
            this.actions = value;
            return value == null ? null : this;
        }

        /**
         * Uses whatever presenter the last bind stored; executeBindings attaches this listener
         * only after binding a non-null presenter.
         */
        public void onClick(View arg0) {
            this.actions.onConfirmClick(arg0);
        }
    }

    /**
     * Same pattern as ConfirmClickListener, but it calls onBackClick.
     */
    public static class BackClickListener implements View.OnClickListener {
        public HomeBottomPresenter actions;

        public BackClickListener() {
        }

        public ExpressItemBinding.BackClickListener bind(HomeBottomPresenter value) {
            this.actions = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.actions.onBackClick(arg0);
        }
    }
}
