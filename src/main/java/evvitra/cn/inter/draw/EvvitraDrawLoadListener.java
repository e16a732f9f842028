/*
 * Signal from NativeDrawAd that the host has set its express listener, so rendering may begin.
 */
package evvitra.cn.inter.draw;

public interface EvvitraDrawLoadListener {
    void onNativeLoadListener();
}
