/*
 * Loads one friend's weather and horoscope from the message service and spreads them into
 * observable fields for a share card. The constructor fills the fixed fields in initFields (title,
 * greeting, avatar, today's date and a random slogan) and then starts loadFriend. On success, the
 * callback stores friend and calls updateFriendView on the main thread; on failure or an expired
 * login it shows a toast and closes through listener.onCancel. onShareClick does nothing until
 * friend is set, then encodes the card fields into a share link and passes it to the listener.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.FriendEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.databinding.HomeBinding2;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.ui.callback.ShareActionListener;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Random;
import java.util.TreeMap;

public class FriendShare {

    /**
     * Null until the request succeeds; onShareClick treats it as the loaded flag.
     */
    public FriendEntity friend;
    public Context context;
    public ShareActionListener listener;
    public ObservableField<String> title;
    public HomeBinding2 binding;
    public String friendId;
    public String friendNickname;
    public String avatarUrl;
    /**
     * Created lazily by loadFriend; it holds the friend request's subscription.
     */
    public CompositeDisposable subscription;
    public ObservableField<Integer> loadingVisibility;

    public ObservableField<String> friendLocation;
    public ObservableField<String> starTotalIndex;
    public ObservableField<String> starColor;
    public ObservableField<String> starDescription;
    public ObservableField<String> weatherText;
    public ObservableField<String> temperature;
    public ObservableField<Drawable> weatherIcon;
    public ObservableField<String> airQuality;
    public ObservableField<String> detail;
    public ObservableField<Drawable> airQualityDrawable;
    public ObservableField<String> todayTemperature;
    public ObservableField<String> todayWeather;
    public ObservableField<String> todayAirQuality;
    public ObservableField<String> tomorrowTemperature;
    public ObservableField<String> tomorrowWeather;
    public ObservableField<String> tomorrowAirQuality;
    public ObservableField<String> greeting;
    public ObservableField<String> constellation;
    public ObservableField<String> starMatchSign;
    public ObservableField<String> randomSlogan;
    public ObservableField<String> dayOfMonth;
    public ObservableField<String> yearMonth;


    /**
     * initFields must run before loadFriend, since loadFriend sets loadingVisibility and its
     * callbacks write the other observables.
     */
    public FriendShare(final ShareActionListener listener, Context context, HomeBinding2 binding, final String friendId, final String friendNickname, String avatarUrl) {
        this.context = context;
        this.listener = listener;
        this.binding = binding;
        this.friendId = friendId;
        this.friendNickname = friendNickname;
        this.avatarUrl = avatarUrl;
        initFields();
        loadFriend();
    }

    public void onBackClick(View v) {
        listener.onCancel();
    }

    public final void loadFriend() {

        loadingVisibility.set(View.VISIBLE);
        // The id goes into a TreeMap, which keeps keys in sorted order for JsonBodies.signParams;
        // the resulting sign is sent along with the id.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("id", friendId);
        String sign = JsonBodies.signParams(params);
        Observable observable = ApiClient.getMessageService().getFriend(friendId, sign);

        if (subscription == null) {
            subscription = new CompositeDisposable();
        }

        // The request runs on the io scheduler and its callbacks on the main thread, so the toasts
        // and observable updates happen on the UI thread.
        subscription.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity response) {
                // The response data is cast to FriendEntity, and updateFriendView fills the card
                // before the spinner hides.
                friend = (FriendEntity) response.getData();
                updateFriendView(friend);
                loadingVisibility.set(View.GONE);
            }

            @Override
            public void onFailure(String message, int status) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                loadingVisibility.set(View.GONE);
                // A failed load closes the screen through onCancel instead of leaving an empty
                // card.
                listener.onCancel();
            }

            @Override
            public void onLoginExpired() {
                Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                loadingVisibility.set(View.GONE);
                listener.onCancel();
            }
        }));
    }

    public final void initFields() {
        loadingVisibility = new ObservableField<>();
        starTotalIndex = new ObservableField<>();
        starColor = new ObservableField<>();
        starDescription = new ObservableField<>();
        weatherText = new ObservableField<>();
        temperature = new ObservableField<>();
        airQuality = new ObservableField<>();
        detail = new ObservableField<>();
        airQualityDrawable = new ObservableField<>();
        todayTemperature = new ObservableField<>();
        todayWeather = new ObservableField<>();
        todayAirQuality = new ObservableField<>();
        tomorrowTemperature = new ObservableField<>();
        tomorrowWeather = new ObservableField<>();
        tomorrowAirQuality = new ObservableField<>();
        greeting = new ObservableField<>();
        constellation = new ObservableField<>();
        friendLocation = new ObservableField<>();
        weatherIcon = new ObservableField<>();
        title = new ObservableField<>();
        starMatchSign = new ObservableField<>();
        randomSlogan = new ObservableField<>();
        dayOfMonth = new ObservableField<>();
        yearMonth = new ObservableField<>();

        // The title is a prefix string, the nickname and a suffix string. The greeting is a
        // greeting label followed directly by the nickname.
        title.set(this.context.getResources().getString(R.string.friend_star_title1) + friendNickname+context.getResources().getString(R.string.friend_star_title2));
        greeting.set(context.getResources().getString(R.string.hi)+friendNickname);
        // The avatar shows default_user both while it loads and on error.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_user)
                .error(R.drawable.default_user);
        Glide.with(context)
                .load(this.avatarUrl)
                .apply(options)
                .into(binding.avatarImage);

        // dayOfMonth holds the day number. yearMonth is month/year, with the zero-based
        // Calendar.MONTH shifted by one, so MONTH 0 yields 1.
        Calendar c = Calendar.getInstance();
        dayOfMonth.set(c.get(Calendar.DATE)+"");
        yearMonth.set((c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR));

        Random rand = new Random();
        // nextInt(14) gives 0 to 13, and the string resource is looked up by the name erxin_ plus
        // that index; an index of 7 reads erxin_7.
        int randomIndex = rand.nextInt(14);
        int resId = WeatherApplication.getAppContext().getResources().getIdentifier("erxin_"+randomIndex, "string", WeatherApplication.getAppContext().getPackageName());
        randomSlogan.set(context.getResources().getString(resId));
    }

    /**
     * Assumes now, today, tomorrow and horoscope are all present. Only the current air quality and
     * aqi are null-checked, and when either is missing airQualityDrawable and airQuality keep their
     * previous values. friendLocation receives the location field.
     */
    public final void updateFriendView(FriendEntity friend) {
        friendLocation.set(friend.getLocation());
        weatherText.set(friend.getWeather().getNow().getWeather_text());
        temperature.set(friend.getWeather().getNow().getTemperature());
        if (friend.getWeather().getNow().getAir_quality_text() != null && friend.getWeather().getNow().getAir_quality_index() != null) {
            airQualityDrawable.set(DeviceUtils.getAirQualityDrawable(context, friend.getWeather().getNow().getAir_quality_text()));
            // airQuality is the index, a space, and the quality text with a fixed substring
            // removed; DeviceUtils chooses the drawable from the text.
            airQuality.set(friend.getWeather().getNow().getAir_quality_index() + " " + friend.getWeather().getNow().getAir_quality_text().replace("\u6c61\u67d3", ""));
        }

        // A code with no matching weather_ drawable gives id 0, and the icon is then set to null.
        int resId = WeatherApplication.getAppContext().getResources().getIdentifier("weather_" + friend.getWeather().getNow().getWeather_code(), "drawable", WeatherApplication.getAppContext().getPackageName());
        weatherIcon.set(resId == 0 ? null : context.getResources().getDrawable(resId));
        // detail reads: wind direction, wind label, a space, wind scale, level label, eight
        // spaces, humidity label, humidity value and percent label.
        detail.set(friend.getWeather().getNow().getWind_direction() + context.getResources().getString(R.string.wind) + " " + friend.getWeather().getNow().getWind_scale() + context.getResources().getString(R.string.level) + "        " + context.getResources().getString(R.string.humidity) + friend.getWeather().getNow().getHumidity() + context.getResources().getString(R.string.precent));
        // Temperature ranges are built as low, tilde string, high, degree string; low 12 and high
        // 20 give 12, the tilde, 20, then the degree string.
        todayTemperature.set(friend.getWeather().getToday().getTemperature_low() + context.getResources().getString(R.string.tilde) + friend.getWeather().getToday().getTemperature_high() + context.getResources().getString(R.string.degree));
        todayWeather.set(friend.getWeather().getToday().getWeather_text_day());
        todayAirQuality.set(friend.getWeather().getToday().getAir_quality_text().replace("\u6c61\u67d3", ""));
        tomorrowTemperature.set(friend.getWeather().getTomorrow().getTemperature_low() + context.getResources().getString(R.string.tilde) + friend.getWeather().getTomorrow().getTemperature_high() + context.getResources().getString(R.string.degree));
        tomorrowWeather.set(friend.getWeather().getTomorrow().getWeather_text_day());
        tomorrowAirQuality.set(friend.getWeather().getTomorrow().getAir_quality_text().replace("\u6c61\u67d3", ""));
        constellation.set(friend.getConstellation());
        starTotalIndex.set(friend.getHoroscope().getTotalIndex());
        // The colour and the matching sign each have one fixed character removed before display.
        starColor.set(friend.getHoroscope().getColor().replace("\u8272", ""));
        starMatchSign.set(friend.getHoroscope().getQfCons().replace("\u5ea7", ""));
        starDescription.set(friend.getHoroscope().getSummary());

        // buttonRight only becomes visible once a friend has been shown.
        binding.buttonRight.setVisibility(View.VISIBLE);
    }

    public void onShareClick(View v) {

        // Returns quietly until loadFriend has succeeded.
        if (friend == null) {
            return;
        }
        // The fixed wx_share_img drawable is decoded as the bitmap passed along with the link.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wx_share_img);
        String base64Url = ApiClient.linkShareUrl;
        // The description is capped at 150 characters: a 200-character summary keeps its first
        // 150, and an 80-character one stays whole.
        int descLen = Math.min(150, starDescription.get().length());

        // The card's fields travel as a URL-safe Base64 query of the share link
        String msg = "a1=" + avatarUrl + "&a2=" + greeting.get().replace("&", "5%^-1").replace("=", "6%^-2") + "&a3=" + constellation.get() + "&a4=" + friendLocation.get() + "&b1=" + randomSlogan.get() + "&b2=" + dayOfMonth.get() + "&b3=" + yearMonth.get() + "&c1=" + friend.getWeather().getNow().getAir_quality_index() + "&c2=" + friend.getWeather().getNow().getAir_quality_text() + "&d1=" + weatherText.get() + "&d2=" + friend.getWeather().getNow().getWeather_code() + "&d3=" + temperature.get() + "&e1=" + friend.getWeather().getNow().getWind_direction() + context.getResources().getString(R.string.wind) + " " + friend.getWeather().getNow().getWind_scale() + context.getResources().getString(R.string.level) + "&e2=" + context.getResources().getString(R.string.humidity) + friend.getWeather().getNow().getHumidity() + context.getResources().getString(R.string.precent) + "&f1=" + todayAirQuality.get() + "&f2=" + todayTemperature.get() + "&f3=" + todayWeather.get() + "&g1=" + tomorrowAirQuality.get() + "&g2=" + tomorrowTemperature.get() + "&g3=" + tomorrowWeather.get() + "&h1=" + starTotalIndex.get() + "&h2=" + starColor.get() + "&h3=" + starMatchSign.get() + "&i1=" + starDescription.get().substring(0, descLen);
        // msg pairs short keys such as a1 and h3 with the card fields. Only the greeting has & and
        // = swapped for fixed sequences, so its text can't split a key=value pair. getBytes uses
        // the platform default charset, which is UTF-8 on Android.
        byte[] Base64Data = msg.getBytes();
        // URL_SAFE writes - and _ instead of + and /, NO_PADDING drops the trailing =, and NO_WRAP
        // keeps the output on one line, so the text can be appended to the query without escaping.
        String BinResult = Base64.encodeToString(Base64Data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        base64Url += "?base64=" + BinResult;
        // The listener receives the link, the fixed share title and description strings, and the
        // decoded bitmap.
        listener.onShareImage(base64Url, context.getResources().getString(R.string.share_title), context.getResources().getString(R.string.share_description), bm);
    }

}
