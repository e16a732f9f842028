/*
 * Shares to WeChat for a friend screen. It reads the friend's id, name and icon from the launch
 * extras, gives them and the binding to a FriendShare view model, and receives ShareActionListener
 * calls back. onShareImage builds a webpage message with a title, a description and a thumbnail
 * and sends it to a WeChat chat session. The refresh receiver it registers lives in wxReceiver and
 * is unregistered in onDestroy.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.databinding.HomeBinding2;
import app.device.util.DeviceUtils;
import app.viewmodel.FriendShare;
import app.ui.callback.ShareActionListener;

/**
 * 星座分享
 */
public class FriendStarActivity extends BaseActivity implements ShareActionListener {

    //绑定view
    public HomeBinding2 binding;

    //入口参数
    public String friendName;
    public String friendIcon;
    public String friendId;

    //presenter
    public FriendShare presenter;

    //微信分享
    public IWXAPI wxApi;

    /**
     * Registered on the first share that passes the install check. Null means nothing is
     * registered, and onDestroy relies on that before unregistering.
     */
    private BroadcastReceiver wxReceiver;

    //================================================================
    // lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_star);

        //入口参数
        //设置view
        binding = DataBindingUtil.setContentView(FriendStarActivity.this, R.layout.activity_friend_star);
        // With no extras, all three fields stay null and FriendShare receives nulls.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            friendId = bundle.getString("id");
            friendName = bundle.getString("name");
            friendIcon = bundle.getString("icon");
        }
        //初始化presenter
        initPresenter();
    }

    @Override
    public void onDestroy() {
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
        super.onDestroy();
    }

    //================================================================
    // private method
    //初始化presenter
    public final void initPresenter() {
        // Runs after the extras have been read, so the view model gets the friend data.
        presenter = new FriendShare(FriendStarActivity.this, this, binding, friendId, friendName, friendIcon);
        binding.setViewModel(presenter);
    }

    //生成transaction
    public final String buildTransaction(final String type) {
        // Example: "webpage" at 12345 ms gives "webpage12345", and a null type gives "12345". Two
        // calls in the same millisecond give the same value.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //================================================================
    // action listener
    //点击取消
    @Override
    public void onCancel() {
        finish();
    }

    //点击分享到微信
    @Override
    public void onShareImage(String url, String title, String description, Bitmap bitmap) {
        // APP_ID是在微信开放平台上绑定开发者账号后，由微信开放平台生成的
        wxApi = WXAPIFactory.createWXAPI(FriendStarActivity.this, "YOUR_WECHAT_APP_ID", true);
        // A new API object replaces wxApi on every share. The receiver reads the field when a
        // broadcast arrives, so it always uses the latest one. If WeChat is missing, this shows a
        // toast and returns before anything is registered.
        if (!DeviceUtils.isWeChatInstalled(this, wxApi)) {
            Toast.makeText(this, R.string.not_install_wx, Toast.LENGTH_SHORT).show();
            return;
        }

        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The receiver is registered only once, and later shares reuse it.
        if (wxReceiver == null) {
            wxReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                }
            };
            // Re-registers the app id whenever WeChat sends this refresh broadcast.
            registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }


        //初始化一个WXWebpageObject对象
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        // Falls back to the bundled share image when the caller passes no bitmap.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wx_share_img);
        }
        // The bytes DeviceUtils.bitmapToSquareJpeg returns for the bitmap become the message
        // thumbnail.
        byte[] thumb = DeviceUtils.bitmapToSquareJpeg(bitmap, true);
        msg.thumbData = thumb;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends the message to a chat, not to the timeline or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        wxApi.sendReq(req);
    }
}
