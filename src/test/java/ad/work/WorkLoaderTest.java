/*
 * Runs the ad SDK under Robolectric against a local AdServer. Each test registers providers and
 * placements on the server, starts the SDK pointed at it, loads splash or interstitial ads, and
 * records every listener callback as a string label. Loads, callbacks and event uploads finish
 * asynchronously, so the tests poll with waitFor, which drains the main looper between checks.
 * They then compare the recorded label lists and the events the server received. SDK configuration
 * and cached instances are static, so they are cleared before each test, and the server is stopped
 * after each one.
 */
package ad.work;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import ad.cache.PlacementCache;
import adserver.AdServer;
import adsdk.internal.ads.core.units.AdLoadListener;
import adsdk.internal.ads.core.units.interstitial.InterstitialAd;
import adsdk.internal.ads.core.units.splash.SplashAd;
import app.core.SdkCore;
import app.event.EventReporter;
import base.common.lib.core.report.AdReporter;
import com.jd.ad.sdk.work.JadPlacementParams;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkLoaderTest {

    /**
     * JUnit builds a new test-class instance for each test method, so every test gets its own
     * server, which it configures and starts itself.
     */
    private final AdServer server = new AdServer();

    /**
     * Clearing these static fields before each test keeps one test's server setup from leaking
     * into the next; startSdk then waits until a configuration is present again.
     */
    @Before
    public void freshConfig() {
        // the SDK keeps its configuration and instances per process
        SdkCore.config = null;
        PlacementCache.cachedInstances = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void splashPlacementIsShownInItsContainerAndReported() throws Exception {
        // placement 901 is served by the TT network (provider 2) as a splash
        server.addProvider(2, "tt", "tt-app")
                .addPlacement("901", 2, AdReporter.ReportFormat.SPLASH.ordinal(), AdReporter.ReportChannel.TIKTOK.ordinal())
                .start();
        // startSdk reads server.url(), so it has to come after start(); it returns only once the
        // SDK holds a configuration.
        startSdk();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same container goes into the params and to the recorder, which labels a render as
        // "rendered" only if the ad view is this container's first child.
        final FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<String> calls = new ArrayList<>();
        // The params carry "901", the placement string registered on the server above, and the
        // container the splash is expected to appear in.
        JadPlacementParams params = new JadPlacementParams.b().b("901").c(320, 480).d(true).f(container).e(5).a();
        new SplashAd(activity, params, recorder(calls, container)).load();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls.contains("exposure");
            }
        });
        // Exactly one child shows the splash view was added to the container once.
        assertEquals(1, container.getChildCount());
        // Comparing the whole list also checks the order and that no failure, click or dismiss
        // callback came in between.
        assertEquals(Arrays.asList("loaded", "rendered", "exposure"), calls);

        // the request and the exposure went through the event queue to the server
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Events reach the server later than the listener callbacks, so this second wait
                // is needed; both the request and the exposure must arrive before the first
                // exposure is read.
                return !server.eventsOfType(AdReporter.EventType.EXPOSURE.ordinal()).isEmpty()
                        && !server.eventsOfType(AdReporter.EventType.REQUEST.ordinal()).isEmpty();
            }
        });
        JSONObject exposure = server.eventsOfType(AdReporter.EventType.EXPOSURE.ordinal()).get(0);
        // Each field is checked against the setup: "901" is the placement, TIKTOK's ordinal is its
        // channel, and "tt-app" is the string addProvider gave provider 2.
        assertEquals("901", exposure.getString("pid"));
        assertEquals(AdReporter.ReportChannel.TIKTOK.ordinal(), exposure.getInt("ch"));
        assertEquals("tt-app", exposure.getString("src"));
    }

    @Test
    public void placementWhoseOnlySourceHasNoAdFailsToLoad() throws Exception {
        // the SDK's own inventory (provider 1) serves placement 902, but the server holds no ad for it
        server.addProvider(1, "jad", "jd-app")
                .addPlacement("902", 1, AdReporter.ReportFormat.INTERSTITIAL.ordinal(), AdReporter.ReportChannel.AN.ordinal())
                .start();
        startSdk();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        JadPlacementParams params = new JadPlacementParams.b().b("902").c(300, 300).d(false).a();
        // No container is given, so any render callback here would be recorded as "rendered
        // elsewhere".
        new InterstitialAd(activity, params, recorder(calls, null)).load();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any first callback ends the wait; the assertion below then requires it to be the
                // only one and to be the failure.
                return !calls.isEmpty();
            }
        });
        // The label is "failed " followed by the message, so the SDK's message must be exactly
        // "load finish all fail".
        assertEquals(Arrays.asList("failed load finish all fail"), calls);
        // The server's adRequests must hold exactly one entry, "902": one request for this
        // placement and no second one.
        assertEquals(Arrays.asList("902"), server.adRequests);
    }

    /**
     * Nothing is asserted at the end: the test fails only if a wait times out, which shows the
     * second load's listener is still called after placement 903 was served.
     */
    @Test
    public void aLoadAfterOneThatTheOwnInventoryWonStillCallsBack() throws Exception {
        // 903 is the SDK's own inventory (AN channel) and has an ad; 904 is a TT splash
        server.addProvider(1, "jad", "jd-app").addProvider(2, "tt", "tt-app")
                .addPlacement("903", 1, AdReporter.ReportFormat.INTERSTITIAL.ordinal(), AdReporter.ReportChannel.AN.ordinal())
                .addPlacement("904", 2, AdReporter.ReportFormat.SPLASH.ordinal(), AdReporter.ReportChannel.TIKTOK.ordinal())
                .putAd("903", "http://127.0.0.1:1/ad.png", "http://127.0.0.1:1/click")
                .start();
        startSdk();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> first = new ArrayList<>();
        new InterstitialAd(activity, new JadPlacementParams.b().b("903").c(300, 300).d(false).a(), recorder(first, null)).load();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first.contains("loaded");
            }
        });

        final FrameLayout container = new FrameLayout(activity);
        // The container becomes the content only after the first load has called back.
        activity.setContentView(container);
        final List<String> second = new ArrayList<>();
        new SplashAd(activity, new JadPlacementParams.b().b("904").c(320, 480).d(true).f(container).e(5).a(), recorder(second, container)).load();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.contains("loaded");
            }
        });
    }

    @Test
    public void twoPlacementsLoadingAtOnceEachGetTheirOwnResult() throws Exception {
        server.addProvider(1, "jad", "jd-app").addProvider(2, "tt", "tt-app")
                .addPlacement("902", 1, AdReporter.ReportFormat.INTERSTITIAL.ordinal(), AdReporter.ReportChannel.AN.ordinal())
                .addPlacement("901", 2, AdReporter.ReportFormat.SPLASH.ordinal(), AdReporter.ReportChannel.TIKTOK.ordinal())
                .start();
        startSdk();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<String> first = new ArrayList<>();
        final List<String> second = new ArrayList<>();
        // Both loads start before either is waited on, so their work overlaps; each recorder sees
        // only its own listener, so an exact list per placement shows the results were not
        // crossed: 902 has no ad and fails, while 901 renders in the container.
        new InterstitialAd(activity, new JadPlacementParams.b().b("902").c(300, 300).d(false).a(), recorder(first, null)).load();
        new SplashAd(activity, new JadPlacementParams.b().b("901").c(320, 480).d(true).f(container).e(5).a(), recorder(second, container)).load();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both outcomes at once; the failure needs only one label, the splash
                // needs all three.
                return !first.isEmpty() && second.contains("exposure");
            }
        });
        assertEquals(Arrays.asList("failed load finish all fail"), first);
        assertEquals(Arrays.asList("loaded", "rendered", "exposure"), second);
    }

    @Test
    public void anUploadWithoutAKeyKeepsItsEventsForTheNextUpload() throws Exception {
        // Only the server is started here; the SDK is not, and the reporter singleton is used
        // directly.
        server.start();
        EventReporter reporter = EventReporter.InstanceHolder.INSTANCE;
        reporter.init(RuntimeEnvironment.getApplication());
        // The click event for placement 905 goes straight into the reporter's queue, so the test
        // does not depend on an ad load to create it.
        reporter.events.add(reporter.buildEvent(0, new JSONObject().put("tp", AdReporter.EventType.CLICK.ordinal()).put("pid", "905")));

        // The first upload is given an empty string as its target; the test passes only if the
        // queued click still reaches the server through the second upload to its /events path.
        reporter.upload("");
        reporter.upload(server.url() + "/events");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.eventsOfType(AdReporter.EventType.CLICK.ordinal()).isEmpty();
            }
        });
    }

    /**
     * Sets AdReporter.url before the SDK call so reporting goes to the local server; "jd-app" is
     * the string the tests register for provider 1. Throws an AssertionError after 10 seconds if
     * no configuration appears.
     */
    private void startSdk() throws Exception {
        AdReporter.url = server.url();
        e.i.a.a.a_2.a(RuntimeEnvironment.getApplication(), new e.i.a.a.b.a_2().b("jd-app").c(true).a());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SdkCore.getConfig() != null;
            }
        });
    }

    /**
     * Each callback appends a fixed label, with the message after "failed " or "render failed ",
     * so tests can compare whole lists in arrival order.
     */
    private static AdLoadListener recorder(final List<String> calls, final FrameLayout container) {
        return new AdLoadListener() {
            public void onAdLoadSuccess() { calls.add("loaded"); }
            public void onAdLoadFailed(String message) { calls.add("failed " + message); }
            public void onAdRenderSuccess(View view) {
                // With a null container, as for interstitials, every render is "rendered
                // elsewhere"; a splash counts as "rendered" only when its view is the container's
                // first child.
                calls.add(container != null && view == container.getChildAt(0) ? "rendered" : "rendered elsewhere");
            }
            public void onAdRenderFailed(String message) { calls.add("render failed " + message); }
            public void onAdExposure() { calls.add("exposure"); }
            public void onAdClicked() { calls.add("clicked"); }
            public void onAdDismissed() { calls.add("dismissed"); }
        };
    }

    /**
     * Checks the condition before the deadline, so one that already holds returns at once;
     * otherwise it polls about every 20 ms and throws "timed out" once more than 10000 ms have
     * passed, roughly 500 rounds.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the tasks queued on the main looper; callbacks the SDK posts there run only
            // when the test idles it, so without this, waits on them would time out.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
