/*
 * Shows one hourly forecast row. setForecast registers the model as observable slot 0 and sets
 * dirty bit 0x1. Later change notifications with field id 0 set the same bit through
 * onFieldChange. executeBindings copies and clears the flags, reads six getters once when 0x1 or
 * 0x2 is set, and applies an icon, a background, three texts and one text color. With no id table,
 * mapBindings finds all five slots from the layout's bound views alone.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.viewmodel.WeatherHourViewModel;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Binds one WeatherHourViewModel (variable id 2, field mForecast) to an hourly row. Bit 0x1 means
 * the forecast changed; bit 0x2 means full invalidation.
 */
public class WeatherDetailBindingImpl extends WeatherDetailBinding6  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this class uses is a bound view found by mapBindings without an id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final CustomFontTextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public WeatherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the content layout, 2 the logo, and 1, 3 and 4 the text views kept in
        // this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 gives the single observable slot that setForecast registers.
        super(bindingComponent, root, 1
            , (CustomImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.logoView.setTag(null);
        this.contentLayout.setTag(null);
        // Slots 1, 3 and 4 have no base field, so this class keeps them.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial -1 with the full-invalidation bit, so the first
                // pass rebinds everything.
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
            // Only id 2 is accepted; any other id returns false without storing anything.
            setForecast((WeatherHourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForecast(@Nullable WeatherHourViewModel forecast) {
        // Registering moves observation from the previous forecast to the new one before the field
        // is replaced, so notifications from the old model no longer mark this row dirty.
        updateRegistration(0, forecast);
        this.mForecast = forecast;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, 0x2 | 0x1 gives 0x3, and both bits are cleared
            // by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; other slots return false.
                return onForecastChange((WeatherHourViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onForecastChange(WeatherHourViewModel forecast, int fieldId) {
        // Only field id 0 marks the row dirty and returns true. Other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change during this pass sets bits for the next pass
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        String temperature = null;
        // Stays 0 when the forecast is null, and setTextColor(0) then gives a fully transparent
        // color on the time text.
        int weatherColor = 0;
        String schedule = null;
        Drawable weatherIcon = null;
        String dateText = null;
        Drawable background = null;
        WeatherHourViewModel forecast = mForecast;

        // 0x3 matches a forecast change (0x1) or full invalidation (0x2). Either one rereads all
        // six getters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (forecast != null) {
                    // read forecast.temperatureText
                    temperature = forecast.getTemperatureText();
                    // read forecast.textColor
                    weatherColor = forecast.getTextColor();
                    // read forecast.timeText
                    schedule = forecast.getTimeText();
                    // read forecast.icon
                    weatherIcon = forecast.getIcon();
                    // read forecast.weatherText
                    dateText = forecast.getWeatherText();
                    // read forecast.background
                    background = forecast.getBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logoView, weatherIcon);
            ViewBindingAdapter.setBackground(this.contentLayout, background);
            // mboundView1 shows the weather text, mboundView3 the temperature and mboundView4 the
            // time. The names of the locals do not match the getters they hold.
            TextViewBindingAdapter.setText(this.mboundView1, dateText);
            TextViewBindingAdapter.setText(this.mboundView3, temperature);
            TextViewBindingAdapter.setText(this.mboundView4, schedule);
            // Only the time text gets the model's color. The other two texts keep the color from
            // the layout.
            this.mboundView4.setTextColor(weatherColor);
        }
    }
}
