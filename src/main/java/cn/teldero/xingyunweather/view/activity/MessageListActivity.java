package cn.teldero.xingyunweather.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.RecyclerPanelBindingBase;
import app.viewmodel.MessageListViewModel;
import app.ui.callback.OnPlayerListener;

public class MessageListActivity extends BaseActivity implements OnPlayerListener {

	public RecyclerPanelBindingBase binding;
	public MessageListViewModel presenter;

	public long lastClickTime;

	/**
	 * Returns true at most once per second, so repeated taps are ignored.
	 */
	public boolean isNotRapidClick() {
		// lastClickTime starts at 0, so the first call passes once uptime exceeds one second.
		// Example: last accepted at 5000 ms, a call at 5800 fails (5000 < 4800 is false) and a
		// call at 6001 passes.
		if (lastClickTime < SystemClock.uptimeMillis() - 1 * 1000) {
			lastClickTime = SystemClock.uptimeMillis();
			return true;
		}
		return false;
	}

	public final void initPresenter() {
		presenter = new MessageListViewModel(this, this, binding);
		binding.setViewModel(presenter);
	}

	@Override
	public void onBackPressed() {
		// Back goes through onCloseRequested so it shares the one-second guard, and a second back
		// press within that second is ignored.
		onCloseRequested();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		// binding must be assigned here, before initPresenter, which passes it to the view model.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_message_list);

		initPresenter();
	}

	@Override
	public void onCloseRequested() {
		if (isNotRapidClick()) {
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Opens the detail page of a post.
	 *
	 * @param postId id of the post
	 */
	@Override
	public void onPostDetailRequested(String postId) {
		Intent intent = new Intent(MessageListActivity.this, PostDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("post_id", postId);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Opens the detail page of a message.
	 *
	 * @param message text of the message
	 * @param time    time of the message
	 * @param id      id of the message
	 */
	@Override
	public void onMessageDetailRequested(String message, String time, int id) {
		Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
		Bundle  bundle = new Bundle();
		bundle.putString("message", message);
		bundle.putString("time", time);
		bundle.putInt("id", id);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
}
