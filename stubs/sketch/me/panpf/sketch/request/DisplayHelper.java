// Stand-in for the Sketch image library: builds one display request and hands it on to Glide.
package me.panpf.sketch.request;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import me.panpf.sketch.SketchImageView;

public class DisplayHelper {

    private final Context context;

    private final String uri;

    private final SketchImageView imageView;

    private boolean decodeGifImage;

    public DisplayHelper(Context context, String uri, SketchImageView imageView) {
        this.context = context;
        this.uri = uri;
        this.imageView = imageView;
        this.decodeGifImage = imageView.getOptions().isDecodeGifImage();
    }

    /**
     * Plays a GIF as an animation; without it only the first frame is shown.
     */
    public DisplayHelper decodeGifImage() {
        decodeGifImage = true;
        return this;
    }

    public void commit() {
        RequestManager glide = Glide.with(context);
        if (decodeGifImage) {
            glide.load(uri).into(imageView);
        } else {
            glide.asBitmap().load(uri).into(imageView);
        }
    }
}
