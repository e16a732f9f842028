/*
 * Re-exports the app's generated layout resource ids as constants under the same names, so code
 * here can use them without importing the app's R class.
 */
package sdk.res;

import cn.teldero.xingyunweather.R;

/**
 * Layouts of the SDK's own ad views.
 */
public class LayoutIds {
    public static final int jad_banner_layout = R.layout.jad_banner_layout;
    public static final int jad_banner_layout2 = R.layout.jad_banner_layout2;
    public static final int native_insert_ad_layout = R.layout.native_insert_ad_layout;
    public static final int jad_splash_layout = R.layout.jad_splash_layout;
}
