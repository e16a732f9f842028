/*
 * Abstract callback set keyed by a string, which AdRegistry looks up per key to forward load,
 * render, exposure, click and close results.
 */
package ad.base;

import ad.response.AdError2;

/**
 * SDK反馈
 */
public abstract class AdListener {

    public abstract void onError(String key, AdError2 error);

    public abstract void onSuccess(String key, Object adObject);

    public abstract void onClose(String key);

    public abstract void onRenderError(String key, AdError2 error);

    public abstract void onExposure(String key);

    public abstract void onLoadSuccess(String key);

    public abstract void onClick(String key);
}
