/*
 * Keeps a foreground notification and the home-screen widget showing current weather plus a
 * horoscope line. onCreate starts a timer that calls loadWeather at once and then hourly.
 * onStartCommand copies the saved area name and location code into AdConstants, posts the
 * foreground notification under id 110, and requests weather. It requests the horoscope text only
 * while AdConstants.constellationTotalIndex is null. Requests run on an io thread, deliver on the
 * main thread and are held in compositeDisposable. Each success ends in showWeather, which reposts
 * notification 110 and pushes new views to the widget; nowItem and constellationTotalIndex link
 * the two request paths.
 */
package cn.teldero.xingyunweather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.ConstellationEntity;
import cn.teldero.xingyunweather.model.entity.WeatherEntity;
import cn.teldero.xingyunweather.view.activity.WelComeActivity;
import cn.teldero.xingyunweather.view.widget.XingyunWeatherWidget;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.service.ApiClient;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.device.util.StatsTracker;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class WeatherService extends Service {

    /**
     * channelId and channelName name the notification channel created on API 26 and above, using
     * whatever values they hold when onStartCommand runs.
     */
    public String channelId = "channelIdWiseWeather";
    public String channelName = "channelNameWiseWeather";

    public Notification.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public Intent notificationIntent;
    public BroadcastReceiver receiver;
    public Timer timer;
    public TimerTask timerTask;
    public CompositeDisposable compositeDisposable;
    /**
     * nowItem holds the latest weather result; it stays null until the first weather request
     * succeeds, and loadConstellation redraws only once it is set.
     */
    public WeatherEntity.WeatherNowItemEntity nowItem;

    @Override
    public void onCreate() {
        // The timer fires at once on its own thread. The first request can therefore go out before
        // onStartCommand has copied the saved location code into AdConstants.cityCode.
        scheduleWeatherUpdates();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling the timer stops any further loadWeather calls from its thread after the
            // service is gone. All steps share one try, and the empty catch swallows any
            // exception, so a throw in an early step silently skips the steps after it.
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
            stopForeground(true);
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }

    }

    @Override
    public void onStart(Intent intent, int arg1) {
        super.onStart(intent, arg1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An empty stored string means nothing was saved, and the current AdConstants value is
        // then kept; each key is read twice, once to test and once to assign.
        if (!PrefsUtil.getString(this, PrefKeys.areaKey, "").equals(""))
            AdConstants.defaultCity = PrefsUtil.getString(this, PrefKeys.areaKey, "");
        if (!PrefsUtil.getString(this, PrefKeys.locCodeKey, "").equals(""))
            AdConstants.cityCode = PrefsUtil.getString(this, PrefKeys.locCodeKey, "");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(getApplicationContext());

        // Request code 0 with FLAG_UPDATE_CURRENT makes PendingIntent hand back the same instance
        // for equal intents. This PendingIntent, the one in showWeather and the widget's one all
        // target WelComeActivity in the same way, so they share it.
        notificationIntent = new Intent(this, WelComeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        notificationBuilder
                .setContentIntent(pendingIntent)
                .setLargeIcon(
                        BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_launcher))
                .setContentTitle(getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(getResources().getString(R.string.app_describe));

        // No text is set on this custom view, so the first notification shows the layout as
        // defined until showWeather fills it in.
        RemoteViews customView = new RemoteViews(getPackageName(), R.layout.custom_notification);


        Notification notification;
        if (Build.VERSION.SDK_INT >= 24) {
            notificationBuilder.setCustomContentView(customView);
        } else {
            notificationBuilder.setContent(customView);
        }
        // From API 26 a notification needs a channel to be shown at all. Creating a channel whose
        // id already exists does not change its importance, so later starts keep the settings from
        // the first creation.
        if (Build.VERSION.SDK_INT >= 26) {
            int importance = NotificationManager.IMPORTANCE_MIN;

            NotificationChannel mChannel = new NotificationChannel(channelId,
                    channelName, importance);

            mChannel.enableLights(false);
            mChannel.setShowBadge(false);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            notificationBuilder.setChannelId(channelId);
        }
        notification = notificationBuilder.build();
        // notify and startForeground use the same id 110, and showWeather notifies with 110 again,
        // so each weather update replaces this notification instead of adding a second one.
        notificationManager.notify(110, notification);
        startForeground(110, notification);

        loadWeather();
        // Fetched only while AdConstants.constellationTotalIndex is null. Once one request
        // succeeds, later starts skip it.
        if (AdConstants.constellationTotalIndex == null)
            loadConstellation();
        // START_STICKY asks the system to recreate the service after it is killed; the recreated
        // service runs onCreate again, which schedules a new timer, and onStartCommand may then
        // get a null intent, which it never reads.
        return Service.START_STICKY;
    }

    public final void scheduleWeatherUpdates() {
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                loadWeather();
            }
        };

        // schedule the task to run starting now and then every hour...
        timer.schedule(timerTask, 0l, 60 * 60 * 1000);
    }

    public void loadWeather() {
        // The TreeMap hands its parameters to JsonBodies.signParams sorted by key; here it holds
        // only the city code, which is also passed as the first argument.
        TreeMap<String, String> hashMap = new TreeMap<>();
        hashMap.put("city", AdConstants.cityCode);
        Observable m = ApiClient.getCityService().getWeatherNow(AdConstants.cityCode, JsonBodies.signParams(hashMap));

        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();
        // subscribeOn(io) moves the request off the calling thread, whether that is the timer
        // thread or the main thread, and observeOn(mainThread) makes onSuccess, and so
        // showWeather, run on the main thread.
        compositeDisposable.add((Disposable) m
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity weatherNowItemEntityBaseEntity) {
                        // The response data is cast to WeatherNowItemEntity, and the horoscope
                        // text passed on is whatever AdConstants.constellationTotalIndex holds at
                        // that moment, possibly null.
                        nowItem = (WeatherEntity.WeatherNowItemEntity) weatherNowItemEntityBaseEntity.getData();
                        showWeather(nowItem, AdConstants.constellationTotalIndex);

                    }

                    // Failures and expired logins are ignored, so nowItem, the notification and
                    // the widget keep their last values until the next hourly attempt.
                    @Override
                    public void onFailure(String e, int code) {

                    }

                    @Override
                    public void onLoginExpired() {

                    }
                }));
    }

    public final void loadConstellation() {
        TreeMap<String, String> m = new TreeMap<>();
        // The horoscope request passes null as its first argument and signs an empty parameter
        // map.
        Observable ma = ApiClient.getMallService().getConstellation(null, JsonBodies.signParams(m));
        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();
        compositeDisposable.add((Disposable) ma
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity constellation) {
                        // Weather already on screen is redrawn at once with the new text. If no
                        // weather has arrived yet, the next weather result picks the text up from
                        // AdConstants.constellationTotalIndex.
                        AdConstants.constellationTotalIndex = ((ConstellationEntity) constellation.getData()).getTotalIndex();
                        if (nowItem != null)
                            showWeather(nowItem, AdConstants.constellationTotalIndex);

                    }

                    // On failure constellationTotalIndex stays null, so the next onStartCommand
                    // requests it again.
                    @Override
                    public void onFailure(String e, int code) {

                    }

                    @Override
                    public void onLoginExpired() {

                    }
                }));

    }

    /**
     * weatherItem must be non-null. The builder content and custom view are rebuilt on every call.
     * The builder, intent and manager are created here if onStartCommand has not yet set them.
     */
    public final void showWeather(WeatherEntity.WeatherNowItemEntity weatherItem, String horoscopeText) {

        if (notificationBuilder == null)
            notificationBuilder = new Notification.Builder(getApplicationContext());

        if (notificationIntent == null)
            notificationIntent = new Intent(this, WelComeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder
                .setContentIntent(pendingIntent)
                .setLargeIcon(
                        BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_launcher))
                .setContentTitle(getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(getResources().getString(R.string.app_describe));

        RemoteViews customView = new RemoteViews(getPackageName(), R.layout.custom_notification);


        customView.setTextViewText(R.id.txt_du, weatherItem.getTemperature() + "°");
        // Weather text and air-quality text are joined with a single space; a null value shows as
        // the text "null" by string concatenation.
        customView.setTextViewText(R.id.txt_weather, weatherItem.getWeather_text() + " " + weatherItem.getAir_quality_text());
        customView.setTextViewText(R.id.txt_area, AdConstants.defaultCity);
        // Without horoscope text the star line is not set, so it keeps whatever the freshly
        // inflated layout defines.
        if (horoscopeText != null) {
            customView.setTextViewText(R.id.txt_star, getResources().getString(R.string.star_tab) + " " + horoscopeText);
        }

        Notification notification = null;
        if (Build.VERSION.SDK_INT >= 24) {
            notificationBuilder.setCustomContentView(customView);
        } else {
            notificationBuilder.setContent(customView);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            notification = notificationBuilder.build();
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        notificationManager.notify(110, notification);
        // The widget is updated by component name, so every placed XingyunWeatherWidget instance
        // receives the same views.
        ComponentName thisWidget = new ComponentName(this, XingyunWeatherWidget.class);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.xingyun_weather_widget);

        remoteViews.setTextViewText(R.id.appwidget_text, weatherItem.getTemperature());
        remoteViews.setTextViewText(R.id.appwidget_msg, weatherItem.getWeather_text());
        remoteViews.setImageViewResource(R.id.img_weather, getWeatherIconRes(weatherItem.getWeather_code()));
        // Text sizes grow with screen width in whole steps of 220 px. A 1080 px wide screen gives
        // 1080 / 220 = 4, so the temperature is 160 px and both message lines are 56 px. Because
        // of integer division, a screen narrower than 220 px gives 0.
        int scale = getResources().getDisplayMetrics().widthPixels / 220;
        remoteViews.setTextViewTextSize(R.id.appwidget_text, TypedValue.COMPLEX_UNIT_PX, 40 * scale);
        remoteViews.setTextViewTextSize(R.id.appwidget_msg, TypedValue.COMPLEX_UNIT_PX, 14 * scale);
        // appwidget_msg_invisible gets the same size as appwidget_msg, though no text is set on it
        // here.
        remoteViews.setTextViewTextSize(R.id.appwidget_msg_invisible, TypedValue.COMPLEX_UNIT_PX, 14 * scale);

        Intent intent = new Intent(this, WelComeActivity.class);
        PendingIntent pendingIntent1 = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.layout, pendingIntent1);

        // Instruct the widget manager to update the widget
        AppWidgetManager.getInstance(getApplicationContext()).updateAppWidget(thisWidget, remoteViews);
    }

    /**
     * getIdentifier looks up a drawable named "weather_" plus the code, so "0" gives "weather_0".
     * It returns 0 when no such drawable exists, and a null code looks up "weather_null".
     */
    public int getWeatherIconRes(String iconName) {

        int resID = WeatherApplication.getAppContext().getResources().getIdentifier("weather_" + iconName, "drawable", WeatherApplication.getAppContext().getPackageName());
        return resID;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only by being started.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        //退出整个App时
        StatsTracker.getInstance(this).track("1001", "xy_end", null, null, System.currentTimeMillis() + "");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
