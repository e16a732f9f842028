// Stand-in for the WN ad SDK's ad helper (com.pelridex.sdk.ad): the cache of loaded ads and the click handling.
package com.pelridex.sdk.ad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pelridex.sdk.R;
import com.pelridex.sdk.ad.component.DownloadService;
import com.pelridex.sdk.ad.model.AdCacheItem;
import com.pelridex.sdk.ad.model.AdData;
import com.pelridex.sdk.ad.utils.PackageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AdHelper {

    private static final Map<String, AdCacheItem> cache = new HashMap<>();
    private static int nextIndex = 1;

    private static final int[] SCORES = {R.drawable.ad_score_0, R.drawable.ad_score_1, R.drawable.ad_score_2,
            R.drawable.ad_score_3, R.drawable.ad_score_4, R.drawable.ad_score_5};

    /** Keeps a loaded ad for its player screen; the returned index goes in the extra "ad_cache_index". */
    public static synchronized String cacheAd(AdCacheItem item) {
        String index = String.valueOf(nextIndex++);
        cache.put(index, item);
        return index;
    }

    public static synchronized AdCacheItem getCachedAd(String index) {
        return index == null ? null : cache.get(index);
    }

    /** A playable ad has a first material with a video. */
    public static boolean isValid(AdData adData) {
        return adData != null && adData.content != null && adData.content.materials != null
                && !adData.content.materials.isEmpty()
                && !TextUtils.isEmpty(adData.content.materials.get(0).videoUrl);
    }

    /** The star image of a score from 0 to 5. */
    public static int getScoreResource(int score) {
        return SCORES[Math.max(0, Math.min(5, score))];
    }

    /**
     * A download ad launches its app when installed, else fetches the APK to the external cache;
     * other ads open their landing page.
     */
    public static void handleClick(View view, AdData adData, int panel, DownloadService.Callback callback) {
        Context context = view.getContext();
        Log.i("WN_TRACK", "click ad=" + adData.adId + " panel=" + panel);
        String packageName = adData.content.appInfo.packageName;
        try {
            if (adData.adType == 5) {
                if (PackageUtil.isInstalled(context, packageName)) {
                    Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launch != null) {
                        context.startActivity(launch);
                    }
                } else if (!TextUtils.isEmpty(adData.content.appInfo.downloadUrl)) {
                    File dir = new File(context.getExternalCacheDir(), "ad_cache");
                    DownloadService.start(adData.content.appInfo.downloadUrl, new File(dir, packageName + ".apk"), callback);
                }
            } else if (!TextUtils.isEmpty(adData.content.landingUrl)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adData.content.landingUrl)));
            }
        } catch (ActivityNotFoundException e) {
            Log.w("WN_TRACK", "no app opens the ad", e);
        }
    }
}
