/*
 * Fills a card from a FriendItem and sends two clicks to an OnPostMenuListener. setWeather
 * registers the item as observable slot 0, so its change notifications arrive through
 * onFieldChange and mark bit 0x1. executeBindings reads every getter once under the 0x5 mask and
 * pushes the values into the views. It attaches the two ClickItemListener callbacks only when bit
 * 0x4 is set. A click calls onItemClick with source id 1 for the header or 2 for the close button,
 * and that method reads the current presenter and item at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ClickItemListener;
import app.viewmodel.FriendItem;
import app.viewmodel.PostDetailViewModel2;
import app.ui.callback.OnPostMenuListener;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Binds a FriendItem (variable id 2, field mWeather) and an OnPostMenuListener (variable id 1,
 * field mPresenter) onto a card. Dirty bits are 0x1 for the item, 0x2 for the presenter and 0x4 for
 * full invalidation.
 */
public class WeatherCardBindingImpl extends FriendBinding implements ClickItemListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two ids take slots 11 and 12, which go to the base class but get no tag reset or
        // value here.
        sViewsWithIds.put(R.id.layout_weather, 11);
        sViewsWithIds.put(R.id.txt_temperature_du, 12);
    }
    // bit 0: weather, bit 1: presenter, bit 2: click listeners
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView9;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public WeatherCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 to 10 are bound views, and 11 and 12 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public WeatherCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observable slot that setWeather registers as
        // slot 0.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[6]
            , (CustomImageView) bindings[5]
            , (CircleImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (CustomFontTextView) bindings[7]
            , (CustomFontTextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.closeButton.setTag(null);
        this.iconView.setTag(null);
        this.avatarView.setTag(null);
        this.headerLayout.setTag(null);
        // Slot 9 has no base field, so this class keeps it and fills it with air quality text.
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.cityName.setTag(null);
        this.tempView.setTag(null);
        this.descView.setTag(null);
        this.tempText.setTag(null);
        this.timeView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickItemListener(this, 2);
        mCallback1 = new ClickItemListener(this, 1);
        // Sets 0x4, so the first pass reads the item and also attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial -1 with the single full-invalidation bit.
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
            // Id 1 stores the presenter and id 2 the item. Any other id returns false.
            setPresenter((OnPostMenuListener) variable);
        }
        else if (2 == variableId) {
            setWeather((FriendItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable OnPostMenuListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so setting the presenter alone changes no
            // view. onItemClick reads mPresenter directly when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setWeather(@Nullable FriendItem Weather) {
        // Registering before assigning moves observation from the previous item to the new one, so
        // later notifications from the new item reach onFieldChange with slot 0.
        updateRegistration(0, Weather);
        this.mWeather = Weather;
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
                // Slot 0 is the only registered slot, so any other slot returns false.
                return onWeatherChange((FriendItem) object, fieldId);
        }
        return false;
    }
    public final boolean onWeatherChange(FriendItem Weather, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item dirty and returns true. Notifications for any other
            // field id are ignored and return false.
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
            dirtyFlags = mDirtyFlags;
            // The local copy drives this pass, while bits set during it stay in mDirtyFlags for
            // the next one.
            mDirtyFlags = 0;
        }
        String starTitle = null;
        String constellation = null;
        Drawable weatherIcon = null;
        String airQuality = null;
        String temperature = null;
        String name = null;
        String location = null;
        String weatherText = null;
        String avatarUrl = null;
        FriendItem Weather = mWeather;

        // 0x5 combines the item bit 0x1 and the full bit 0x4. For example, flags 0x1 after
        // setWeather give 0x1 & 0x5 = 0x1, so the getters run. Flags 0x2 after setPresenter give
        // 0, so they do not.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item every local stays null, so the views below receive null text
                // and a null drawable.
                if (Weather != null) {
                    // read Weather.starTitle
                    starTitle = Weather.getStarTitle();
                    // read Weather.constellation
                    constellation = Weather.getConstellation();
                    // read Weather.weatherIcon
                    weatherIcon = Weather.getWeatherIcon();
                    // read Weather.avatarUrl
                    avatarUrl = Weather.getAvatarUrl();
                    // read Weather.airQuality
                    airQuality = Weather.getAirQuality();
                    // read Weather.temperature
                    temperature = Weather.getTemperature();
                    // read Weather.name
                    name = Weather.getName();
                    // read Weather.location
                    location = Weather.getLocation();
                    // read Weather.weatherText
                    weatherText = Weather.getWeatherText();
                }
        }
        // The callbacks never change, so they are attached only on full invalidation and not on
        // every item update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
            this.headerLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Values go to views exactly as written here. For example, tempView shows the
            // constellation, timeView the location and dateView the temperature, so any change
            // must update both sides together.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, weatherIcon);
            // avatarUrl may be null here when no item is set.
            PostDetailViewModel2.loadAvatar(this.avatarView, avatarUrl);
            TextViewBindingAdapter.setText(this.mboundView9, airQuality);
            TextViewBindingAdapter.setText(this.cityName, name);
            TextViewBindingAdapter.setText(this.tempView, constellation);
            TextViewBindingAdapter.setText(this.descView, starTitle);
            TextViewBindingAdapter.setText(this.tempText, weatherText);
            TextViewBindingAdapter.setText(this.timeView, location);
            TextViewBindingAdapter.setText(this.dateView, temperature);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // presenter
        OnPostMenuListener Presenter = mPresenter;
        // Weather
        FriendItem Weather = mWeather;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;

        // With a null presenter the click is dropped. A null item is still passed through as is.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {
            switch (sourceId) {
                // Source id 2 comes from the close button and asks for an edit. Id 1 comes from
                // the header layout and asks for the card.
                case 2: {
                    Presenter.onEditFriendRequested(callbackArg_0, Weather);
                    break;
                }
                case 1: {
                    Presenter.onFriendCardRequested(callbackArg_0, Weather);
                    break;
                }
            }
        }
    }
}
