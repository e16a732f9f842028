/*
 * Sets up the app's main screen: a fragment tab host and the start-up steps around it. onCreate
 * builds the tabs, may ask the user to turn on notifications, and registers a push-message
 * receiver. It also asks for policy agreement through DialogPolicyActivity and binds and starts
 * WeatherService. After agreement, location permissions are requested and a single location fix is
 * written into AdConstants before the weather tab and service refresh. Results from child screens
 * are routed by request code to the matching tab fragment, and apk downloads wait for storage
 * permissions under request code 10002.
 */
package cn.teldero.xingyunweather.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.receiver.DownloadReceiver;
import cn.teldero.xingyunweather.service.WeatherService;
import cn.teldero.xingyunweather.view.components.FragmentTabItemView;

import com.heytap.msp.push.HeytapPushManager;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.UPSTurnCallback;
import com.vivo.push.ups.VUpsManager;

import app.databinding.TabHostBindingBase;
import app.device.util.ApkDownloadHelper;
import app.device.util.DeviceInfo2;
import app.device.util.DeviceUtils;
import app.device.util.LocationHelper;
import app.device.util.PrefsUtil;
import app.device.util.StatsTracker;
import app.config.AdConstants;
import app.config.PrefKeys;
import app.ui.fragment.HeartTabsFragment;
import app.ui.fragment.ProfileFragment;
import app.ui.fragment.StarFragment;
import app.ui.fragment.WeatherFragment;
import app.ui.callback.OnUrlLoadListener;
import app.viewmodel.UpdateViewModel;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Host screen with four tabs. It also runs the privacy-policy and location-permission flow on
 * first start, and starts apk downloads requested through onUpdateDownloadRequested.
 */
public class TopActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks, OnUrlLoadListener {
    public TabHostBindingBase binding;
    /**
     * Resolved once through the application context when the class is loaded, so the text stays in
     * the language active at that moment.
     */
    public static final String needPermissionMessage = WeatherApplication
            .getAppContext().getString(R.string.need_permission);

    public static final String needDownloadPermissionMessage = WeatherApplication.getAppContext().getString(R.string.need_permission_download);
    /**
     * Requested under code 10002 before an apk download starts.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES};
    /**
     * Requested under code 10001 once the policy is agreed; location starts directly only when
     * every one of these is already held.
     */
    public static final String[] BASIC_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Tag of the highlighted tab; it starts at the weather tab, the first one added, and switchTab
     * replaces it.
     */
    public String currentTab = "weather_tab";
    public FragmentTabItemView weatherTab;
    public FragmentTabItemView starTab;
    public FragmentTabItemView messageTab;
    public FragmentTabItemView mineTab;
    public UpdateViewModel presenter;
    /**
     * Uptime in ms of the last download let through by allowRepeatAction; it starts at 0, so the
     * first call passes.
     */
    public long lastClickTime;
    /**
     * Saved by onUpdateDownloadRequested so that either permission callback for code 10002 can
     * start the download later.
     */
    public String pendingUrl;
    public String pendingApkName;

    // 防止重复注册下载广播导致广播多次触发的问题
    public boolean downloadReceiverRegistered = false;

    // 进入应用后是否是第一次执行onResume方法；
    public boolean isOnResume = true;

    /**
     * True from onServiceConnected until unbind or disconnect; onStop checks it so only a bound
     * connection is unbound.
     */
    public boolean mBound = false;

    /**
     * Kept so that onDestroy removes the same instance it registered.
     */
    private MobPushReceiver mobPushReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Because shouldClearFragmentState returns true, saved fragment state is dropped before
        // super.onCreate, so no tab fragments are restored from the bundle and the tab host builds
        // them again.
        if (savedInstanceState != null && shouldClearFragmentState()) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top);
        // The view model receives binding, so it is created only after setContentView.
        initPresenter();
        // The tab ids passed to addTab also serve as fragment tags. switchTab, requestLocation,
        // refreshWeatherTab and onActivityResult use those tags to find the fragments.
        binding.tabHost.setup(this, getSupportFragmentManager(),
                R.id.real_tab_content);

        // 天气预报
        weatherTab = new FragmentTabItemView(this);
        weatherTab.setUp(R.drawable.icon_tianqi_off,
                R.drawable.icon_tianqi_on, R.string.weather_tab);
        addTab("weather_tab", weatherTab, WeatherFragment.class);

        // 星 运
        starTab = new FragmentTabItemView(this);
        starTab.setUp(R.drawable.icon_xingyun_off, R.drawable.icon_xingyun_on,
                R.string.star_tab);
        addTab("star_tab", starTab, StarFragment.class);

        // 情 爱
        messageTab = new FragmentTabItemView(this);
        messageTab.setUp(R.drawable.icon_xinqing_off,
                R.drawable.icon_xinqing_on, R.string.love_tab);
        addTab("love_tab", messageTab, HeartTabsFragment.class);

        // 我的
        mineTab = new FragmentTabItemView(this);
        mineTab.setUp(R.drawable.icon_wode_off, R.drawable.icon_wode_on,
                R.string.profile_tab);
        addTab("profile_tab", mineTab, ProfileFragment.class);

        // Marks the weather tab as selected to match the host's first tab before any tab change is
        // reported.
        updateTabStates(currentTab);
        binding.tabHost.setOnTabChangedListener(tabId -> switchTab(tabId));

        // 非vivo、oppo机型先判断通知权限是否打开，没有打开则弹窗提醒用户打开通知权限
        if (!DeviceInfo2.getBrand().equalsIgnoreCase("vivo") && !DeviceInfo2.getBrand().equalsIgnoreCase("oppo") &&
                !Boolean.valueOf(PrefsUtil.getBoolean(this, PrefKeys.showPushDialogKey, false))) {
            // The stored flag is set only when showNotificationDialog actually shows its dialog,
            // so while notifications stay enabled this check runs again on every create.
            showNotificationDialog();
        }
        // The receiver registered here is removed in onDestroy.
        registerPushReceiver();
        /**
         * 埋点统计设备的激活信息
         */
        StatsTracker.getInstance(this).track("1001", "xy_start",
                null,null, System.currentTimeMillis()+"");

        // 开启vivo推送
        VUpsManager.getInstance().turnOnPush(this, new UPSTurnCallback() {
            // The push switch result is not used.
            @Override
            public void onResult(CodeResult codeResult) {
            }
        });

        // 由窗口绘制系统栏背景
        getWindow().addFlags(0x80000000);

        //检查是否同意了政策，没有则弹框
        checkPolicy();

        //启动服务
        startWeatherService();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A service that was also started keeps running after unbind; this only drops the binding
        // made in startWeatherService.
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the receiver and clears the field, so a second call does nothing.
        if (mobPushReceiver != null) {
            MobPush.removePushReceiver(mobPushReceiver);
            mobPushReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 通知权限未打开时弹窗引导用户打开
     */
    public final void showNotificationDialog() {
        // 检查通知权限
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // The flag is saved before the dialog appears, so the prompt is offered only once even
            // if the user leaves without choosing.
            PrefsUtil.putBoolean(this, PrefKeys.showPushDialogKey, true);
            AlertDialog dialog = new AlertDialog.Builder(this,
                    R.style.dialogNoBg).create();
            View view = LayoutInflater.from(this).inflate(
                    R.layout.dialog_title_two_choose, null);
            Button buttonNo = view.findViewById(R.id.dialog_no_button);
            Button buttonYes = view.findViewById(R.id.dialog_yes_button);
            dialog.show();
            // Back presses and outside taps do not close the dialog, leaving its two buttons as
            // the only ways out.
            dialog.setCancelable(false);
            dialog.setContentView(view);
            buttonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // First tries the app notification settings screen, passing the package
                        // and uid under both platform and vendor extra names. If starting it
                        // throws, the app details settings page opens instead.
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                        intent.putExtra("extra_prefs_show_button_bar", true);
                        startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });

            // 320dp converted to pixels; it is applied after show(), once the dialog window
            // exists, and the height wraps the content.
            int width = DeviceUtils.dipToPx(this, 320.0F);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 监听接收消息弹窗
     */
    public final void registerPushReceiver() {
        mobPushReceiver = new MobPushReceiver() {

            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {

                // Each custom push message opens a dialog that cannot be cancelled and shows the
                // message content. It is built on TopActivity.this rather than the callback's
                // context.
                final AlertDialog dialog2 = new AlertDialog.Builder(TopActivity.this,
                        R.style.dialogNoBg).create();
                View view = LayoutInflater.from(TopActivity.this).inflate(
                        R.layout.dialog_two_choose, null);
                TextView text = view.findViewById(R.id.dialog_text);
                text.setText(mobPushCustomMessage.getContent());
                RelativeLayout buttonNo = view.findViewById(R.id.layout_no_button);
                Button buttonYes = view.findViewById(R.id.dialog_yes_button);
                // Only the confirm button stays visible.
                buttonNo.setVisibility(View.GONE);
                dialog2.show();
                dialog2.setCancelable(false);
                dialog2.setContentView(view);

                buttonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.dismiss();
                    }
                });

                int width = DeviceUtils.dipToPx(TopActivity.this, 320.0F);
                dialog2.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            }

            // Notification, tag and alias callbacks are left empty.
            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {

            }

            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {

            }

            @Override
            public void onTagsCallback(Context context, String[] strings, int i, int i1) {

            }

            @Override
            public void onAliasCallback(Context context, String s, int i, int i1) {

            }

        };
        MobPush.addPushReceiver(mobPushReceiver);

    }

    /**
     * The tab host creates fragmentClass with no arguments the first time the tab is shown,
     * tagging it with id.
     */
    public final void addTab(String id,
                        FragmentTabItemView view, Class<?> fragmentClass) {
        TabHost.TabSpec tab = binding.tabHost.newTabSpec(id);
        tab.setIndicator(view);
        binding.tabHost.addTab(tab, fragmentClass, null);
    }

    /**
     * Runs on every tab change. It updates the highlights, resets the love tab whichever tab was
     * picked, and records an event only for the love and star tabs.
     */
    private void switchTab(String tabId) {
        currentTab = tabId;
        updateTabStates(currentTab);

        // 在切换tab的时候重置心情tab
        try {
            // The fragment is absent until its tab has been shown once; the resulting exception is
            // swallowed.
            HeartTabsFragment heartTabsFragment = (HeartTabsFragment) getSupportFragmentManager()
                    .findFragmentByTag("love_tab");
            heartTabsFragment.requestReset();
        } catch (Exception e) {

        }

        if (currentTab.equals("love_tab")) {
            /**
             * 埋点，点击情爱tab
             */
            StatsTracker.getInstance(this).track("1001", "xy_xq",
                    null,null, System.currentTimeMillis()+"");
        } else if (currentTab.equals("star_tab")) {
            /**
             * 埋点,点击星运tab
             */
            StatsTracker.getInstance(this).track("1001", "xy_xy",
                    null,null, System.currentTimeMillis()+"");
        }
    }

    /**
     * Exactly one of the four views is marked selected; an unknown id matches no case and leaves
     * every state unchanged.
     */
    public final void updateTabStates(String tabId) {
        switch (tabId) {
            case "weather_tab":
                weatherTab.stateSelected();
                starTab.stateNormal();
                messageTab.stateNormal();
                mineTab.stateNormal();
                break;
            case "star_tab":
                weatherTab.stateNormal();
                starTab.stateSelected();
                messageTab.stateNormal();
                mineTab.stateNormal();
                break;
            case "love_tab":
                weatherTab.stateNormal();
                starTab.stateNormal();
                messageTab.stateSelected();
                mineTab.stateNormal();
                break;
            case "profile_tab":
                weatherTab.stateNormal();
                starTab.stateNormal();
                messageTab.stateNormal();
                mineTab.stateSelected();
                break;
        }
    }

    @Override
    public void onPause() {
        // Tab taps are ignored while paused; onResume turns them back on.
        binding.tabHost.getTabWidget().setEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tabHost.getTabWidget().setEnabled(true);

        // 第一次进入APP的时候执行一次onResume()方法请求定位权限。
        if (isOnResume) {
            // 根据获取是否获取到协议判断是否开始申请权限
            boolean isAgree = Boolean.valueOf(PrefsUtil.getBoolean(this, PrefKeys.agreePolicyKey, false));
            // On the first resume only. With the policy already agreed, location starts if all
            // permissions are held; otherwise they are requested under 10001 and the answer
            // arrives in onPermissionsGranted or onPermissionsDenied.
            if (isAgree) {
                // 鉴权定位权限
                if (EasyPermissions.hasPermissions(this, BASIC_PERMISSIONS)) {
                    requestLocation();
                } else {
                    EasyPermissions.requestPermissions(this, needPermissionMessage,
                            10001, BASIC_PERMISSIONS);
                }
            }
            // Cleared even without agreement, so later resumes never ask. For a first-time user,
            // the 6602 result in onActivityResult starts the same permission step instead.
            isOnResume = false;
        }

        // On that brand the notification permission is requested on every resume.
        if (DeviceInfo2.getBrand().equalsIgnoreCase("oppo")) {
            // 动态请求通知权限
            HeytapPushManager.requestNotificationPermission();
        }
        // Resets the launcher badge count to 0 each time the screen comes back.
        MobPush.setBadgeCounts(0);
    }

    @Override
    public boolean shouldClearFragmentState() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        // Removed after super has written it, so the saved bundle carries no fragment state at
        // all.
        if (outstate != null && shouldClearFragmentState()) {
            outstate.remove("android:support:fragments");
        }
    }

    public final void requestLocation() {
        // Location is stopped inside the first onLocationChanged, so only one fix is used per
        // call.
        LocationHelper.startLocation(this, 0L, 0L, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(Location location) {
                // 获取到定位信息
                String city = LocationHelper.getCity(TopActivity.this, location.getLatitude(), location.getLongitude());
                String district = LocationHelper.getDistrict(TopActivity.this, location.getLatitude(), location.getLongitude());
                // City and district are kept in AdConstants.locatedCity and locatedDistrict
                // together with the coordinates. They are set before the service and tabs refresh,
                // which run after them.
                AdConstants.locatedCity = city;
                AdConstants.locatedDistrict = district;
                AdConstants.latitude = location.getLatitude();
                AdConstants.longitude = location.getLongitude();

                //移除定位请求并释放资源
                LocationHelper.stopLocation();
                // 刷新天气数据
                try {
                    // 定位刷新天气Tab页面数据
                    WeatherFragment weatherFragment = (WeatherFragment) getSupportFragmentManager().findFragmentByTag("weather_tab");
                    // Any exception while finding or refreshing the weather fragment, such as when
                    // it has not been created yet, is swallowed so the service and home refresh
                    // below still run.
                    weatherFragment.refreshWeather();
                } catch (Exception e) {

                }
                // Restarts the weather service so it can pick up the new location values.
                presenter.startWeatherService();

                // 刷新首页天气数据
                refreshWeatherTab();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onLocationFound(Location location) {

            }
        });
    }

    public final void checkPolicy() {
        // Without a stored agreement, DialogPolicyActivity opens under 6601 and onActivityResult
        // handles the answer; with one, the grant is reported to MobSDK on every create.
        if (!Boolean.valueOf(PrefsUtil.getBoolean(this, PrefKeys.agreePolicyKey, false))) {
            Intent i = new Intent(this, DialogPolicyActivity.class);
            startActivityForResult(i, 6601);
        } else {
            //通知MobSDK用户手动同意「用户隐私政策」
            MobSDK.submitPolicyGrantResult(true,null);
        }
    }

    public final void initPresenter() {
        // This activity is passed twice: as context and as the OnUrlLoadListener that receives
        // onUpdateDownloadRequested.
        presenter = new UpdateViewModel(this, this, binding);
    }

    public final void registerDownloadReceiver() {
        // The flag stops a second registration from this instance, so one completed download does
        // not trigger the receiver more than once.
        if (!downloadReceiverRegistered) {
            DownloadReceiver downloadReceiver = new DownloadReceiver();
            registerReceiver(downloadReceiver, new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            downloadReceiverRegistered = true;
        }
    }

    public final void startWeatherService() {
        // Binds with BIND_AUTO_CREATE and also starts the service. From API 26 the start must be a
        // foreground-service start, which requires the service to call startForeground soon after.
        // Start failures are ignored and the binding is kept.
        Intent intent = new Intent(this, WeatherService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        if (Build.VERSION.SDK_INT >= 26) {
            // 启动前台服务
            try {
                startForegroundService(intent);
            } catch (Exception e) {

            }
        } else {
            try {
                startService(intent);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 连接天气服务
     */
    public ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder arg1) {
            // The bound flag follows the connection state so that onStop knows whether to unbind.
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted and
        // onPermissionsDenied for this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    public void onPermissionsDenied(int requestCode,
                  List<String> perms) {
        // For 10001, a denied location permission leads to no action here.
        if (requestCode == 10001) {
            for (String permission : perms) {
                if (permission
                        .equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    break;
                } else if (permission
                        .equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    break;
                }
            }
        }
        // The download runs only if onUpdateDownloadRequested stored a URL and name, and not
        // within a second of the last accepted call. onPermissionsGranted has the same branch, so
        // the download runs from either callback.
        if (requestCode == 10002 && pendingUrl != null && pendingApkName != null) {
            // 限制重复下载
            if (allowRepeatAction()) {
                registerDownloadReceiver();
                ApkDownloadHelper.downloadApk(this, pendingUrl,
                        getResources().getString(R.string.app_name), pendingApkName);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode,
                  List<String> perms) {
        // For 10001, location starts when coarse location is in the granted list. Any exception
        // while checking is ignored.
        if (requestCode == 10001) {
            try {
                for (String permission : perms) {
                    if (permission
                            .equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        requestLocation();
                        break;
                    } else if (perms
                            .equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        requestLocation();
                        break;
                    }
                }
            } catch (Exception e) {
            }

        }
        // 检测apk下载权限
        if (requestCode == 10002 && pendingUrl != null && pendingApkName != null) {
            // Shares the one-second gate with the denied branch, so if both callbacks fire for one
            // request only the first starts a download.
            if (allowRepeatAction()) {
                registerDownloadReceiver();
                ApkDownloadHelper.downloadApk(this, pendingUrl,
                        getResources().getString(R.string.app_name), pendingApkName);
            }
        }
    }

    @Override
    public void onUpdateDownloadRequested(String apkURL, String apkName) {
        // 检测apk下载权限
        pendingUrl = apkURL;
        pendingApkName = apkName;
        // The URL and name are stored first so the 10002 callbacks can use them. When the
        // permissions are already held, the download starts at once without going through
        // allowRepeatAction.
        if (EasyPermissions.hasPermissions(this, STORAGE_PERMISSIONS)) {
            registerDownloadReceiver();
            ApkDownloadHelper.downloadApk(this, apkURL,
                    getResources().getString(R.string.app_name), apkName);
        } else {
            EasyPermissions.requestPermissions(this, needDownloadPermissionMessage,
                    10002, STORAGE_PERMISSIONS);
        }
    }

    /**
     * Lets a call through only if more than 1000 ms of uptime have passed since the last allowed
     * one. For example, with lastClickTime 5000, a call at 5600 fails because 5000 < 4600 is
     * false, while one at 6200 passes and sets lastClickTime to 6200.
     */
    public boolean allowRepeatAction() {
        long current = SystemClock.uptimeMillis();
        if (lastClickTime < current - 1000L) {
            lastClickTime = current;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; it opens the exit confirmation under 6604.
        showExitDialog();
    }

    public final void showExitDialog() {
        Intent i = new Intent(this, CloseDialogActivity.class);
        startActivityForResult(i, 6604);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 6604:
                // A confirmed exit closes this screen and then every activity the application
                // tracks.
                if (resultCode == RESULT_OK) {
                    finish();
                    WeatherApplication.getInstance().finishAllActivities();
                }
                break;
            case 6601:
                // For 6601: RESULT_OK exits the app, RESULT_CANCELED reopens the policy screen so
                // the user must choose, and 6602 means agreement, which reports the grant and
                // continues to the permission step.
                if (resultCode == RESULT_OK){
                    WeatherApplication.getInstance().exitApp();
                }else if (resultCode == RESULT_CANCELED){
                    Intent i = new Intent(this, DialogPolicyActivity.class);
                    startActivityForResult(i, 6601);
                }else if (resultCode == 6602){
                    //通知MobSDK用户已同意隐私政策
                    MobSDK.submitPolicyGrantResult(true,null);
                    //判断权限是否已经获取
                    if (EasyPermissions.hasPermissions(this, BASIC_PERMISSIONS)) {
                        requestLocation();
                    } else {
                        EasyPermissions.requestPermissions(this, needPermissionMessage,
                                10001, BASIC_PERMISSIONS);
                    }
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // For 101, RESULT_OK passes the "star" extra to the star fragment; only
                    // RESULT_CANCELED makes it reload, and other codes do nothing. Errors from a
                    // missing fragment are swallowed.
                    String key = intent.getStringExtra("star");
                    try {
                        StarFragment starFragment = (StarFragment) getSupportFragmentManager()
                                .findFragmentByTag("star_tab");
                        starFragment.updateStar(key);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        if (resultCode == RESULT_CANCELED) {
                            StarFragment starFragment = (StarFragment) getSupportFragmentManager()
                                    .findFragmentByTag("star_tab");
                            starFragment.reloadData();
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 102:
            case 103:
                // 重新加载情爱tab数据
                try {
                    // Request codes 102 and 103 are handled the same way: on RESULT_OK the whole
                    // love tab reloads.
                    if (resultCode == RESULT_OK) {
                        HeartTabsFragment heartTabsFragment = (HeartTabsFragment) getSupportFragmentManager()
                                .findFragmentByTag("love_tab");
                        heartTabsFragment.reloadAllTab();
                    }
                } catch (Exception e) {
                }
                break;
            case 104:
                // 刷新情爱tab中对应条目的数据
                if (resultCode == RESULT_OK) {
                    // For 104, the result extras identify one item (tab index and item id) and
                    // carry its new like state and counts, which are passed on so the love tab can
                    // update that entry.
                    Bundle bundle = intent.getExtras();
                    int tabId = bundle.getInt("index");
                    String itemId = bundle.getString("id");
                    int clickLike = bundle.getInt("like");
                    String clickLikeCount = bundle
                            .getString("like_num");
                    int commentCount = bundle
                            .getInt("comment_num");
                    try {
                        HeartTabsFragment heartTabsFragment = (HeartTabsFragment) getSupportFragmentManager()
                                .findFragmentByTag("love_tab");
                        heartTabsFragment.notifyAllTab(tabId, itemId,
                                clickLike, clickLikeCount, commentCount);
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    public void refreshWeatherTab() {
        // Any exception while finding or refreshing the weather fragment, such as when it has not
        // been created yet, is swallowed and the screen is left as it was.
        try {
            WeatherFragment weatherFragment = (WeatherFragment) getSupportFragmentManager()
                    .findFragmentByTag("weather_tab");
            weatherFragment.refreshData();
        } catch (Exception e) {
        }
    }

}
