/*
 * Binds a FriendItemViewModel and an OnFooterClickListener to a list item with an icon, an avatar,
 * a title and a background layout. setCityInfo registers the model as an observable and marks it
 * dirty; executeBindings then copies its name, avatar URL and two drawables into the views. Clicks
 * on the container go through mCallback1 to onItemClick. That method reads weatherInfo at click
 * time and calls its onNoticeToggle with the current model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.callback.OnFooterClickListener;
import app.ui.click.ClickItemListener;
import app.viewmodel.FriendItemViewModel;
import app.viewmodel.PostDetailViewModel2;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class ItemNotifyBinding extends NotifyBinding implements ClickItemListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings finds all five views by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Built once in the constructor, with this as the callback and 1 as the id; it is installed on
     * container in the first full pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 cityInfo set or changed, 0x2 weatherInfo set and 0x4 a full rebind. The starting
     * -1 keeps everything pending until the constructor narrows it.
     */
    public long mDirtyFlags = -1L;

    public ItemNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemNotifyBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // One local field slot is reserved, used for cityInfo itself.
        super(bindingComponent, root, 1
                , (CustomImageView) bindings[4]
                , (CircleImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.weatherIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.container.setTag(null);
        // Slot 1 receives the bound background; slot 0 becomes container, which takes the clicks.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickItemListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 takes the listener and id 2 the model; any other id returns false.
        if (1 == variableId) {
            setWeatherInfo((OnFooterClickListener) variable);
        } else if (2 == variableId) {
            setCityInfo((FriendItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeatherInfo(@Nullable OnFooterClickListener weatherInfo) {
        this.weatherInfo = weatherInfo;
        synchronized (this) {
            // Bit 0x2 matches no mask in executeBindings; the listener needs no view update
            // because onItemClick reads the field when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCityInfo(@Nullable FriendItemViewModel cityInfo) {
        // Registration comes first, so the new model's change notifications reach onFieldChange
        // through slot 0 and the old model stops reporting.
        updateRegistration(0, cityInfo);
        this.cityInfo = cityInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCityInfoChanged((FriendItemViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onCityInfoChanged(FriendItemViewModel CityInfo, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the item dirty; a notification for a single
        // property returns false and does not rebind.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cityInfoName = null;
        Drawable cityInfoNormalDrawable = null;
        java.lang.String cityInfoAvatarUrl = null;
        app.viewmodel.FriendItemViewModel cityInfo = this.cityInfo;
        Drawable cityInfoReminderDrawable = null;

        // 0x5 matches a new or changed model or a full rebind. With a null model all four values
        // stay null, and the views are set from those nulls.
        if ((dirtyFlags & 0x5L) != 0) {

            if (cityInfo != null) {
                // read cityInfo.name
                cityInfoName = cityInfo.getName();
                // read cityInfo.normalDrawable
                cityInfoNormalDrawable = cityInfo.getNormalDrawable();
                // read cityInfo.avatarUrl
                cityInfoAvatarUrl = cityInfo.getAvatarUrl();
                // read cityInfo.reminderDrawable
                cityInfoReminderDrawable = cityInfo.getReminderDrawable();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.weatherIcon, cityInfoReminderDrawable);
            PostDetailViewModel2.loadAvatar(this.avatarImage, cityInfoAvatarUrl);
            ViewBindingAdapter.setBackground(this.rootLayout, cityInfoNormalDrawable);
            TextViewBindingAdapter.setText(this.titleText, cityInfoName);
        }
        // The listener never changes, so it is attached only on the full pass; later model changes
        // skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // weatherInfo
        OnFooterClickListener weatherInfo = this.weatherInfo;
        // cityInfo
        app.viewmodel.FriendItemViewModel cityInfo = this.cityInfo;
        // weatherInfo != null
        boolean weatherInfoJavaLangObjectNull = false;


        // The click is dropped when no listener is set. cityInfo is passed on even when null, and
        // the integer argument is not used.
        weatherInfoJavaLangObjectNull = (weatherInfo) != (null);
        if (weatherInfoJavaLangObjectNull) {



            weatherInfo.onNoticeToggle(callbackArg_1, cityInfo);
        }
    }
}
