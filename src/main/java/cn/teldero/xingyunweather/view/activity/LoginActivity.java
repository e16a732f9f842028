/*
 * Runs the login screen. WeChat login is the main path, phone login opens for a result, and the
 * agreement and privacy pages open in WebActivity. The WeChat auth code arrives through the static
 * AdConstants.wechatAuthCode and is used in onResume. Phone login uses request code 101, and a
 * RESULT_OK back from it closes this screen too. Close, phone-login and agreement taps share the
 * one-second isNotDoubleClick window held in lastClickTime.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.config.AdConstants;
import app.databinding.ActionBarBinding;
import app.service.ApiClient;
import app.device.util.NetworkUtils;
import app.viewmodel.WechatLoginViewModel;
import app.ui.callback.OnSettingsListener;

/**
 * 微信登录
 */
public class LoginActivity extends BaseActivity implements OnSettingsListener {

    //绑定view
    public ActionBarBinding binding;

    //presenter
    public WechatLoginViewModel presenter;

    //================================================================
    // lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //设置view
        binding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login);
        //初始化presenter
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        //微信回调直接
        if (AdConstants.wechatAuthCode != null && AdConstants.wechatAuthCode.length() > 0) {
            // A non-empty AdConstants.wechatAuthCode is passed to loginWithWechat once and then
            // cleared, so a later resume doesn't repeat the login. Null or empty means nothing is
            // pending.
            presenter.loginWithWechat(AdConstants.wechatAuthCode);
            AdConstants.wechatAuthCode = null;
        }
    }

    //================================================================
    // private method
    //初始化presenter
    public final void initPresenter() {
        // Must run in onCreate, because onResume dereferences presenter as soon as an auth code is
        // present.
        presenter = new WechatLoginViewModel(LoginActivity.this, this);
        binding.setViewModel(presenter);
    }

    //防重复点击
    public long lastClickTime;

    public boolean isNotDoubleClick() {
        long clickTime = SystemClock.uptimeMillis();
        // Example: after an accepted tap at 3000, taps up to 4000 are rejected and a tap at 4001
        // is accepted. All debounced actions share this one window.
        if (lastClickTime < clickTime - 1000) {
            lastClickTime = clickTime;
            return true;
        } else {
            return false;
        }
    }

    //================================================================
    // action listener
    //结束页面
    @Override
    public void onLoginSucceeded() {
        finish();
    }

    //关闭登录
    @Override
    public void onCloseRequested() {
        if (isNotDoubleClick()) {
            finish();
        }
    }

    //手机号登录
    @Override
    public void onMobileLoginRequested() {
        // Request code 101 is what onActivityResult checks to close this screen after a phone
        // login.
        if (isNotDoubleClick()) {
            Intent intent1 = new Intent(LoginActivity.this, LoginMobileActivity.class);
            startActivityForResult(intent1, 101);
        }
    }

    //跳转用户协议
    @Override
    public void onUserAgreementRequested() {
        if (isNotDoubleClick()) {
            // NetworkUtils reports "NONE" when there is no connection. The user then gets a toast
            // and stays on this screen.
            if (NetworkUtils.getNetworkType(this).equals("NONE")) {
                //没有网络
                Toast.makeText(LoginActivity.this, R.string.connect_error, Toast.LENGTH_SHORT).show();
                return;
            }
            //跳转用户协议
            Intent intent = new Intent(LoginActivity.this, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.user_agreement));
            bundle.putString("url", ApiClient.userAgreementUrl);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    //跳转隐私政策
    @Override
    public void onPrivacyPolicyRequested() {
        // The same offline check as the agreement link, but without the double-click guard.
        if (NetworkUtils.getNetworkType(this).equals("NONE")) {
            //没有网络
            Toast.makeText(LoginActivity.this, R.string.connect_error, Toast.LENGTH_SHORT).show();
            return;
        }
        //跳转隐私政策
        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.privacy));
        bundle.putString("url", ApiClient.privacyUrl);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //activity回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 101 closes the screen. Backing out of phone login returns
        // RESULT_CANCELED and leaves this screen open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
