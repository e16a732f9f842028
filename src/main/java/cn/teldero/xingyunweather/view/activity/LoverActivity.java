/*
 * Shows the match between two star signs. It reads "my_star" and "lover_star" from the extras,
 * makes the status bar transparent, and binds ConstellationPairViewModel through setModel. Picking
 * a sign opens ChooseStarActivity with request code 101. A RESULT_OK passes the returned "star" to
 * presenter.refresh, and a cancel calls presenter.empty.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.ScrollTitleBinding;
import app.viewmodel.ConstellationPairViewModel;
import app.ui.callback.OnTextSubmitListener;

import lib.statusbar.StatusBarUtils;

/**
 * 星座配对
 */
public class LoverActivity extends BaseActivity implements OnTextSubmitListener {

    //绑定view
    public ScrollTitleBinding binding;

    //presenter
    public ConstellationPairViewModel presenter;

    //入口参数
    public String myStar;
    public String loverStar;

    //================================================================
    // lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lover);

        //入口参数
        //设置view
        binding = DataBindingUtil.setContentView(LoverActivity.this, R.layout.activity_lover);
        // Runs after the content view is set, so it applies to the finished layout.
        StatusBarUtils.setTransparent(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            myStar = bundle.getString("my_star");
            loverStar = bundle.getString("lover_star");
        }
        //初始化presenter
        initPresenter();
    }

    //================================================================
    // private method
    //初始化presenter
    public final void initPresenter() {
        // Runs after the extras are read, so missing ones reach the view model as null.
        presenter = new ConstellationPairViewModel(LoverActivity.this, this, binding, myStar, loverStar);
        binding.setModel(presenter);
    }

    //================================================================
    // action listener
    //结束页面
    @Override
    public void onCloseRequested() {
        finish();
    }


    //选择星座
    @Override
    public void onStarPickerRequested(String star) {
        Intent intent = new Intent(LoverActivity.this, ChooseStarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("star", star);
        intent.putExtras(bundle);
        // Sends the current sign in the "star" extra. Code 101 is the one onActivityResult acts
        // on.
        startActivityForResult(intent, 101);
    }

    //选择星座返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the chosen sign is read from the "star" extra of the returned
                // intent.
                String data1 = data.getStringExtra("star");
                presenter.refresh(data1);
            } else if (resultCode == RESULT_CANCELED) {
                // RESULT_CANCELED, which covers backing out of the picker, clears the pairing
                // through empty().
                presenter.empty();
            }
        }
    }
}
