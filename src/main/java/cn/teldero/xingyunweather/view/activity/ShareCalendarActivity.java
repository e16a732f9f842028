/*
 * Shows a calendar share sheet for one month. onCreate reads the year, month, calendar entries and
 * money text from the intent and builds a CalendarShare view model with them. It then slides the
 * share button layout up from the bottom. Back is throttled by a one-second click guard, and the
 * view model is released when the screen is destroyed.
 */
package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.CalendarEntity;

import app.databinding.CalendarFragmentBinding;
import app.viewmodel.CalendarShare;
import app.ui.callback.OnBackListener;

import lib.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class ShareCalendarActivity extends BaseActivity implements OnBackListener {
    public CalendarShare presenter;
    public CalendarFragmentBinding binding;
    public int year, month;
    public ArrayList<CalendarEntity> calendarList;
    public String money;
    public long lastClickTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_calendar);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_calendar);
        Bundle extras = getIntent().getExtras();
        // Without extras, year and month stay 0 and the list and money text stay null. getInt also
        // yields 0 for a missing key.
        if (extras != null) {
            year = extras.getInt("year");
            month = extras.getInt("month");
            calendarList = extras.getParcelableArrayList("calendar_list");
            money = extras.getString("money");
        }
        StatusBarUtils.setColor(this, getResources().getColor(R.color.edit_note_black_bg));
        initPresenter();
        // This runs after the binding exists, because the animation targets
        // binding.shareButtonLayout.
        startEnterAnimation();
    }

    public final void initPresenter() {
        // The arguments are positional, so the year, month, list and money text must keep the
        // constructor's order.
        presenter = new CalendarShare(this, this, binding, year, month, this, calendarList, money);
        binding.setModel(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The view model is released before the superclass teardown runs.
        presenter.release();
        super.onDestroy();
    }

    public final void startEnterAnimation() {
        // The share_bottom_up animation is played only on the share button layout, not on the
        // whole screen.
        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.share_bottom_up);
        binding.shareButtonLayout.startAnimation(slideIn);
    }

    @Override
    public void onBack() {
        if (isClickAllowed()) {
            finish();
        }
    }

    // Ignores clicks that come within one second of the last accepted one.
    public boolean isClickAllowed() {
        // Example: after a press accepted at 8000 ms, a back press at 8900 is dropped (8000 >=
        // 7900) and one at 9100 passes (8000 < 8100).
        if (lastClickTime >= SystemClock.uptimeMillis() - 1000) {
            return false;
        } else {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        }
    }
}
