package app.request.load.options;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image options of the SDK: ad images are cached on disk in full.
 */
public class RequestOptions2 {

    /**
     * DATA keeps the original downloaded bytes on disk, not resized results; this one instance is
     * shared by every caller.
     */
    public static final RequestOptions2 options =
            new RequestOptions2(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));

    public final RequestOptions glideOptions;

    public RequestOptions2(RequestOptions options) {
        this.glideOptions = options;
    }
}
