/*
 * Shared scheduled thread pool with 30 core threads for background and periodic tasks; rejected
 * tasks are logged and dropped instead of throwing.
 */
package app.event;

import app.util.AdLogger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public final static ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor
            (30);

    static {
        // Keep-alive applies only to threads beyond the core count, so core threads stay unless
        // core timeout is enabled.
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                AdLogger.log("execute rejected");
            }
        });
    }

    /**
     * Each run starts delay after the previous one ends, and an exception thrown by run stops all
     * later runs.
     */
    public static ScheduledFuture<?> scheduleFixedDelay(Runnable run, long initialDelay,
                                                        long delay, TimeUnit timeUnit) {
        return executor.scheduleWithFixedDelay(run, initialDelay, delay, timeUnit);
    }

    public static void submit(Runnable r) {
        executor.execute(r);
    }
}
