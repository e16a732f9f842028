// Stand-in for the Tencent X5 browser SDK: the chrome client of its WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
