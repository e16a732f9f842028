/*
 * Builds a ConstellationDetailView from the intent's star parcelable and shows it with a
 * transparent status bar. The view is released in onDestroy before the superclass teardown, and
 * closing passes through a one-second click guard.
 */
package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.ConstellationEntity;

import app.databinding.WeatherDetailBinding;
import app.viewmodel.ConstellationDetailView;
import app.ui.callback.OnRetryListener;

import lib.statusbar.StatusBarUtils;

/**
 * Constellation detail screen for the "star" parcelable. The close callback closes it.
 */
public class ShareActivity extends BaseActivity implements OnRetryListener {
    public WeatherDetailBinding binding;
    public ConstellationDetailView presenter;
    public ConstellationEntity constellation;
    public long lastClickTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        // getParcelableExtra returns null when the key is absent, and that null is passed on to
        // the view.
        constellation = getIntent().getParcelableExtra("star");
        StatusBarUtils.setTransparent(this);
        initPresenter();
    }

    public final void initPresenter() {
        presenter = new ConstellationDetailView(this, this, binding, constellation, this);
        binding.setViewModel(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The view is released first, before the superclass runs its own teardown.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onCloseRequested() {
        if (isClickAllowed()) {
            finish();
        }
    }

    // Ignores clicks that come within one second of the last accepted one.
    public boolean isClickAllowed() {
        // Because lastClickTime starts at 0, the first close passes once uptime exceeds 1000 ms.
        // Each later close needs a gap of more than 1000 ms.
        if (lastClickTime >= SystemClock.uptimeMillis() - 1000) {
            return false;
        } else {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        }
    }
}
