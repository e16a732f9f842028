package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: post and execute queue it, runOnMain runs it at once when already
 * there.
 */
public class ThreadUtil {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        mainHandler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    /**
     * Already on the main thread, the work runs before this returns. Otherwise it is queued.
     */
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /**
     * Unlike runOnMain, this always queues, even when called on the main thread.
     */
    public static void execute(Runnable r) {
        mainHandler.post(r);
    }
}
