/*
 * Serves as the exposure callback placed on each NativeFeedsData that NativeInteractionListener
 * builds after a successful render.
 */
package evvitra.cn.tt;

import evvitra.cn.inter.vlionnative.NativeExposuredCallback;

public class NativeExposureCallback implements NativeExposuredCallback {
    public NativeExposureCallback(NativeInteractionListener nativeInteractionListener) {
    }

    @Override
    public void onNativeExposured() {
    }
}
