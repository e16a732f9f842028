// Stand-in for the Tencent X5 browser SDK: the history of its WebView, read from the system WebView's.
package com.tencent.smtt.sdk;

public class WebBackForwardList {

    private final android.webkit.WebBackForwardList list;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        this.list = list;
    }

    public int getSize() {
        return list.getSize();
    }

    public int getCurrentIndex() {
        return list.getCurrentIndex();
    }
}
