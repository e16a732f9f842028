package cn.teldero.xingyunweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;


import app.config.PrefKeys;
import app.device.util.PrefsUtil;
import app.service.ApiClient;
import server.ApiServer;

/**
 * Drives the app under Robolectric the way the system would: the manifest's launcher, the
 * activities and services the app starts, their results, and the main looper
 * while the server answers.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * One controller per activity, for later lifecycle steps. launch() clears the map, so get() on
     * an activity from an earlier launch returns null and the step throws NullPointerException.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    /** Points the app's API client at the server; call before the application is created. */
    public static ApiServer startServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        // Signed requests use the same secret as the server.
        ApiClient.appSecret = ApiServer.DEFAULT_SECRET;
        System.setProperty("api.baseUrl", server.baseUrl());
        return server;
    }

    /**
     * The LAUNCHER activity of the manifest, created, started and resumed, on a device that has
     * been up for a while (the screens time their taps and resumes against the uptime) and is on
     * wifi.
     */
    public static Activity launch() throws Exception {
        CONTROLLERS.clear();
        // The looper clock moves a minute, so uptime is well past zero before any screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is set by hand on the wifi info.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher match is used; with none, get(0) throws.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        return build(main);
    }

    @SuppressWarnings("unchecked")
    public static Activity build(Intent intent) throws Exception {
        // The intent must name its component, or getComponent() is null and this throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * The activity that from started (for a result or not) last, built from its intent; from
     * then stops below it.
     */
    public static Activity next(Activity from) throws Exception {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Activity next = build(intent);
        // from stops only after next has been created and resumed, the order the system uses.
        CONTROLLERS.get(from).pause().stop();
        idle();
        return next;
    }

    /** Hands the result that the finished to set back to from, which comes to the front again. */
    public static void result(Activity from, Activity to) {
        ShadowActivity shadow = shadowOf(to);
        // to.getIntent() serves as the request intent of the result.
        shadowOf(from).receiveResult(to.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // from resumes before to stops and is destroyed, the order the system uses.
        CONTROLLERS.get(from).restart().resume();
        CONTROLLERS.get(to).pause().stop().destroy();
        idle();
    }

    /** The home key: the activity on top stops, so the app is in the background. */
    public static void background(Activity top) {
        CONTROLLERS.get(top).pause().stop();
        idle();
    }

    /** Back to the app from the launcher's recents: the activity on top starts again. */
    public static void foreground(Activity top) {
        CONTROLLERS.get(top).restart().resume();
        idle();
    }

    /** Creates and starts the service the app asked for last. */
    public static Service startedService() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    /** A home city chosen earlier (as the city search saves it), read by the weather service. */
    public static void homeCity(String code, String name) {
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtil.putString(app, PrefKeys.locCodeKey, code);
        PrefsUtil.putString(app, PrefKeys.areaKey, name);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or 10 s pass. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the looper clock 100 ms and sleeps 50 ms for the server's threads. 200
        // rounds make 20 s of looper time and 10 s of sleep.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper until what the view shows has stayed the same for a second. */
    public static String settle(View view) throws InterruptedException {
        // Arrays, so the lambda can update them.
        String[] last = {""};
        int[] same = {0};
        waitUntil(() -> {
            String now = describe(view);
            same[0] = now.equals(last[0]) ? same[0] + 1 : 0;
            last[0] = now;
            // Ten unchanged rounds of 100 ms make one second. If the view never settles, the last
            // text is returned and nothing fails.
            return same[0] >= 10;
        });
        return last[0];
    }

    /** The texts a screen shows, in layout order, one line. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // trim drops only the final space, so two texts give "A | B |".
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Newlines become spaces, which keeps the result on one line.
                out.append(text.toString().trim().replace('\n', ' ')).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
