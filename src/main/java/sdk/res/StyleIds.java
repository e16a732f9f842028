/*
 * Re-exports one generated style resource id as a constant under the same name.
 */
package sdk.res;

import cn.teldero.xingyunweather.R;

public class StyleIds {
    public static final int jad_native_insert_dialog = R.style.jad_native_insert_dialog;
}
