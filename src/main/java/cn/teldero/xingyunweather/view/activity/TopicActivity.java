/*
 * Shows a refreshable post list for one topic, whose id, title and picture come from the launching
 * Intent extras and are handed to a RefreshViewModel bound to the layout. The view model calls
 * back through PostListCallback for login, close, image preview, post detail, sharing and writing
 * a post. Post detail and write screens are started with request codes 102 and 101, and
 * onActivityResult uses those codes to patch one row or reload the first page. Sharing sends a web
 * page card to a WeChat chat, and a broadcast receiver registered on the first share lives until
 * onDestroy.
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

import app.databinding.RefreshListBinding;
import app.device.util.DeviceUtils;
import app.viewmodel.RefreshViewModel;
import app.ui.callback.PostListCallback;

import lib.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class TopicActivity extends BaseActivity implements PostListCallback {
    public Context context;
    public RefreshViewModel presenter;
    public RefreshListBinding binding;

    public String topicId, topicTitle, topicPic;

    // IWXAPI 是第三方app和微信通信的openapi接口
    public IWXAPI wxApi;

    private BroadcastReceiver wxReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.activity_topic);

        // Extras are read before initPresenter, because the view model is built with topicId,
        // topicPic and topicTitle; without extras they stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            topicId = bundle.getString("id");
            topicTitle = bundle.getString("title");
            topicPic = bundle.getString("pic");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic);
        // 状态栏底色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.edit_note_black_bg));
        // Order matters: binding must already be assigned, since initPresenter passes it to the
        // view model and sets the view model as its data.
        initPresenter();
        presenter.refreshIfEmpty();
    }

    @Override
    public void onLoginRequested() {
        // Debounced by isClickAllowed, so a second tap within a second does not open LoginActivity
        // twice.
        if (isClickAllowed()) {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onPreviewImages(ArrayList<String> previewImages, int position) {
        startActivity(ShowImageActivity.createIntent(this, previewImages, position));
    }

    @Override
    public void onPostClick(PostListEntity.PostEntity postEntity, int index) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post", postEntity);
        bundle.putInt("index", index);
        intent.putExtras(bundle);
        // Request code 102 routes the reply to the branch in onActivityResult that updates this
        // post's row by index.
        startActivityForResult(intent, 102);
    }

    @Override
    public void onSharePost(String url, String title, String desp, Bitmap icon) {
        // A new IWXAPI is created on every share and stored in wxApi, which the receiver below
        // reads when the refresh broadcast arrives.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        Boolean isPaySupported = DeviceUtils.isWeChatInstalled(this, wxApi);
        if (isPaySupported) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // The receiver is registered only on the first share; later shares reuse it, and
            // onDestroy unregisters it.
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
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desp;

            // Without a supplied icon, the launcher icon becomes the thumbnail.
            if (icon == null) {
                icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            }
            Bitmap thumbBmp = icon;
            msg.thumbData = DeviceUtils.bitmapToSquareJpeg(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is the prefix plus the current time in milliseconds; for
            // example, prefix webpage and time 12345 give webpage12345.
            req.transaction = appendTimestamp("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        } else {
            Toast.makeText(this, R.string.not_install_wx, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openWritePost() {
        if (isClickAllowed()) {
            Intent intent = new Intent(context, WritePostActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topic_id", topicId);
            bundle.putString("topic_title", topicTitle);
            intent.putExtras(bundle);
            // Request code 101 makes a successful post reload the first page of the list.
            startActivityForResult(intent, 101);
        }
    }

    public final String appendTimestamp(final String prefix) {
        // A null prefix yields only the millisecond digits, rather than a string that begins with
        // null.
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }

    public final void initPresenter() {
        presenter = new RefreshViewModel(this, context, binding, this, topicId, topicPic, topicTitle);
        binding.setData(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    presenter.loadPosts(1, null);
                    // Passes RESULT_OK on to the screen that started this one, so that screen
                    // learns a post was written.
                    setResult(RESULT_OK);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK reply is read as carrying extras; absent int keys read as 0 and
                    // absent strings as null.
                    Bundle extras = data.getExtras();
                    int index = extras.getInt("index");
                    String postId = extras.getString("id");
                    int likState = extras.getInt("like");
                    String likeNum = extras.getString("like_num");
                    int commentNum = extras.getInt("comment_num");
                    presenter.updatePostState(index, postId, likState, likeNum, commentNum);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy and then cleared, so it is never unregistered twice.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public long lastClickTime;

    public boolean isClickAllowed() {
        // Accepts a click only if the last accepted one is more than 1000 ms of uptime ago. With
        // lastClickTime 5000, a call at 5800 fails (5000 < 4800 is false), while one at 6100
        // passes and stores 6100.
        if (lastClickTime < SystemClock.uptimeMillis() - 1000) {
            lastClickTime = SystemClock.uptimeMillis();
            return true;
        } else {
            return false;
        }
    }
}
