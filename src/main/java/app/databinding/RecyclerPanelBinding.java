/*
 * Binds a StarPickerPresenter to a panel with a back image button, an action button, a title and a
 * list. Dirty bits: 0x1 is item.changed, 0x2 is the item itself and 0x4 is full invalidation.
 * setItem, the observable callback and invalidateAll set bits and request a rebind.
 * executeBindings takes the bits and re-points the two click handlers when 0x2 or 0x4 is set. On
 * any set bit it also re-reads item.changed into the action button's enabled state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StarPickerPresenter;
import cn.teldero.xingyunweather.R;

public class RecyclerPanelBinding extends ListItemBinding {

    public static final IncludedLayouts includedLayouts = null;
    /**
     * Slots 3 and 4 are found by id, and slots 0 to 2 come from binding tags. Together they make
     * up the 5-slot array built in the first constructor.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        idToIndexMap.put(R.id.txt_title, 3);
        idToIndexMap.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    public RecyclerPanelBinding.BackClickListener backListener;
    public RecyclerPanelBinding.SendClickListener sendListener;
    // dirty flag
    public long dirtyFlags = -1;

    public RecyclerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, idToIndexMap));
    }
    public RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: slot 0 watches item.changed, and onEnabledChanged handles it.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.Button) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.imageButton.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setItem(@Nullable StarPickerPresenter item) {
        // mItem is written before 0x2 is set, so the next pass picks up this item. 2 is also the
        // id that setVariable routes here.
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone selects both updates, since the guard masks 0x6 and 0x7 each include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1 and returns true, which makes the binding schedule a rebind; other
     * ids are ignored.
     */
    public final boolean onEnabledChanged(ObservableField<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; any other id returns false and nothing is stored.
        if (2 == variableId) {
            setItem((StarPickerPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so changes made during the view updates are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemEnabledGet = false;
        java.lang.Boolean itemEnabled = null;
        RecyclerPanelBinding.BackClickListener itemPresenterOnBackClick1 = null;
        RecyclerPanelBinding.SendClickListener itemPresenterSendClick2 = null;
        app.viewmodel.StarPickerPresenter item = this.mItem;
        androidx.databinding.ObservableField<java.lang.Boolean> itemEnabled1 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // 0x6 is 0x2 | 0x4, so handlers are rebuilt only when the item changed or
                // everything was invalidated. A null item leaves both locals null, and the buttons
                // lose their handlers.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (item != null) {
                            // read item::onBackClick
                            itemPresenterOnBackClick1 = (((backListener == null) ? (backListener = new RecyclerPanelBinding.BackClickListener()) : backListener).setValue(item));
                            // read item::sendClick
                            itemPresenterSendClick2 = (((sendListener == null) ? (sendListener = new RecyclerPanelBinding.SendClickListener()) : sendListener).setValue(item));
                        }
                }
                // Runs for every set bit, since 0x7 covers all three. Field 0 is re-registered
                // each time, either on the current item's changed field or on nothing.
                if (item != null) {
                    // read item.changed
                    itemEnabled1 = item.changed;
                }
                updateRegistration(0, itemEnabled1);

                // A missing item or field leaves itemEnabled null. safeUnbox turns null into
                // false, so the action button is disabled.
                if (itemEnabled1 != null) {
                    // read item.changed.get()
                    itemEnabled = itemEnabled1.get();
                }
                // read item.changed.get()
                itemEnabledGet = ViewDataBinding.safeUnbox(itemEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageButton.setOnClickListener(itemPresenterOnBackClick1);
            this.actionButton.setOnClickListener(itemPresenterSendClick2);
        }
        // Example: item.changed flips from true to false, and onEnabledChanged sets 0x1. Since 0x1
        // & 0x6 is 0, the handlers are kept; 0x1 & 0x7 is nonzero, so the action button becomes
        // disabled.
        if ((dirtyFlags & 0x7L) != 0) {
            this.actionButton.setEnabled(itemEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.StarPickerPresenter value;
        /**
         * Stores the presenter and returns itself, or returns null for a null presenter.
         * setOnClickListener then uses that null to clear the handler.
         */
        public BackClickListener setValue(app.viewmodel.StarPickerPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    public static class SendClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.StarPickerPresenter value;
        public SendClickListener setValue(app.viewmodel.StarPickerPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored presenter's onSendClick.
            this.value.onSendClick(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): item.changed
//   flag 1 (0x2L): item
//   flag 2 (0x4L): null
//flag mapping end
