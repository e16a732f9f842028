/*
 * Declares the views of the weather home screen and a bindable WeatherHomeViewModel, and leaves
 * setData and binding to a concrete subclass. The long constructor copies view references into
 * final fields, often under names that differ from the parameter names, so a parameter's position
 * decides which view each field holds. Two static helpers bind an already inflated root view.
 * bindView supplies the default binding component and delegates to bindViewWith, which asks
 * ViewDataBinding for the binding of the fragment_weather layout and casts it.
 */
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

public abstract class WeatherFragmentBinding extends ViewDataBinding {

    /**
     * avatar1 to avatar6 take img1 to img6 in order.
     */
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
    public final ImageButton overlayActivityButton;

    /**
     * A LineChart from the MPAndroidChart library, stored from the lineTrend parameter.
     */
    @NonNull
    public final LineChart trendChart;

    @NonNull
    public final CustomImageView bannerActivityIcon;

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
    public final CustomImageView friendWeatherIcon2;

    @NonNull
    public final LinearLayout rowLayout4;

    @NonNull
    public final CustomImageView friendWeatherIcon5;

    @NonNull
    public final LinearLayout dailyLayout;

    @NonNull
    public final CustomImageView topActivityIcon;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout rowLayout6;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final CustomImageView bottomActivityIcon;

    @NonNull
    public final HorizontalScrollView dailyScroll;

    @NonNull
    public final LinearLayout userCenterLayout;

    @NonNull
    public final TextView windText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final CustomImageView friendWeatherIcon1;

    @NonNull
    public final CustomImageView friendWeatherIcon4;

    @NonNull
    public final RecyclerView forecastList;

    @NonNull
    public final RelativeLayout overlayActivityLayout;

    @NonNull
    public final TextView humidityText;

    @NonNull
    public final CustomImageView friendWeatherIcon3;

    @NonNull
    public final RelativeLayout trendLayout;

    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomFontTextView titleText;

    @NonNull
    public final TextView updateText;

    /**
     * Assigned by the subclass's setData.
     */
    @Bindable
    public WeatherHomeViewModel data;

    /**
     * Mind the name mapping: textHumidity fills tempText, textAuthor fills humidityText,
     * textContent fills windText, textPressure fills descText, textDecameron fills titleText,
     * lineText fills divider, list fills forecastList, scroll fills scrollView and refresh fills
     * refreshLayout.
     */
    public WeatherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageButton overlayActivityButton, FrameLayout contentLayout,
          CustomImageView topActivityIcon, CustomImageView bannerActivityIcon,
          CustomImageView bottomActivityIcon, CustomImageView friendWeatherIcon1,
          CustomImageView friendWeatherIcon2, CustomImageView friendWeatherIcon3,
          CustomImageView friendWeatherIcon4, CustomImageView friendWeatherIcon5,
          CircleImageView img1, CircleImageView img2,
          CircleImageView img3, CircleImageView img4, CircleImageView img5, CircleImageView img6,
          CustomImageView imgWeather, RelativeLayout trendLayout,
          LinearLayout dailyLayout, LinearLayout layoutPressure, LinearLayout layoutPublic,
          LinearLayout layoutSunrise, LinearLayout layoutSunset, LinearLayout userCenterLayout,
          LinearLayout layoutUv, LinearLayout layoutWind, RelativeLayout layoutForecast,
          RelativeLayout overlayActivityLayout,
          RelativeLayout layoutTrend, RelativeLayout layoutUser, View lineText,
          LineChart lineTrend, RecyclerView list, VerticalSwipeRefreshLayout refresh,
          ScrollView scroll, HorizontalScrollView dailyScroll, TextView textAuthor, TextView textCity,
          TextView textContent, TextView textDate, TextView textHumidity, TextView textPressure,
          CustomFontTextView textDecameron, CustomFontTextView textJumping, TextView textUpdate) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar1 = img1;
        this.avatar2 = img2;
        this.avatar3 = img3;
        this.avatar4 = img4;
        this.avatar5 = img5;
        this.avatar6 = img6;
        this.cityText = textCity;
        this.overlayActivityButton = overlayActivityButton;
        this.trendChart = lineTrend;
        this.bannerActivityIcon = bannerActivityIcon;
        // Row layouts map as layoutPublic to rowLayout1, layoutSunset to rowLayout2, layoutSunrise
        // to rowLayout3, layoutPressure to rowLayout4 and layoutWind to rowLayout6. There is no
        // rowLayout5.
        this.rowLayout1 = layoutPublic;
        this.tempText = textHumidity;
        this.rowLayout2 = layoutSunset;
        this.divider = lineText;
        this.rowLayout3 = layoutSunrise;
        this.friendWeatherIcon2 = friendWeatherIcon2;
        this.rowLayout4 = layoutPressure;
        this.friendWeatherIcon5 = friendWeatherIcon5;
        this.dailyLayout = dailyLayout;
        this.topActivityIcon = topActivityIcon;
        this.contentLayout = contentLayout;
        this.scrollView = scroll;
        this.rowLayout6 = layoutWind;
        this.dateText = textDate;
        this.bottomActivityIcon = bottomActivityIcon;
        this.dailyScroll = dailyScroll;
        this.userCenterLayout = userCenterLayout;
        this.windText = textContent;
        this.descText = textPressure;
        this.friendWeatherIcon1 = friendWeatherIcon1;
        this.friendWeatherIcon4 = friendWeatherIcon4;
        this.forecastList = list;
        this.overlayActivityLayout = overlayActivityLayout;
        this.humidityText = textAuthor;
        this.friendWeatherIcon3 = friendWeatherIcon3;
        this.trendLayout = trendLayout;
        this.refreshLayout = refresh;
        this.titleText = textDecameron;
        this.updateText = textUpdate;
    }

    public abstract void setData(@Nullable WeatherHomeViewModel data);

    /**
     * Uses the process-wide default component from DataBindingUtil, which is null unless one has
     * been set.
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
        // The cast assumes the binding created for this layout is a WeatherFragmentBinding
        // subclass. A binding of another type throws ClassCastException here.
        return (WeatherFragmentBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_weather);
    }

}
