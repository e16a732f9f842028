/*
 * Shows one web page, whose url and title come from the Intent extras, through a WebPagePresenter
 * bound to a layout that holds a WebView. The presenter calls back through OnShareClickListener;
 * those callbacks share the page to a WeChat chat, open the profile, no-chance and award screens,
 * walk back through WebView history, and drive rewarded video ads. Ad results go back to the page
 * by loading javascript: URLs that call page functions. The WebView is paused and resumed with the
 * activity and is detached and destroyed on close or destroy, and the WeChat receiver registered
 * on the first share is removed in onDestroy.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.databinding.WebBinding;
import app.service.RewardAdCallback;
import app.service.RewardAdManager;
import app.device.util.NetworkUtils;
import app.device.util.DeviceUtils;
import app.ui.callback.OnShareClickListener;
import app.viewmodel.WebPagePresenter;

/**
 * Web page screen. Share, close, add-friend, no-chance, award-dialog and reward-ad actions arrive
 * through OnShareClickListener.
 */
public class WebActivity extends BaseActivity implements OnShareClickListener {
    public Context context;
    public WebPagePresenter presenter;
    public WebBinding binding;

    // IWXAPI 是第三方app和微信通信的openapi接口
    public IWXAPI wxApi;

    public String url;
    public String title;

    public Handler handler;

    private BroadcastReceiver wxReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.activity_web);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);

        // Extras are read after the binding exists but before initPresenter, which passes title
        // and url to the presenter; without extras both stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }

        // Created on the main thread, so work that onRewardAdRequested posts runs on the UI thread.
        handler  = new Handler();
        initPresenter();
    }

    @Override
    public void onShare(String url, String title, String desp, Bitmap icon) {
        // A fresh IWXAPI is stored in wxApi on every share, and the refresh receiver below uses
        // whichever instance is current.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        Boolean isPaySupported = DeviceUtils.isWeChatInstalled(this, wxApi);
        if (isPaySupported) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // Registered only on the first share, so repeated shares add no receivers; onDestroy
            // unregisters it.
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

            // Without a supplied icon, wx_share_img becomes the thumbnail; the bitmap is turned
            // into square JPEG bytes for thumbData.
            if (icon == null) {
                icon = BitmapFactory.decodeResource(getResources(), R.drawable.wx_share_img);
            }
            Bitmap thumbBmp = icon;
            msg.thumbData = DeviceUtils.bitmapToSquareJpeg(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The tag is webpage followed by the millisecond clock, as built by appendTimestamp.
            req.transaction = appendTimestamp("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        } else {
            Toast.makeText(this, R.string.not_install_wx, Toast.LENGTH_SHORT).show();
        }
    }

    public final String appendTimestamp(final String prefix) {
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }

    public final void initPresenter() {
        presenter = new WebPagePresenter(this, this, title, url, binding);
        binding.setViewModel(presenter);
    }

    @Override
    public void onCloseRequested() {

        // WebView methods must be called on the thread that created the view, so the work is run
        // on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With page history, a close acts as browser back; it finishes the screen only
                // from the first page.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                    try {
                        // The WebView is removed from its parent before destroy. Failures are
                        // ignored, and onDestroy repeats this cleanup.
                        ViewParent parent = binding.webView.getParent();
                        if (parent != null && parent instanceof ViewGroup) {
                            ((ViewGroup)parent).removeView(binding.webView);
                        }
                        binding.webView.destroy();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onAddFriendRequested() {
        // 跳转到个人主页
        Intent intent = new Intent(context, PersonDataActivity.class);
        Bundle bundle = new Bundle();

        // 标记跳转类型
        bundle.putBoolean("is_mine", false);
        bundle.putBoolean("is_edit", false);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onNoChanceRequested() {
        startActivity(new Intent(this, NoChooseActivity.class));
    }

    @Override
    public void onAwardDialogRequested(String awardType, String text, String imgUrl) {
        Intent intent = new Intent(WebActivity.this, GetSuipianActivity.class);
        Bundle bundle = new Bundle();
        // The award text travels under the key name and awardType under the key type.
        bundle.putString("name", text);
        bundle.putString("type", awardType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRewardAdPreloadRequested() {
        // Sets the callback on the application-wide RewardAdManager for the slot list, then
        // preloads. The callback keeps this activity's binding so that it can reach the WebView.
        RewardAdManager.getInstance(getApplicationContext()).setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoading() {

                // 广告掉起失败
                binding.webView.loadUrl("javascript:callback_BURewardedVideoShowError()");
            }

            @Override
            public void onAdClosed() {
                // Closing the ad first preloads the next one, which also puts this callback back
                // in place, and then tells the page the reward video finished.
                onRewardAdPreloadRequested();
                binding.webView.loadUrl("javascript:callback_BURewardedVideo()");
            }
        }, "1002/1003/1004/1006/1007");
        RewardAdManager.getInstance(getApplicationContext()).preloadAd("1002/1003/1004/1006/1007");
    }

    @Override
    public void onRewardAdRequested() {
        // Posted to the handler, so the network check and the ad display run later on the main
        // thread's message loop.
        Runnable r = () -> checkNetworkAndShowAd();
        handler.post(r);
    }

    private void checkNetworkAndShowAd() {
        // With no network a toast is shown and the page gets no javascript callback.
        if (NetworkUtils.getNetworkType(this).equals("NONE")) {
            Toast.makeText(WebActivity.this, R.string.connect_error, Toast.LENGTH_SHORT).show();
            return;
        }

        RewardAdManager.getInstance(getApplicationContext()).setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoading() {

                // 广告掉起失败
                binding.webView.loadUrl("javascript:callback_BURewardedVideoShowError()");
            }

            @Override
            public void onAdClosed() {
                onRewardAdPreloadRequested();
                binding.webView.loadUrl("javascript:callback_BURewardedVideo()");
            }
        }, "1002/1003/1004/1006/1007");
        // The callback set just above must be in place before the ad is shown. Closing the ad
        // preloads the next one through onRewardAdPreloadRequested.
        RewardAdManager.getInstance(getApplicationContext()).showRewardAd(WebActivity.this, "1002/1003/1004/1006/1007");
    }

    @Override
    public void onBackPressed() {
        onCloseRequested();
    }

    @Override
    public void onPause() {
        // The WebView is paused before super.onPause and resumed after super.onResume, mirroring
        // the activity lifecycle order.
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // Same detach-then-destroy as onCloseRequested; if a close already ran it, a second
            // run is absorbed by the catch.
            ViewParent parent = binding.webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(binding.webView);
            }
            binding.webView.destroy();
        } catch (Exception e) {
        }
        // Unregistered only if a share created it, and cleared so it is not unregistered twice.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
        super.onDestroy();
    }
}
