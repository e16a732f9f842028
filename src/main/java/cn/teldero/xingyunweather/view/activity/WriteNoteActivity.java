package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.MainScreenBinding;
import app.viewmodel.AwardViewModel;
import cn.teldero.xingyunweather.R;

/**
 * 写心情页面: a new note for today (the weather extras and the date) or an edit of one (id, mood,
 * topic_id).
 */
public class WriteNoteActivity extends BaseActivity {

    public MainScreenBinding binding;

    public AwardViewModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_note);
        presenter = new AwardViewModel(this, binding, getIntent().getExtras());
        binding.setViewModel(presenter);
    }
}
