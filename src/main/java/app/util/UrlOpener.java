/*
 * Opens a url by sending an ACTION_VIEW intent from the given activity; openUrl and openDeepLink
 * both delegate to open and discard its result.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class UrlOpener {

    public static void openUrl(Activity activity, String url) {
        open(activity, url);
    }

    /**
     * A deep link nobody handles is dropped.
     */
    public static void openDeepLink(Activity activity, String url) {
        open(activity, url);
    }

    /**
     * Returns false without starting anything for a null activity or an empty url. It also returns
     * false, with a logged warning instead of a thrown exception, when no app handles the intent.
     */
    public static boolean open(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            AdLogger.logWarn("[open] no handler for " + url);
            return false;
        }
    }
}
