/*
 * Backs a phone-number login screen through data binding. Text-change callbacks copy input into
 * observable fields and recompute which buttons are enabled. The send-code click starts a
 * 60-second countdown and an SMS request, and the login click posts the phone and code to the
 * server. On a successful login the token and user info are saved, the push registration id is
 * fetched and uploaded with a device id, and the navigator is told. The countdownTimer field and
 * the submitting flag are the shared state that gate the two buttons. Every network subscription
 * goes into one CompositeDisposable, created on first use.
 */
package app.viewmodel;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.InputDialogBinding;
import app.device.util.DeviceInfo2;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.viewmodel.observer.ResponseObserver;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.callback.OnSwipeListener;

import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.model.entity.UserEntity;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import cn.teldero.xingyunweather.R;

public class PhoneLoginViewModel {
    public OnSwipeListener navigator;
    public InputDialogBinding binding;
    /**
     * The Integer fields hold View visibility constants for the clear icons and a resolved color
     * int for the send-code label; initFields must run before any of them is read.
     */
    public ObservableField<Integer> phoneClearVisibility, getCodeColor, codeClearVisibility;
    public ObservableField<Boolean> sendEnabled, loginEnabled;
    public ObservableField<String> phone, code, getCodeText;
    public CompositeDisposable disposables;
    public Context context;
    /**
     * Localized re-get label: shown after a countdown ends or a send fails, and used as the prefix
     * of every tick's label.
     */
    public String reGetText;
    /**
     * True from the login click until the login request reports back; updateLoginEnabled keeps the
     * button disabled while it is set, so a second tap cannot send a duplicate request.
     */
    public boolean submitting = false;

    public PhoneLoginViewModel(OnSwipeListener navigator, InputDialogBinding binding, Context context) {
        this.context = context;
        this.navigator = navigator;
        this.binding = binding;
        // initFields runs after context is assigned because it resolves colors through context.
        initFields();
    }

    public void onBackClick(View view) {
        navigator.onCloseRequested();
    }

    /**
     * Stops further ticks and the onFinish callback; countdownTimer itself keeps its value.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) countdownTimer.cancel();
    }

    /**
     * Sending is allowed only when no countdown is tracked and the phone text has at least 11
     * characters; a 10-character entry stays grey and disabled. This is a length check only, and
     * the stricter isValidPhoneNumber check runs on click.
     */
    public final void updateSendCodeState() {
        if (countdownTimer == null && phone.get().length() >= 11) {
            sendEnabled.set(true);
            getCodeColor.set(context.getResources().getColor(R.color.red));
        } else {
            sendEnabled.set(false);
            getCodeColor.set(context.getResources().getColor(cn.teldero.xingyunweather.R.color.grey3));
        }
    }

    public final void updateLoginEnabled() {
        // All three conditions must hold: a phone number that passes
        // DeviceUtils.isValidPhoneNumber, a non-empty code, and no login request in flight.
        if (phone.get() != null && DeviceUtils.isValidPhoneNumber(phone.get())
                && code.get() != null && code.get().length() > 0 && !submitting) {
            loginEnabled.set(true);
        } else {
            loginEnabled.set(false);
        }
    }

    public void onCodeClearClick(View view) {
        code.set("");
    }

    public void onPhoneClearClick(View view) {
        phone.set("");
    }

    public void onSendCodeClick(View view) {
        // An invalid number only shows a toast. A valid one disables the button and starts the
        // countdown before the request goes out, so no second send can start while waiting; a
        // failure response turns sending back on.
        if (phone.get() != null && DeviceUtils.isValidPhoneNumber(phone.get())) {
            sendEnabled.set(false);
            startCountdown();
            sendSmsCode();
        } else {
            Toast.makeText(context, cn.teldero.xingyunweather.R.string.mobile_error, Toast.LENGTH_SHORT).show();
        }
    }

    public final void sendSmsCode() {
        // The phone goes both as a multipart part and into the TreeMap, which keeps its keys in
        // sorted order for JsonBodies.signParams.
        RequestBody phoneType = RequestBody.create(MediaType.parse("multipart/form-data"), phone.get());
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone.get());
        Observable<BaseEntity<StatusEntity>> observable = ApiClient.getWeatherService()
                .sendSms(phoneType, JsonBodies.signParams(map));

        // Created on first use and shared by every request this class makes.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // The request runs on the IO scheduler and the callbacks on the main thread, so they can
        // show toasts and touch views directly.
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> statusEntityBaseEntity) {
                        StatusEntity statusEntity = statusEntityBaseEntity.getData();
                        Toast.makeText(context, cn.teldero.xingyunweather.R.string.code_send, Toast.LENGTH_SHORT).show();
                        // Moves focus to the code field so the received code can be typed right
                        // away.
                        binding.codeInput.setFocusable(true);
                        binding.codeInput.setFocusableInTouchMode(true);
                        binding.codeInput.requestFocus();
                        binding.codeInput.findFocus();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        getCodeText.set(reGetText);
                        getCodeColor.set(context.getResources().getColor(R.color.red));
                        sendEnabled.set(true);
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                        }
                        countdownTimer = null;
                    }

                    @Override
                    public void onLoginExpired() {
                        // Only the field is cleared; the timer object is not cancelled, so its
                        // remaining ticks and onFinish still update the label and button.
                        countdownTimer = null;
                    }
                }));
    }

    /**
     * null means no countdown is tracked. updateSendCodeState and startCountdown both test this to
     * decide whether sending is allowed.
     */
    public CountDownTimer countdownTimer;

    /**
     * Does nothing while a countdown is tracked. The timer runs 60,000 ms with a 1,000 ms
     * interval.
     */
    public final void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 42,500 ms remaining shows reGetText followed
                    // by "(42s)".
                    getCodeText.set(reGetText + "(" + (millisUntilFinished / 1000) + "s)");
                    getCodeColor.set(context.getResources().getColor(cn.teldero.xingyunweather.R.color.grey3));
                }

                @Override
                public void onFinish() {
                    getCodeText.set(reGetText);
                    getCodeColor.set(context.getResources().getColor(R.color.red));
                    // The field must be cleared before updateSendCodeState runs, otherwise that
                    // check would still see a timer and keep the button disabled.
                    countdownTimer = null;
                    // May turn the color back to grey if the phone text is now shorter than 11
                    // characters.
                    updateSendCodeState();
                }
            };
            countdownTimer.start();
        }
    }

    public void onLoginClick(View view) {
        // The flag is set and the button disabled before the request, so a double tap cannot
        // submit twice; each callback resets the flag.
        submitting = true;
        loginEnabled.set(false);
        loginWithPhoneCode();
    }

    public final void loginWithPhoneCode() {
        // login_type is always "phone". The same three values go as multipart parts and into the
        // TreeMap; loginUser takes them in the order type, code, name.
        RequestBody loginType = RequestBody.create(MediaType.parse("multipart/form-data"), "phone");
        RequestBody loginName = RequestBody.create(MediaType.parse("multipart/form-data"), phone.get());
        RequestBody loginCode = RequestBody.create(MediaType.parse("multipart/form-data"), code.get());

        TreeMap<String, String> map = new TreeMap<>();
        map.put("login_type", "phone");
        map.put("login_name", phone.get());
        map.put("login_code", code.get());

        Observable<BaseEntity<UserEntity>> observable = ApiClient.getWeatherService()
                .loginUser(loginType, loginCode, loginName, JsonBodies.signParams(map));

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<UserEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<UserEntity> entity) {
                        UserEntity userEntity = entity.getData();
                        // The token is saved with flag true here, while the WeChat login saves it
                        // with false; saving happens before the push id fetch and the user info
                        // save.
                        PrefsUtil.saveLoginUser(context, userEntity.getToken(), true);
                        fetchPushRegistrationId();
                        AdConstants.horoscopeTotalIndex = userEntity.getInfo().getHoroscope().getTotalIndex();
                        UserManager.getInstance(context.getApplicationContext()).saveUserInfo(userEntity.getInfo());
                        // submitting is cleared before the navigator is told, so the view model is
                        // left idle.
                        submitting = false;
                        navigator.onLoginSucceeded();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Failure and expiry both reopen the login button; only failure shows the
                        // server message.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        submitting = false;
                        loginEnabled.set(true);
                    }

                    @Override
                    public void onLoginExpired() {
                        submitting = false;
                        loginEnabled.set(true);
                    }
                }));
    }

    public final void fetchPushRegistrationId() {
        // MobPush delivers the id asynchronously; an upload happens only when the id is non-null.
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(final String registrationId) {
                if (registrationId != null) {
                    uploadDeviceInfo(registrationId);
                }
            }
        });
    }

    public final void uploadDeviceInfo(String registrationId) {
        // The device id is resolved only when nothing is cached under deviceIdKey. Later calls
        // reuse the stored value.
        String deviceIdValue = PrefsUtil.getString(context, PrefKeys.deviceIdKey, "");
        if (TextUtils.isEmpty(deviceIdValue)) {
            // "_" marks an unavailable identifier; try the next source
            deviceIdValue = DeviceInfo2.getDeviceId(context);
            // Fallback order: device id, Android id, MAC address, OAID, then UUID. Each step runs
            // only if the previous one returned "_".
            if (deviceIdValue.equals("_")) {
                deviceIdValue = DeviceInfo2.getAndroidId(context);
            }
            if (deviceIdValue.equals("_")) {
                deviceIdValue = DeviceInfo2.getMacAddress(context);
            }
            if (deviceIdValue.equals("_")) {
                deviceIdValue = WeatherApplication.getOaid();
            }
            // The null check covers getOaid, the only source in the chain tested for null.
            if (deviceIdValue == null || deviceIdValue.equals("_")) {
                deviceIdValue = DeviceInfo2.getUuid(context);
            }
            // Whatever source won is stored, so later uploads send the same id.
            PrefsUtil.putString(context, PrefKeys.deviceIdKey, deviceIdValue);
        }
        final String finalDeviceId = deviceIdValue;

        TreeMap<String, String> map = new TreeMap<>();
        map.put("device_id", finalDeviceId);
        map.put("id", registrationId);

        // Both ids go as arguments and into the signed map. All three callbacks are empty, so the
        // result of the upload is never used.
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

    public final void initFields() {
        this.phoneClearVisibility = new ObservableField<>();
        this.getCodeColor = new ObservableField<>();
        this.codeClearVisibility = new ObservableField<>();
        this.sendEnabled = new ObservableField<>();
        this.loginEnabled = new ObservableField<>();
        this.phone = new ObservableField<>();
        this.code = new ObservableField<>();
        this.getCodeText = new ObservableField<>();
        // Strings come from the application context, while colors come from the context passed to
        // the constructor.
        this.reGetText = WeatherApplication.getAppContext().getString(cn.teldero.xingyunweather.R.string.re_get);
        this.getCodeText.set(WeatherApplication.getAppContext().getString(cn.teldero.xingyunweather.R.string.get_code));
        this.getCodeColor.set(context.getResources().getColor(R.color.red));
        this.phoneClearVisibility.set(View.GONE);
        this.codeClearVisibility.set(View.GONE);
        this.sendEnabled.set(false);
        // This later grey3 assignment overrides the red one above, matching the disabled send
        // button.
        this.getCodeColor.set(context.getResources().getColor(cn.teldero.xingyunweather.R.color.grey3));
        this.loginEnabled.set(false);
    }

    /**
     * Runs on each edit of the code field. It copies the text, shows the clear icon only for
     * non-empty text, and rechecks login.
     */
    public void onCodeTextChanged(CharSequence s, int start, int before, int count) {
        code.set(s.toString());
        if (code.get() != null && code.get().length() > 0) {
            codeClearVisibility.set(View.VISIBLE);
        } else {
            codeClearVisibility.set(View.GONE);
        }
        updateLoginEnabled();
    }

    public void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        phone.set(s.toString());
        if (phone.get() != null && phone.get().length() > 0) {
            phoneClearVisibility.set(View.VISIBLE);
        } else {
            phoneClearVisibility.set(View.GONE);
        }
        // The phone version also rechecks sending, because that depends on the phone length.
        updateLoginEnabled();
        updateSendCodeState();
    }
}
