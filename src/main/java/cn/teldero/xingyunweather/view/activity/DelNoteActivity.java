/*
 * Shows an animated GIF and closes on either title-bar button. No result is set, so a caller gets
 * the default canceled result.
 */
package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import com.bumptech.glide.Glide;

import app.databinding.TitleBarBinding2;

import lib.statusbar.StatusBarUtils;

public class DelNoteActivity extends BaseActivity {

    public TitleBarBinding2 binding;

    public final void initViews() {
        // Glide loads the drawable as a GIF, so it animates inside logoImage.
        Glide.with(this).asGif().load(R.drawable.del_star).into(binding.logoImage);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The share button closes the page too, the same as the back button.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_note);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_del_note);

        StatusBarUtils.setTransparent(this);

        initViews();

    }

}
