package app.service;

/**
 * Results of a reward video: onAdLoading when no ad could be loaded or shown, onAdClosed when the
 * watched ad is closed.
 */
public interface RewardAdCallback {

    /**
     * Called for both load errors and playback errors.
     */
    void onAdLoading();

    void onAdClosed();
}
