/*
 * Shows a screen that asks the user to turn notifications on, with a NoticeViewModel that calls
 * back into this activity through CheckableListener. checkNotificationsEnabled first checks the
 * app-wide notification switch. If that switch is off, it shows a two-button dialog that leads to
 * the app's notification settings and returns false. If the switch is on, showChannelSettingDialog
 * checks one notification channel. It returns true when that channel is usable, or shows a second
 * dialog that leads to the channel settings and returns false. Closing goes through
 * isNotDoubleClick, which keeps its window in lastClickTime.
 */
package cn.teldero.xingyunweather.view.activity;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.WeatherListBinding;
import app.device.util.DeviceInfo2;
import app.device.util.DeviceUtils;
import app.viewmodel.NoticeViewModel;
import app.ui.callback.CheckableListener;

/**
 * 开启通知
 */
public class FriendNotifyActivity extends BaseActivity implements CheckableListener {

    //绑定view
    public WeatherListBinding binding;

    //presenter
    public NoticeViewModel presenter;

    //授权dialog
    public AlertDialog permissionDialog;

    //防重复点击
    public long lastClickTime;

    //================================================================
    // lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_notify);

        //设置view
        binding = DataBindingUtil.setContentView(FriendNotifyActivity.this, R.layout.activity_friend_notify);
        //初始化presenter
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //================================================================
    // private method
    //初始化presenter
    public final void initPresenter() {
        // Needs binding to be non-null, so onCreate calls this only after
        // DataBindingUtil.setContentView has filled it in.
        presenter = new NoticeViewModel(this, binding, this);
        binding.setViewModel(presenter);
    }

    /**
     * 开启通知权限的确认弹框
     */
    public final boolean showChannelSettingDialog(String channelId) {
        // Before API 26 there are no notification channels, so the method returns true straight
        // away and never builds a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            // Any importance other than IMPORTANCE_NONE counts as enabled. Only a channel the user
            // has switched fully off goes on to the dialog below.
            if (channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                return true;
            }
        } else {
            return true;
        }
        // Reached only on API 26 or later when the channel's importance is IMPORTANCE_NONE.
        AlertDialog dialog = new AlertDialog.Builder(FriendNotifyActivity.this, R.style.dialogNoBg).create();
        View view = LayoutInflater.from(FriendNotifyActivity.this).inflate(R.layout.dialog_title_two_choose, null);
        TextView tvMsg = view.findViewById(R.id.dialog_text);
        tvMsg.setText(getResources().getString(R.string.notification_open_msg_vivo));
        Button noButton = view.findViewById(R.id.dialog_no_button);
        Button yesButton = view.findViewById(R.id.dialog_yes_button);
        // The custom view is set after show() because AlertDialog installs its own layout when it
        // is first shown, and that would replace a view set earlier.
        dialog.show();
        // With cancel turned off, the back key and outside touches leave the dialog open, so only
        // the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入到设置界面
                try {
                    // If startActivity throws, for example when no settings screen handles this
                    // action, the exception is dropped and the dialog is still dismissed below.
                    Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, "mobpush_notify");
                    startActivity(intent);
                } catch (Exception e) {

                }
                dialog.dismiss();
            }
        });
        // Sets the width to 320 dp converted to pixels, while the height follows the content.
        dialog.getWindow().setLayout(DeviceUtils.dipToPx(FriendNotifyActivity.this,
                320f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // false tells the caller that the channel is blocked and a prompt is now on screen.
        return false;
    }

    //判断是否快速点击
    public boolean isNotDoubleClick() {
        long clickTime = SystemClock.uptimeMillis();
        // Example: with lastClickTime 5000, a click at 5800 fails (5000 < 4800 is false) and is
        // rejected, while a click at 6001 passes (5000 < 5001) and becomes the new lastClickTime.
        // A rejected click doesn't move the window.
        if (lastClickTime < clickTime - 1000) {
            lastClickTime = clickTime;
            return true;
        } else {
            return false;
        }
    }

    //================================================================
    // action listener
    //关闭弹框
    @Override
    public void onCloseRequested() {
        // Debounced, so a burst of taps calls finish only once.
        if (isNotDoubleClick()) {
            finish();
        }
    }

    /**
     * @description:这个方法用于展示通知
     */
    @Override
    public boolean checkNotificationsEnabled() {
        // Reads the app-level on/off state for all notifications, not the state of any single
        // channel.
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            // If the earlier dialog is still open, returns false without stacking a second one on
            // top of it.
            if (permissionDialog != null && permissionDialog.isShowing()) {
                return areNotificationsEnabled;
            }
            permissionDialog = new AlertDialog.Builder(this, R.style.dialogNoBg).create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_title_two_choose, null);
            Button noButton = view.findViewById(R.id.dialog_no_button);
            Button yesButton = view.findViewById(R.id.dialog_yes_button);
            permissionDialog.show();
            permissionDialog.setCancelable(false);
            permissionDialog.setContentView(view);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                }
            });
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击进入到设置界面
                    try {
                        // Tries the app notification settings screen first. It puts the package
                        // and uid under both the Settings extra keys and the plain
                        // "app_package"/"app_uid" keys, so settings apps that read either form
                        // find them.
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                        intent.putExtra("extra_prefs_show_button_bar", true);
                        startActivity(intent);

                    } catch (Exception e) {
                        // If the first intent throws, falls back to the app details screen, which
                        // is addressed by a "package:" URI.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    // Dismissed after either path, so the dialog never stays open behind the
                    // settings screen.
                    permissionDialog.dismiss();

                }
            });
            //使长度变短
            permissionDialog.getWindow().setLayout(DeviceUtils.dipToPx(FriendNotifyActivity.this, 320f), ViewGroup.LayoutParams.WRAP_CONTENT);
            return areNotificationsEnabled;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A device whose brand matches this string (case-insensitive) is checked on
            // "channelIdWiseWeatherPush", and every other device is checked on "mobpush_notify".
            if (DeviceInfo2.getBrand().equalsIgnoreCase("oppo")) {
                return showChannelSettingDialog("channelIdWiseWeatherPush");
            } else {
                return showChannelSettingDialog("mobpush_notify");
            }
        }
        return showChannelSettingDialog("mobpush_notify");
    }
}
