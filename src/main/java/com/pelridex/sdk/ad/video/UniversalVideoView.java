/*
 * Tracks playback on top of VideoView by registering its own prepared, completion and error
 * listeners with the superclass once, in the constructor. The overridden setters only store a
 * caller's listener, which those internal listeners forward to, so the state tracking stays in
 * place. The play-control wrappers call the VideoView method and then set the state, and a volume
 * from setVolume is applied whenever a player exists.
 */
package com.pelridex.sdk.ad.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

/**
 * The reward player's video view: a VideoView that keeps its own play state and its player for
 * the volume. States: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed,
 * 6 suspended, 7 stopped, -1 error.
 */
public class UniversalVideoView extends VideoView {

    private int currentState = 0;
    private MediaPlayer mediaPlayer;
    /**
     * A negative value means no volume has been set, so applyVolume leaves the player's own volume
     * alone until setVolume gets zero or more.
     */
    private float leftVolume = -1f;
    private float rightVolume = -1f;
    private String requestId;
    private String slotId;
    private String adId;
    private String videoPath;

    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the prepared player for volume changes. The state moves to prepared only while it
        // still reads preparing, so a start issued before preparation ended (state 3) isn't rolled
        // back, and an earlier volume is applied to the new player.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                if (currentState == 1) {
                    currentState = 2;
                }
                applyVolume();
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                currentState = 5;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                currentState = -1;
                Log.e("LAD_LOG", "video error ad=" + adId + " slot=" + slotId + " request=" + requestId);
                // Returns true only when a caller's listener handled the error; with false
                // VideoView falls back to its own error handling.
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
    }

    public void setAdInfo(String requestId, String slotId, String adId) {
        this.requestId = requestId;
        this.slotId = slotId;
        this.adId = adId;
    }

    @Override
    public void setVideoPath(String path) {
        videoPath = path;
        super.setVideoPath(path);
        currentState = 1;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null && leftVolume >= 0) {
            try {
                // A player in an invalid state throws here; the failure is only logged, and the
                // stored volume is tried again on the next prepare.
                mediaPlayer.setVolume(leftVolume, rightVolume);
            } catch (IllegalStateException e) {
                Log.w("LAD_LOG", "volume not applied", e);
            }
        }
    }

    /** Plays from the start again after a stop, reopens after a suspend. */
    public void startPlay() {
        // After stopPlay the stored path is reopened, which sets the state back to 1, and after
        // suspendPlay resume() reopens the source. The following start is held by VideoView until
        // preparation ends, while the state reads 3 at once.
        if (currentState == 7 && videoPath != null) {
            setVideoPath(videoPath);
        } else if (currentState == 6) {
            resume();
        }
        start();
        currentState = 3;
    }

    public void pausePlay() {
        pause();
        currentState = 4;
    }

    public void resumePlay() {
        start();
        currentState = 3;
    }

    public void suspendPlay() {
        suspend();
        currentState = 6;
    }

    public void stopPlay() {
        stopPlayback();
        currentState = 7;
    }

    public int getCurrentState() {
        return currentState;
    }
}
