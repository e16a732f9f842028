/*
 * create first looks up the cached adapter for the instance's slot id and returns it unless it is
 * marked destroyed. Otherwise it builds a new one through newEvent and caches it only when one was
 * produced. newEvent maps the source type and the placement key, each read as an enum ordinal, to
 * a concrete adapter class. Pairs it does not know give null, are not cached, and are looked up
 * again on every call.
 */
package sdk.ad.engine.core.event.factory;

import java.util.concurrent.ConcurrentHashMap;

import ad.model.AdInstance;
import app.ad.impl.BannerAd;
import app.ad.impl.InterstitialAdImpl;
import app.ad.impl.SplashAdImpl;
import base.common.lib.core.report.AdReporter;

import com.jd.ad.sdk.adapter.TTBanner;
import com.jd.ad.sdk.adapter.TTFeed;
import com.jd.ad.sdk.adapter.TTInterstitial;
import com.jd.ad.sdk.adapter.TTSplash;
import com.jd.ad.sdk.core.event.CustomAdEvent;

/**
 * Makes the adapter of an instance from its channel (source type) and format (placement key, a
 * ReportFormat ordinal). The adapter is kept per slot, so the worker starts the one it loaded; a
 * destroyed one is replaced.
 */
public class AdEventFactory {

    /**
     * The single shared factory; its cache is shared by every caller.
     */
    public static final AdEventFactory instance = new AdEventFactory();

    /**
     * Entries are never removed here; a destroyed adapter is simply overwritten the next time its
     * slot is created.
     */
    public final ConcurrentHashMap<String, CustomAdEvent> events = new ConcurrentHashMap<>();

    /**
     * synchronized so two threads creating the same slot get one adapter, rather than each storing
     * its own.
     */
    public synchronized CustomAdEvent create(AdInstance adInstance) {
        // The slot id is the map key and ConcurrentHashMap rejects null keys, so a missing id
        // returns null early.
        if (adInstance == null || adInstance.getSlotId() == null) {
            return null;
        }
        CustomAdEvent event = events.get(adInstance.getSlotId());
        if (event != null && !event.isDestroyed) {
            return event;
        }
        // The placement key is passed as the format ordinal.
        event = newEvent(adInstance.getSourceType(), adInstance.getPlacementKey());
        if (event != null) {
            events.put(adInstance.getSlotId(), event);
        }
        return event;
    }

    public static CustomAdEvent newEvent(int sourceType, int format) {
        AdReporter.ReportFormat[] formats = AdReporter.ReportFormat.values();
        // Bounds check before indexing: a format of -1, or one equal to the number of formats,
        // gives null instead of an ArrayIndexOutOfBoundsException.
        if (format < 0 || format >= formats.length) {
            return null;
        }
        // Channels are matched by ordinal, so reordering ReportChannel or ReportFormat changes
        // which integers pick which adapter.
        if (sourceType == AdReporter.ReportChannel.AN.ordinal()) {
            // This channel handles banner, interstitial and splash; FEED and any other format give
            // null.
            switch (formats[format]) {
                case BANNER:
                    return new BannerAd();
                case INTERSTITIAL:
                    return new InterstitialAdImpl();
                case SPLASH:
                    return new SplashAdImpl();
                default:
                    return null;
            }
        }
        // Example: the TIKTOK ordinal with the FEED ordinal returns a new TTFeed. This channel
        // also handles banner, interstitial and splash.
        if (sourceType == AdReporter.ReportChannel.TIKTOK.ordinal()) {
            switch (formats[format]) {
                case BANNER:
                    return new TTBanner();
                case FEED:
                    return new TTFeed();
                case INTERSTITIAL:
                    return new TTInterstitial();
                case SPLASH:
                    return new TTSplash();
                default:
                    return null;
            }
        }
        // Any other channel gives null.
        return null;
    }
}
