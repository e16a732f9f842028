/*
 * Loads every ad instance matching one placement in parallel, then picks one to start. A latch
 * sized to the instance count is counted down once per instance, by either callback. An AN-channel
 * success is started at once and makes the waiting task stop quietly. Otherwise, once the count
 * reaches zero, the last non-AN success is started, or the callback gets a failure. All state sits
 * on the shared singleton and is reset by each load call.
 */
package ad.work;

import base.common.lib.core.report.AdReporter;
import sdk.http.Uploader;

import android.app.Activity;

import app.callback.AdLoadCallback;
import app.callback.AdLoaderEvent;
import sdk.ad.engine.core.event.factory.AdEventFactory;
import app.event.TaskExecutor;
import app.model.AdSlot2;
import ad.model.AdInstance;
import ad.cache.PlacementCache;
import app.util.AdLogger;
import app.util.ErrorReporter;
import app.util.ThreadUtil;
import app.util.text.TextBuilder;

import com.jd.ad.sdk.core.event.CustomAdEvent;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class WorkLoader implements AdLoadCallback {

    /**
     * Holds only the events started by the current load.
     */
    public List<CustomAdEvent> events = new ArrayList<>();
    /**
     * The wait ends only after every instance has called back exactly once; a missing callback
     * leaves the task waiting.
     */
    public CountDownLatch latch;
    public AdInstance lastInstance = null;//最后成功的instance
    public AtomicBoolean anLoading = new AtomicBoolean(false);// set once an AN-channel instance has loaded and is started directly

    /**
     * Keyed by slot id, which is also the placement id handed to each event, so the callbacks can
     * look instances up by it.
     */
    public Map<String, AdInstance> instances;//All SourceInstance


    /**
     * The single shared loader.
     */
    public static class Holder {
        public static WorkLoader instance = new WorkLoader();
    }

    /**
     * The callback receives only failures; on success an event is started instead.
     */
    public void load(Activity activity, JadPlacementParams params, final Uploader.UploadCallback callback) {

        instances = PlacementCache.getInstancesByPlacement(params.b());
        // An empty match fails at once without starting any event.
        if (instances == null || instances.size() <= 0) {
            callback.onFailure("All No Fill");
            return;
        }
        AdLogger.log(TextBuilder.newBuilder("[work] Load ins's size: ").append(instances.size()).toString());
        // Created before any event starts, so callbacks fired synchronously during loadAd already
        // find it.
        latch = new CountDownLatch(instances.size());
        events.clear();
        lastInstance = null;
        anLoading.set(false);
        AdSlot2 slot = null;

        Set<Map.Entry<String, AdInstance>> sets = instances.entrySet();
        for (Map.Entry<String, AdInstance> set : sets) {
            final AdInstance instance = set.getValue();
            AdSlot2.Builder builder = new AdSlot2.Builder();
            builder.setAdId(instance.getAdId());
            // Uses the slot id, so the id the event reports back matches a key in instances.
            builder.setPlacementId(instance.getSlotId());
            builder.setSize(params.f(), params.a());
            builder.setOption(params.c());
            builder.setFlag(params.d());
            builder.setExtra(params.g());
            slot = builder.build();

            CustomAdEvent event = AdEventFactory.instance.create(instance);
            // A missing event is counted as a failure, so the latch can still reach zero.
            if (event != null) {
                AdLogger.log(TextBuilder.newBuilder("[work] event start: ").append(slot.getPlacementId()).toString());
                event.loadAd(activity, slot, this);
                events.add(event);
            } else {
                AdLogger.log(TextBuilder.newBuilder("[work] event [null] placementId: ").append(slot.getPlacementId()).toString());
                onLoadFailed(slot.getPlacementId());
            }
        }

        // The wait runs on TaskExecutor, so load returns without blocking.
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();

                    AdLogger.log("[work] load finish A");
                    // An AN instance was already started in handleSuccess.
                    if (anLoading.get()) {
                        AdLogger.log("[work] load finish AJ");
                        return;
                    }

                    AdLogger.log("[work] load finish B");
                    if (lastInstance == null) {
                        AdLogger.log("[work] load finish all fail");
                        callback.onFailure("load finish all fail");
                        return;
                    }

                    // start the instance kept from the last success
                    AdLogger.log("[work] load finish C");
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            // A new event is created from the saved instance and started on
                            // ThreadUtil.
                            AdLoaderEvent event = (AdLoaderEvent) AdEventFactory.instance.create(lastInstance);
                            event.start();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                    ErrorReporter.getInstance().report(e);
                }
            }
        });
    }

    @Override
    public void onLoadFailed(String placementId) {
        AdLogger.log("[work] fail " + placementId + ", count: " + latch.getCount());
        final AdInstance instance = instances.get(placementId);
        // An unknown id still counts down to keep the total right.
        if (instance == null) {
            AdLogger.log("[work] fail ins null  " + placementId);
            latch.countDown();
            return;
        }

        // An AN failure clears the flag even after an earlier AN success, so the wait then goes on
        // to lastInstance.
        if (AdReporter.ReportChannel.AN.ordinal() == instance.getSourceType()) {
            anLoading.set(false);
        }

        latch.countDown();
    }

    public final void handleSuccess(final String placementId) {
        final AdInstance instance = instances.get(placementId);

        // an AN-channel instance is started right away, others are kept for after the wait
        if (AdReporter.ReportChannel.AN.ordinal() == instance.getSourceType()) {
            anLoading.set(true);
            AdLogger.log("[work] jd load & w ");

            // Started immediately, without waiting for the other instances.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    AdLoaderEvent event = (AdLoaderEvent) AdEventFactory.instance.create(instance);
                    event.start();
                }
            });

        } else {
            // Each later non-AN success overwrites this, so callback order decides which instance
            // starts.
            lastInstance = instance; // Save
        }
    }

    @Override
    public void onLoadSuccess(String placementId) {
        AdLogger.log("[work] success " + placementId);

        // Runs before countDown so the waiting task sees anLoading and lastInstance already set
        // when the count reaches zero.
        handleSuccess(placementId);

        latch.countDown();
    }
}
