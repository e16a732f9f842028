/*
 * Receives NativeAdStateData snapshots as a native ad's state changes.
 */
package evvitra.cn.inter.vlionnative;

import evvitra.cn.inter.javabean.NativeAdStateData;

public interface NativeAdStatusChangeListener {
    void onAdStatusChange(NativeAdStateData data);
}
