package cn.teldero.xingyunweather.view.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.teldero.xingyunweather.service.WeatherService;

/**
 * Home-screen weather widget. WeatherService fills its views (layout xingyun_weather_widget) on
 * each weather load, so an update only starts the service.
 */
public class XingyunWeatherWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent intent = new Intent(context, WeatherService.class);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
        }
    }
}
