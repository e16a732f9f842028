package sdk.res;

import cn.teldero.xingyunweather.R;

/**
 * View ids in the SDK's own layouts.
 */
public class ResIds {
    /**
     * Resolved from the app's R class; the SDK layouts must define views with these ids.
     */
    public static final int xbanner = R.id.xbanner;
    public static final int jad_image = R.id.jad_image;
    public static final int jad_close = R.id.jad_close;
    public static final int native_insert_ad_img = R.id.native_insert_ad_img;
}
