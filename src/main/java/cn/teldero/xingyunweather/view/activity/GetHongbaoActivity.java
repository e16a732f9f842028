/*
 * Shows a red-packet claim screen. It passes the "has_get" flag from the extras and the binding to
 * StatusButtonController, and handles that controller's close and login requests.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.BaseCardBinding;
import app.viewmodel.StatusButtonController;
import app.ui.callback.OnPageStateListener;

/**
 * 领取红包
 */
public class GetHongbaoActivity extends BaseActivity implements OnPageStateListener {

    //presenter
    public StatusButtonController presenter;

    //绑定view
    public BaseCardBinding binding;

    //是否领取过红包
    public boolean hasGet;

    //================================================================
    // lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_hongbao);

        //入口参数
        //设置view
        binding = DataBindingUtil.setContentView(GetHongbaoActivity.this, R.layout.activity_get_hongbao);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean gives false when the key is absent, and when there is no bundle at all
            // hasGet also stays false.
            hasGet = bundle.getBoolean("has_get");
        }
        //初始化presenter
        initPresenter();
    }

    //================================================================
    // private method
    //初始化presenter
    public final void initPresenter() {
        // Runs after hasGet is read, so the controller sees the claim state.
        presenter = new StatusButtonController(GetHongbaoActivity.this, binding, this, hasGet);
        binding.setViewModel(presenter);
    }

    //================================================================
    // action listener

    /**
     * 关闭页面
     */
    @Override
    public void onCloseRequested() {
        finish();
    }

    /**
     * 登录
     */
    @Override
    public void onLoginRequested() {
        // This screen stays on the back stack, so the user comes back here after logging in.
        Intent intent = new Intent(GetHongbaoActivity.this, LoginActivity.class);
        startActivity(intent);
    }
}
