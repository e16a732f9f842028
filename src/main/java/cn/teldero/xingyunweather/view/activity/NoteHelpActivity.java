/*
 * Shows a help image inside a scroll view. Tapping the image finishes the page. Touches on the
 * scroll view itself are consumed, so the view does not scroll by finger.
 */
package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.config.AdConstants;
import app.databinding.ScrollImageBinding;
import app.device.util.DeviceUtils;

/**
 * 说明
 *
 */
public class NoteHelpActivity extends BaseActivity {
	
	/** 页面绑定 */
	public ScrollImageBinding binding;
	
	
	/**
	 * 创建
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_help);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_note_help);

		binding.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

        // 适应底部栏
        int topMargin = AdConstants.statusBarHeight;
        // The margin is changed only when the status bar height is below 88 px. For example, a
        // height of 72 gives 72 minus 20 dp in px, passed as the third margin argument. At 88 or
        // more, the margins are left as they are.
        if (topMargin<88) {
            topMargin = topMargin - DeviceUtils.dipToPx(this, 20);
            DeviceUtils.setViewMargins(binding.scrollView, 0, 0, topMargin, 0);
        }
		binding.scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch, so the scroll view never scrolls by
				// dragging.
				return true;
			}
		});
	}

}
