package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.DetailBindingBase;
import app.viewmodel.DetailViewModel;
import cn.teldero.xingyunweather.R;

/**
 * 发帖页面: a new post (optionally under topic_id/topic_title) or an edit of one (id, mood,
 * topic_id, topic_title); a published post returns RESULT_OK.
 */
public class WritePostActivity extends BaseActivity {

    public DetailBindingBase binding;

    public DetailViewModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_post);
        presenter = new DetailViewModel(this, binding, getIntent().getExtras());
        binding.setViewModel(presenter);
    }
}
