/*
 * Shows the about page: onCreate binds the layout and hands the binding a VersionViewModel, which
 * gets this activity as its page-action listener. The view model's callbacks land here, and each
 * is debounced by canClick. The agreement and privacy callbacks open WebActivity with a title and
 * a URL, unless the network type is "NONE".
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.device.util.NetworkUtils;
import app.viewmodel.VersionViewModel;
import app.ui.callback.OnPageActionListener;
import app.databinding.TitleBarBinding;
import app.service.ApiClient;

/**
 * 关于页面
 */
public class AboutUsActivity extends BaseActivity implements OnPageActionListener {

    public TitleBarBinding binding;

    public VersionViewModel presenter;

    /**
     * Uptime in milliseconds of the last accepted click. Because it starts at 0, the first call is
     * accepted once the device has been up for more than 1000 ms.
     */
    public long lastClickTime;
    /**
     * Accepts a click only when more than 1000 ms have passed since the last accepted one, then
     * records the new time. Example: after a click accepted at 5000, a call at 5600 is refused
     * (5000 < 4600 is false) and a call at 6100 is accepted.
     */
    public boolean canClick() {
        if (lastClickTime < SystemClock.uptimeMillis() - 1000) {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        }
        return false;
    }

    public final void initPresenter() {
        presenter = new VersionViewModel(this, this);
        binding.setModel(presenter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);

        initPresenter();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onCloseRequested() {
        if (canClick()) {
            this.finish();
        }
    }

    @Override
    public void onUserAgreementRequested() {
        if (canClick()) {
            // The offline check compares the type with the string "NONE"; when offline, the toast
            // replaces the page launch.
            if (NetworkUtils.getNetworkType(this).equals("NONE")) {
                Toast.makeText(this, R.string.connect_error, Toast.LENGTH_SHORT).show();
            } else {
                // WebActivity gets its page title and address from the "title" and "url" extras.
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.user_agreement));
                bundle.putString("url", ApiClient.userAgreementUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPrivacyPolicyRequested() {
        if (canClick()) {
            if (NetworkUtils.getNetworkType(this).equals("NONE")) {
                Toast.makeText(this, R.string.connect_error, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.privacy));
                bundle.putString("url", ApiClient.privacyUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

}
