package app;

import cn.teldero.xingyunweather.R;

/**
 * Resource arrays the app's views read their attributes with.
 */
public final class AppResources {

	/** Attributes of CustomFontTextView: 0 = path of the font asset. */
	public static final int[] CustomFontTextView = R.styleable.CustomFontTextView;
}
