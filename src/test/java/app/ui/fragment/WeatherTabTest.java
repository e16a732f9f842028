/*
 * Tests that launch the app from the welcome screen into TopActivity with a saved home city, then
 * check the weather tab, the city search, location lookup and the WeatherService notification
 * against a fresh ApiServer. startApp saves the home city, follows the splash to the main screen
 * and runs the service that the main screen started, keeping the controllers so the tests can stop
 * and resume TopActivity as the system would around SearchActivity. Expected data comes from the
 * same server through serverWeather, so the views are compared with its answers. The service is
 * kept in a field so that tearDown can destroy it before the server stops.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.WeatherDetailBinding3;
import app.device.util.JsonBodies;
import app.device.util.LocationHelper;
import app.device.util.PrefsUtil;
import app.service.ApiClient;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.WeatherEntity;
import cn.teldero.xingyunweather.service.WeatherService;
import cn.teldero.xingyunweather.view.activity.AppRule;
import cn.teldero.xingyunweather.view.activity.EvvitraRewardFragmentActivity;
import cn.teldero.xingyunweather.view.activity.SearchActivity;
import cn.teldero.xingyunweather.view.activity.TopActivity;
import cn.teldero.xingyunweather.view.activity.WelComeActivity;
import cn.teldero.xingyunweather.view.widget.XingyunWeatherWidget;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;

import server.ApiServer;

/**
 * The weather tab, the city search and the weather service, from the launcher against
 * stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WeatherTabTest {

    private ApiServer server;
    private Application app;
    /**
     * Null until runStartedService runs, which is why tearDown checks it.
     */
    private ServiceController<WeatherService> service;
    private ActivityController<TopActivity> top;
    /**
     * The fragment tagged "weather_tab"; its binding stays the same across the pause and resume of
     * TopActivity.
     */
    private WeatherFragment tab;

    @Before
    public void setUp() throws Exception {
        // The ApiClient is then pointed at this server, so the app and serverWeather both read the
        // same data.
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        ApiClient.baseUrl = server.baseUrl();
        ApiClient.initServices(app);
        PrefsUtil.putBoolean(app, PrefKeys.agreePolicyKey, true);
        // a device has an Android id
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        server.stop();
    }

    /**
     * Up to 400 rounds of idle plus a 25 ms sleep, about ten seconds; unlike a BooleanSupplier,
     * the Callable lets exceptions from the condition fail the test.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.call());
    }

    /**
     * The city goes both in the path and in the signed parameters, and the TreeMap keeps those
     * parameters in key order.
     */
    private WeatherEntity serverWeather(String city) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("city", city);
        return ApiClient.getCityService().getWeather(city, JsonBodies.signParams(params)).blockingFirst().getData();
    }

    /** Runs the weather service the way the system does for a start request. */
    private void runStartedService() {
        // Consumes the next start request, so it must follow the action that started the service.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(WeatherService.class.getName(), intent.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 stands for a single plain start request.
        service = Robolectric.buildService(WeatherService.class, intent).create().startCommand(0, 1);
    }

    /** Launcher → splash → main screen with the weather tab, the home city saved earlier. */
    private WeatherDetailBinding3 startApp(String homeCode, String homeName) throws Exception {
        // Saved before the launch, so the app reads this home city on its first refresh.
        PrefsUtil.putString(app, PrefKeys.locCodeKey, homeCode);
        PrefsUtil.putString(app, PrefKeys.areaKey, homeName);
        ActivityController<WelComeActivity> welcome = Robolectric.buildActivity(WelComeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // the splash ad's time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        await(() -> shadowOf(welcome.get()).peekNextStartedActivity() != null);
        top = Robolectric.buildActivity(TopActivity.class, shadowOf(welcome.get()).getNextStartedActivity()).setup();
        // Setting up TopActivity is expected to have started WeatherService, which is run here.
        runStartedService();
        // Found by tag only after setup, when the main screen has added the fragment.
        tab = (WeatherFragment) top.get().getSupportFragmentManager().findFragmentByTag("weather_tab");
        // the first refresh runs a second after the first resume
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (WeatherDetailBinding3) tab.binding;
    }

    /**
     * Taps the city name, asserts that it opens SearchActivity and builds that activity from the
     * intent.
     */
    private SearchActivity openCitySearch(WeatherDetailBinding3 binding) {
        AppRule.tap(binding.cityText);
        Intent intent = shadowOf(top.get()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // TopActivity is stopped beneath the search screen, as the system does, so the later
        // restart().resume() is a real return to the tab.
        top.pause().stop();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void tabShowsTheHomeCityWeather() throws Exception {
        WeatherDetailBinding3 binding = startApp("110000", "北京市");
        WeatherEntity expected = serverWeather("110000");

        // Waiting for the hourly count to equal the server's ensures the refresh has finished
        // before the other fields are read.
        await(() -> binding.forecastList.getAdapter().getItemCount() == expected.getHourly().size());
        assertEquals("北京市", binding.cityText.getText().toString());
        // For example, a temperature of 25 is shown as "25°".
        assertEquals(expected.getNow().getTemperature() + "°", binding.titleText.getText().toString());
        assertEquals(expected.getNow().getWeather_text(), binding.updateText.getText().toString());
        // One child per daily forecast entry.
        assertEquals(expected.getDaily().size(), binding.dailyLayout.getChildCount());
        // the snapshot a mood note is written with
        assertEquals(expected.getToday().getTemperature_low(), AdConstants.temperatureLow);
        assertEquals(expected.getToday().getAir_quality_text(), AdConstants.airQualityText);
    }

    @Test
    public void gameBannerOpensTheGameCentre() throws Exception {
        WeatherDetailBinding3 binding = startApp("110000", "北京市");
        // The banner icon appears only after loading, so the tap waits for it.
        await(() -> binding.bannerActivityIcon.getVisibility() == View.VISIBLE);

        AppRule.tap(binding.bannerActivityIcon);

        Intent intent = shadowOf(top.get()).getNextStartedActivity();
        assertEquals(EvvitraRewardFragmentActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void choosingASearchedCityChangesTheHomeCityAndItsWeather() throws Exception {
        WeatherDetailBinding3 binding = startApp("110000", "北京市");
        await(() -> binding.forecastList.getAdapter().getItemCount() > 0);
        SearchActivity search = openCitySearch(binding);

        search.binding.searchInput.setText("广州");
        RecyclerView results = search.binding.resultList;
        // The list is filtered as the text changes, and "广州" is expected to give exactly one
        // match.
        assertEquals(1, results.getAdapter().getItemCount());
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create view holders;
        // without this the lookup below finds none.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        AppRule.tap(results.findViewHolderForAdapterPosition(0).itemView);

        // Choosing a city finishes the search screen and saves the code, which is read back here.
        assertTrue(search.isFinishing());
        assertEquals("440100", PrefsUtil.getString(app, PrefKeys.locCodeKey, ""));
        WeatherEntity expected = serverWeather("440100");
        // back on the tab after the resume window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The binding is the same one captured before, so the assertions see the tab refresh after
        // its return.
        top.restart().resume();
        await(() -> "广州市".equals(binding.cityText.getText().toString()));
        await(() -> (expected.getNow().getTemperature() + "°").equals(binding.titleText.getText().toString()));
    }

    /** The host's geocoder: the fix lies in Hangzhou's Xihu district. */
    @Implements(Geocoder.class)
    public static class XihuGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setLocality("杭州市");
            address.setSubLocality("西湖区");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = XihuGeocoder.class)
    public void myLocationFindsTheLocatedDistrictAndMakesItTheHomeCity() throws Exception {
        WeatherDetailBinding3 binding = startApp("110000", "北京市");
        await(() -> binding.forecastList.getAdapter().getItemCount() > 0);
        SearchActivity search = openCitySearch(binding);
        // Location permissions and an enabled network provider have to be set before the tap, or
        // getBestProvider, which is asked for enabled providers only, would find none.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        AppRule.tap(search.binding.locateButton);
        // The fix carries whichever provider the app's criteria pick.
        Location fix = new Location(locations.getBestProvider(LocationHelper.createCriteria(), true));
        fix.setLatitude(30.2592);
        fix.setLongitude(120.1300);
        fix.setTime(System.currentTimeMillis());
        // Simulated after the tap, once the search screen has asked for updates, so the fix
        // reaches its listener.
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The shown place joins locality and sub-locality from XihuGeocoder.
        assertEquals("杭州市西湖区", search.binding.locationView.getText().toString());
        AppRule.tap(search.binding.locationView);

        assertTrue(search.isFinishing());
        // The located district's own code is saved as the home city, not Hangzhou's.
        assertEquals("330106", PrefsUtil.getString(app, PrefKeys.locCodeKey, ""));
        WeatherEntity expected = serverWeather("330106");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        top.restart().resume();
        await(() -> "杭州市西湖区".equals(binding.cityText.getText().toString()));
        await(() -> (expected.getNow().getTemperature() + "°").equals(binding.titleText.getText().toString()));
    }

    @Test
    public void searchWithoutMatchShowsNoCity() throws Exception {
        SearchActivity search = openCitySearch(startApp("110000", "北京市"));

        // "东京" is expected to match no city.
        search.binding.searchInput.setText("东京");

        // An empty result list still replaces the hot-city layout rather than bringing it back.
        assertEquals(0, search.binding.resultList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.binding.resultList.getVisibility());
        assertEquals(View.GONE, search.binding.hotLayout.getVisibility());
    }

    @Test
    public void notificationCarriesTheCurrentWeather() throws Exception {
        // the home city as the city search leaves it
        PrefsUtil.putString(app, PrefKeys.locCodeKey, "310000");
        PrefsUtil.putString(app, PrefKeys.areaKey, "上海市");
        // Also set in AdConstants, which the service reads alongside the preferences.
        AdConstants.cityCode = "310000";
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // placing the widget starts the service
        shadowOf(widgets).createWidget(XingyunWeatherWidget.class, R.layout.xingyun_weather_widget);
        // Runs the service that the widget placement requested.
        runStartedService();
        WeatherEntity.WeatherNowItemEntity now = serverWeather("310000").getNow();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> {
            // Notification id 110; the wait lasts until its temperature text matches the server's,
            // since an earlier notification may still show other text.
            Notification n = shadowOf(manager).getNotification(110);
            // The RemoteViews are inflated into a FrameLayout so that their text views can be
            // read.
            return n != null && (now.getTemperature() + "°").equals(text(n.contentView.apply(app, new FrameLayout(app)), R.id.txt_du));
        });
        View content = shadowOf(manager).getNotification(110).contentView.apply(app, new FrameLayout(app));
        // Weather text and air quality are joined by one space.
        assertEquals(now.getWeather_text() + " " + now.getAir_quality_text(), text(content, R.id.txt_weather));
        assertEquals("上海市", text(content, R.id.txt_area));
    }

    /**
     * Reads the text of the TextView with this id under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
