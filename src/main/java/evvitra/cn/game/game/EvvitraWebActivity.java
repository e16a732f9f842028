/*
 * Sets up the layout's WebView for script-driven pages with DOM storage, database and zoom, then
 * loads the intent URL. LoggingWebViewClient logs page start, finish, errors and link loads, and
 * cancels pages with SSL certificate errors. ProgressChromeClient only defers to the default. The
 * activity's pause and resume pause and resume the WebView and its timers. onDestroy dismantles
 * the WebView before the activity ends.
 */
package evvitra.cn.game.game;

import android.app.Activity;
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

import evvitra.cn.game.R;

/**
 * Full-screen WebView that loads the URL passed in the "EvvitraUrl" intent extra.
 */
public class EvvitraWebActivity extends Activity {
    public WebView webView;
    public String tag = EvvitraWebActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evvitra_activity_ad_web);
        webView = findViewById(R.id.wb_show);
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setAllowFileAccess(true);
        set.setSupportZoom(true);
        set.setBuiltInZoomControls(true);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        // The later setCacheMode call replaces this one, so pages load with LOAD_NO_CACHE.
        set.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        set.setDomStorageEnabled(true);
        set.setDatabaseEnabled(true);
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        set.setBlockNetworkImage(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new LoggingWebViewClient());
        // getStringExtra returns null when the extra is absent.
        webView.loadUrl(getIntent().getStringExtra("EvvitraUrl"));
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
        }
    }

    public class LoggingWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e(tag, "onPageFinished");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e(tag, "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            Log.e(tag, "onReceivedError");
            super.onReceivedError(webView, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            // getStatusCode needs API 21, so lower levels skip the log but still call super.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Log.e(tag, "onReceivedHttpError" + response.getStatusCode());
            }
            super.onReceivedHttpError(view, request, response);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e(tag, "onReceivedSslError");
            // Cancelling without calling super stops the load on any certificate error, so such
            // pages never show.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.e(tag, "shouldOverrideUrlLoading" + url);
            // The default returns false, so the WebView loads each logged link itself.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The view leaves the hierarchy before destroy() is called further down.
            webView.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // clearView is deprecated from API 18, so newer levels blank the page with about:blank
            // instead.
            if (Build.VERSION.SDK_INT >= 18) {
                webView.loadUrl("about:blank");
            } else {
                webView.clearView();
            }
            webView.freeMemory();
            webView.removeAllViews();
            // If destroy() throws, the error is swallowed and webView keeps its reference.
            try {
                webView.destroy();
                webView = null;
            } catch (Throwable throwable) {
            }
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers stops JavaScript timers for every WebView in the process, so the
        // resumeTimers call in onResume is needed to restart them.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }
}
