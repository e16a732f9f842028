/*
 * Holds one lazily created, process-wide executor for OAID lookups; callers reach it through
 * getInstance().getOaidOptions(), and submitted tasks queue without bound and run one at a time in
 * submission order.
 */
package com.getui.gis.sdk.device;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DeviceInfo2 {

    private static volatile DeviceInfo2 instance;

    /**
     * One worker for the OAID lookup, which may block while a vendor service binds.
     */
    private final ThreadPoolExecutor oaidOptions =
            new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public static DeviceInfo2 getInstance() {
        if (null == instance) {
            synchronized (DeviceInfo2.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (null == instance) {
                    instance = new DeviceInfo2();
                }
            }
        }
        return instance;
    }

    private DeviceInfo2() {
        // Lets the single worker end after 60 idle seconds instead of staying alive between
        // lookups.
        oaidOptions.allowCoreThreadTimeOut(true);
    }

    public ThreadPoolExecutor getOaidOptions() {
        return oaidOptions;
    }
}
