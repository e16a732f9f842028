// Stand-in for the Sketch image library: its entry, which hands the loading on to Glide.
package me.panpf.sketch;

import android.content.Context;

import me.panpf.sketch.request.DisplayHelper;

public class Sketch {

    private final Context context;

    private Sketch(Context context) {
        this.context = context;
    }

    public static Sketch with(Context context) {
        return new Sketch(context);
    }

    public DisplayHelper display(String uri, SketchImageView imageView) {
        return new DisplayHelper(context, uri, imageView);
    }
}
