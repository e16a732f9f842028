/*
 * Shows the widget layout with an ActionViewModel bound to it, which receives this activity as its
 * OnAdLoadListener. The only callback handled here is a close request, which finishes the screen
 * at most once per second.
 */
package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.ToolbarBinding2;
import app.ui.callback.OnAdLoadListener;
import app.viewmodel.ActionViewModel;

public class WidgetActivity extends BaseActivity implements OnAdLoadListener {
    public ActionViewModel presenter;
    public ToolbarBinding2 binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget);
        // initPresenter needs the binding assigned just above.
        initPresenter();

    }

    public final void initPresenter() {
        presenter = new ActionViewModel(this, this);
        binding.setViewModel(presenter);
    }

    @Override
    public void onCloseRequested() {
        // Close requests within 1000 ms of the last accepted one are ignored, so finish is
        // requested at most once per second.
        if (isClickAllowed()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public long lastClickTime;

    public boolean isClickAllowed() {
        // lastClickTime starts at 0, so the first request passes once uptime exceeds 1000 ms; each
        // accepted call stores the current uptime as the new start of the window.
        if (lastClickTime < SystemClock.uptimeMillis() - 1000) {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        } else {
            return false;
        }
    }
}
