/*
 * Wraps Glide's RequestManager for a context, so image loads start through load, which returns an
 * ImageRequestBuilder over Glide's request for the url. Both with and from create a new wrapper on
 * each call.
 */
package app.request;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry of the SDK's image loading (on Glide).
 */
public class ImageLoader {

    public final RequestManager manager;

    public ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader from(Context context) {
        return with(context);
    }

    public ImageRequestBuilder load(String url) {
        return new ImageRequestBuilder(manager.load(url));
    }
}
