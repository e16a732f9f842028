// Stand-in for the WN reward-video SDK (public API).
package com.pelridex.sdk;

public interface WNAdDownloadListener {
    void onDownloadStarted(long total, String url, String fileName);

    void onDownloadFinished(long total, String url, String fileName);

    void onDownloadFailed(String url, String fileName);
}
