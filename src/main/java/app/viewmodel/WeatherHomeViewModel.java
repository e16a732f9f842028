package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.TreeMap;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.WeatherFragmentBinding;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.adapter.WeatherHourAdapter;
import app.ui.callback.ActivityCallback;
import app.viewmodel.observer.ResponseObserver;
import cn.teldero.xingyunweather.model.entity.ActivityEntity;
import cn.teldero.xingyunweather.model.entity.ActivityListEntity;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.CityEntity;
import cn.teldero.xingyunweather.model.entity.FriendEntity;
import cn.teldero.xingyunweather.model.entity.UserEntity;
import cn.teldero.xingyunweather.model.entity.WeatherEntity;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Weather tab: the home city's weather from WeatherApi.getWeather, the hourly list, the friend
 * slots and the activity icons.
 */
public class WeatherHomeViewModel {

    public Context context;
    public ActivityCallback navigator;
    public WeatherFragmentBinding binding;
    public WeatherHourAdapter adapter;
    public io.reactivex.disposables.CompositeDisposable disposables;

    public boolean loading;
    public ArrayList<FriendEntity> friends = new ArrayList<>();
    public ArrayList<ActivityEntity> activities = new ArrayList<>();

    public ObservableField<String> cityLabel = new ObservableField<>();
    public ObservableField<String> currentWeatherText = new ObservableField<>();
    public ObservableField<String> currentWeatherDescription = new ObservableField<>();
    public ObservableField<Drawable> weatherIcon = new ObservableField<>();
    public ObservableField<String> airQualityText = new ObservableField<>();
    public ObservableField<Drawable> airQualityIcon = new ObservableField<>();
    public ObservableField<String> windHumidityText = new ObservableField<>();
    public ObservableField<String> temperatureRangeText = new ObservableField<>();
    public ObservableField<String> weatherSummaryText = new ObservableField<>();
    public ObservableField<String> dayTemperatureRangeText = new ObservableField<>();
    public ObservableField<String> dayWeatherSummaryText = new ObservableField<>();
    public ObservableField<String> dayInfoText = new ObservableField<>();
    public ObservableField<Drawable> dayIcon = new ObservableField<>();
    public ObservableField<String> extraInfoText = new ObservableField<>();
    public ObservableField<Drawable> extraInfoIcon = new ObservableField<>();
    public ObservableField<String> greetingText = new ObservableField<>();
    public ObservableField<String> sunriseText = new ObservableField<>();
    public ObservableField<String> hourlyTemperatureText = new ObservableField<>();
    public ObservableField<String> hourlyPrecipitationText = new ObservableField<>();
    public ObservableField<String> hourlyDetailText = new ObservableField<>();
    public ObservableField<String> hourlyHumidityText = new ObservableField<>();
    public ObservableField<String> hourlySunsetText = new ObservableField<>();
    public ObservableField<String> hourlyAlertText = new ObservableField<>();
    public ObservableField<String> hourlyUvText = new ObservableField<>();
    public ObservableField<String> userSignatureText = new ObservableField<>();
    public ObservableField<Integer> friendPanel = new ObservableField<>();
    public ObservableField<Integer> overlayVisibility = new ObservableField<>();
    public ObservableField<Integer> loginVisibility = new ObservableField<>();

    public WeatherHomeViewModel(ActivityCallback navigator, Context context, WeatherFragmentBinding binding, WeatherHourAdapter adapter) {
        this.navigator = navigator;
        this.context = context;
        this.binding = binding;
        this.adapter = adapter;
        friendPanel.set(View.GONE);
        overlayVisibility.set(View.GONE);
        loginVisibility.set(View.VISIBLE);
        cityLabel.set(AdConstants.defaultCity);
        binding.refreshLayout.setOnRefreshListener(() -> refreshWeather(true, false));
    }

    public void rebindView(WeatherFragmentBinding binding, WeatherHourAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
        binding.refreshLayout.setOnRefreshListener(() -> refreshWeather(true, false));
    }

    /**
     * The located city becomes the home city while none is saved; its code is sent to the server
     * for a signed-in user.
     */
    public void initLocation() {
        CityEntity located = findCity(AdConstants.fieldSeparator);
        if (located != null) {
            if (TextUtils.isEmpty(PrefsUtil.getString(context, PrefKeys.locCodeKey, ""))) {
                AdConstants.clientKey = located.getCityId();
                AdConstants.defaultCity = located.getAreaShowName();
            }
            if (UserManager.getInstance(context).getUserInfo() != null) {
                sendLocation(located.getCityId());
            }
        }
        refreshWeather(true, false);
    }

    public final CityEntity findCity(String name) {
        if (TextUtils.isEmpty(name) || AdConstants.cityList == null) {
            return null;
        }
        for (CityEntity city : AdConstants.cityList) {
            if (name.equals(city.getAreaName()) || name.startsWith(city.getAreaShortName())) {
                return city;
            }
        }
        return null;
    }

    public final void sendLocation(String code) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("current_location_code", code);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        io.reactivex.Observable observable = ApiClient.getWeatherService().editCurrentLocation(body, JsonBodies.signParams(params));
        subscribe(observable, new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
            }

            @Override
            public void onFailure(String message, int code) {
            }

            @Override
            public void onLoginExpired() {
            }
        });
    }

    /**
     * Loads the weather (and with activities true the activity list); showRefresh shows the pull
     * indicator while it runs.
     */
    public void refreshWeather(boolean showRefresh, boolean activities) {
        if (showRefresh) {
            binding.refreshLayout.setRefreshing(true);
        }
        if (activities) {
            loadActivities();
        }
        loadWeather();
    }

    public void refreshAll() {
        refreshWeather(false, true);
    }

    public final void loadWeather() {
        if (loading) {
            return;
        }
        loading = true;
        cityLabel.set(AdConstants.defaultCity);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("city", AdConstants.clientKey);
        io.reactivex.Observable observable = ApiClient.getCityService().getWeather(AdConstants.clientKey, JsonBodies.signParams(params));
        subscribe(observable, new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                loading = false;
                binding.refreshLayout.setRefreshing(false);
                showWeather((WeatherEntity) entity.getData());
            }

            @Override
            public void onFailure(String message, int code) {
                loading = false;
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onLoginExpired() {
                loading = false;
                binding.refreshLayout.setRefreshing(false);
                UserManager.getInstance(context).saveUserInfo(null);
                loginVisibility.set(View.VISIBLE);
            }
        });
    }

    public final void loadActivities() {
        io.reactivex.Observable observable = ApiClient.getActivityService().getActivityList(JsonBodies.signParams(new TreeMap<>()));
        subscribe(observable, new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                ActivityListEntity list = (ActivityListEntity) entity.getData();
                if (list != null && list.getIndex() != null) {
                    activities = list.getIndex();
                }
            }

            @Override
            public void onFailure(String message, int code) {
            }

            @Override
            public void onLoginExpired() {
            }
        });
    }

    public final void subscribe(io.reactivex.Observable observable, ResponseObserver observer) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public final void showWeather(WeatherEntity weather) {
        WeatherEntity.WeatherNowItemEntity now = weather.getNow();
        WeatherEntity.WeatherDayItemEntity today = weather.getToday();
        WeatherEntity.WeatherDayItemEntity tomorrow = weather.getTomorrow();
        currentWeatherText.set(now.getTemperature() + "°");
        currentWeatherDescription.set(now.getWeather_text());
        weatherIcon.set(weatherDrawable(now.getWeather_code()));
        airQualityText.set(now.getAir_quality_text() + " " + now.getAir_quality_index());
        windHumidityText.set(now.getWind_direction() + now.getWind_scale() + "级 湿度" + now.getHumidity() + "%");
        if (today != null) {
            temperatureRangeText.set(today.getTemperature_low() + "~" + today.getTemperature_high() + "°");
            weatherSummaryText.set(today.getWeather_text_day());
            // The weather of the day goes with a mood note written today.
            AdConstants.token = today.getAir_quality_text();
            AdConstants.sessionId = today.getTemperature_low();
            AdConstants.deviceId = today.getTemperature_high();
        }
        AdConstants.locationCode = now.getWeather_code();
        if (tomorrow != null) {
            dayTemperatureRangeText.set(tomorrow.getTemperature_low() + "~" + tomorrow.getTemperature_high() + "°");
            dayWeatherSummaryText.set(tomorrow.getWeather_text_day());
            dayIcon.set(weatherDrawable(tomorrow.getWeather_code_day()));
        }
        WeatherEntity.LiftEntity life = weather.getLife();
        if (life != null) {
            greetingText.set(life.getLunar_month_name() + life.getLunar_day_name());
            dayInfoText.set(life.getSolar_term());
            if (life.getDressing() != null) {
                extraInfoText.set(life.getDressing().getBrief());
            }
            if (life.getUmbrella() != null) {
                sunriseText.set(life.getUmbrella().getBrief());
            }
            if (life.getSunscreen() != null) {
                hourlyUvText.set(life.getSunscreen().getBrief());
            }
            if (life.getFlu() != null) {
                hourlyAlertText.set(life.getFlu().getBrief());
            }
        }
        if (weather.getHourly() != null) {
            adapter.setItems(weather.getHourly());
        }
        if (weather.getDaily() != null && weather.getDaily().size() > 0) {
            WeatherEntity.WeatherDailyItemEntity day = weather.getDaily().get(0);
            hourlyTemperatureText.set(day.getDate_desc());
            hourlyPrecipitationText.set(day.getWeather_text_day());
            hourlyDetailText.set(day.getWind_direction() + day.getWind_scale() + "级");
            hourlyHumidityText.set(day.getTemperature_low() + "~" + day.getTemperature_high() + "°");
            hourlySunsetText.set(day.getDate());
        }
        UserEntity.InfoEntity user = weather.getUser();
        if (user != null) {
            friends = user.getFriends() != null ? user.getFriends() : new ArrayList<>();
            userSignatureText.set(user.getNickname());
            loginVisibility.set(View.GONE);
            friendPanel.set(View.VISIBLE);
        } else {
            friends = new ArrayList<>();
            loginVisibility.set(View.VISIBLE);
            friendPanel.set(View.GONE);
        }
    }

    public final Drawable weatherDrawable(String code) {
        int id = context.getResources().getIdentifier("weather_" + code, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    /**
     * Opens the friend of the slot (tags "1" to "5"); an empty slot adds a friend, or asks for a
     * login first.
     */
    public void onFriendSlotClick(View view) {
        int index = Integer.parseInt(String.valueOf(view.getTag())) - 1;
        if (UserManager.getInstance(context).getUserInfo() == null) {
            navigator.onOpenSignUp();
        } else if (index < friends.size()) {
            FriendEntity friend = friends.get(index);
            navigator.onShareActivity(friend.getId(), friend.getNickname(), friend.getAvatarUrl());
        } else {
            navigator.onShowEmpty();
        }
    }

    public void onUserCenterClick(View view) {
        if (UserManager.getInstance(context).getUserInfo() == null) {
            navigator.onTop();
        } else {
            navigator.onJoin();
        }
    }

    public void onWeatherDetailClick(View view) {
        navigator.onCancel2();
    }

    public void onTopActivityClick(View view) {
        openActivity(0);
    }

    public void onActivityBannerClick(View view) {
        openActivity(1);
    }

    public void onBottomActivityClick(View view) {
        openActivity(2);
    }

    public void onOverlayActivityClick(View view) {
        overlayVisibility.set(View.GONE);
        openActivity(0);
    }

    public void onDialogDismissClick(View view) {
        overlayVisibility.set(View.GONE);
    }

    public void onIgnoredClick(View view) {
    }

    public void onNoopClick(View view) {
    }

    public final void openActivity(int index) {
        if (index < activities.size()) {
            navigator.onActivityClick(activities.get(index));
        }
    }
}
