package app.callback;

import android.app.Activity;

import app.model.AdSlot2;

/**
 * An adapter the worker loads and, once it has won, starts (renders and shows its ad).
 */
public interface AdLoaderEvent {

    void loadAd(Activity activity, AdSlot2 adSlot, AdLoadCallback callback);

    /**
     * Call only after this adapter's load succeeded and it has won.
     */
    void start();
}
