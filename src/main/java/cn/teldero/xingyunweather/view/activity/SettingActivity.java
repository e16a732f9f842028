/*
 * Settings screen whose SettingViewModel calls back here to open the profile, login and about
 * screens, to close the screen and to download an app update. The navigation callbacks share a
 * one-second click guard kept in lastClickTime. An update download first stores its URL and file
 * name. It then starts at once if the permissions are held, or requests them under code 10001, and
 * the EasyPermissions callbacks resume from the stored values. A single DownloadManager completion
 * receiver is registered before the first download.
 */
package cn.teldero.xingyunweather.view.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.receiver.DownloadReceiver;

import app.databinding.TopBarBinding;
import app.device.util.ApkDownloadHelper;
import app.viewmodel.SettingViewModel;
import app.ui.callback.OnWeatherListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity implements OnWeatherListener,
        EasyPermissions.PermissionCallbacks {
    public TopBarBinding binding;
    public SettingViewModel presenter;
    /**
     * Both must be held for the download to start without a permission request.
     */
    public static final String[] updatePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES};
    /**
     * This is read when the class loads, so the application context must already be set.
     */
    public static final String permissionTip = WeatherApplication.getAppContext().getString(R.string.need_update_permission);
    /**
     * Kept so the permission callbacks can start the same download the request was made for.
     */
    public String downloadUrl;
    public String fileName;
    /**
     * Keeps the activity from registering a second DownloadReceiver.
     */
    public boolean receiverRegistered = false;
    public long lastClickTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initPresenter();
    }

    public final void initPresenter() {
        presenter = new SettingViewModel(this, binding, this);
        binding.setPage(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is called on every resume, including the first one after onCreate, so the presenter
        // must already exist.
        presenter.refreshTextColor();
    }

    @Override
    public void onProfileRequested() {
        if (isClickAllowed()) {
            Intent intent = new Intent(this, PersonDataActivity.class);
            Bundle bundle = new Bundle();
            // With is_edit false, PersonDataActivity skips reading the profile fields and starts
            // with them null.
            bundle.putBoolean("is_mine", true);
            bundle.putBoolean("is_edit", false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onUpdateDownloadRequested(String url, String fileName) {
        downloadUrl = url;
        this.fileName = fileName;
        // The URL and name are stored above, before this check, because the permission callbacks
        // read them later.
        if (EasyPermissions.hasPermissions(this, updatePermissions)) {
            registerDownloadReceiver();
            // The receiver is registered first so that this download's completion broadcast is
            // received.
            ApkDownloadHelper.downloadApk(this, url, getResources().getString(R.string.app_name), fileName);
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    permissionTip,
                    10001,
                    updatePermissions);
        }
    }

    // Registers the download-complete receiver only once.
    public final void registerDownloadReceiver() {
        if (!receiverRegistered) {
            registerReceiver(new DownloadReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
    }

    @Override
    public void onLoginRequested() {
        if (isClickAllowed()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onCloseRequested() {
        if (isClickAllowed()) {
            finish();
        }
    }

    @Override
    public void onAboutRequested() {
        if (isClickAllowed()) {
            startActivity(new Intent(this, AboutUsActivity.class));
        }
    }

    // Ignores clicks that come within one second of the last accepted one.
    public boolean isClickAllowed() {
        if (lastClickTime >= SystemClock.uptimeMillis() - 1000) {
            return false;
        } else {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The download starts only if onUpdateDownloadRequested stored both values. The click guard
        // applies here too, so a callback within a second of the last accepted click starts
        // nothing.
        if (downloadUrl != null && fileName != null) {
            if (isClickAllowed()) {
                registerDownloadReceiver();
                ApkDownloadHelper.downloadApk(this, downloadUrl, getResources().getString(R.string.app_name), fileName);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial takes the same path as a grant. If both values are stored and the click guard
        // passes, the download starts.
        if (downloadUrl != null && fileName != null) {
            if (isClickAllowed()) {
                registerDownloadReceiver();
                ApkDownloadHelper.downloadApk(this, downloadUrl, getResources().getString(R.string.app_name), fileName);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
