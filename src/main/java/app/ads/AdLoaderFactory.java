/*
 * Returns the shared AdLoaderImpl instance held by AdLoaderImpl.AdLoaderHolder.
 */
package app.ads;

import android.app.Activity;

public final class AdLoaderFactory {

    public AdLoader getLoader(Activity activity) {
        return AdLoaderImpl.AdLoaderHolder.instance;
    }
}
