/*
 * Lets the user pick a star sign and returns it to the caller. The current value arrives in the
 * "star" extra and is passed into StarPickerPresenter. The presenter's callbacks then end the page
 * with a result.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.ListItemBinding;
import app.viewmodel.LoadCallback;
import app.viewmodel.StarPickerPresenter;

/**
 * 选择星座页面
 */
public class ChooseStarActivity extends BaseActivity implements LoadCallback {

    public ListItemBinding binding;

    public StarPickerPresenter presenter;
    public String star;

    public long lastClickTime;
    public boolean canClick() {
        if (lastClickTime < SystemClock.uptimeMillis() - 1000) {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        }
        return false;
    }

    public final void initPresenter() {
        presenter = new StarPickerPresenter(this, binding, this,star);
        binding.setItem(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initPresenter, because the presenter takes star as a constructor argument.
        // With no extras, star stays null.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            star = bundle.getString("star");

        }
        setContentView(R.layout.activity_choose_star);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_star);

        initPresenter();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCloseRequested() {
        if (canClick()) {
            // 0 is RESULT_CANCELED, so the caller gets no selection. This path is debounced by
            // canClick.
            setResult(0);
            this.finish();
        }
    }

    @Override
    public void onStarSelected(String msg) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("star", msg);
        intent.putExtras(bundle);
        // -1 is RESULT_OK, and the chosen value goes back under the same "star" key. This path is
        // not debounced.
        setResult(-1, intent);
        this.finish();
    }

}
