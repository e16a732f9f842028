/*
 * Drives a notice-settings screen with two master switches, one for horoscope notices and one for
 * friend weather notices, and two lists built from the same cached friends, each row with its own
 * toggle. Click handlers check the matching busy flag, then an update method sends the flipped
 * value through an RxJava request on the IO scheduler and handles the reply on the main thread. On
 * success the cached userInfo is changed in place, the matching adapter is refilled and the user
 * is saved through UserManager; each of the three callbacks clears the busy flag and hides the
 * shared progress indicator. initViews must run first, because it creates the observable fields
 * and adapters every other method uses.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.PrefKeys;
import app.device.util.PrefsUtil;
import app.databinding.WeatherListBinding;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.adapter.NotifyAdapter;
import app.ui.callback.CheckableListener;
import app.ui.callback.OnFooterClickListener;
import app.viewmodel.observer.ResponseObserver;
import app.device.util.JsonBodies;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.model.entity.UserEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NoticeViewModel {
    public Context context;
    public CheckableListener navigator;
    /**
     * Created lazily by whichever update method runs first; every request's observer is added
     * here, so disposing this container cancels all pending replies at once.
     */
    public CompositeDisposable disposables;
    /**
     * Filled from userInfo.getFriends() and shown in weatherRecycler; its row taps toggle a
     * friend's weather-notice flag.
     */
    public NotifyAdapter friendAdapter;
    /**
     * Filled from the same friends list and shown in starRecycler; its row taps toggle a friend's
     * horoscope flag.
     */
    public NotifyAdapter horoAdapter;
    /**
     * Each busy flag blocks a second request for its own switch while one is in flight. Both kinds
     * of request share the single progressVisibility indicator.
     */
    public boolean horoSwitchBusyFlag=false;
    public boolean friendSwitchBusyFlag=false;
    public WeatherListBinding binding;
    /**
     * Holds View.VISIBLE while a request is pending and View.GONE otherwise; initViews starts it
     * at GONE.
     */
    public ObservableField<Integer> progressVisibility;
    public ObservableField<Drawable> friendSwitchIcon;
    public ObservableField<Drawable> horoSwitchIcon;
    /**
     * Set only by initViews from UserManager's cached user; the success callbacks mutate it in
     * place and then save it back, so it is the screen's single source for switch and row state.
     */
    public UserEntity.InfoEntity userInfo;


    /**
     * initViews can call navigator.onCloseRequested and leave userInfo null when there is no token
     * or no cached user.
     */
    public NoticeViewModel(CheckableListener navigator, final WeatherListBinding binding, Context context) {
        this.context = context;
        this.navigator = navigator;
        this.binding = binding;
        initViews();
    }

    //返回上一页
    public void onBackClick(View view) {
        navigator.onCloseRequested();
    }

    /**
     * Receives the current master value and sends its opposite: 1 becomes 0 and any other value
     * becomes 1, so a current 0 sends 1. The new value goes both as a multipart body and under
     * is_horoscope_notice in a TreeMap that JsonBodies.signParams turns into the signed
     * parameters.
     */
    public final void updateHoroscopeNotice(int isHoroscopeNotice) {
        // Raised before the request and lowered in every callback, so taps on the horoscope switch
        // or any horoscope row are ignored until the reply arrives.
        horoSwitchBusyFlag=true;
        progressVisibility.set(View.VISIBLE);
        final int newNotice = isHoroscopeNotice == 1 ? 0 : 1;
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), newNotice + "");
        TreeMap params = new TreeMap<>();
        params.put("is_horoscope_notice", newNotice + "");
        Observable observable = ApiClient.getWeatherService().editHoroscopeNotice(requestBody, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) is
        // needed because the callbacks change drawables, adapters and show Toasts.
        disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                StatusEntity statusEntity = (StatusEntity) entity.getData();
                // Local state changes only after the server accepts; on failure userInfo and the
                // icon keep their old values.
                userInfo.setIs_horoscope_notice(newNotice);
                // The master value is copied to every friend, so turning it on gives each row 1
                // and turning it off gives each row 0, whatever the rows held before.
                if (userInfo.getIs_horoscope_notice() == 0) {
                    horoSwitchIcon.set(context.getResources().getDrawable(R.drawable.close_switch));
                    for (int i = 0; i < userInfo.getFriends().size(); i++) {
                        userInfo.getFriends().get(i).setHoroscopeNotice(0);
                    }
                } else {
                    horoSwitchIcon.set(context.getResources().getDrawable(R.drawable.open_pink));
                    for (int i = 0; i < userInfo.getFriends().size(); i++) {
                        userInfo.getFriends().get(i).setHoroscopeNotice(1);
                    }
                }
                // The whole list is reset and redrawn because every friend's flag may have
                // changed.
                horoAdapter.setItems(userInfo.getFriends());
                horoAdapter.notifyDataSetChanged();
                // Saving keeps UserManager's cached user in step with the server, so the next
                // initViews reads the new values.
                UserManager.getInstance(context.getApplicationContext()).saveUserInfo(userInfo);
                horoSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                horoSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }

            @Override
            public void onLoginExpired() {
                horoSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }
        }));
    }

    /**
     * Flips one friend's horoscope flag: the request takes the friend id and the new value, and on
     * success the friend at position in userInfo.getFriends() is updated. position must be that
     * friend's index in the list, as supplied by the row's view model. It shares
     * horoSwitchBusyFlag with the master switch, so row and master requests never overlap.
     */
    public final void updateHoroscopeNoticeItem(int isHoroscopeNotice, String id, final int position) {
        horoSwitchBusyFlag=true;
        progressVisibility.set(View.VISIBLE);
        final int newNotice = isHoroscopeNotice == 1 ? 0 : 1;
        TreeMap params = new TreeMap<>();
        // The signed map uses the key horoscope_notice here, not the is_horoscope_notice key of
        // the master request.
        params.put("horoscope_notice", newNotice + "");
        Observable observable = ApiClient.getMessageService().updateHoroscopeNotice(id, newNotice, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                StatusEntity statusEntity = (StatusEntity) entity.getData();
                // Only this entry changes; the adapter is still refilled and redrawn in full.
                userInfo.getFriends().get(position).setHoroscopeNotice(newNotice);
                horoAdapter.setItems(userInfo.getFriends());
                horoAdapter.notifyDataSetChanged();
                UserManager.getInstance(context.getApplicationContext()).saveUserInfo(userInfo);
                horoSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                horoSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }

            @Override
            public void onLoginExpired() {
                horoSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }
        }));
    }

    /**
     * Same flow as the horoscope master switch, for weather notices: a current 1 sends 0, shows
     * close_switch and sets every friend's wthNotice to 0; a current 0 sends 1, shows open_blue
     * and sets each to 1. It uses its own busy flag but the same progress indicator.
     */
    public final void updateFriendWthNotice(int isFriendWthNotice) {
        friendSwitchBusyFlag=true;
        progressVisibility.set(View.VISIBLE);
        final int newNotice = isFriendWthNotice == 1 ? 0 : 1;
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), newNotice + "");
        TreeMap params = new TreeMap<>();
        params.put("is_friend_wth_notice", newNotice + "");
        Observable observable = ApiClient.getWeatherService().editFriendWthNotice(requestBody, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                StatusEntity statusEntity = (StatusEntity) entity.getData();
                userInfo.setIs_friend_wth_notice(newNotice);
                if (userInfo.getIs_friend_wth_notice() == 0) {
                    friendSwitchIcon.set(context.getResources().getDrawable(R.drawable.close_switch));
                    for (int i = 0; i < userInfo.getFriends().size(); i++) {
                        userInfo.getFriends().get(i).setWthNotice(0);
                    }
                } else {
                    friendSwitchIcon.set(context.getResources().getDrawable(R.drawable.open_blue));
                    for (int i = 0; i < userInfo.getFriends().size(); i++) {
                        userInfo.getFriends().get(i).setWthNotice(1);
                    }
                }
                friendAdapter.setItems(userInfo.getFriends());
                friendAdapter.notifyDataSetChanged();
                UserManager.getInstance(context.getApplicationContext()).saveUserInfo(userInfo);
                friendSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                friendSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }

            @Override
            public void onLoginExpired() {
                friendSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }
        }));

    }

    /**
     * Per-row counterpart for weather notices: flips the flag of the friend with this id and
     * updates index position in the friends list on success, guarded by friendSwitchBusyFlag.
     */
    public final void updateWthNoticeItem(int isWthNotice, String id, final int position) {
        friendSwitchBusyFlag=true;
        progressVisibility.set(View.VISIBLE);
        final int newNotice = isWthNotice == 1 ? 0 : 1;
        TreeMap params = new TreeMap<>();
        // Signed under wth_notice, while the value itself is passed as a separate argument.
        params.put("wth_notice", newNotice + "");
        Observable observable = ApiClient.getMessageService().updateFriendWthNotice(id, newNotice, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                StatusEntity statusEntity = (StatusEntity) entity.getData();
                userInfo.getFriends().get(position).setWthNotice(newNotice);
                friendAdapter.setItems(userInfo.getFriends());
                friendAdapter.notifyDataSetChanged();
                UserManager.getInstance(context.getApplicationContext()).saveUserInfo(userInfo);
                friendSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                friendSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }

            @Override
            public void onLoginExpired() {
                friendSwitchBusyFlag=false;
                progressVisibility.set(View.GONE);
            }
        }));

    }

    //开启/关闭星座预测提醒
    public void onHoroscopeSwitchClick(View view) {
        // Dropped while any horoscope request, master or row, is still pending.
        if(horoSwitchBusyFlag)
        {
            return;
        }
        // Turning the switch on needs navigator.checkNotificationsEnabled() to return true, while
        // turning it off is always sent.
        if (userInfo.getIs_horoscope_notice() == 0) {
            if (navigator.checkNotificationsEnabled()) {
                updateHoroscopeNotice(userInfo.getIs_horoscope_notice());
            }
        } else {
            updateHoroscopeNotice(userInfo.getIs_horoscope_notice());
        }
    }

    //开启/关闭好友消息提醒
    public void onFriendSwitchClick(View view) {
        // Dropped while any weather request, master or row, is still pending.
        if(friendSwitchBusyFlag)
        {
            return;
        }
        // Same rule as the horoscope switch: switching on is gated by
        // navigator.checkNotificationsEnabled().
        if (userInfo.getIs_friend_wth_notice() == 0) {
            if (navigator.checkNotificationsEnabled()) {
                updateFriendWthNotice(userInfo.getIs_friend_wth_notice());
            }
        } else {
            updateFriendWthNotice(userInfo.getIs_friend_wth_notice());
        }
    }

    //初始化加载数据
    public final void initViews() {
        progressVisibility = new ObservableField<>();
        friendSwitchIcon = new ObservableField<>();
        horoSwitchIcon = new ObservableField<>();
        progressVisibility.set(View.GONE);
        friendAdapter = new NotifyAdapter(new OnFooterClickListener() {
            @Override
            public void onNoticeToggle(View v, FriendItemViewModel viewModel) {
                if(friendSwitchBusyFlag)
                {
                    return;
                }
                // With the weather master switch off (0), row taps do nothing; switching the
                // master on first sets every friend to 1, after which rows can be turned off one
                // by one.
                if (userInfo.getIs_friend_wth_notice() == 0) {
                    return;
                }
                // Passes the friend's current flag; updateWthNoticeItem sends its opposite.
                updateWthNoticeItem(viewModel.getFriend().getWthNotice(), viewModel.getFriend().getId(), viewModel.getPosition());
            }
        }, 0);
        friendAdapter.setHasStableIds(true);
        binding.weatherRecycler.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.weatherRecycler.setLayoutManager(layoutManager);
        binding.weatherRecycler.setAdapter(friendAdapter);

        horoAdapter = new NotifyAdapter(new OnFooterClickListener() {
            @Override
            public void onNoticeToggle(View v, FriendItemViewModel viewModel) {
                if(horoSwitchBusyFlag)
                {
                    return;
                }
                // Same gate as the weather list: horoscope rows can only be toggled while the
                // horoscope master switch is on.
                if (userInfo.getIs_horoscope_notice() == 0) {
                    return;
                }
                updateHoroscopeNoticeItem(viewModel.getFriend().getHoroscopeNotice(), viewModel.getFriend().getId(), viewModel.getPosition());
            }
        },1);
        horoAdapter.setHasStableIds(true);
        binding.starRecycler.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        binding.starRecycler.setLayoutManager(layoutManager2);
        binding.starRecycler.setAdapter(horoAdapter);
        // A missing token key reads as the default empty string, which the check below treats like
        // a null token.
        String token= PrefsUtil.getString(context, PrefKeys.tokenKey, "");
        // Without a token, or without a cached user, the screen leaves through
        // navigator.onCloseRequested, and userInfo is never set.
        if (token == null ||"".equals(token)) {
            navigator.onCloseRequested();
        } else  {
            if(UserManager.getInstance(context.getApplicationContext()).getUserInfo()!=null)
            {
                userInfo = UserManager.getInstance(context.getApplicationContext()).getUserInfo();
                // Both adapters take their rows from the same friends list, so the two recyclers
                // show the same friends in the same order.
                friendAdapter.setItems(userInfo.getFriends());
                horoAdapter.setItems(userInfo.getFriends());
                // Icons are chosen from the saved flags: 0 shows close_switch, any other value
                // shows the open drawable for that switch.
                if (userInfo.getIs_friend_wth_notice() == 0) {
                    friendSwitchIcon.set(context.getResources().getDrawable(R.drawable.close_switch));
                } else {
                    friendSwitchIcon.set(context.getResources().getDrawable(R.drawable.open_blue));
                }
                if (userInfo.getIs_horoscope_notice() == 0) {
                    horoSwitchIcon.set(context.getResources().getDrawable(R.drawable.close_switch));
                } else {
                    horoSwitchIcon.set(context.getResources().getDrawable(R.drawable.open_pink));
                }
            }else {
                navigator.onCloseRequested();
            }
        }
    }
}
