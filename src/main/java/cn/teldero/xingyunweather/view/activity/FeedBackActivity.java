/*
 * Hosts the feedback page. FeedbackViewModel is built with this activity as its page listener and
 * is set as the binding's searchInfo variable. The only callback handled here, onCloseRequested,
 * closes the page.
 */
package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.ActivityFeedBackBinding;
import app.ui.callback.OnPageLoadListener;
import app.viewmodel.FeedbackViewModel;

/**
 * 发表意见页面
 */
public class FeedBackActivity extends BaseActivity implements OnPageLoadListener {

    public FeedbackViewModel presenter;

    public ActivityFeedBackBinding binding;

    public long lastClickTime;
    /**
     * Accepts a call only when more than 1000 ms have passed since the last accepted one. Because
     * the time starts at zero, the first call passes once uptime exceeds one second.
     */
    public boolean canClick() {
        if (lastClickTime < SystemClock.uptimeMillis() - 1000) {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        }
        return false;
    }

    public final void initPresenter() {
        presenter = new FeedbackViewModel(this, this);
        binding.setSearchInfo(presenter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);

        initPresenter();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Debounced, so repeated close requests finish the page only once.
     */
    @Override
    public void onCloseRequested() {
        if (canClick()) {
            this.finish();
        }
    }

}
