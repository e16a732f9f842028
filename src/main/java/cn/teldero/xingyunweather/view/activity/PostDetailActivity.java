/*
 * Shows one post through a PostDetailViewModel, which calls back here to share, preview images,
 * close the screen and report like or comment changes. The post and its id come from the launching
 * intent. The index from the intent is echoed back in the result so the caller can match the
 * change to its entry. Sharing sends a webpage card to a WeChat chat, and closing is throttled by
 * a one-second click guard.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.PostListEntity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.databinding.CommentBindingBase;
import app.device.util.DeviceUtils;
import app.viewmodel.PostDetailViewModel;
import app.ui.callback.ShareCallback;

import lib.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class PostDetailActivity extends BaseActivity implements ShareCallback {
    public CommentBindingBase binding;
    public PostDetailViewModel presenter;
    public IWXAPI wxApi;
    private BroadcastReceiver wxReceiver;
    public String postId;
    public PostListEntity.PostEntity post;
    /**
     * This stays -1 only when the intent has no extras at all. With extras but no index key,
     * getInt yields 0.
     */
    public int index = -1;
    /**
     * Holds the uptime of the last accepted close click. It is 0 until the first one.
     */
    public long lastClickTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_detail);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.edit_note_black_bg));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // Each extra is read in its own try block, so a failing read leaves only that one
                // field at its default.
                post = (PostListEntity.PostEntity) extras.getSerializable("post");
            } catch (Exception e) {

            }
            try {
                postId = extras.getString("post_id");
            } catch (Exception e) {

            }
            try {
                index = extras.getInt("index");
            } catch (Exception e) {

            }
        }
        // The view model gets post and postId as they were read, so either one may be null.
        initPresenter();
    }

    /**
     * Each call replaces the pending result, so the caller sees only the latest like and comment
     * state, keyed by index and id.
     */
    @Override
    public void onPostStateChanged(String id, int isLike, String likeNum, int commentNum) {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putInt("index", index);
        data.putString("id", id);
        data.putInt("like", isLike);
        data.putString("like_num", likeNum);
        data.putInt("comment_num", commentNum);
        intent.putExtras(data);
        // This only sets the result. The screen stays open, and the result is delivered when it
        // finishes.
        setResult(RESULT_OK, intent);
    }

    public final void initPresenter() {
        presenter = new PostDetailViewModel(
                binding,
                this,
                this,
                post,
                postId);
        binding.setViewModel(presenter);
    }

    @Override
    public void onShareImage(String url, String title, String description, Bitmap bitmap) {
        // This follows the same share flow as the profile screen: a new API object, registration,
        // a one-time refresh receiver, then the card.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (DeviceUtils.isWeChatInstalled(this, wxApi)) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            if (wxReceiver == null) {
                wxReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                };
                registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            if (bitmap == null) {
                // Without a bitmap, the launcher icon becomes the thumbnail.
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                msg.thumbData = DeviceUtils.bitmapToSquareJpeg(bm, true);
            } else {
                msg.thumbData = DeviceUtils.bitmapToSquareJpeg(bitmap, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        } else {
            Toast.makeText(this, R.string.not_install_wx, Toast.LENGTH_SHORT).show();
        }
    }

    public final String createTransactionId(String type) {
        // For example, "webpage" at 12345 ms gives "webpage12345", and a null type gives "12345".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        // Only a receiver that a share registered is removed here.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPreviewImages(ArrayList<String> imageUrls, int position) {
        // Opens the image viewer at the given position within the URL list.
        startActivity(ShowImageActivity.createIntent(
                this,
                imageUrls,
                position));
    }

    @Override
    public void onCloseRequested() {
        if (isClickAllowed()) {
            finish();
        }
    }

    // Ignores clicks that come within one second of the last accepted one.
    public boolean isClickAllowed() {
        // Example: a click accepted at 5000 ms blocks one at 5600 (5000 >= 4600) and allows one at
        // 6200 (5000 < 5200).
        if (lastClickTime >= SystemClock.uptimeMillis() - 1000) {
            return false;
        } else {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        }
    }
}
