/*
 * Drives a login screen that offers WeChat login and forwards the back, policy and phone-login
 * clicks to the navigator. The WeChat click creates an API handle, registers the app and sends an
 * auth request. loginWithWechat takes an auth code and posts it to the server. On success the
 * token and user info are saved, then the push registration id is fetched and uploaded with a
 * cached device id, the same sequence as phone login. The loading indicator is shown when the
 * request starts and hidden when it fails or expires.
 */
package app.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.device.util.DeviceInfo2;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.viewmodel.observer.ResponseObserver;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.callback.OnSettingsListener;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.UserEntity;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WechatLoginViewModel {
    public OnSettingsListener navigator;
    public Context context;
    public ObservableField<Integer> wechatLoadingVisibility;
    public CompositeDisposable disposables;
    public IWXAPI wxApi;
    /**
     * Cleared by each login callback; nothing in this class sets it to true.
     */
    public boolean submitting;
    /**
     * Static, so one receiver serves the whole process instead of one per view model; the null
     * check in onWechatLoginClick keeps it from being registered twice.
     */
    private static BroadcastReceiver wxRefreshReceiver;

    public WechatLoginViewModel(OnSettingsListener navigator, Context context) {
        this.context = context;
        this.navigator = navigator;
        initLoadingState();
    }

    public void onBackClick(View view) {
        navigator.onCloseRequested();
    }

    public void onUserAgreementClick(View view) {
        navigator.onUserAgreementRequested();
    }

    public void onPrivacyPolicyClick(View view) {
        navigator.onPrivacyPolicyRequested();
    }

    public void onMobileLoginClick(View view) {
        navigator.onMobileLoginRequested();
    }

    public void onWechatLoginClick(View view) {
        // A new API handle is built on every click. When WeChat is not installed, the click only
        // shows a toast.
        wxApi = WXAPIFactory.createWXAPI(context,
                "YOUR_WECHAT_APP_ID", true);
        if (DeviceUtils.isWeChatInstalled(context, wxApi)) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            if (wxRefreshReceiver == null) {
                wxRefreshReceiver = newWxRefreshReceiver();
                // Registered on the application context so that it is not tied to this screen's
                // context.
                context.getApplicationContext().registerReceiver(wxRefreshReceiver, new IntentFilter(
                        "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            }
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for user-info authorization; state is a fixed value.
            req.scope = "snsapi_userinfo";
            req.state = "none";
            wxApi.sendReq(req);
        } else {
            Toast.makeText(context, R.string.not_install_wx, Toast.LENGTH_SHORT).show();
        }
    }

    private static BroadcastReceiver newWxRefreshReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each refresh broadcast creates a handle from the receiving context and registers
                // the app again.
                WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
                        .registerApp("YOUR_WECHAT_APP_ID");
            }
        };
    }

    public final void fetchPushRegistrationId() {
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(final String registrationId) {
                if (registrationId != null) {
                    uploadDeviceInfo(registrationId);
                }
            }
        });
    }

    public void loginWithWechat(String code) {
        // The plain login path; requestWechatLogin never reads isBind or isMe.
        requestWechatLogin(code, false, false);
    }

    public final void requestWechatLogin(final String code, boolean isBind, boolean isMe) {
        // Shown before the request. Success leaves it visible while the navigator moves on, and
        // failure or expiry hides it.
        wechatLoadingVisibility.set(View.VISIBLE);
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "wechat");
        RequestBody loginCode = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        Observable<BaseEntity<UserEntity>> observable;
        TreeMap<String, String> map = new TreeMap<>();
        map.put("login_type", "wechat");
        map.put("login_code", code);
        observable = ApiClient.getWeatherService()
                .loginUser(type, loginCode, null, JsonBodies.signParams(map));

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<UserEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<UserEntity> entity) {
                        UserEntity userEntity = entity.getData();
                        // Saved with flag false, unlike phone login, which passes true.
                        PrefsUtil.saveLoginUser(context, userEntity.getToken(), false);
                        fetchPushRegistrationId();
                        AdConstants.horoscopeTotalIndex = userEntity.getInfo().getHoroscope().getTotalIndex();
                        UserManager.getInstance(context.getApplicationContext())
                                .saveUserInfo(userEntity.getInfo());
                        submitting = false;
                        navigator.onLoginSucceeded();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        submitting = false;
                        wechatLoadingVisibility.set(View.GONE);
                    }

                    @Override
                    public void onLoginExpired() {
                        submitting = false;
                        wechatLoadingVisibility.set(View.GONE);
                    }
                }));
    }

    public final void uploadDeviceInfo(String registrationId) {
        // Same cached device-id lookup as in phone login: device id, Android id, MAC address,
        // OAID, then UUID, each tried only when the previous one returned "_".
        String deviceIdValue = PrefsUtil.getString(context, PrefKeys.deviceIdKey, "");
        if (TextUtils.isEmpty(deviceIdValue)) {
            // "_" marks an unavailable identifier; try the next source
            deviceIdValue = DeviceInfo2.getDeviceId(context);
            if (deviceIdValue.equals("_")) {
                deviceIdValue = DeviceInfo2.getAndroidId(context);
            }
            if (deviceIdValue.equals("_")) {
                deviceIdValue = DeviceInfo2.getMacAddress(context);
            }
            if (deviceIdValue.equals("_")) {
                deviceIdValue = WeatherApplication.getOaid();
            }
            if (deviceIdValue == null || deviceIdValue.equals("_")) {
                deviceIdValue = DeviceInfo2.getUuid(context);
            }
            PrefsUtil.putString(context, PrefKeys.deviceIdKey, deviceIdValue);
        }
        final String finalDeviceId = deviceIdValue;

        TreeMap<String, String> map = new TreeMap<>();
        map.put("device_id", finalDeviceId);
        map.put("id", registrationId);

        // The result is ignored, since every callback is empty.
        Observable<BaseEntity> observable = ApiClient.getSignService()
                .getMobSetting(finalDeviceId, registrationId, JsonBodies.signParams(map));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity statusEntityBaseEntity) {

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }

                    @Override
                    public void onLoginExpired() {

                    }
                }));
    }

    public final void initLoadingState() {
        wechatLoadingVisibility = new ObservableField<>();
        // The loading indicator starts hidden until a login request begins.
        wechatLoadingVisibility.set(View.GONE);
    }
}
