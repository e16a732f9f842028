/*
 * Wraps one FriendEntity as a bindable list row. Each getter reads straight from the entity,
 * mostly from its current weather, so the entity, its weather and that weather's now block must be
 * present when a getter runs. Text getters trim fixed substrings, and getWeatherIcon maps numeric
 * weather codes onto six grouped drawables.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.FriendEntity;

public class FriendItem extends BaseObservable{

    public FriendEntity friend;

    public FriendItem(FriendEntity friend) {
        this.friend = friend;
    }

    public FriendEntity getFriend() {
        return friend;
    }

    public String getName() {
        return friend.getNickname();
    }

    public String getAvatarUrl() {
        return friend.getAvatarUrl();
    }

    public String getWeatherText() {
        return friend.getWeather().getNow().getWeather_text();
    }

    public String getAirQuality() {
        // Removes each occurrence of a fixed substring from the air quality text before display.
        return friend.getWeather().getNow().getAir_quality_text().replace("\u6c61\u67d3", "");
    }

    public String getTemperature() {
        return friend.getWeather().getNow().getTemperature();
    }

    /**
     * A code that fails to parse leaves img at 0, and any code outside the listed cases falls to
     * default; both give the same drawable as codes 0–3 and 38. For example, code 25 maps to the
     * 20–25/37 drawable and code 99 to the default one.
     */
    public Drawable getWeatherIcon() {

        int img = 0;
        try {
            img = Integer.parseInt(friend.getWeather().getNow().getWeather_code());
        } catch (Exception e) {
        }
        switch (img) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 38:
                return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.weather_0_1_2_3_38);
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.weather_4_5_6_7_8);
            case 9:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.weather_9_26_27_28_29_30_31);
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.weather_10_11_12_13_14_15_16_17_18_19);
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 37:
                return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.weather_20_21_22_23_24_25_37);
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
                return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.weather_32_33_34_35_36);
            default:
                return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.weather_0_1_2_3_38);
        }


    }

    public String getConstellation() {
        return friend.getConstellation();
    }

    public String getStarTitle() {
        // Joins the star tab label, a space and the horoscope's total index, so the horoscope must
        // be present.
        return WeatherApplication.getAppContext().getResources().getString(R.string.star_tab) + " " + friend.getHoroscope().getTotalIndex();
    }

    public String getLocation(){
        return friend.getLocation();
    }

}
