package cn.teldero.xingyunweather.view.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.teldero.xingyunweather.service.WeatherService;

/**
 * Home-screen widget on layout xingyun_weather_widget. WeatherService fills it with the home
 * city's current weather; an update of the widget starts the service, which loads the weather.
 */
public class XingyunWeatherWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent intent = new Intent(context, WeatherService.class);
        // If the system refuses to start the service, the widget keeps its last content.
        try {
            // From API 26 a background app cannot start a plain service. startForegroundService
            // then obliges WeatherService to call startForeground soon.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {

        }
    }
}
