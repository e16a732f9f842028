// Stand-in for the Sketch image library: the image view that Sketch displays into.
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import me.panpf.sketch.request.DisplayOptions;

public class SketchImageView extends AppCompatImageView {

    private final DisplayOptions options = new DisplayOptions();

    public SketchImageView(Context context) {
        this(context, null);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The options that every display into this view starts from.
     */
    public DisplayOptions getOptions() {
        return options;
    }
}
