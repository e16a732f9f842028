package cn.teldero.xingyunweather.view.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.device.util.FontUtils;

/**
 * Text view that draws with the font asset named by its font attribute (FontUtils' default when
 * none is given).
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's normal text view style when inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the font is applied exactly once.
        FontUtils.applyFont(this, FontUtils.readFontAttribute(context, attrs));
    }
}
