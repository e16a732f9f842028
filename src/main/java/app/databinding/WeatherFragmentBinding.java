package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.WeatherHomeViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.VerticalSwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the weather screen views. Field names do not follow the parameter names, so the
 * assignments in the constructor are the only map from a layout view to its field.
 */
public abstract class WeatherFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar1;

    @NonNull
    public final CircleImageView avatar2;

    @NonNull
    public final CircleImageView avatar3;

    @NonNull
    public final CircleImageView avatar4;

    @NonNull
    public final CircleImageView avatar5;

    @NonNull
    public final CircleImageView avatar6;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LineChart trendChart;

    @NonNull
    public final CustomImageView cloudIcon;

    @NonNull
    public final LinearLayout rowLayout1;

    @NonNull
    public final TextView tempText;

    @NonNull
    public final LinearLayout rowLayout2;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rowLayout3;

    @NonNull
    public final CustomImageView windIcon;

    @NonNull
    public final LinearLayout rowLayout4;

    @NonNull
    public final CustomImageView moonIcon;

    @NonNull
    public final LinearLayout rowLayout5;

    @NonNull
    public final CustomImageView sunIcon;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout rowLayout6;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final CustomImageView rainIcon;

    @NonNull
    public final HorizontalScrollView hourlyScroll;

    @NonNull
    public final LinearLayout rowLayout7;

    @NonNull
    public final TextView windText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final CustomImageView snowIcon;

    @NonNull
    public final CustomImageView hazeIcon;

    @NonNull
    public final RecyclerView forecastList;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView humidityText;

    @NonNull
    public final CustomImageView fogIcon;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomFontTextView titleText;

    @NonNull
    public final TextView updateText;

    @Bindable
    public WeatherHomeViewModel data;

    /**
     * A subclass passes views in exactly this order. imgWeather, layoutUv, layoutForecast,
     * layoutTrend, layoutUser and textJumping are accepted but not stored, so they have no field.
     */
    public WeatherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageButton backBtn, FrameLayout contentLayout, CustomImageView iconSun,
          CustomImageView iconCloud, CustomImageView iconRain, CustomImageView iconSnow,
          CustomImageView iconWind, CustomImageView iconFog, CustomImageView iconHaze,
          CustomImageView iconMoon, CircleImageView img1, CircleImageView img2,
          CircleImageView img3, CircleImageView img4, CircleImageView img5, CircleImageView img6,
          CustomImageView imgWeather, RelativeLayout layoutData,
          LinearLayout layoutHumidity, LinearLayout layoutPressure, LinearLayout layoutPublic,
          LinearLayout layoutSunrise, LinearLayout layoutSunset, LinearLayout layoutTen,
          LinearLayout layoutUv, LinearLayout layoutWind, RelativeLayout layoutForecast, RelativeLayout layoutSvg,
          RelativeLayout layoutTrend, RelativeLayout layoutUser, View lineText,
          LineChart lineTrend, RecyclerView list, VerticalSwipeRefreshLayout refresh,
          ScrollView scroll, HorizontalScrollView scrollIcon, TextView textAuthor, TextView textCity,
          TextView textContent, TextView textDate, TextView textHumidity, TextView textPressure,
          CustomFontTextView textDecameron, CustomFontTextView textJumping, TextView textUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter named on its line, not the one in the same position. When
        // the layout changes, update the parameter list and these lines together.
        this.avatar1 = img1;
        this.avatar2 = img2;
        this.avatar3 = img3;
        this.avatar4 = img4;
        this.avatar5 = img5;
        this.avatar6 = img6;
        this.cityText = textCity;
        this.backButton = backBtn;
        this.trendChart = lineTrend;
        this.cloudIcon = iconCloud;
        this.rowLayout1 = layoutPublic;
        this.tempText = textHumidity;
        this.rowLayout2 = layoutSunset;
        this.divider = lineText;
        this.rowLayout3 = layoutSunrise;
        this.windIcon = iconWind;
        this.rowLayout4 = layoutPressure;
        this.moonIcon = iconMoon;
        this.rowLayout5 = layoutHumidity;
        this.sunIcon = iconSun;
        this.contentLayout = contentLayout;
        this.scrollView = scroll;
        this.rowLayout6 = layoutWind;
        this.dateText = textDate;
        this.rainIcon = iconRain;
        this.hourlyScroll = scrollIcon;
        this.rowLayout7 = layoutTen;
        this.windText = textContent;
        this.descText = textPressure;
        this.snowIcon = iconSnow;
        this.hazeIcon = iconHaze;
        this.forecastList = list;
        this.bottomLayout = layoutSvg;
        this.humidityText = textAuthor;
        this.fogIcon = iconFog;
        this.topLayout = layoutData;
        this.refreshLayout = refresh;
        this.titleText = textDecameron;
        this.updateText = textUpdate;
    }

    public abstract void setData(@Nullable WeatherHomeViewModel data);

    /**
     * Uses the process-wide default binding component from DataBindingUtil, so any binding
     * adapters set there apply to this binding.
     */
    public static WeatherFragmentBinding bindView(@NonNull View root) {
        return bindViewWith(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the fragment_weather layout on the given root view with the given binding component.
     */
    @Deprecated
    public static WeatherFragmentBinding bindViewWith(@NonNull View root,
          @Nullable Object bindingComponent) {
        // root must be the top view of an inflated fragment_weather layout. The binding class is
        // looked up from that layout id before the cast.
        return (WeatherFragmentBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_weather);
    }

}
