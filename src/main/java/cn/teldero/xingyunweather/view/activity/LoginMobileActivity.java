/*
 * Runs the phone login screen, with PhoneLoginViewModel bound to the layout. Closing finishes
 * without a result, and a successful login sets RESULT_OK before finishing. onDestroy stops the
 * view model's countdown so it doesn't keep running after the screen is gone.
 */
package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.InputDialogBinding;
import app.viewmodel.PhoneLoginViewModel;
import app.ui.callback.OnSwipeListener;

/**
 * 手机号登录
 */
public class LoginMobileActivity extends BaseActivity implements OnSwipeListener {

    //绑定view
    public InputDialogBinding binding;

    //presenter
    public PhoneLoginViewModel presenter;

    //================================================================
    // lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mobile);

        //设置view
        binding = DataBindingUtil.setContentView(LoginMobileActivity.this, R.layout.activity_login_mobile);
        //初始化presenter
        initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is always set in onCreate, so it is non-null here.
        presenter.cancelCountdown();
    }

    //================================================================
    // private method
    //初始化presenter
    public final void initPresenter() {
        // Needs binding to be set first, which onCreate does before calling this.
        presenter = new PhoneLoginViewModel(LoginMobileActivity.this, binding, this);
        binding.setViewModel(presenter);
    }

    //================================================================
    // action listener
    // 退出页面
    @Override
    public void onCloseRequested() {
        finish();
    }

    // 登录成功
    @Override
    public void onLoginSucceeded() {
        // RESULT_OK makes LoginActivity (request 101) close too. onCloseRequested sets no
        // result, which the caller sees as RESULT_CANCELED.
        LoginMobileActivity.this.setResult(RESULT_OK);
        finish();
    }
}
