package cn.teldero.xingyunweather.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import app.databinding.DetailBindingBase;
import app.ui.callback.OnSheetListener;
import app.viewmodel.DetailViewModel;

/**
 * 发布帖子
 * Write a new post or edit one (extras id, mood, topic_id, topic_title, pic). RESULT_OK once it is
 * saved, so the list that opened it reloads.
 */
public class WritePostActivity extends BaseActivity implements OnSheetListener {

	public DetailBindingBase binding;

	public DetailViewModel presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_write_post);
		Intent intent = getIntent();
		// Each missing extra arrives as null.
		presenter = new DetailViewModel(this, this, binding, intent.getStringExtra("id"),
				intent.getStringExtra("mood"), intent.getStringExtra("topic_id"),
				intent.getStringExtra("topic_title"), intent.getStringArrayListExtra("pic"));
		binding.setViewModel(presenter);
	}

	/** 选择图片 */
	@Override
	public void onOpen() {
		// 6663 must match the code checked in onActivityResult.
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 6663);
	}

	@Override
	public void onCancel() {
		finish();
	}

	@Override
	public void onSelect() {
		// RESULT_OK makes the list that opened this screen reload.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 6663 && resultCode == RESULT_OK) {
			String path = imagePath(data.getData());
			// A picture whose path cannot be found is skipped.
			if (path != null) {
				presenter.addPicture(path);
			}
		}
	}

	/** The file of a picked picture: a file URI as it is, a content URI through the MediaStore DATA column. */
	public final String imagePath(Uri uri) {
		// A file URI already holds the path, so no query is needed.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		// try-with-resources closes the cursor, and skips the close when query returns null.
		try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending requests so none of them calls back into a finished screen.
		presenter.disposables.clear();
	}
}
