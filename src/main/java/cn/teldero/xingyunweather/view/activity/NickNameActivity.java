/*
 * Edits a nick name. The current name arrives under "nick_name", is shown in the input with the
 * cursor at its end, and the entered text is returned under the same key. PhoneInputViewModel is
 * created with the initial name and calls onText when text is submitted. Closing goes through a
 * one-second tap guard.
 */
package cn.teldero.xingyunweather.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.SearchBarBinding;
import app.viewmodel.PhoneInputViewModel;
import app.ui.callback.OnInputListener;

public class NickNameActivity extends BaseActivity implements OnInputListener {
	
	public PhoneInputViewModel presenter;

	public SearchBarBinding binding;

    public String nickName;
    
    public long lastClickTime;

	/**
	 * Returns true at most once per second, so repeated taps are ignored.
	 */
	public boolean isNotRapidClick() {
		// Worked example: with lastClickTime at 5000 ms, a tap at uptime 5800 gives 5000 < 4800,
		// which is false, so it is ignored; a tap at 6100 passes and stores 6100. The first tap
		// passes once uptime exceeds 1000 ms.
		if (lastClickTime < SystemClock.uptimeMillis() - 1 * 1000) {
			lastClickTime = SystemClock.uptimeMillis();
			return true;
		}
		return false;
	}
    
	public final void initPresenter() {
		// nickName must already be read from the extras. It is null when the screen was opened
		// without extras.
		presenter = new PhoneInputViewModel(this, this, nickName);
		binding.setData(presenter);
	}

	/**
	 * Returns the entered nick name to the caller.
	 */
	@Override
	public void onText(String text) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("nick_name", text);
		intent.putExtras(bundle);
		// Only this path returns RESULT_OK. Finishing through onCloseRequested sets no result, so the
		// caller gets RESULT_CANCELED.
		setResult(Activity.RESULT_OK, intent);
		finish();
	}


	@Override
	public void onCloseRequested() {
		if (isNotRapidClick()) {
			finish();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When there are no extras, nickName stays null and the input starts empty.
            nickName = bundle.getString("nick_name");
        }
		setContentView(R.layout.activity_nickname);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_nickname);
		initPresenter();
        binding.nicknameInput.setText(nickName);
        // Puts the cursor after the last character, so typing continues at the end of the existing
        // name.
        binding.nicknameInput.setSelection(binding.nicknameInput.getText().toString().length());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
