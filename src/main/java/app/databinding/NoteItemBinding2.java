/*
 * Concrete binding for a card list item. Its content comes from a MoodViewModel (variable id 2,
 * cardModel) and its clicks go to an OnItemActionListener (variable id 1, trendModel). The card
 * model is observed as local field 0, so a whole-object change on it, or a new model via
 * setCardModel, sets bit 0x1. That bit makes executeBindings re-read eight getters and reapply
 * texts, images and card visibility. Clicks go through four ClickItemListener objects built once
 * in the constructor; each passes its id to onItemClick, which reads both models at click time. So
 * setting trendModel never reattaches listeners, and its bit 0x2 drives no view update.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ClickItemListener;
import app.viewmodel.MoodViewModel;
import app.viewmodel.PostDetailViewModel2;
import app.ui.callback.OnItemActionListener;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class NoteItemBinding2 extends CardItemBinding implements ClickItemListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions. They fill indexes 11 and 12, after the
        // 11 tagged views at 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_note, 11);
        sViewsWithIds.put(R.id.layout_info, 12);
    }
    // views
    @NonNull
    public final Button editButton;
    // click listeners, each forwarding its id to onItemClick
    @Nullable
    public final View.OnClickListener mEditButtonClickListener;
    @Nullable
    public final View.OnClickListener mIconClickListener;
    @Nullable
    public final View.OnClickListener mHeaderClickListener;
    @Nullable
    public final View.OnClickListener mDeleteButtonClickListener;
    /* flag mapping
        flag 0 (0x1L): cardModel
        flag 1 (0x2L): trendModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public NoteItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, for 11 tagged views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public NoteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the card model itself, registered in setCardModel.
        super(bindingComponent, root, 1
            , (Button) bindings[9]
            , (CardView) bindings[7]
            , (RelativeLayout) bindings[11]
            , (CustomImageView) bindings[8]
            , (CustomImageView) bindings[2]
            , (CustomImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.deleteButton.setTag(null);
        this.cardView.setTag(null);
        // editButton is the only view this class stores itself; the rest are held by the parent.
        this.editButton = (Button) bindings[10];
        this.editButton.setTag(null);
        this.headerLayout.setTag(null);
        this.iconView.setTag(null);
        this.badgeIcon.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.logoIcon.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 match the cases in onItemClick: 1 header, 2 icon, 3 delete button, 4 edit
        // button.
        mIconClickListener = new ClickItemListener(this, 2);
        mHeaderClickListener = new ClickItemListener(this, 1);
        mDeleteButtonClickListener = new ClickItemListener(this, 3);
        mEditButtonClickListener = new ClickItemListener(this, 4);
        // Runs after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It alone triggers the listener section, and its
                // presence in 0x5 also reapplies all card content.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            // The cast throws ClassCastException for the wrong type.
            setTrendModel((OnItemActionListener) variable);
        }
        else if (2 == variableId) {
            setCardModel((MoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrendModel(@Nullable OnItemActionListener TrendModel) {
        // Not observed and tested by no mask in executeBindings. onItemClick reads the field
        // directly, so the new listener takes effect on the next click.
        this.trendModel = TrendModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCardModel(@Nullable MoodViewModel CardModel) {
        // Moves the observer from the previous model to this one before storing it, so later
        // changes on the old model no longer mark this binding dirty.
        updateRegistration(0, CardModel);
        this.cardModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the card model registered in setCardModel.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MoodViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(MoodViewModel Item, int fieldId) {
        // Only a whole-object notification (fieldId 0) sets bit 0x1; notifications for a single
        // property id return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes that arrive mid-pass for the next rebind.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemPictureVisibility = 0;
        Integer itemPictureVisibility = null;
        String itemTotalIndexText = null;
        String itemMonth = null;
        String itemPictureUrl = null;
        // Read once into a local, so the whole pass uses one model even if the field is replaced
        // meanwhile.
        MoodViewModel item = this.cardModel;
        String itemYear = null;
        String itemContent = null;
        String itemTopicIconUrl = null;
        Drawable itemWeatherIcon = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model every value stays null: texts and images are set to null, and the
            // card becomes visible because safeUnbox gives 0.
            if (item != null) {
                // read item.topicIconUrl
                itemTopicIconUrl = item.getTopicIconUrl();
                // read item.totalIndexText
                itemTotalIndexText = item.getTotalIndexText();
                // read item.pictureVisibility
                itemPictureVisibility = item.getPictureVisibility();
                // read item.weatherIcon
                itemWeatherIcon = item.getWeatherIcon();
                // read item.year
                itemYear = item.getYear();
                // read item.pictureUrl
                itemPictureUrl = item.getPictureUrl();
                // read item.month
                itemMonth = item.getMonth();
                // read item.content
                itemContent = item.getContent();
            }
            // A null picture visibility becomes 0, which is View.VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxItemPictureVisibility = androidx.databinding.ViewDataBinding.safeUnbox(itemPictureVisibility);
        }
        // Only the invalidate-all bit attaches the listeners. They are fixed objects whose targets
        // are resolved at click time, so a model change never needs to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(mDeleteButtonClickListener);
            this.editButton.setOnClickListener(mEditButtonClickListener);
            this.headerLayout.setOnClickListener(mHeaderClickListener);
            this.iconView.setOnClickListener(mIconClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemPictureVisibility);
            // The icon and badge images are loaded by static helpers on the view-model classes,
            // and the weather drawable goes through the stock ImageView adapter.
            MoodViewModel.loadPic(this.iconView, itemPictureUrl);
            PostDetailViewModel2.loadPicture(this.badgeIcon, itemTopicIconUrl);
            ImageViewBindingAdapter.setImageDrawable(this.logoIcon, itemWeatherIcon);
            TextViewBindingAdapter.setText(this.titleText, itemYear);
            TextViewBindingAdapter.setText(this.valueText, itemContent);
            TextViewBindingAdapter.setText(this.subtitleText, itemTotalIndexText);
            TextViewBindingAdapter.setText(this.footerText, itemMonth);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Clicks do nothing while trendModel is null. cardModel is passed on as is and may be
        // null.
        boolean trendModelNotNull = false;
        OnItemActionListener trendModel = this.trendModel;
        MoodViewModel cardModel = this.cardModel;

        // Example: tapping the delete button fires id 3, calling onDelete with the tapped view and
        // current card. Ids 1 and 4 both call onOpenEditor, and id 2 calls onEdit.
        switch(callbackArg_0) {
            case 1: {
                trendModelNotNull = ((trendModel) != (null));
                if (trendModelNotNull) {
                    trendModel.onOpenEditor(callbackArg_1, cardModel);
                }
                break;
            }
            case 2: {
                trendModelNotNull = ((trendModel) != (null));
                if (trendModelNotNull) {
                    trendModel.onEdit(callbackArg_1, cardModel);
                }
                break;
            }
            case 3: {
                trendModelNotNull = ((trendModel) != (null));
                if (trendModelNotNull) {
                    trendModel.onDelete(callbackArg_1, cardModel);
                }
                break;
            }
            case 4: {
                trendModelNotNull = ((trendModel) != (null));
                if (trendModelNotNull) {
                    trendModel.onOpenEditor(callbackArg_1, cardModel);
                }
                break;
            }
        }
    }
}
