/*
 * Exposure hook given a container and an ad view, carried by NativeFeedsData.
 */
package evvitra.cn.inter.vlionnative;

import android.view.View;
import android.view.ViewGroup;

public interface NativeSelfRenderExposuredCallback {
    void onNativeExposured(ViewGroup group, View view);
}
