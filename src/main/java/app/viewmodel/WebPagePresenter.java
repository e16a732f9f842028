/*
 * Shows a web page in a WebView and connects its JavaScript to the app through a bridge registered
 * as "wisewalkAndroid". The constructor builds the page URL from the version name, the stored
 * token, the user id and the channel, sets up the WebView, then loads the page through
 * initWebView. Bridge callbacks forward to the OnShareClickListener or update shared fields:
 * onShareWeb stores share text that onShareClick uses later, and onShareImage fills a bitmap on a
 * worker thread that both share paths copy. initWebView creates the observable fields, so the
 * title can only be set after it returns.
 */
package app.viewmodel;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ObservableField;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.WebBinding;
import app.device.util.DeviceInfo2;
import app.device.util.PrefsUtil;
import app.service.UserManager;
import app.ui.callback.JsBridge;
import app.ui.callback.OnShareClickListener;

import cn.teldero.xingyunweather.application.WeatherApplication;

import com.bumptech.glide.Glide;

public class WebPagePresenter {
    public ObservableField<String> pageTitle;
    public ObservableField<Integer> progressVisibility;
    private OnShareClickListener presenter;
    private Context context;
    private String url;
    private WebBinding binding;

    private String shareTitle;
    private String shareText;
    private String shareUrl;

    private Bitmap bitmap;

    /**
     * Static, so every instance and any caller of loadToken see the last token read.
     */
    public static String token;

    public WebPagePresenter(OnShareClickListener presenter, Context context, String title, String url, WebBinding binding) {
        this.context = context;
        this.presenter = presenter;
        this.binding = binding;
        this.url = url;
        // The first parameter is joined with '?' and later ones with '&', giving
        // base?v=<versionName>&token=<token>&id=<id>&Channel=<channel>. The token and id parts are
        // left out when there is none.
        this.url = this.url + "?v=" + DeviceInfo2.getVersionName(context);

        token = loadToken();
        if (token != null && !token.equals("")) {
            this.url = this.url + "&token=" + token;
        }
        if (UserManager.getInstance(context).getUserInfo() != null) {
            this.url = this.url + "&id=" + UserManager.getInstance(context).getUserInfo().getId();
        }
        this.url = this.url + "&Channel=" + AdConstants.channel;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the WebView load some insecure resources inside a secure
            // page; the setting exists only from Lollipop on.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, third-party cookies must be allowed for each WebView; earlier
            // versions only have the global accept-cookie switch.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        //开启缓存
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持js
        binding.webView.getSettings().setJavaScriptEnabled(true);
        //自适应屏幕
        binding.webView.getSettings().setUseWideViewPort(true);

        binding.webView.addJavascriptInterface(new JsBridge(new JsBridge.JsCallback() {
            @Override
            public void onOpenNoChance() {
                presenter.onNoChanceRequested();
            }

            @Override
            public void onShareWxWeb(String url, String title, String content) {
                Bitmap bitmap2 = null;
                try {
                    // bitmap stays null until onShareImage has finished loading, and copying it
                    // then throws; the exception is swallowed, so the share goes out with a null
                    // icon.
                    bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                } catch (Exception e) {

                }
                // Shared on the UI thread: the share screen may show a toast.
                final Bitmap icon = bitmap2;
                binding.webView.post(() -> presenter.onShare(url, title, content, icon));
            }

            @Override
            public void onOpenVideoAd() {
                presenter.onRewardAdRequested();
            }

            @Override
            public void onReadVideoAd() {
                presenter.onRewardAdPreloadRequested();
            }

            @Override
            public void onAddFriend() {
                presenter.onAddFriendRequested();
            }

            @Override
            public void onOpenCoinDialog(String awardType, String text, String imgUrl) {
                presenter.onAwardDialogRequested(awardType, text, imgUrl);
            }

            @Override
            public void onSetTitle(String title) {
                pageTitle.set(title);
            }

            @Override
            public void onShareWeb(String url, String title, String content) {
                shareTitle = title;
                shareText = content;
                shareUrl = url;

                // The bridge runs on the WebView's thread; the button is shown on the UI thread.
                binding.shareButton.post(() -> binding.shareButton.setVisibility(View.VISIBLE));
            }

            @Override
            public void onShareImage(String url) {
                // The Glide future's get() blocks until the image is ready, so the load runs on
                // its own thread. The result is decoded at 100 by 100 and copied into bitmap, and
                // any share made before it finishes gets no icon.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bmpSource = Glide.with(context).asBitmap().load(url).submit(100, 100).get();
                            bitmap = Bitmap.createBitmap(bmpSource, 0, 0, bmpSource.getWidth(), bmpSource.getHeight());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }), "wisewalkAndroid");
        // Creates pageTitle, which must exist before the next line sets it.
        initWebView();
        pageTitle.set(title);
    }

    /**
     * Reads the token from preferences through the application context and stores it in the static
     * field as well as returning it; the default is an empty string.
     */
    public static String loadToken() {
        Context context = WeatherApplication.getAppContext();
        return token = PrefsUtil.getString(context, PrefKeys.tokenKey, "");
    }

    public void onBackClick(View view) {
        presenter.onCloseRequested();
    }

    private void initWebView() {
        progressVisibility = new ObservableField<>();
        pageTitle = new ObservableField<>();

        progressVisibility.set(View.VISIBLE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load every navigated link itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reaches 100 and is not shown again by this code.
                if (newProgress == 100) {
                    progressVisibility.set(View.INVISIBLE);
                }
            }
        });
        binding.webView.loadUrl(url);
    }


    /**
     * Shares the values from the latest onShareWeb call, which are null before any call, together
     * with a copy of the loaded image or null if none is ready.
     */
    public void onShareClick(View view) {
        Bitmap bitmap2 = null;
        try {
            bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {

        }
        presenter.onShare(shareUrl, shareTitle, shareText, bitmap2);
    }
}
