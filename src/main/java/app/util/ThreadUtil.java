package app.util;

import android.os.Handler;
import android.os.Looper;

import app.event.TaskExecutor;

/**
 * post/postDelayed/runOnMain go to the main thread; execute runs on the SDK's executor.
 */
public class ThreadUtil {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        mainHandler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public static void execute(Runnable r) {
        TaskExecutor.submit(r);
    }
}
