/*
 * Picks a font asset path, from a view's custom attribute or a Roboto default, and applies it to a
 * TextView.
 */
package app.device.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.AppResources;

/**
 * 字体相关方法类
 */
public final class FontUtils {

	private static final String DEFAULT_FONT = "font/Roboto-Regular.ttf";


	public static String readFontAttribute(final Context context, final AttributeSet set) {
		if (null == set) {
			return DEFAULT_FONT;
		}
		final TypedArray arr = context.obtainStyledAttributes(set, AppResources.CustomFontTextView);
		// Index 0 is the first entry of the styleable array; an absent or empty value falls back
		// to the default.
		final String font = arr.getString(0);
		arr.recycle();
		return !TextUtils.isEmpty(font) ? font : DEFAULT_FONT;
	}

	public static void applyFont(TextView view, String assentName) {
		if (TextUtils.isEmpty(assentName)) {
			assentName = DEFAULT_FONT;
		}
		// If the asset can't be loaded, the RuntimeException is swallowed and the view keeps its
		// current typeface.
		try {
			view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), assentName));
		} catch (final RuntimeException ignored) {
		}
	}
}
