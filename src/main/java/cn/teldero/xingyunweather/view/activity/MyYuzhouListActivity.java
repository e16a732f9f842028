/*
 * Shows the user's own posts through PostListViewModel and turns each card action into navigation:
 * pictures open full screen, delete asks for confirmation, a tap opens the post detail page for a
 * result, and edit opens the post editor prefilled. The context field is set in onCreate before
 * initList, and the card callbacks use it. Every onResume reloads page 1. A result coming back
 * from the detail page is applied to the row at the index that page returns.
 */
package cn.teldero.xingyunweather.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import app.databinding.HeaderBinding;
import app.device.util.StatsTracker;
import app.viewmodel.PostListViewModel;
import app.ui.callback.OnCardActionListener;
import app.ui.callback.OnLoadListener;
import app.viewmodel.PostItemViewModel;

import lib.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class MyYuzhouListActivity extends BaseActivity implements OnLoadListener {

	public HeaderBinding binding;

	public PostListViewModel presenter;
	
	public Context context;
	
	/**
	 * Needs binding to be assigned first. The callbacks read the presenter field only when a card
	 * is used, which is after the constructor has returned and the field is set.
	 */
	public final void initList() {
		presenter = new PostListViewModel(this, this, binding, new OnCardActionListener() {
			@Override
			public void onViewPicture(View view, PostItemViewModel model) {
				showImage(model.getPost().getPicture(), 0);
			}

			@Override
			public void onDelete(View view, PostItemViewModel model) {
				// Logs a tracking event, with the current time in milliseconds as text, before
				// showing the confirmation.
				StatsTracker.getInstance(context).track(
						"1004", "xy_xq", null, null, System.currentTimeMillis() + "");
				// Both the post id and its list position go to the presenter.
				presenter.showDeleteConfirm(model.getPost().getId(), model.getPosition());
			}

			@Override
			public void onOpenPost(View view, PostItemViewModel model) {
				Intent intent = new Intent(context, PostDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("post", model.getPost());
				// The detail page is expected to hand this index back under "index", which
				// onActivityResult uses to find the row.
				bundle.putInt("index", model.getPosition());
				intent.putExtras(bundle);
				// Request code 101 must match the check in onActivityResult, or the changes made
				// on the detail page are never applied.
				startActivityForResult(intent, 101);
			}

			@Override
			public void onEditPost(View view, PostItemViewModel model) {
				Intent intent = new Intent(context, WritePostActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("id", model.getPost().getId());
				bundle.putString("mood", model.getPost().getContent());
				try { // the post may have no topic
					// An exception from a null or empty topic list is swallowed, so the editor
					// still gets the id, mood and picture entries, just without topic keys.
					bundle.putString("topic_id", ((SpreadEntity) model.getPost().getTopic_info().get(0)).getId());
					bundle.putString("topic_title", ((SpreadEntity) model.getPost().getTopic_info().get(0)).getName());
				} catch (Exception ignored) {
				}
				bundle.putStringArrayList("pic", model.getPost().getPicture());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		binding.setData(presenter);
	}   

	/**
	 * Shows the pictures full screen.
	 *
	 * @param pictureUrls  picture URLs
	 * @param pos          index of the first picture to show
	 */
	public void showImage(ArrayList<String> pictureUrls, int pos) {
		startActivity(ShowImageActivity.createIntent(this, pictureUrls, pos));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initList, because every card callback builds its intents and tracking
		// calls from this context.
		context=this;
		setContentView(R.layout.activity_my_yuzhou_list);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_my_yuzhou_list);
		
        StatusBarUtils.setColor(this, getResources().getColor(R.color.edit_note_black_bg));
		// Called after the binding exists, since the presenter is created with it.
		initList();
	}

	@Override
    public void onCloseRequested() {
	    finish();
    }

	@Override
    public void onWritePostRequested() {
		// Logs a tracking event, then opens the editor with no extras, so it starts with an empty
		// post.
		StatsTracker.getInstance(context).track("1002", "xy_xq", null, "list", System.currentTimeMillis()+"");
		startActivity(new Intent(context, WritePostActivity.class));
    }

    /**
     * Applies the changes made on the post detail page to the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail page opened with code 101 that end with RESULT_OK are
        // applied. In that case the returned intent is read without a null check.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			Bundle  bundle = data.getExtras();
			int index = bundle.getInt("index");
			String id = bundle.getString("id");
			int like = bundle.getInt("like");
			String like_num = bundle.getString("like_num");
			int comment_num = bundle.getInt("comment_num");
			// For example, if index 3 comes back with a new like state and counts, only row 3 is
			// updated, and the list is not reloaded.
			presenter.updatePostStatus(index, id, like, like_num, comment_num);
        }
    }
    
	@Override
	public void onResume() {
		super.onResume();
		// Page 1 is reloaded on every resume, including the first one after onCreate, so returning
		// from the editor shows newly written or edited posts.
		presenter.loadPosts(1);
	}
	
}
