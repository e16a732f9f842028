/*
 * Native ad callbacks with a success payload of type T, plus show, click and a separate exposure
 * event, by ad id.
 */
package evvitra.cn.inter.vlionnative;

public interface EvvitraNativeViewListener<T> {
    void onNativeRequestSuccess(String adId, T data);

    void onNativeRequestFailed(String adId, int errorCode, String errorMsg);

    void onNativeShowSuccess(String adId);

    void onNativeShowFailed(String adId, int errorCode, String errorMsg);

    void onNativeClicked(String adId);

    void onNativeExposure(String adId);
}
