/*
 * Abstract base for a city card binding. It keeps the root layout and the title text, and declares
 * two bindable variables: a click listener named location and a CityItemViewModel named forecast.
 * A subclass implements their setters and the binding of those values to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CityItemViewModel;
import app.ui.callback.OnCardClickListener;

public abstract class WeatherBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Written through setLocation, whose parameter is named City.
     */
    @Bindable
    public OnCardClickListener location;
    @Bindable
    public CityItemViewModel forecast;

    public WeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
    public abstract void setLocation(@Nullable OnCardClickListener City);
    public abstract void setForecast(@Nullable CityItemViewModel Forecast);
}
