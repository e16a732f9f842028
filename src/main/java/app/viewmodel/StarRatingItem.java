/*
 * Represents one list item by a zero-based level and a highlight flag. Its name, icon and time
 * text are looked up by resource name at run time through the application context.
 */
package app.viewmodel;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.application.WeatherApplication;

public class StarRatingItem extends BaseObservable {

    public boolean highlighted;
    public int level;

    public StarRatingItem(int level, boolean highlighted) {
        this.level = level;
        this.highlighted = highlighted;
    }

    public int getLevel() {
        return level;
    }

    public String getSignName() {
        // Resource names are one-based: level 0 looks up string star_1 and level 11 looks up
        // star_12. getIdentifier returns 0 when no such name exists, and getString then throws.
        int id = WeatherApplication.getAppContext().getResources().getIdentifier("star_" + (level + 1), "string", WeatherApplication.getAppContext().getPackageName());
        return WeatherApplication.getAppContext().getResources().getString(id);
    }

    public Drawable getIcon() {
        int id;
        Resources resources = WeatherApplication.getAppContext().getResources();
        // With N = level + 1, a highlighted item uses drawable star_on_N and otherwise star_N. For
        // example, level 2 highlighted gives star_on_3.
        if (highlighted) {
            id = resources.getIdentifier("star_on_" + (level + 1), "drawable", WeatherApplication.getAppContext().getPackageName());
        } else {
            id = resources.getIdentifier("star_" + (level + 1), "drawable", WeatherApplication.getAppContext().getPackageName());
        }
        return WeatherApplication.getAppContext().getResources().getDrawable(id);

    }

    public String getTimeText() {
        int id = WeatherApplication.getAppContext().getResources().getIdentifier("star_time_" + (level + 1), "string", WeatherApplication.getAppContext().getPackageName());
        return WeatherApplication.getAppContext().getResources().getString(id);
    }

    /**
     * This setter sends no BaseObservable change notification, so any refresh of bound views has
     * to be triggered elsewhere.
     */
    public void setHighlighted(boolean value) {
        this.highlighted = value;
    }
}
