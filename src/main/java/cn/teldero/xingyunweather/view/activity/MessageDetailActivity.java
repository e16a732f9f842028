/*
 * Shows one notification message. It reads "message", "time" and "id" from the launch extras,
 * builds CardViewModel2 from them, and binds it as the layout's view model. Closing is debounced
 * through isNotDoubleClick.
 */
package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.HeaderBaseBinding;
import app.viewmodel.CardViewModel2;
import app.ui.callback.OnVisibilityListener;

/**
 * 消息通知详情
 */
public class MessageDetailActivity extends BaseActivity implements OnVisibilityListener {

    //绑定view
    public HeaderBaseBinding binding;

    //入口参数
    public String message;
    public String time;
    public int id;

    //presenter
    public CardViewModel2 presenter;

    //================================================================
    // lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);

        //入口参数
        //设置view
        binding = DataBindingUtil.setContentView(MessageDetailActivity.this, R.layout.activity_message_detail);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            message = bundle.getString("message");
            time = bundle.getString("time");
            // getInt gives 0 when "id" is absent, and when there is no bundle at all message and
            // time stay null.
            id = bundle.getInt("id");
        }
        //初始化presenter
        initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //================================================================
    // private method
    //初始化presenter
    public final void initPresenter() {
        // Receives only the data and the context, not the binding.
        presenter = new CardViewModel2(MessageDetailActivity.this, message, time, id);
        binding.setViewModel(presenter);
    }

    //防重复点击
    public long lastClickTime;

    public boolean isNotDoubleClick() {
        long clickTime = SystemClock.uptimeMillis();
        // Example: with lastClickTime 0, a tap at uptime 800 is rejected because 0 < -200 is
        // false. Once uptime passes 1000 ms the first tap is accepted, and then further taps need
        // a gap of more than 1000 ms.
        if (lastClickTime < clickTime - 1000) {
            lastClickTime = clickTime;
            return true;
        } else {
            return false;
        }
    }

    //================================================================
    // action listener
    //点击关闭
    @Override
    public void onCloseRequested() {
        // Rapid taps finish the screen only once.
        if (isNotDoubleClick()) {
            finish();
        }
    }
}
