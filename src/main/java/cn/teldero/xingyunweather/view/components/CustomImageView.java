package cn.teldero.xingyunweather.view.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view: bindings set its drawable and the image loaders load into it.
 */
public class CustomImageView extends AppCompatImageView {

    /**
     * No behaviour of its own. The constructors mirror AppCompatImageView's so layouts can inflate
     * it.
     */
    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
