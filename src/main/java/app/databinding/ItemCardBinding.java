/*
 * Binds one card's avatar and three text views to a MessageItemViewModel and passes card clicks to
 * an OnNativeAdClickListener. The setters and the field-change callback only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and writes
 * the views from userModel. The click listener is attached to headerLayout only on a full
 * invalidation. onItemClick reads weatherModel and userModel when the click happens, so setter
 * calls made later still take effect without reattaching anything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCardBinding extends UserInfoBaseBinding implements app.ui.click.ClickItemListener.ClickCallback {

    /**
     * Both are null: there are no included layouts and no id-only views, so mapBindings fills its
     * array only from tagged views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseViewIds = null;
    /**
     * Pending-change bits: 0x1 means userModel or its content changed, 0x2 means weatherModel was
     * replaced, 0x4 means a full invalidation. executeBindings tests only 0x1 and 0x4, because
     * weatherModel is read at click time.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public ItemCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIds));
    }
    public ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setUserModel uses slot 0. The casts fix the
        // view types the layout must have: index 0 a RelativeLayout, 1 a CircleImageView, 2 to 4
        // TextViews.
        super(bindingComponent, root, 1
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.avatarImage.setTag(null);
        this.headerLayout.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.tempText.setTag(null);
        setRootTag(root);
        // One listener with source id 1 routes every click into onItemClick.
        // Because it is created once, it is attached only on full invalidation.
        clickListener = new app.ui.click.ClickItemListener(this, 1);
        // Overwrites the initial -1 with 0x4, so the first pass fills the texts and attaches
        // clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x4 alone satisfies every check in
                // executeBindings.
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
        // Id 1 sets weatherModel and id 2 sets userModel. An object of another type fails the cast
        // with ClassCastException, and any other id returns false with no change.
        if (1 == variableId) {
            setWeatherModel((app.ui.callback.OnNativeAdClickListener) variable);
        }
        else if (2 == variableId) {
            setUserModel((app.viewmodel.MessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeatherModel(@Nullable app.ui.callback.OnNativeAdClickListener WeatherModel) {
        this.weatherModel = WeatherModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUserModel(@Nullable app.viewmodel.MessageItemViewModel UserModel) {
        // Moves slot 0 to the new model, so its change notifications reach onFieldChange with
        // localFieldId 0 and the previous model no longer triggers this binding.
        updateRegistration(0, UserModel);
        this.userModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCardInfoChanged((app.viewmodel.MessageItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onCardInfoChanged(app.viewmodel.MessageItemViewModel CardInfoFlag, int fieldId) {
        // Only field id 0, the notification for all properties at once, marks the card dirty. A
        // change reported for a single property id returns false and schedules no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardInfoTimeText = null;
        java.lang.String cardInfoContent = null;
        java.lang.String cardInfoNickname = null;
        java.lang.String cardInfoPublishName = null;
        app.viewmodel.MessageItemViewModel cardInfo = userModel;

        // 0x5 is a userModel change or a full invalidation. With a null model all four strings
        // stay null, so the texts are set to null and loadAvatar receives null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (cardInfo != null) {
                    // read cardInfo.picture
                    cardInfoNickname = cardInfo.getPicture();
                    // read cardInfo.title
                    cardInfoContent = cardInfo.getTitle();
                    // read cardInfo.time
                    cardInfoTimeText = cardInfo.getTime();
                    // read cardInfo.date
                    cardInfoPublishName = cardInfo.getDate();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Values are applied by getter: getPicture feeds the avatar, getTime nameText,
            // getTitle dateText and getDate tempText.
            app.viewmodel.PostDetailViewModel2.loadAvatar(this.avatarImage, cardInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cardInfoTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, cardInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempText, cardInfoPublishName);
        }
        // Example: after construction the flags are 0x4, so this runs. A later setUserModel leaves
        // only 0x1, which rebinds the texts and leaves the same listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // sourceId is ignored. When weatherModel is null the click does nothing; userModel is
        // passed even when it is null.
        app.ui.callback.OnNativeAdClickListener clickHandler = weatherModel;

        if ((clickHandler != null)) {
            clickHandler.onMessageClick(view, userModel);
        }
    }
}
