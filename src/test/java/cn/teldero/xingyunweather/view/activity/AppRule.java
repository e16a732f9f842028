package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import app.config.PrefKeys;
import app.device.util.PrefsUtil;
import app.service.ApiClient;
import app.service.UserManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;

/**
 * The started app pointed at a fresh stubs/server, logged out, on a device whose id is stored
 * (the statistics upload reads it), on Wi-Fi.
 */
public class AppRule extends ExternalResource {
    public ApiServer server;
    public Application app;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system pick a free port; the client uses whatever baseUrl reports.
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Set before initServices, which builds the services from these values.
        ApiClient.baseUrl = server.baseUrl();
        ApiClient.appSecret = ApiServer.DEFAULT_SECRET;
        ApiClient.initServices(app);
        // Clears any user left by earlier tests, so every test starts logged out.
        UserManager.getInstance(app).saveUserInfo(null);
        PrefsUtil.saveLoginUser(app, "", false);
        PrefsUtil.putString(app, PrefKeys.deviceIdKey, "device-1");
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Set by reflection because the factory takes no type name.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        // A device up for a while: the screens drop events less than a second after the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Logs in on the stub and stores the token as the logged-in user.
     */
    public String logIn(String phone) throws Exception {
        String token = server.login(phone);
        PrefsUtil.saveLoginUser(app, token, true);
        return token;
    }

    /** Starts the app from its launcher and returns the main screen. */
    public ActivityController<TopActivity> start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(WelComeActivity.class, launch).setup();
        // The welcome screen's next started activity supplies the main screen's intent.
        return Robolectric.buildActivity(TopActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * Runs the main looper until done holds, for at most 10000 ms of wall time. The sleep gives
     * background threads time to post their results.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A tap a few seconds after the last one (the screens drop taps less than a second apart), on a view that
     * a user can see: shown on screen, with a size.
     */
    public static void tap(View view) {
        // Two seconds on the looper clock is past the one-second guard against repeated taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the tapped view shows with a size",
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view.performClick());
        // Runs whatever the click posted before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen last asked for, of the given type, started; null when none was asked for. */
    public <T extends Activity> Intent next(Class<T> type) {
        // Drains every pending start; the last one matching the type wins and the others are
        // dropped.
        Intent found = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    public <T extends Activity> T open(Class<T> type) {
        Intent intent = next(type);
        // Fails the test when no screen of this type was asked for.
        assertNotNull(type.getSimpleName() + " opened", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
