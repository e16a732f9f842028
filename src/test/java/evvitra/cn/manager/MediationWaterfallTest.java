/*
 * Drives the banner, splash and reward-video managers under Robolectric against a local
 * MediationServer that serves each slot's waterfall, own-platform ads and tracking. setUp creates
 * the server, points HttpConfig.adServerUrl at it, initialises the EvvitraBaseADManager singleton
 * and builds an activity. Each test then sets an app id and a waterfall, starts a manager, and
 * collects listener callbacks as "<kind> <adId>" labels in the shared events list. waitFor drains
 * the main looper between checks, and some tests advance the looper's clock to run countdowns. The
 * managers are singletons, so each test ends by calling onDestroy on the one it used.
 */
package evvitra.cn.manager;

import static adserver.MediationServer.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import adserver.MediationServer;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.network.client.HttpConfig;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.manager.banner.BannerManager;
import evvitra.cn.manager.splash.SplashManager;
import evvitra.cn.manager.video.VideoManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each manager asks the mediation server for its slot's waterfall; the first network has no ad for an
 * app it does not know, so its adapter hands on to the next one, whose ad reaches the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediationWaterfallTest {
    private MediationServer server;
    private Activity activity;
    /**
     * A fresh list for each test, since JUnit creates a new instance per test method; waitFor
     * prints it when a wait fails.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MediationServer();
        // Set before init and before any ad request, so the managers talk to this test's server.
        HttpConfig.adServerUrl = server.url();
        // The manager is a singleton, so it is initialised again in each test with the Robolectric
        // application.
        EvvitraBaseADManager.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 400 times with a 10 ms sleep, about 4 seconds plus idling time, then asserts
     * once more; the failure message lists the events seen so far.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("waited in vain; events " + events, condition.getAsBoolean());
    }

    @Test
    public void bannerSceneGoesThroughTheRuleAndPastAnUnfilledNetwork() throws Exception {
        // Maps scene "home" for app "app1" to "banner-slot"; the banner below is asked for by
        // scene, not by slot.
        server.addSceneRule("home", 0, "app1", "banner-slot");
        // gdt gets an empty app id and so has no ad; the tracked entries let the server record
        // requests and impressions, seen below as "req_g1" and "imp_t1".
        server.setWaterfall("banner-slot", server.tracked(entry("gdt", "", "g1")), server.tracked(entry("csj", "tt-app", "t1")));
        EvvitraBaseADManager.getInstance().setAppId("app1");
        // The banner is shown only once checkRule resolves "home" to "banner-slot", so the rule
        // for app1 is known before the scene is looked up.
        waitFor(() -> "banner-slot".equals(EvvitraBaseADManager.getInstance().checkRule("home", EvvitraBaseADManager.HttpMethodType.MA, 0)));

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        BannerManager.initBanner().setBannerContainer(container).showBannerScene(activity, "home", new EvvitraBannerViewListener() {
            @Override
            public void onBannerRequestSuccess(String adId, int width, int height) {
                events.add("request " + adId);
            }

            @Override
            public void onBannerRequestFailed(String adId, int errorCode, String errorMsg) {
                events.add("failed " + adId);
            }

            @Override
            public void onBannerShowSuccess(String adId) {
                events.add("show " + adId);
            }

            @Override
            public void onBannerShowFailed(String adId, int errorCode, String errorMsg) {
                events.add("show failed " + adId);
            }

            @Override
            public void onBannerClicked(String adId) {
                events.add("click " + adId);
            }

            @Override
            public void onBannerClose(String adId) {
                events.add("close " + adId);
            }
        });

        // The id is a prefix plus the entry's id, so csj entry t1 shows as "T_t1"; the first event
        // must be its request, so gdt's miss gave the listener no failure.
        waitFor(() -> events.contains("show T_t1"));
        assertEquals("request T_t1", events.get(0));
        assertEquals(1, container.getChildCount());
        // Tracking arrives separately, hence the second wait; gdt was asked (req_g1) but never
        // shown (no imp_g1).
        waitFor(() -> server.trackedEvents().contains("imp_t1"));
        assertTrue(server.trackedEvents().contains("req_g1"));
        assertTrue(!server.trackedEvents().contains("imp_g1"));
        // The banner manager is a singleton, so it is torn down before the next test.
        BannerManager.initBanner().onDestroy();
    }

    @Test
    public void splashShowsTheOwnPlatformAdAfterAnUnfilledNetworkThenOpensTheTarget() throws Exception {
        EvvitraBaseADManager.getInstance().setAppId("app1");
        // baidu has an empty app id and no ad; vl with app1 is the own platform, whose ad for v1
        // is set below.
        server.setWaterfall("splash-slot", entry("baidu", "", "b1"), entry("vl", "app1", "v1"));
        server.setOwnAd("v1", "Weather tomorrow", null, "https://example.org/");
        FrameLayout container = new FrameLayout(activity);
        SplashManager splash = showSplash(container);

        waitFor(() -> events.contains("show V_v1"));
        // Exactly request and show so far: the unfilled baidu entry gave the listener nothing, and
        // the splash has not closed yet.
        assertEquals(List.of("request V_v1", "show V_v1"), events);
        assertEquals(1, container.getChildCount());
        // Advancing the main looper's clock 3 seconds lets the splash finish, so the third event
        // is its close, followed by a start of the target class set in showSplash and the splash
        // activity finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("closed V_v1", events.get(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        splash.onDestroy();
    }

    @Test
    public void splashGoesBackToTheMainWaterfallWhenItsGroupHasNoEntries() throws Exception {
        EvvitraBaseADManager.getInstance().setAppId("app1");
        // Entry "mammut" points at group "grp", and setWaterfall("grp") with no entries leaves
        // that group empty, so the splash has to fall back to splash-slot's next entry, vl v1.
        server.setWaterfall("splash-slot", entry("mammut", "app1", "grp"), entry("vl", "app1", "v1"));
        server.setWaterfall("grp");
        server.setOwnAd("v1", "Weather tomorrow", null, "https://example.org/");
        SplashManager splash = showSplash(new FrameLayout(activity));

        waitFor(() -> events.contains("show V_v1"));
        splash.onDestroy();
    }

    @Test
    public void splashPassesOverANetworkThatHasNoAdapterHere() throws Exception {
        EvvitraBaseADManager.getInstance().setAppId("app1");
        // "nosuchnetwork" has no adapter, so the manager must pass over it and still reach v1.
        server.setWaterfall("splash-slot", entry("nosuchnetwork", "app1", "n1"), entry("vl", "app1", "v1"));
        server.setOwnAd("v1", "Weather tomorrow", null, "https://example.org/");
        SplashManager splash = showSplash(new FrameLayout(activity));

        waitFor(() -> events.contains("show V_v1"));
        splash.onDestroy();
    }

    @Test
    public void inMobiSplashSkippedBeforeItsCountdownEndsClosesOnce() throws Exception {
        EvvitraBaseADManager.getInstance().setAppId("app1");
        server.setWaterfall("splash-slot", entry("inmobi", "imb-account", "123"));
        FrameLayout container = new FrameLayout(activity);
        SplashManager splash = showSplash(container);

        waitFor(() -> events.contains("show IMB_123"));
        // One second into the countdown, clicking the countdown view skips the splash; idling 10
        // more seconds lets any countdown run out, and exactly one close must be reported, not one
        // for the skip and another for the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        container.findViewById(evvitra.cn.inm.R.id.countDownView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, events.stream().filter("closed IMB_123"::equals).count());
        splash.onDestroy();
    }

    /**
     * Puts the container in the activity and on the splash singleton, and sets Activity.class as
     * the target the own-platform test expects to be started after the close.
     */
    private SplashManager showSplash(FrameLayout container) {
        activity.setContentView(container);
        SplashManager splash = SplashManager.getInstance();
        splash.setSplashViewContainer(container);
        splash.setTargetClass(Activity.class);
        splash.showSplashView(activity, "splash-slot", new EvvitraSplashViewListener() {
            @Override
            public void onSplashRequestSuccess(String adId, int width, int height) {
                events.add("request " + adId);
            }

            @Override
            public void onSplashRequestFailed(String adId, int errorCode, String errorMsg) {
                events.add("failed " + adId);
            }

            @Override
            public void onSplashShowSuccess(String adId) {
                events.add("show " + adId);
            }

            @Override
            public void onSplashShowFailed(String adId, int errorCode, String errorMsg) {
                events.add("show failed " + adId);
            }

            @Override
            public void onSplashClicked(String adId) {
                events.add("click " + adId);
            }

            @Override
            public void onSplashClosed(String adId) {
                events.add("closed " + adId);
            }
        });
        return splash;
    }

    @Test
    public void rewardVideoIsCachedFromTheNextNetworkAndRewardsWhenShown() throws Exception {
        EvvitraBaseADManager.getInstance().setAppId("app1");
        // gdt with an empty app id is unfilled; ks entry 200 then caches and is reported as
        // "K_200".
        server.setWaterfall("video-slot", entry("gdt", "", "g2"), entry("ks", "ks-app", "200"));
        VideoManager video = VideoManager.getInstance();
        video.getEvviTraVideoView(activity, "video-slot", rewardListener());

        waitFor(() -> events.contains("cached K_200"));
        assertTrue(video.isReady());
        // showVideo is called only after isReady holds, and the full list below fixes the order:
        // cached, start, finish, reward, then close.
        video.showVideo();
        waitFor(() -> events.contains("closed K_200"));
        assertEquals(List.of("cached K_200", "start K_200", "finish K_200", "reward K_200", "closed K_200"), events);
        // VideoManager is a singleton; destroying it keeps this load from affecting the next video
        // test.
        video.onDestroy();
    }

    @Test
    public void sigmobRewardVideoReportsItsCloseAfterPlayingToTheEnd() throws Exception {
        EvvitraBaseADManager.getInstance().setAppId("app1");
        // entry returns a mutable map, so an extra appkey field can be added before the waterfall
        // is set.
        Map<String, Object> sigmob = entry("sigmob", "sig-app", "s1");
        sigmob.put("appkey", "sig-key");
        server.setWaterfall("video-slot", sigmob);
        VideoManager video = VideoManager.getInstance();
        video.getEvviTraVideoView(activity, "video-slot", rewardListener());

        // This test waits on isReady instead of the cached label, then only checks that the close
        // arrives after showing.
        waitFor(video::isReady);
        video.showVideo();
        waitFor(() -> events.contains("closed S_s1"));
        video.onDestroy();
    }

    private EvvitraRewardViewListener rewardListener() {
        return new EvvitraRewardViewListener() {
            @Override
            public void onRewardVideoCached(String adId) {
                events.add("cached " + adId);
            }

            @Override
            public void onRewardVideoRequestFailed(String adId, int errorCode, String errorMsg) {
                events.add("failed " + adId);
            }

            @Override
            public void onRewardVideoPlayStart(String adId) {
                events.add("start " + adId);
            }

            @Override
            public void onRewardVideoVerify(String adId) {
                events.add("reward " + adId);
            }

            @Override
            public void onRewardVideoFinish(String adId) {
                events.add("finish " + adId);
            }

            @Override
            public void onRewardVideoPlayFailed(String adId, int errorCode, String errorMsg) {
                events.add("play failed " + adId);
            }

            @Override
            public void onRewardVideoClicked(String adId) {
                events.add("click " + adId);
            }

            @Override
            public void onRewardVideoClosed(String adId) {
                events.add("closed " + adId);
            }
        };
    }
}
