/*
 * Binds one comment item and an action handler to a card layout of ten views, and sends three
 * clicks back to that handler. The setters record which input changed as a bit in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads the
 * item's getters only when the item bit or the invalidate bit is set, and pushes text, visibility,
 * image and avatar values onto the views. Each ClickItemListener is built with this binding and a
 * source id. onItemClick switches on that id and reads the handler and item at click time, so
 * replacing either one needs no rebind to reach clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickItemListener;
import app.viewmodel.CommentItemViewModel;
import app.ui.callback.OnPostActionListener;

public class CircleItemBinding extends CardBindingBase implements ClickItemListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits as listed in the flag mapping at the end of the class; the -1 start
     * value is overwritten with 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout layoutRoot;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    public final android.view.View.OnClickListener reportClickListener;
    @Nullable
    public final android.view.View.OnClickListener likeClickListener;
    // setters
    @Override
    public void setItem(@Nullable CommentItemViewModel Item) {
        // Registers the item under local field id 0, so its change notifications arrive at
        // onFieldChange case 0 and set bit 0x1 again.
        updateRegistration(0, Item);
        // cityViewModel is the field that both executeBindings and onItemClick read the item from.
        this.cityViewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 2 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable OnPostActionListener ActionHandler) {
        // The handler is stored but not observed; it is read only in onItemClick, and no view
        // update in executeBindings depends on bit 0x2.
        this.itemViewModel = ActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public CircleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is mapped into ten slots, bindings[0] to bindings[9]; with no includes and no
        // id-only views, every slot belongs to a bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CircleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single registration slot
        // 0 used for the item.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[1]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[6]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.avatarOne.setTag(null);
        this.avatarTwo.setTag(null);
        this.avatarThree.setTag(null);
        this.container.setTag(null);
        // layoutRoot is declared here rather than in the base class, so it is taken from slot 7
        // and its tag cleared separately.
        this.layoutRoot = (android.widget.LinearLayout) bindings[7];
        this.layoutRoot.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.tipText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Source ids must match the cases in onClick: 3 is delete on layoutRoot, 2 is report on
        // avatarTwo, 1 is like on actionButton.
        deleteClickListener = new ClickItemListener(this, 3);
        reportClickListener = new ClickItemListener(this, 2);
        likeClickListener = new ClickItemListener(this, 1);
        // Sets only bit 0x4, which both the 0x4 and the 0x5 masks match, so the first
        // executeBindings pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR: earlier bits are dropped because
                // 0x4 already triggers every update branch.
                dirtyFlags = 0x4L;
        }
        requestRebind();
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

    /**
     * Ids 1 and 2 map to the handler and the item; any other id returns false so the caller knows
     * this layout has no such variable. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActionHandler((OnPostActionListener) variable);
        }
        else if (2 == variableId) {
            setItem((CommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only local field 0, the item, is ever registered, so every other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CommentItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(CommentItemViewModel Item, int fieldId) {
        // Only fieldId 0 marks the item dirty; a notification with any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String localizedLabelGet = null;
        int actionButtonVisibilityGet = 0;
        java.lang.String nameGet = null;
        java.lang.String summaryGet = null;
        android.graphics.drawable.Drawable statusIconGet = null;
        java.lang.String statusTextGet = null;
        java.lang.String avatarGet = null;
        java.lang.Integer actionButtonVisibility = null;
        java.lang.Integer avatarTwoVisibility = null;
        int avatarTwoVisibilityGet = 0;
        app.viewmodel.CommentItemViewModel item = this.cityViewModel;

        // 0x5 is the item bit 0x1 plus the invalidate bit 0x4. After setItem alone the flags are
        // 0x1 and this block runs; after setActionHandler alone they are 0x2, 0x2 & 0x5 is 0, and
        // no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        localizedLabelGet = item.getLikeCount();
                        statusTextGet = item.getCreateTime();
                        actionButtonVisibility = item.getSelfVisibility();
                        // read item.avatarUrl
                        avatarGet = item.getAvatarUrl();
                        avatarTwoVisibility = item.getOtherVisibility();
                        statusIconGet = item.getLikeIcon();
                        summaryGet = item.getContent();
                        // read item.name
                        nameGet = item.getName();
                    }
                    // With a null item both Integers stay null, and safeUnbox turns them into 0,
                    // which is View.VISIBLE.
                    actionButtonVisibilityGet = ViewDataBinding.safeUnbox(actionButtonVisibility);
                    avatarTwoVisibilityGet = ViewDataBinding.safeUnbox(avatarTwoVisibility);
        }

        // The listener objects never change after construction, so they are attached only when the
        // invalidate bit is set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(likeClickListener);
            this.avatarTwo.setOnClickListener(reportClickListener);
            this.layoutRoot.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.actionButton.setVisibility(actionButtonVisibilityGet);
            app.viewmodel.PostDetailViewModel2.loadAvatar(this.avatarOne, avatarGet);
            this.avatarTwo.setVisibility(avatarTwoVisibilityGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarThree, statusIconGet);
            // The view names do not follow the getters: labelText shows content, valueText the
            // like count, tipText the name and footerText the create time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, summaryGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, localizedLabelGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, nameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, statusTextGet);
        }
    }
    // dispatches the click callbacks by their source id
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // The handler and item are read now, at click time, so the values delivered are whatever
        // the setters last stored.
        OnPostActionListener callbackActionHandler = itemViewModel;
        app.viewmodel.CommentItemViewModel callbackItem = cityViewModel;
        boolean actionHandlerNotNull = false;

        switch(sourceId) {
             case 3: {

                 // When no handler is set the click is dropped; the item is passed on even when it
                 // is null.
                 actionHandlerNotNull = (callbackActionHandler) != (null);
                 if (actionHandlerNotNull) {
                    callbackActionHandler.onDelete(callbackView, callbackItem);
                 }
                 break;
            }
             case 2: {

                 actionHandlerNotNull = (callbackActionHandler) != (null);
                 if (actionHandlerNotNull) {
                    callbackActionHandler.onReport(callbackView, callbackItem);
                 }
                 break;
            }
             case 1: {

                 actionHandlerNotNull = (callbackActionHandler) != (null);
                 if (actionHandlerNotNull) {
                    callbackActionHandler.onLike(callbackView, callbackItem);
                 }
                 break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
