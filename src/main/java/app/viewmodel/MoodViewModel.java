/*
 * Presents one MoodEntity and its list position to data binding. The getters derive display
 * values: year and month from the dash-separated date, the weather drawable by resource name, the
 * first picture and its visibility, the topic icon from a shared cache, and a labelled total
 * index. The "pic" binding adapter loads image URLs with Glide.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.MoodEntity;
import cn.teldero.xingyunweather.view.components.CustomImageView;

import com.bumptech.glide.Glide;

import app.config.AdConstants;

public class MoodViewModel extends BaseObservable {

    public MoodEntity mood;

    public int position;

    public MoodViewModel(MoodEntity mood, int position) {
        this.mood = mood;
        this.position = position;
    }


    /**
     * Bound to the layout attribute "pic"; Glide loads the URL into the view asynchronously.
     */
    @BindingAdapter({"pic"})
    public static void loadPic(CustomImageView view, String url) {

        Glide.with(view.getContext()).load(url).into(view);

    }


    public int getPosition() {
        return this.position;
    }


    /**
     * Takes the text before the first '-'; a null date throws inside the try, which gives "".
     */
    public String getYear() {
        String y;
        try {
            y = mood.getDate().split("-")[0];
        } catch (Exception e) {
            y = "";
        }
        return y;
    }

    /**
     * Takes the part between the first and second '-'; a date with no '-' has no index 1, and the
     * caught exception gives "".
     */
    public String getMonth() {
        String y;
        try {
            y = mood.getDate().split("-")[1];
        } catch (Exception e) {
            y = "";
        }
        return y;
    }


    public Drawable getWeatherIcon() {
        // Looks up a drawable named "weather_" plus the code, e.g. weather_3. An unknown name
        // gives id 0, and the icon is then null.
        int code = WeatherApplication.getAppContext().getResources().getIdentifier("weather_" + mood.getWeatherCode(), "drawable", WeatherApplication.getAppContext().getPackageName());

        Drawable draw = code == 0 ? null : WeatherApplication.getAppContext().getResources().getDrawable(code);

        return draw;
    }


    public MoodEntity getMood() {
        return this.mood;
    }

    public String getContent() {

        return mood.getMood();
    }

    public String getPictureUrl() {
        // Returns the first picture, or "" when there are none. getPictureVisibility uses the same
        // test.
        if (mood.getPicture().size() > 0) {
            return mood.getPicture().get(0);
        } else {
            return "";
        }
    }


    public String getTopicIconUrl() {
        String str;
        try {
            // Looks up the topic id's string form in AdConstants.pictureUrlCache. Any exception
            // during the lookup gives "".
            str = AdConstants.pictureUrlCache.get(mood.getTopicId() + "");
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

    public String getTotalIndexText() {
        // Joins the star_tab string, a space and the total index.
        return WeatherApplication.getAppContext().getResources().getString(R.string.star_tab) + " " + mood.getTotalIndex();
    }


    public Integer getPictureVisibility() {

        // Uses the same size test as getPictureUrl, so the "" URL is always paired with GONE.
        if (mood.getPicture().size() > 0) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }


}
