// Stand-in for the WN ad SDK's countdown (com.pelridex.sdk.ad.widget): built paused, ticks each second on the main thread while running.
package com.pelridex.sdk.ad.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class PausableCountDownTimer {

    private static final long INTERVAL = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisLeft;
    private long stopAt;
    private boolean running;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                millisLeft = 0;
                onFinish();
                return;
            }
            onTick(left);
            handler.postDelayed(this, Math.min(INTERVAL, left));
        }
    };

    public PausableCountDownTimer(long millis) {
        this.millisLeft = millis;
    }

    public abstract void onTick(long millisLeft);

    public abstract void onFinish();

    public synchronized void pause() {
        if (running) {
            running = false;
            millisLeft = Math.max(0, stopAt - SystemClock.elapsedRealtime());
            handler.removeCallbacks(tick);
        }
    }

    /** Starts or continues the countdown from the time left. */
    public synchronized void resume() {
        if (running || cancelled || millisLeft <= 0) {
            return;
        }
        running = true;
        stopAt = SystemClock.elapsedRealtime() + millisLeft;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public synchronized void cancel() {
        cancelled = true;
        running = false;
        handler.removeCallbacks(tick);
    }
}
