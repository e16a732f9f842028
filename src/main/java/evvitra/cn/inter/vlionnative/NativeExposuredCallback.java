/*
 * Exposure hook with no arguments that NativeFeedsData can carry.
 */
package evvitra.cn.inter.vlionnative;

public interface NativeExposuredCallback {
    void onNativeExposured();
}
