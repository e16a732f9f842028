/*
 * Presents one hourly forecast item for a row in a list. Index 0 is the current hour and gets the
 * "now" label, a distinct background and black text; every other index shows the item's hour with
 * an hour suffix, in grey. Each getter reads resources from the application context when called.
 */
package app.viewmodel;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.WeatherEntity;

public class WeatherHourViewModel extends BaseObservable {
    public WeatherEntity.WeatherHourItemEntity hourItem;
    public int index;

    public WeatherHourViewModel(WeatherEntity.WeatherHourItemEntity hourItem, int index) {
        this.hourItem = hourItem;
        this.index = index;
    }

    public Drawable getBackground() {
        Resources resources = WeatherApplication.getAppContext().getResources();
        return index == 0 ? resources.getDrawable(R.drawable.weather_hour_bg_now)
                : resources.getDrawable(R.drawable.weather_hour_bg_normal);
    }

    public String getTemperatureText() {
        // Appends the localized degree string to the raw temperature value.
        return hourItem.getTemperature() + WeatherApplication.getAppContext().getResources().getString(R.string.degree);
    }

    public String getTimeText() {
        return index == 0 ? WeatherApplication.getAppContext().getResources().getString(R.string.now)
                : hourItem.getHour() + WeatherApplication.getAppContext().getResources().getString(R.string.hour);
    }

    public int getTextColor() {
        return index == 0 ? WeatherApplication.getAppContext().getResources().getColor(cn.teldero.xingyunweather.R.color.black)
                : WeatherApplication.getAppContext().getResources().getColor(R.color.grey2);
    }

    public String getWeatherText() {
        return hourItem.getWeather_text();
    }

    public Drawable getIcon() {
        // Looks up a drawable named "weather_" plus the weather code, so code 3 looks up
        // weather_3. getIdentifier returns 0 when there is no such drawable, and then null is
        // returned, so no icon is shown.
        int id = WeatherApplication.getAppContext().getResources().getIdentifier("weather_" + hourItem.getWeather_code(), "drawable", WeatherApplication.getAppContext().getPackageName());
        return id == 0 ? null : WeatherApplication.getAppContext().getResources().getDrawable(id);
    }
}
