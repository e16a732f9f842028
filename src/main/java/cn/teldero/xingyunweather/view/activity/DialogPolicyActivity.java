/*
 * Consent dialog for the user agreement and privacy policy, with SettingsViewModel calling back
 * into this activity. onSave finishes with RESULT_OK and onDelete with result code 6602; the back
 * key also goes through onSave. onPrev and onNext open the agreement and privacy pages in
 * WebActivity from ApiClient's asset URLs. All four actions share one canClick debounce.
 */
package cn.teldero.xingyunweather.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.device.util.NetworkUtils;
import app.service.ApiClient;
import app.ui.callback.OnPhotoActionListener;
import app.databinding.SimpleItemBinding;
import app.viewmodel.SettingsViewModel;

/**
 * 用户协议与隐私政策弹框
 */
public class DialogPolicyActivity extends BaseActivity implements OnPhotoActionListener {

    public SimpleItemBinding binding;

    public SettingsViewModel presenter;

    public long lastClickTime;
    /**
     * Shared by all four actions. For example, tapping onPrev and then onSave within one second
     * drops the second tap.
     */
    public boolean canClick() {
        if (lastClickTime < SystemClock.uptimeMillis() - 1000) {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        }
        return false;
    }

    public final void initPresenter() {
        presenter = new SettingsViewModel(this, this);
        binding.setModel(presenter);

    }

    @Override
    public void onBackPressed() {
        // Back never closes the dialog without a result: it returns RESULT_OK as onSave does. It
        // is ignored within a second of another accepted action.
        onSave();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_policy);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dialog_policy);

        initPresenter();

    }

    @Override
    public void onSave() {
        if (canClick()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDelete() {
        if (canClick()) {
            // The caller must check for 6602 to tell this outcome apart from RESULT_OK and from
            // the canceled default.
            setResult(6602);
            finish();
        }
    }

    @Override
    public void onPrev() {
        if (canClick()) {
            // When the network type is "NONE", a toast is shown and no page is opened.
            if (NetworkUtils.getNetworkType(this).equals("NONE")) {
                Toast.makeText(this, R.string.connect_error, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.user_agreement));
                bundle.putString("url", ApiClient.userAgreementAssetUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onNext() {
        if (canClick()) {
            if (NetworkUtils.getNetworkType(this).equals("NONE")) {
                Toast.makeText(this, R.string.connect_error, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.privacy));
                bundle.putString("url", ApiClient.privacyAssetUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

}
