/*
 * Fills the home screen's weather tab from two requests: the home city's weather and the activity
 * list. refreshWeather fetches the weather for AdConstants.cityCode, keeps it in weather and
 * passes it to showWeather. showWeather sets the observable fields, the hourly adapter, the day
 * rows and the user and friend slots, then writes a weather snapshot back into AdConstants.
 * loadActivities fills activities by module, and showActivities turns that map into icon
 * visibility. rebindView lets a recreated view show what was already loaded, and the click
 * handlers route taps through ActivityCallback depending on whether the weather carries a user.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.ActivityEntity;
import cn.teldero.xingyunweather.model.entity.ActivityListEntity;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.CityEntity;
import cn.teldero.xingyunweather.model.entity.FriendEntity;
import cn.teldero.xingyunweather.model.entity.WeatherEntity;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.WeatherFragmentBinding;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.service.ApiClient;
import app.ui.adapter.WeatherHourAdapter;
import app.ui.callback.ActivityCallback;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Drives the weather tab: loads the home city's weather (AdConstants.cityCode) and the activity
 * list, fills the bound fields, the hourly list, the days block and the friends' slots, and keeps
 * the weather snapshot that the mood notes read from AdConstants.
 */
public class WeatherHomeViewModel {

    public Context context;
    public ActivityCallback navigator;
    public WeatherFragmentBinding binding;
    public WeatherHourAdapter adapter;
    /**
     * Created in refreshWeather before any request. loadActivities adds to it and relies on it
     * already existing.
     */
    public CompositeDisposable disposables;
    /**
     * Last weather received; null until the first success.
     */
    public WeatherEntity weather;
    /**
     * Activities by their module: "top", "banner", "bottom" and "overlay".
     */
    public HashMap<String, ActivityEntity> activities = new HashMap<>();

    public ObservableField<String> cityLabel = new ObservableField<>();
    public ObservableField<String> currentTemperatureText = new ObservableField<>();
    public ObservableField<String> currentWeatherDescription = new ObservableField<>();
    public ObservableField<Drawable> weatherIcon = new ObservableField<>();
    public ObservableField<String> airQualityText = new ObservableField<>();
    public ObservableField<Drawable> airQualityIcon = new ObservableField<>();
    public ObservableField<String> windText = new ObservableField<>();
    public ObservableField<String> temperatureRangeText = new ObservableField<>();
    public ObservableField<String> weatherSummaryText = new ObservableField<>();
    public ObservableField<String> todayAirQualityText = new ObservableField<>();
    public ObservableField<Drawable> todayAirQualityIcon = new ObservableField<>();
    public ObservableField<String> tomorrowTemperatureRangeText = new ObservableField<>();
    public ObservableField<String> tomorrowWeatherSummaryText = new ObservableField<>();
    public ObservableField<Drawable> tomorrowWeatherIcon = new ObservableField<>();
    public ObservableField<String> lunarDateText = new ObservableField<>();
    public ObservableField<String> firstDayDateText = new ObservableField<>();
    public ObservableField<String> solarTermText = new ObservableField<>();
    public ObservableField<String> humidityText = new ObservableField<>();
    public ObservableField<String> dressingBriefText = new ObservableField<>();
    public ObservableField<String> dressingDetailText = new ObservableField<>();
    public ObservableField<String> sunscreenBriefText = new ObservableField<>();
    public ObservableField<String> umbrellaBriefText = new ObservableField<>();
    public ObservableField<String> fluBriefText = new ObservableField<>();
    public ObservableField<String> greetingText = new ObservableField<>();
    public ObservableField<String> constellationIndexText = new ObservableField<>();
    /**
     * VISIBLE while logged out. showUser always sets this and friendPanel to opposite values, so
     * exactly one of them shows.
     */
    public ObservableField<Integer> loginVisibility = new ObservableField<>();
    public ObservableField<Integer> friendPanel = new ObservableField<>();
    /**
     * VISIBLE only while an "overlay" activity exists and has not yet been tapped or dismissed.
     */
    public ObservableField<Integer> overlayVisibility = new ObservableField<>();

    public WeatherHomeViewModel(ActivityCallback navigator, Context context, WeatherFragmentBinding binding, WeatherHourAdapter adapter) {
        this.navigator = navigator;
        this.context = context;
        // Starts in the logged-out state until a weather reply carries a user.
        loginVisibility.set(View.VISIBLE);
        friendPanel.set(View.GONE);
        overlayVisibility.set(View.GONE);
        rebindView(binding, adapter);
    }

    /**
     * Takes the views of a recreated fragment view and shows what was loaded before.
     */
    public void rebindView(WeatherFragmentBinding binding, WeatherHourAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
        // Pull-to-refresh reloads both the weather and the activities, with the spinner shown.
        binding.refreshLayout.setOnRefreshListener(() -> refreshWeather(true, true));
        cityLabel.set(AdConstants.defaultCity);
        // Puts the previous reply back on the recreated views instead of leaving them blank until
        // the next load.
        if (weather != null) {
            showWeather(weather);
        }
        // Always runs, so with no activities loaded every icon is hidden and the overlay stays
        // GONE.
        showActivities();
    }

    /**
     * Loads the home city's weather, and the activity list when asked.
     */
    public void refreshWeather(boolean showRefreshing, boolean withActivities) {
        if (showRefreshing) {
            // Without the flag, the load runs without showing the spinner.
            binding.refreshLayout.setRefreshing(true);
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        TreeMap<String, String> params = new TreeMap<>();
        // The city code goes both as the request argument and inside the signed parameter map.
        params.put("city", AdConstants.cityCode);
        disposables.add(ApiClient.getCityService().getWeather(AdConstants.cityCode, JsonBodies.signParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<WeatherEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<WeatherEntity> entity) {
                        // The spinner is stopped in every outcome, including loads that never
                        // showed it.
                        binding.refreshLayout.setRefreshing(false);
                        weather = entity.getData();
                        showWeather(weather);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // A failed load keeps the last weather on screen and shows no message.
                        binding.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onLoginExpired() {
                        binding.refreshLayout.setRefreshing(false);
                    }
                }));
        if (withActivities) {
            // The activity request starts right after the weather one without waiting for it, so
            // the two replies can arrive in either order.
            loadActivities();
        }
    }

    /**
     * Shows again what was loaded, with the current home city; loads only when nothing was.
     */
    public void refreshAll() {
        if (weather == null) {
            // The first load here is quiet: no spinner and no activities.
            refreshWeather(false, false);
            return;
        }
        // Sets the label again because the home city may have changed since the weather was
        // loaded.
        cityLabel.set(AdConstants.defaultCity);
        showWeather(weather);
    }

    /**
     * After a location fix the located city becomes the home city, unless the user chose one.
     */
    public void initLocation() {
        // A non-empty stored location code means the user chose a city, so the located one is not
        // applied. Nothing happens either before the city list exists.
        if (!TextUtils.isEmpty(PrefsUtil.getString(context, PrefKeys.locCodeKey, "")) || AdConstants.cityList == null) {
            return;
        }
        for (CityEntity city : AdConstants.cityList) {
            // The first city wins and stops the loop if its full name contains the located name or
            // its short name is contained in it. If no city matches, the home city stays
            // unchanged.
            if (city.getAreaName().contains(AdConstants.locatedCity)
                    || AdConstants.locatedCity.contains(city.getAreaShortName())) {
                // Only the code and the label change here; the weather on screen is not reloaded.
                AdConstants.cityCode = city.getCityId();
                AdConstants.defaultCity = city.getAreaShowName();
                cityLabel.set(AdConstants.defaultCity);
                break;
            }
        }
    }

    public final void loadActivities() {
        disposables.add(ApiClient.getActivityService().getActivityList(JsonBodies.signParams(new TreeMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ActivityListEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<ActivityListEntity> entity) {
                        // Cleared first, so a module missing from the new list loses its icon.
                        activities.clear();
                        if (entity.getData().getIndex() != null) {
                            for (ActivityEntity activity : entity.getData().getIndex()) {
                                // Keyed by module, so when two activities share a module, the
                                // later one in the list is kept.
                                activities.put(activity.module, activity);
                            }
                        }
                        showActivities();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }

                    @Override
                    public void onLoginExpired() {
                    }
                }));
    }

    public final void showWeather(WeatherEntity data) {
        WeatherEntity.WeatherNowItemEntity now = data.getNow();
        WeatherEntity.WeatherDayItemEntity today = data.getToday();
        WeatherEntity.WeatherDayItemEntity tomorrow = data.getTomorrow();
        WeatherEntity.LiftEntity life = data.getLife();
        // The degree sign is appended to every temperature shown below.
        String degree = context.getString(R.string.degree);

        cityLabel.set(AdConstants.defaultCity);
        currentTemperatureText.set(now.getTemperature() + degree);
        currentWeatherDescription.set(now.getWeather_text());
        weatherIcon.set(getWeatherIcon(now.getWeather_code()));
        // Shows the index number, a space, then the quality text.
        airQualityText.set(now.getAir_quality_index() + " " + now.getAir_quality_text());
        airQualityIcon.set(getAirQualityIcon(now.getAir_quality_index()));
        // Joins the wind direction, the wind label, the scale and the level label in that order.
        windText.set(now.getWind_direction() + context.getString(R.string.wind) + now.getWind_scale() + context.getString(R.string.level));
        humidityText.set(context.getString(R.string.humidity) + " " + now.getHumidity() + context.getString(R.string.precent));

        temperatureRangeText.set(today.getTemperature_low() + context.getString(R.string.tilde) + today.getTemperature_high() + degree);
        weatherSummaryText.set(today.getWeather_text_day());
        todayAirQualityText.set(today.getAir_quality_text());
        tomorrowTemperatureRangeText.set(tomorrow.getTemperature_low() + context.getString(R.string.tilde) + tomorrow.getTemperature_high() + degree);
        tomorrowWeatherSummaryText.set(tomorrow.getWeather_text_day());
        tomorrowWeatherIcon.set(getWeatherIcon(tomorrow.getWeather_code_day()));

        // Without life data, the lunar date, solar term and index texts keep their previous
        // values.
        if (life != null) {
            lunarDateText.set(context.getString(R.string.lunar) + life.getLunar_month_name() + life.getLunar_day_name());
            solarTermText.set(life.getSolar_term());
            dressingBriefText.set(life.getDressing().getBrief());
            dressingDetailText.set(life.getDressing().details);
            sunscreenBriefText.set(life.getSunscreen().getBrief());
            umbrellaBriefText.set(life.getUmbrella().getBrief());
            fluBriefText.set(life.getFlu().getBrief());
        }
        // Uses the first daily entry's date and description. An empty or missing list leaves the
        // field as it was.
        if (data.getDaily() != null && data.getDaily().size() > 0) {
            firstDayDateText.set(data.getDaily().get(0).getDate() + " " + data.getDaily().get(0).getDate_desc());
        }
        // A missing hourly list clears the adapter instead of keeping the old rows.
        adapter.setItems(data.getHourly() != null ? data.getHourly() : new ArrayList<>());
        showDays(data.getDaily());

        // The snapshot a mood note is written with: air quality, low, high, weather code and,
        // when logged in, the horoscope index.
        AdConstants.airQualityText = today.getAir_quality_text();
        AdConstants.temperatureLow = today.getTemperature_low();
        AdConstants.temperatureHigh = today.getTemperature_high();
        // The weather code comes from the current conditions, while the low and high come from
        // today's forecast.
        AdConstants.weatherCode = now.getWeather_code();
        // Runs on every weather reply, so logging in or out shows up at the next load.
        showUser(data);
    }

    /**
     * The weather carries the user only when the stored login is valid.
     */
    public final void showUser(WeatherEntity data) {
        // A null user is treated as logged out.
        boolean loggedIn = data.getUser() != null;
        loginVisibility.set(loggedIn ? View.GONE : View.VISIBLE);
        friendPanel.set(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            greetingText.set(context.getString(R.string.click_login));
            // Clears the index so a previous user's sign and index do not stay on screen.
            constellationIndexText.set("");
            // avatar6 is the user's own slot; avatar1 to avatar5 hold the friends.
            binding.avatar6.setImageResource(R.drawable.default_user);
            return;
        }
        greetingText.set(context.getString(R.string.hi) + data.getUser().getNickname());
        if (data.getUser().getHoroscope() != null) {
            // Stored for the mood snapshot. Without a horoscope, both this value and the index
            // text keep their earlier values.
            AdConstants.horoscopeTotalIndex = data.getUser().getHoroscope().getTotalIndex();
            constellationIndexText.set(data.getUser().getConstellation() + " " + data.getUser().getHoroscope().getTotalIndex());
        }
        loadAvatar(data.getUser().getAvatar_url(), binding.avatar6);
        ImageView[] avatars = {binding.avatar1, binding.avatar2, binding.avatar3, binding.avatar4, binding.avatar5};
        ImageView[] icons = {binding.friendWeatherIcon1, binding.friendWeatherIcon2, binding.friendWeatherIcon3,
                binding.friendWeatherIcon4, binding.friendWeatherIcon5};
        ArrayList<FriendEntity> friends = data.getUser().getFriends();
        // There are always five slots, and friends past the fifth are not shown. Empty slots get
        // the default picture and no icon. For example, three friends fill slots 1 to 3, and slots
        // 4 and 5 are reset.
        for (int i = 0; i < avatars.length; i++) {
            FriendEntity friend = friends != null && i < friends.size() ? friends.get(i) : null;
            if (friend == null) {
                avatars[i].setImageResource(R.drawable.default_user);
                icons[i].setImageDrawable(null);
            } else {
                loadAvatar(friend.getAvatarUrl(), avatars[i]);
                // A friend without weather gets no icon; otherwise the slot shows the icon for
                // that friend's current weather code.
                icons[i].setImageDrawable(friend.getWeather() == null ? null
                        : getWeatherIcon(friend.getWeather().getNow().getWeather_code()));
            }
        }
    }

    /**
     * One item_weather_day row per day in layout_15_day (the binding's dailyLayout).
     */
    public final void showDays(ArrayList<WeatherEntity.WeatherDailyItemEntity> daily) {
        LinearLayout days = binding.dailyLayout;
        // Old rows are removed first so that repeated calls do not stack rows. A null list leaves
        // the block empty.
        days.removeAllViews();
        if (daily == null) {
            return;
        }
        String degree = context.getString(R.string.degree);
        for (WeatherEntity.WeatherDailyItemEntity day : daily) {
            // The row is inflated against the parent for its layout params but not attached;
            // addView attaches it.
            View row = LayoutInflater.from(context).inflate(R.layout.item_weather_day, days, false);
            ((TextView) row.findViewById(R.id.txt_day)).setText(day.getDate_desc());
            ((TextView) row.findViewById(R.id.txt_date)).setText(day.getDate());
            ((TextView) row.findViewById(R.id.txt_weather)).setText(day.getWeather_text_day());
            ((ImageView) row.findViewById(R.id.img_weather)).setImageDrawable(getWeatherIcon(day.getWeather_code_day()));
            ((TextView) row.findViewById(R.id.txt_tem_high)).setText(day.getTemperature_high() + degree);
            ((TextView) row.findViewById(R.id.txt_tem_low)).setText(day.getTemperature_low() + degree);
            ((TextView) row.findViewById(R.id.txt_wind)).setText(day.getWind_direction() + context.getString(R.string.wind));
            ((TextView) row.findViewById(R.id.txt_level)).setText(day.getWind_scale() + context.getString(R.string.level));
            days.addView(row);
        }
    }

    /**
     * Each activity icon shows only while the list has an activity for its module.
     */
    public final void showActivities() {
        showActivity(activities.get("top"), binding.topActivityIcon);
        showActivity(activities.get("banner"), binding.bannerActivityIcon);
        showActivity(activities.get("bottom"), binding.bottomActivityIcon);
        // The overlay is shown through a visibility field, not through an icon.
        overlayVisibility.set(activities.get("overlay") != null ? View.VISIBLE : View.GONE);
    }

    public final void showActivity(ActivityEntity activity, ImageView icon) {
        // The icon shows as soon as the module exists. If the icon url is empty, nothing is loaded
        // into it.
        icon.setVisibility(activity != null ? View.VISIBLE : View.GONE);
        if (activity != null && !TextUtils.isEmpty(activity.getIconUrl())) {
            Glide.with(context).load(activity.getIconUrl()).into(icon);
        }
    }

    public final void loadAvatar(String url, ImageView view) {
        // default_user shows while the image loads and when loading fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_user).error(R.drawable.default_user))
                .into(view);
    }

    /**
     * The drawable weather_<code>, none when there is no such drawable.
     */
    public final Drawable getWeatherIcon(String code) {
        // getIdentifier returns 0 when no drawable has that name, for example for an unknown code.
        // The result is then null and the view shows nothing.
        int id = context.getResources().getIdentifier("weather_" + code, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /**
     * quality_bg1 (AQI up to 50) to quality_bg6 (over 300), the six air quality levels.
     */
    public final Drawable getAirQualityIcon(String aqi) {
        int value = 0;
        try {
            // A non-numeric or null index leaves value at 0, which picks quality_bg1.
            value = Integer.parseInt(aqi);
        } catch (Exception e) {
        }
        int[] levels = {50, 100, 150, 200, 300};
        int[] icons = {R.drawable.quality_bg1, R.drawable.quality_bg2, R.drawable.quality_bg3,
                R.drawable.quality_bg4, R.drawable.quality_bg5};
        // The first bound the value does not exceed picks the icon. 50 gives quality_bg1; 120
        // passes 50 and 100 and stops at 150 for quality_bg3; 350 exceeds all five bounds and
        // falls through to quality_bg6.
        for (int i = 0; i < levels.length; i++) {
            if (value <= levels[i]) {
                return ContextCompat.getDrawable(context, icons[i]);
            }
        }
        return ContextCompat.getDrawable(context, R.drawable.quality_bg6);
    }

    public final void openActivity(String module) {
        // A tap on a module with no activity does nothing.
        if (activities.get(module) != null) {
            navigator.onActivityClick(activities.get(module));
        }
    }

    public void onTopActivityClick(View view) {
        openActivity("top");
    }

    public void onActivityBannerClick(View view) {
        openActivity("banner");
    }

    public void onBottomActivityClick(View view) {
        openActivity("bottom");
    }

    public void onOverlayActivityClick(View view) {
        // Hidden before opening, so the overlay is already gone when the user comes back.
        overlayVisibility.set(View.GONE);
        openActivity("overlay");
    }

    /**
     * Closes the overlay activity.
     */
    public void onDialogDismissClick(View view) {
        overlayVisibility.set(View.GONE);
    }

    /**
     * Taps on the overlay's background go nowhere.
     */
    public void onIgnoredClick(View view) {
    }

    public void onNoopClick(View view) {
    }

    /**
     * The city label opens the city search for the home city.
     */
    public void onCityClick(View view) {
        navigator.onCitySearchRequested();
    }

    public void onUserCenterClick(View view) {
        // Counts as logged in only when the last weather carried a user; before any weather has
        // loaded, the tap asks for the login.
        if (weather != null && weather.getUser() != null) {
            navigator.onProfileRequested();
        } else {
            navigator.onLoginRequested();
        }
    }

    /**
     * Slot tags "1" to "5": a friend's card, the friend's data when the friend has no weather
     * (no city), or adding a friend on an empty slot. Logged out, a slot asks for the login.
     */
    public void onFriendSlotClick(View view) {
        if (weather == null || weather.getUser() == null) {
            navigator.onOpenSignUp();
            return;
        }
        // Tag "1" gives index 0, and tag "5" gives index 4.
        int index = Integer.parseInt(String.valueOf(view.getTag())) - 1;
        ArrayList<FriendEntity> friends = weather.getUser().getFriends();
        // For example, with two friends, tag "4" gives index 3, which is past the list, so the tap
        // asks to add a friend.
        if (friends == null || index >= friends.size()) {
            navigator.onAddFriendRequested();
            return;
        }
        FriendEntity friend = friends.get(index);
        // The friend's weather decides the target: with weather the card opens, without it the
        // friend's data opens for editing.
        if (friend.getWeather() != null) {
            navigator.onFriendCardRequested(friend.getId(), friend.getNickname(), friend.getAvatarUrl());
        } else {
            navigator.onEditFriendRequested(friend.getId(), friend.getNickname(), friend.getAvatarUrl(), friend.getSex(),
                    friend.getConstellation(), friend.getLocation(), friend.getLocationCode());
        }
    }
}
