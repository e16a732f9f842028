/*
 * Hosts a full-screen WebView that opens a login page for the user id passed in the game_uid
 * extra. Pages whose URL begins with http or ftp load inside the WebView. Any other link is parsed
 * as an intent URI and handed to another app, and this activity finishes once that launch
 * succeeds. When no app can handle the link, a dialog asks the user to confirm the payment app is
 * installed, and either button finishes the activity. The remaining WebView callbacks only log or
 * defer to the default behavior.
 */
package evvitra.cn.game.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.net.URISyntaxException;

public class EvvitraUserCashActivity extends Activity {


    /**
     * Read from the game_uid extra in onCreate; it is null if the extra is absent and is appended
     * to the login URL unencoded.
     */
    private String gameUid;
    private final String tag = EvvitraUserCashActivity.class.getName();

    public WebView webView;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the codes; nothing here acts on the result of the external launch.
        Log.e(tag, "onActivityResult" + requestCode + "resultCode" + resultCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code: a match-parent LinearLayout holding a match-parent WebView.
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(webView);
        setContentView(layout);

        gameUid = getIntent().getStringExtra("game_uid");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // This overrides the LOAD_CACHE_ELSE_NETWORK set above, so the effective cache mode is
        // LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Both clients are set before loadUrl so the first page's callbacks go through them.
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new CashWebViewClient());
        Log.e(tag, "Started" + "http://pay.example/alipay/login.do?u=" + gameUid);
        webView.loadUrl("http://pay.example/alipay/login.do?u=" + gameUid);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * webViewChromeClient
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    //网页加载的请求回调
    public class CashWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // WebResourceRequest.getUrl and getStatusCode need API 21, so logging is skipped on
            // older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Log.e(tag, "request:" + request.getUrl());
                Log.e(tag, "onReceivedHttpError" + errorResponse.getStatusCode());
                // getData returns an InputStream, so this logs the stream object rather than the
                // body.
                Log.e(tag, "request:" + errorResponse.getData());
                Log.e(tag, "request:" + errorResponse.getResponseHeaders());
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e(tag, "onReceivedSslError");
            // 默认处理会取消加载
            super.onReceivedSslError(view, handler, error);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(tag, "shouldOverrideUrlLoading:" + url);
            // A URL starting with "http" (which also covers "https") or "ftp" stays in the
            // WebView; anything else, such as intent: or app schemes, goes to the system.
            if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                Intent intent = null;
                try {
                    // With URI_INTENT_SCHEME, intent: URIs are parsed into their action, data and
                    // extras, and other schemes become a VIEW intent carrying the URL as data.
                    intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    Log.d(tag, "URISyntaxException: " + e.getLocalizedMessage());
                }
                if (intent != null) {
                    // Adding BROWSABLE and clearing the component and selector means only
                    // activities that accept browsable links can receive it, not a component named
                    // in the URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    // setSelector exists from API 15.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                }
                try {
                    // Request code 1000 only appears in the onActivityResult log; finish runs
                    // right after a successful launch.
                    startActivityForResult(intent, 1000);
                    finish();
                } catch (ActivityNotFoundException e) {
                    Log.e(tag, "ActivityNotFoundException: " + e.getLocalizedMessage());
                    // Shown when no installed activity matches; both buttons close this activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(EvvitraUserCashActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("请确认安装支付宝");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                        }
                    });
                    builder.show();
                }
                // Returning true stops the WebView from loading this URL itself.
                return true;
            }
            view.loadUrl(url);
            return false;
        }
    }


}
