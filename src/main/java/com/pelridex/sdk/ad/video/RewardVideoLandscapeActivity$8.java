package com.pelridex.sdk.ad.video;

import com.pelridex.sdk.R;

/**
 * Countdown for the reward video. Each tick updates the text and may post the skip-button
 * runnable; finishing grants the reward if nothing else has.
 */
public final class RewardVideoLandscapeActivity$8 extends com.pelridex.sdk.ad.widget.PausableCountDownTimer {
    private final int totalSeconds;

    public RewardVideoLandscapeActivity$8(final RewardVideoLandscapeActivity activity,
                                          final long millis, final int totalSeconds) {
        super(millis);
        this.activity = activity;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public final void onTick(long millisLeft) {
        if (RewardVideoLandscapeActivity.isDestroyedOrFinishing(activity)) {
            return;
        }

        // Whole seconds, rounded down: 14999 ms shows 14.
        final String content = String.format(
                activity.getString(R.string.red_packet_dialog_timer),
                millisLeft / 1000);
        RewardVideoLandscapeActivity.getCountdownView(activity).setText(content);

        // show the skip button once the configured skip delay has elapsed
        if (RewardVideoLandscapeActivity.getAdData(activity).content.materials.get(0).skipDelay > 0
                && millisLeft / 1000 == totalSeconds - RewardVideoLandscapeActivity.getAdData(activity).content.materials.get(0).skipDelay / 1000) {
            RewardVideoLandscapeActivity.getHandler(activity).post(new RewardVideoLandscapeActivity$8$1(this));
        }
    }

    @Override
    public final void onFinish() {
        if (RewardVideoLandscapeActivity.isDestroyedOrFinishing(activity)) {
            return;
        }

        // Does nothing if completion or a confirmed skip already granted the reward.
        if (!RewardVideoLandscapeActivity.isRewardGiven(activity)) {
            RewardVideoLandscapeActivity.markRewardGiven(activity);
            RewardVideoLandscapeActivity.showCover(activity);

            if (RewardVideoLandscapeActivity.getInteractionListener(activity) != null) {
                RewardVideoLandscapeActivity.getInteractionListener(activity).onRewardVerify(true, 0, "");
                RewardVideoLandscapeActivity.getInteractionListener(activity).onVideoComplete();
            }

            com.pelridex.sdk.ad.tracker.AdTracker.trackVideoComplete(RewardVideoLandscapeActivity.getAdData(activity));
            com.pelridex.sdk.ad.tracker.AdTracker.trackRewardVerify(RewardVideoLandscapeActivity.getAdData(activity));
            try {
                RewardVideoLandscapeActivity.getVideoView(activity).stopPlay();
            } catch (Exception ignored) {
            }
        }
    }

    private final RewardVideoLandscapeActivity activity;
}
