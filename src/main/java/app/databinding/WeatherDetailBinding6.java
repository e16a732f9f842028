/*
 * Abstract binding base that keeps logoView, contentLayout and a bindable forecast of type
 * WeatherHourViewModel, and leaves setForecast to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WeatherHourViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class WeatherDetailBinding6 extends ViewDataBinding {
    /**
     * Bindable property whose setter, setForecast, is abstract; its value and how a change marks
     * the binding dirty depend on the subclass.
     */
    @Bindable
    public WeatherHourViewModel mForecast;

    public WeatherDetailBinding6(Object _bindingComponent, View _root, int _localFieldCount
            , CustomImageView logoView, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.contentLayout = contentLayout;
    }

    public abstract void setForecast(@Nullable WeatherHourViewModel forecast);

    @NonNull
    public final CustomImageView logoView;

    @NonNull
    public final LinearLayout contentLayout;
}
