/*
 * Collects analytics events, keeps them in an in-memory queue mirrored to a database, and uploads
 * them in batches. Events enter through addEvent or addEventAsync. They are built with device
 * metadata on the task executor, then queued and saved, and an upload starts once the queue
 * reaches batchSize while the network is available. upload copies up to batchSize queued events
 * into pendingEvents and sends one batch at a time, guarded by the uploading flag. As the upload
 * callback, onResponse deletes that batch from memory and storage, while onFailure only drops the
 * pending copy so the events are sent again later. init must run first, and scheduleInterval adds
 * periodic uploads.
 */
package app.event;

import base.common.lib.core.report.AdReporter;
import sdk.model.Event;
import sdk.model.LocationInfo;
import common.network.NetworkUtil2;
import sdk.http.Uploader;

import android.content.Context;
import android.text.TextUtils;

import app.core.SdkCore;
import app.config.model.AppConfig;
import app.config.model.ConfigProvider;
import app.net.EncodedBody;
import app.net.EventEncoder;
import app.net.UploadClientFactory;
import app.net.UploadListener;
import app.net.UploadResult;
import app.util.AdLogger;
import app.util.AppContext;
import app.device.util.DeviceInfo2;
import app.util.ErrorReporter;
import app.util.JsonUtil;
import app.util.SystemInfo;
import app.util.UploadConfigFactory;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 *   事件上报
 **/
public class EventReporter implements Uploader.UploadCallback {

    /**
     * Persistent copy of queued events; it is opened once and kept across later init calls.
     */
    public EventDatabase storage;
    /**
     * Snapshot of the batch in flight; its entries stay in events until a successful response
     * removes them.
     */
    public ConcurrentLinkedQueue<Event> pendingEvents;
    /**
     * True while a batch is in flight, so upload never starts a second request before onResponse
     * or onFailure clears it.
     */
    public AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Cached by resolveConfig the first time it is resolved; later providers do not replace it.
     */
    public AppConfig config;
    /**
     * Both the number of events per upload and the queue size that triggers one; at the initial 1,
     * every queued event starts an upload if none is running.
     */
    public AtomicInteger batchSize = new AtomicInteger(1);
    /**
     * In-memory queue, in arrival order, of every event not yet confirmed as uploaded.
     */
    public ConcurrentLinkedQueue<Event> events;


    public static class InstanceHolder {
        public final static EventReporter INSTANCE = new EventReporter();

    }


    /**
     * Replaces both queues with empty ones, dropping anything held in memory, then reloads stored
     * events on the executor through InitTask. The database is opened and its table created only
     * on the first call.
     */
    public void init(Context context) {
        this.events                 = new ConcurrentLinkedQueue<>();
        this.pendingEvents          = new ConcurrentLinkedQueue<>();

        if (this.storage == null) {
            this.storage = EventDatabase.getInstance(context, AdReporter.DB_NAME, AdReporter.DB_VERSION);
            this.storage.createTable();
        }

        TaskExecutor.submit(new InitTask());
    }


    public void addEvent(final JSONObject params) {

        addEventAsync(0, params);
    }


    public void addEventAsync(final int type, final JSONObject params) {

        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {

                // Building the event and reading the app key both happen on the executor thread,
                // not on the caller's.
                addEventAndMaybeUpload(EventReporter.this, buildEventFor(EventReporter.this, type, params), fetchAppKey( EventReporter.this));
            }
        });
    }


    /*
         添加事件-- 到缓冲队列， 数据库存储
      */
    public final void enqueueEvent(Event event , String key) {


        if (events == null) {
            events = new ConcurrentLinkedQueue<Event>();
        }

        events.add(event);

        // Saving before any upload lets an event outlive a failed or interrupted send.
        if (storage != null) {
            storage.saveEvent(event);
        }


        // Example: with batchSize 1, the first event makes the size 1 >= 1, so an upload starts;
        // if one is already running, upload returns and onResponse picks the event up later.
        if ((events.size()) >= batchSize.get() && NetworkUtil2.isNetworkAvailable(AppContext.get())) {
            AdLogger.log("[event] update by reached max events count");

            upload(key);
        }

    }


    /**
     * Sends one request per entry, with the entry as the URL, no body and no callback, so the
     * uploading flag and the event queues are untouched; all requests share one listener.
     */
    public void uploadFiles(final String files[]) {
        if (files == null || files.length == 0) {
            return;
        }


        TaskExecutor.submit(new Runnable() {


            @Override
            public void run() {

                UploadListener listener = UploadConfigFactory.createListener();

                for (int i = 0; i < files.length; i++) {


                    Uploader.UploadRequestBuilder builder = UploadClientFactory.createBuilder();
                    builder.setUrl(files[i]);


                    builder.setListener(listener);
                    builder.setConnectTimeout(50000);
                    builder.setReadTimeout(100000);
                    builder.setContext(AppContext.get());
                    builder.send();
                }

            }
        });

    }

    @Override
    public void onResponse(UploadResult result) {
        // A server error is a failed batch: its events stay for a later try.
        if (result.getCode() >= 400) {
            onFailure("http " + result.getCode());
            return;
        }
        // 上传完成，重置上传中标志
        removeUploadedEvents();
        uploading.set(false);

        // Events that arrived during the request may already fill another batch, so it is sent at
        // once instead of waiting for the next trigger.
        if (events.size() >= batchSize.get() && NetworkUtil2.isNetworkAvailable(AppContext.get())) {
            AdLogger.log("[event] update events after upload success");
            upload( getAppKey() );
        }
    }


    @Override
    public void onFailure(String error) {
        AdLogger.log("uploadEvent error : " + error);
        // 重置上传中标志，允许下次继续上传
        pendingEvents.clear();
        uploading.set(false);
    }

    /**
     * Synchronized so that two callers cannot both pass the uploading check and build overlapping
     * batches.
     */
    public final synchronized void upload(String key) {

        try {

            if (!(events == null || events.isEmpty())) {
                if (!uploading.get()) {
                    uploading.set(true);

                    // The iterator only reads, so events stay queued while in flight. Example:
                    // with batchSize 3 and five queued events, the first three go into
                    // pendingEvents.
                    Iterator<Event> iterator = events.iterator();

                    for (int i = 0; i < batchSize.get(); i++) {
                        if (iterator.hasNext()) {
                            pendingEvents.add(iterator.next());
                        }
                    }

                    if (pendingEvents.isEmpty()) {
                        return;
                    }

                    // Failure paths go through onFailure so that the uploading flag is reset and
                    // pendingEvents is emptied.
                    if (TextUtils.isEmpty(key)) {
                        onFailure("no key");
                        return;
                    }


                    byte[] body = EventEncoder.encode(key, pendingEvents);

                    if (body == null) {
                        onFailure("no body");
                        return;
                    }
                    EncodedBody ubody = new EncodedBody(body);


                    UploadListener listener = UploadConfigFactory.createListener();

                    Uploader.UploadRequestBuilder builder = UploadClientFactory.createBuilder();
                    // The key is passed as the request URL.
                    builder.setUrl(key);


                    // 添加要上传的数据
                    builder.setBody(ubody);
                    builder.setListener(listener);
                    builder.setConnectTimeout(50000);
                    builder.setReadTimeout(100000);
                    // Registers this instance so that onResponse or onFailure ends the in-flight
                    // state.
                    builder.setCallback( EventReporter.this );
                    builder.setContext(AppContext.get());
                    builder.send();
                }
            }
        } catch (Exception e) {
            // An exception while building or sending resets the flag so later uploads can still
            // start.
            uploading.set(false);
            ErrorReporter.getInstance().report(e);
        }
    }

    /*
     加载数据库数据
  */
    public final void loadStoredEvents() {
        if (events == null) {
            events = new ConcurrentLinkedQueue<>();
        }
        // Adds stored rows after anything already queued; storage must be set, which InitTask
        // checks before calling this.
        events.addAll(storage.loadEvents());
    }


    /**
     * Builds an exception event whose body holds the EXCEPTION type ordinal, the fixed error code
     * -100 and the given info, then stamps the same metadata as buildEvent.
     */
    public  static Event createExceptionEvent(String exceptionInfo) {

        JSONObject body = new JSONObject();
        JsonUtil.putValue(body, "tp",  AdReporter.EventType.EXCEPTION.ordinal());
        JsonUtil.putValue(body, "extp", EventConstants.EXTRA_PARAM);
        JsonUtil.putValue(body, "ercd", -100);
        JsonUtil.putValue(body, "erin", exceptionInfo);

        Event event = new Event(body);
        event.setTimestamp(String.valueOf(System.currentTimeMillis()));
        event.setPlatform("android");
        event.setSdkVersion(AdReporter.SDK_VERSION);
        event.setNetworkType(DeviceInfo2.getNetworkType(AppContext.get()));
        event.setDeviceId(DeviceInfo2.getDeviceId());
        event.setSystemInfo(SystemInfo.getSystemInfo());
        JSONObject location = new JSONObject();
        double[] loc = DeviceInfo2.getLocation(AppContext.get());
        JsonUtil.putValue(location, "lat", loc[0]);
        JsonUtil.putValue(location, "lon", loc[1]);
        event.setLocation(new LocationInfo(location));

        return event;
    }

    /**
     * Also hands the key to EventEncoder before returning it, so the encoded body and the request
     * use the same key.
     */
    public final String getAppKey() {
        AppConfig config = SdkCore.getConfig();
        String key = config.getAppKey();
        EventEncoder.setAppKey(key);
        return key;
    }


    public class InitTask implements Runnable {
        @Override
        public void run() {
            if (storage != null) {

                runLoadStoredEvents(EventReporter.this);
            }
        }
    }

    /**
     * Returns the cached config if present; otherwise it takes the provider's config, or the core
     * config when the provider or its config is null.
     */
    public AppConfig resolveConfig(ConfigProvider provider) {
        if (config == null) {
            if (provider == null || provider.getConfig() == null) {
                config = SdkCore.getConfig();
            } else {
                config = provider.getConfig();
            }
        }

        return config;
    }


    /**
     * Does nothing if the provider has no config. Because resolveConfig caches, the interval comes
     * from whichever config was resolved first.
     */
    public synchronized void scheduleInterval(ConfigProvider configProvider) {

        if (configProvider.getConfig() == null) {
            return;
        }

        this.config = resolveConfig(configProvider);


        // An interval of 0 turns periodic uploads off; otherwise the first delay and each later
        // delay both equal the interval in seconds.
        if (config.getUploadInterval() != 0) {
            TaskExecutor.scheduleFixedDelay(new IntervalUploadTask(),
                    config.getUploadInterval(), config.getUploadInterval(), TimeUnit.SECONDS);
        }
    }


    public class IntervalUploadTask implements Runnable {
        @Override
        public void run() {

            // Skips the key lookup when nothing is queued; upload itself still returns early if a
            // batch is in flight.
            if ( !events.isEmpty()) {

                AdLogger.log("update events by reached interval");

                upload(fetchAppKey(EventReporter.this));
            }
        }
    }

    // 清除已提交上传的event
    public final void removeUploadedEvents() {
        // Removes the sent batch from memory and from the database, then empties pendingEvents;
        // removeAll matches entries by Event's equals.
        if (pendingEvents.isEmpty()) {
            return;
        }
        if (events != null) {
            events.removeAll(pendingEvents);
        }

        EventDatabase eventStorage = storage;
        if (eventStorage != null) {
            eventStorage.clearEvents(pendingEvents);
        }
        pendingEvents.clear();
    }



    /**
     * Static forwarders that the inner and anonymous tasks call.
     */
    public static Event buildEventFor(EventReporter reporter, int eventType, JSONObject obj) {

        return reporter.buildEvent(eventType, obj);
    }

    public static void runLoadStoredEvents(EventReporter reporter) {

        reporter.loadStoredEvents();
    }

    public static void addEventAndMaybeUpload(EventReporter reporter, Event event, String key) {
        reporter.enqueueEvent(event, key);
    }

    public static void runUpload(EventReporter reporter, String key) {
        reporter.upload(key);
    }


    public static String fetchAppKey(EventReporter eventReporter) {
        return eventReporter.getAppKey();
    }


    /**
     * Wraps the given properties and stamps them with the millisecond timestamp, platform, SDK
     * version, network type, device id, system info and location.
     */
    public final Event buildEvent(int eventType, JSONObject props) {
        Event event = new Event(props);

        event.setTimestamp(String.valueOf(System.currentTimeMillis()));


        event.setPlatform("android");


        event.setSdkVersion(AdReporter.SDK_VERSION);

        event.setNetworkType(DeviceInfo2.getNetworkType(AppContext.get()));

         event.setDeviceId(DeviceInfo2.getDeviceId());

        event.setSystemInfo(SystemInfo.getSystemInfo());
        JSONObject location = new JSONObject();
        double[] loc = DeviceInfo2.getLocation(AppContext.get());
        JsonUtil.putValue(location, "lat", loc[0]);
        JsonUtil.putValue(location, "lon", loc[1]);
        event.setLocation(new LocationInfo(location));

        return event;
    }
}
