/*
 * Reacts to download-complete broadcasts and starts the install only for the download id that
 * ApkDownloadHelper recorded.
 */
package cn.teldero.xingyunweather.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.util.ApkDownloadHelper;

/**
 * Installs the update apk when the download that ApkDownloadHelper started completes.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the extra yields -1, and an id of 0 is refused outright before the
        // comparison.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                && id != 0 && id == ApkDownloadHelper.downloadId) {
            ApkDownloadHelper.installApk(context);
        }
    }
}
