/*
 * Shows a login prompt as a full activity. It binds MenuViewModel through setInfo and plays a
 * shake animation on dialogRoot when it opens. The prompt either opens LoginActivity and closes
 * itself, or just closes. The back key is swallowed, so one of those two callbacks is the only way
 * out.
 */
package cn.teldero.xingyunweather.view.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.BounceInterpolator;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.ActionDialogBinding;
import app.viewmodel.MenuViewModel;
import app.ui.callback.OnPageNavListener;

/**
 * 登录的弹框
 */
public class LoginDialogActivity extends BaseActivity implements OnPageNavListener {

    //绑定view
    public ActionDialogBinding binding;

    //presenter
    public MenuViewModel presenter;

    //================================================================
    // lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_dialog);

        //设置view
        binding = DataBindingUtil.setContentView(LoginDialogActivity.this, R.layout.activity_login_dialog);
        //初始化presenter
        initPresenter();
        // Runs after initPresenter, once binding holds the view the animation targets.
        shakeLoginButton();
    }

    //================================================================
    // private method
    //初始化presenter
    public final void initPresenter() {
        presenter = new MenuViewModel(LoginDialogActivity.this, this, binding);
        binding.setInfo(presenter);
    }

    public final void shakeLoginButton() {
        // The cast requires the login_shake resource to have a set as its root element.
        AnimatorSet shakeAnim = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.login_shake);
        shakeAnim.setTarget(binding.dialogRoot);
        // On an AnimatorSet, the duration and interpolator apply to every child, so all of them
        // run for 900 ms with a bounce curve.
        shakeAnim.setDuration(900);
        shakeAnim.setInterpolator(new BounceInterpolator());
        shakeAnim.start();
    }

    //================================================================
    // action listener
    //点击切换页面
    @Override
    public void onLoginRequested() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing here means backing out of LoginActivity doesn't return to this prompt.
        finish();
    }

    //点关闭
    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 重写按下返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed, so the dialog closes only through onLoginRequested or
            // onCloseRequested.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
