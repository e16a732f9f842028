/*
 * Backs a settings screen: clearing the cache, showing cache size and version, checking for an app
 * update, routing account taps and logging out. The layout reads four observable fields created in
 * initFields, which the constructor calls before it sets textColor. Network work runs as RxJava
 * requests on the IO scheduler with results on the main thread, each added to a lazily created
 * CompositeDisposable. Each dialog is built the same way: create with the no-background style,
 * inflate a layout, show, make non-cancelable, set the content view, wire the buttons, then set a
 * width of 320dp. Logout runs onLogoutClick, then the confirm button, then requestLogout, then
 * logout.
 */
package app.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.config.PrefKeys;
import app.databinding.TopBarBinding;
import app.device.util.CacheUtils;
import app.device.util.DeviceInfo2;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.device.util.StatsTracker;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.callback.OnWeatherListener;
import app.viewmodel.observer.ResponseObserver;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.ChannelEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import cn.teldero.xingyunweather.R;

public class SettingViewModel {
    public Context context;
    public OnWeatherListener navigator;
    /**
     * Created with no Looper argument, so it binds to the constructor's thread; posts from the
     * cache-clearing thread therefore run updateCacheSize back on that thread, and the constructor
     * must run on a thread with a Looper.
     */
    public Handler handler;
    /**
     * Holds the latest cache or logout dialog; logout dismisses whatever is stored here, so
     * opening another dialog replaces what it will close.
     */
    public AlertDialog dialog;
    public CompositeDisposable disposables;
    //view显示/隐藏开关
    public ObservableField<Integer> loadingVisibility;
    //当前缓存大小
    public ObservableField<String> cacheSize;
    //版本号文字
    public ObservableField<String> versionText;
    //文字颜色
    public ObservableField<Integer> textColor;


    public SettingViewModel(OnWeatherListener navigator, TopBarBinding binding, Context context) {
        this.context = context;
        this.navigator = navigator;
        handler = new Handler();
        initFields();
        // Red when a saved token exists and grey otherwise; refreshTextColor chooses by cached
        // user instead of token.
        if (!TextUtils.isEmpty(PrefsUtil.getString(context, PrefKeys.tokenKey, ""))) {
            textColor.set(context.getResources().getColor(R.color.red));
        } else {
            textColor.set(context.getResources().getColor(R.color.grey));
        }
    }

    //返回上一页
    public void onBackClick(View view) {
        navigator.onCloseRequested();
    }

    //菜单：清除缓存
    public void onClearCacheClick(View view) {
        dialog = new AlertDialog.Builder(context, cn.teldero.xingyunweather.R.style.dialogNoBg).create();
        View layout = LayoutInflater.from(context).inflate(cn.teldero.xingyunweather.R.layout.dialog_two_choose, null);
        TextView textView = (TextView) layout.findViewById(cn.teldero.xingyunweather.R.id.dialog_text);
        textView.setText(cn.teldero.xingyunweather.R.string.confirm_del_cash);
        final Button noButton = (Button) layout.findViewById(cn.teldero.xingyunweather.R.id.dialog_no_button);
        final Button yesButton = (Button) layout.findViewById(cn.teldero.xingyunweather.R.id.dialog_yes_button);
        // The custom layout is installed after show(), and the window width is set after that, on
        // the dialog's shown window.
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs on a new thread so file deletion stays off the main thread; the
                // size is then recomputed through handler so cacheSize is set on the handler's
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CacheUtils.clearCache(context);
                        handler.post(() ->
                                updateCacheSize()
                        );
                    }
                }).start();
                // The dialog closes at once, without waiting for the background clearing to
                // finish.
                dialog.dismiss();
            }
        });
        // 320dp is converted to pixels for the device; height wraps the content.
        dialog.getWindow().setLayout(DeviceUtils.dipToPx(context, 320.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onAboutClick(View view) {
        navigator.onAboutRequested();
    }



    /**
     * Calls onLoginRequested when no user is cached, and onProfileRequested otherwise.
     */
    public void onAccountClick(View view) {
        if (UserManager.getInstance(context.getApplicationContext()).getUserInfo() == null) {
            navigator.onLoginRequested();
        } else {
            navigator.onProfileRequested();
        }
    }

    //版本更新
    public void onUpdateClick(View view) {
        // The request carries no fields, so an empty TreeMap is signed.
        Observable observable = ApiClient.getShareService().getChannelStatus(JsonBodies.signParams(new TreeMap<>()));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseObserver() {

                                                     @Override
                                                     public void onSuccess(BaseEntity entity) {
                                                         ChannelEntity channelEntity = (ChannelEntity) entity.getData();
                                                         // Only a strictly greater server versionCode offers
                                                         // an update: latest 12 against installed 11 shows
                                                         // the update dialog, while 12 against 12 shows the
                                                         // no-update dialog.
                                                         if(channelEntity.getLatest().getVersionCode() > DeviceInfo2.getVersionCode(context)){
                                                             final android.app.AlertDialog updateDialog = new android.app.AlertDialog.Builder(context, cn.teldero.xingyunweather.R.style.dialogNoBg).create();
                                                             View versionLayout = LayoutInflater.from(context).inflate(cn.teldero.xingyunweather.R.layout.dialog_title_two_choose, null);
                                                             TextView title = (TextView) versionLayout.findViewById(cn.teldero.xingyunweather.R.id.dialog_title);
                                                             // Title is the update_title string followed by the
                                                             // server's version name.
                                                             title.setText(context.getResources().getString(cn.teldero.xingyunweather.R.string.update_title) + channelEntity.getLatest().getVersion());
                                                             TextView textView = (TextView) versionLayout.findViewById(cn.teldero.xingyunweather.R.id.dialog_text);
                                                             textView.setText(channelEntity.getLatest().getUpdateInfo());
                                                             final Button noButton = (Button) versionLayout.findViewById(cn.teldero.xingyunweather.R.id.dialog_no_button);
                                                             noButton.setText(cn.teldero.xingyunweather.R.string.later);
                                                             final Button yesButton = (Button) versionLayout.findViewById(cn.teldero.xingyunweather.R.id.dialog_yes_button);
                                                             yesButton.setText(cn.teldero.xingyunweather.R.string.now_update);
                                                             updateDialog.show();
                                                             updateDialog.setCancelable(false);
                                                             updateDialog.setContentView(versionLayout);
                                                             noButton.setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     updateDialog.dismiss();
                                                                 }
                                                             });
                                                             yesButton.setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     updateDialog.dismiss();
                                                                     // Dismisses first, then hands the download URL and
                                                                     // version name to the navigator.
                                                                     navigator.onUpdateDownloadRequested(channelEntity.getLatest().getUpdateUrl(), channelEntity.getLatest().getVersion());
                                                                 }
                                                             });
                                                             updateDialog.getWindow().setLayout(DeviceUtils.dipToPx(context, 320.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                         }else {
                                                             final android.app.AlertDialog updateDialog = new android.app.AlertDialog.Builder(context, cn.teldero.xingyunweather.R.style.dialogNoBg).create();
                                                             View versionLayout = LayoutInflater.from(context).inflate(cn.teldero.xingyunweather.R.layout.dialog_two_choose, null);
                                                             TextView textView = (TextView) versionLayout.findViewById(cn.teldero.xingyunweather.R.id.dialog_text);
                                                             textView.setText(cn.teldero.xingyunweather.R.string.update_no);
                                                             RelativeLayout noButtonLayout = (RelativeLayout) versionLayout.findViewById(cn.teldero.xingyunweather.R.id.layout_no_button);
                                                             Button yesButton=(Button)versionLayout.findViewById(cn.teldero.xingyunweather.R.id.dialog_yes_button);
                                                             // The no-button container is hidden so only one
                                                             // confirm button remains.
                                                             noButtonLayout.setVisibility(View.GONE);
                                                             updateDialog.show();
                                                             updateDialog.setCancelable(false);
                                                             updateDialog.setContentView(versionLayout);
                                                             yesButton.setText(R.string.confirm);
                                                             yesButton.setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     updateDialog.dismiss();
                                                                 }
                                                             });
                                                             updateDialog.getWindow().setLayout(DeviceUtils.dipToPx(context, 320.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                         }

                                                     }

                                                     @Override
                                                     public void onFailure(String code, int type) {
                                                         // The failure message is shown as a Toast; no dialog
                                                         // opens.
                                                         Toast.makeText(context, code, Toast.LENGTH_SHORT).show();
                                                     }

                                                     @Override
                                                     public void onLoginExpired() {
                                                     }
                                                 }
                )
        );
    }


    /**
     * Must run before anything reads the fields; the constructor calls it first.
     */
    public final void initFields() {
        loadingVisibility = new ObservableField<>();
        cacheSize = new ObservableField<>();
        versionText = new ObservableField<>();
        textColor = new ObservableField<>();
        loadingVisibility.set(View.GONE);
        try {
            // If reading the size throws, the field shows 0MB instead of staying empty.
            cacheSize.set(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            cacheSize.set("0MB");
        }
        // Shows "V " followed by the installed version name.
        versionText.set("V " + DeviceInfo2.getVersionName(context));
    }

    private void updateCacheSize() {
        try {
            cacheSize.set(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            // After clearing, a failed size read shows 0KB.
            cacheSize.set("0" + "KB");
        }
    }

    /**
     * Shows loading, asks the server to remove settings, then signs out locally in all three
     * callbacks, so a network failure or expired login still logs the user out.
     */
    public final void requestLogout() {
        loadingVisibility.set(View.VISIBLE);
        Observable ob = ApiClient.getSignService().removeSettings(JsonBodies.signParams(new TreeMap<>()));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) ob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseObserver() {
            @Override
            public void onSuccess(BaseEntity entity) {
                logout();
                loadingVisibility.set(View.GONE);
            }

            @Override
            public void onFailure(String code, int errorCode) {
                logout();
                loadingVisibility.set(View.GONE);
            }

            @Override
            public void onLoginExpired() {
                logout();
                loadingVisibility.set(View.GONE);
            }
        }));
    }

    //退出当前账户
    public void onLogoutClick(View view) {
        // Tracked before the dialog opens, so the event is recorded even if the user then taps no.
        StatsTracker.getInstance(context).track("1001", "xy_logout", null, null, System.currentTimeMillis() + "");
        dialog = new AlertDialog.Builder(context, cn.teldero.xingyunweather.R.style.dialogNoBg).create();
        View layout = LayoutInflater.from(context).inflate(cn.teldero.xingyunweather.R.layout.dialog_two_choose, null);
        TextView textView = (TextView) layout.findViewById(cn.teldero.xingyunweather.R.id.dialog_text);
        textView.setText(cn.teldero.xingyunweather.R.string.confirm_log_out);
        final Button noButton = (Button) layout.findViewById(cn.teldero.xingyunweather.R.id.dialog_no_button);
        final Button yesButton = (Button) layout.findViewById(cn.teldero.xingyunweather.R.id.dialog_yes_button);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open during the request; logout dismisses it once a reply
                // arrives.
                requestLogout();
            }
        });
        dialog.getWindow().setLayout(DeviceUtils.dipToPx(context, 320.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Clears the saved login and the cached user, then navigates away. dialog must already be set,
     * which onLogoutClick does before requestLogout can run.
     */
    public final void logout() {
        PrefsUtil.saveLoginUser(context, "", false);
        UserManager.getInstance(context.getApplicationContext()).saveUserInfo(null);
        // Navigation is requested before the dialog is dismissed; both run on the main thread
        // inside the response callback.
        navigator.onCloseRequested();
        dialog.dismiss();
    }

    /**
     * Chooses the color by cached user rather than by token as the constructor does: grey when no
     * user is cached, red otherwise.
     */
    public void refreshTextColor() {
        if (UserManager.getInstance(context.getApplicationContext()).getUserInfo() == null) {
            textColor.set(context.getResources().getColor(R.color.grey));
        } else {
            textColor.set(context.getResources().getColor(R.color.red));
        }
    }
}
