/*
 * Robolectric tests that drive the app from its launcher against one stub ApiServer, which is
 * started once for the class and stopped after its last test. The tests cover the privacy dialog,
 * the four tabs with the home city's weather, leaving through the policy refusal or the
 * back-button confirmation, and the statistics uploads. AppDriver moves between screens: next
 * takes the activity a screen started, and result hands a dialog's outcome back to the screen that
 * opened it. The server's store keeps every upload from earlier tests, so upload checks compare
 * against a count taken before acting. StatsTracker's static instance is cleared before each test.
 */
package cn.teldero.xingyunweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.PrefKeys;
import app.databinding.ItemSimpleBinding;
import app.databinding.WeatherFragmentBinding;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.device.util.StatsTracker;
import app.service.ApiClient;
import app.ui.fragment.HeartTabsFragment;
import app.ui.fragment.ProfileFragment;
import app.ui.fragment.StarFragment;
import app.ui.fragment.WeatherFragment;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.CollectEntity;
import cn.teldero.xingyunweather.model.entity.WeatherEntity;
import cn.teldero.xingyunweather.view.activity.AppRule;
import cn.teldero.xingyunweather.view.activity.CloseDialogActivity;
import cn.teldero.xingyunweather.view.activity.DialogPolicyActivity;
import cn.teldero.xingyunweather.view.activity.TopActivity;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Shared by every test in the class and read by uploaded(), so its collected list grows across
     * tests and is never emptied between them.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshTracker() {
        // The tracker keeps the database of the application it was made for.
        StatsTracker.instance = null;
    }

    /** Launcher, the privacy dialog answered with the given button, back on the main screen. */
    private TopActivity startAndAnswerPolicy(boolean agree) throws Exception {
        // The welcome screen starts TopActivity, which must start the service and then open the
        // policy dialog, so each next call reads from the screen that did the starting.
        Activity welcome = AppDriver.launch();
        TopActivity top = (TopActivity) AppDriver.next(welcome);
        AppDriver.startedService();
        DialogPolicyActivity policy = (DialogPolicyActivity) AppDriver.next(top);
        ItemSimpleBinding buttons = (ItemSimpleBinding) policy.binding;
        // The button is chosen by the flag: true taps agreeText, false taps disagreeLayout.
        AppRule.tap((agree ? buttons.agreeText : buttons.disagreeLayout));
        // Delivers the dialog's outcome to TopActivity, which then acts on the answer.
        AppDriver.result(top, policy);
        return top;
    }

    /** Launcher with the policy agreed before: the splash ad, then the main screen. */
    private TopActivity startAgreed() throws Exception {
        // With the agreement already stored, no dialog is shown; the welcome screen starts
        // TopActivity only after the splash, so the helper polls until that start is recorded.
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), PrefKeys.agreePolicyKey, true);
        Activity welcome = AppDriver.launch();
        AppDriver.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return (TopActivity) AppDriver.next(welcome);
    }

    @Test
    public void agreeingLeadsToTheFourTabsAndTheWeatherOfTheHomeCity() throws Exception {
        // The stub server is given the home city code and name that the weather tab should show.
        AppDriver.homeCity("110000", "北京市");
        TopActivity top = startAndAnswerPolicy(true);

        assertTrue(PrefsUtil.getBoolean(top, PrefKeys.agreePolicyKey, false));
        String[] tabs = {"weather_tab", "star_tab", "love_tab", "profile_tab"};
        Class<?>[] screens = {WeatherFragment.class, StarFragment.class, HeartTabsFragment.class, ProfileFragment.class};
        // The loop walks from the profile tab (3) down to weather (0), so the weather tab is
        // current when the loop ends. Idling after each switch lets the fragment attach under its
        // tag before it is looked up.
        for (int i = 3; i >= 0; i--) {
            top.binding.tabHost.setCurrentTab(i);
            AppDriver.idle();
            assertEquals(tabs[i], top.binding.tabHost.getCurrentTabTag());
            assertEquals(screens[i], top.getSupportFragmentManager().findFragmentByTag(tabs[i]).getClass());
        }
        WeatherFragment weather = (WeatherFragment) top.getSupportFragmentManager().findFragmentByTag("weather_tab");
        WeatherFragmentBinding binding = weather.binding;
        // The title is filled only when the weather reply has arrived, so the test polls until it
        // is non-empty.
        assertTrue(AppDriver.waitUntil(() -> binding.titleText.getText().length() > 0));

        // The expected values are fetched from the stub server with the same signed request, not
        // hard-coded. For example, a served temperature of 21 must show as the title "21°".
        WeatherEntity served = ApiClient.getCityService().getWeather("110000", JsonBodies.signParams(new TreeMap<>(Map.of("city", "110000"))))
                .blockingFirst().getData();
        assertEquals("北京市", binding.cityText.getText().toString());
        assertEquals(served.getNow().getTemperature() + "°", binding.titleText.getText().toString());
        assertEquals(served.getNow().getWeather_text(), binding.updateText.getText().toString());
    }

    @Test
    public void disagreeingEndsTheApp() throws Exception {
        // exitApp finishes every activity, then ends the process; the test keeps the process.
        boolean[] exited = {false};
        // A subclass replaces the application instance so that exitApp finishes the activities
        // without ending the process. The one-element array lets the anonymous class record the
        // call from inside a lambda-safe capture.
        WeatherApplication.instance = new WeatherApplication() {
            @Override
            public void exitApp() {
                finishAllActivities();
                exited[0] = true;
            }
        };
        TopActivity top = startAndAnswerPolicy(false);

        assertTrue(exited[0]);
        assertTrue(top.isFinishing());
        // The refusal must leave the agreement unset, so the dialog would be asked again on the
        // next launch.
        assertFalse(PrefsUtil.getBoolean(top, PrefKeys.agreePolicyKey, false));
    }

    @Test
    public void backAsksFirstAndItsConfirmEndsTheApp() throws Exception {
        TopActivity top = startAgreed();
        // Back opens the close dialog instead of finishing, which the next two lines confirm.
        top.onBackPressed();
        CloseDialogActivity dialog = (CloseDialogActivity) AppDriver.next(top);
        assertFalse(top.isFinishing());

        AppRule.tap(dialog.binding.confirmButton);
        AppDriver.result(top, dialog);

        assertTrue(top.isFinishing());
        // The confirm must finish every activity the application tracks, not only the main screen.
        for (Activity activity : WeatherApplication.getInstance().activities) {
            assertTrue(activity.isFinishing());
        }
    }

    /** The events of each upload that reached the server, as "code name". */
    private static List<String> uploaded(int from) {
        List<String> events = new ArrayList<>();
        // The sublist starts at from, so uploads from earlier tests or steps are skipped. Each
        // upload's "data" is an array of events; an event with op_code "1001" and module
        // "xy_start" becomes "1001 xy_start".
        for (Map<String, Object> upload : server.store.collected.subList(from, server.store.collected.size())) {
            for (JsonElement event : (JsonArray) upload.get("data")) {
                events.add(event.getAsJsonObject().get("op_code").getAsString() + " " + event.getAsJsonObject().get("module").getAsString());
            }
        }
        return events;
    }

    @Test
    public void leavingAndReturningUploadTheStoredEventsWithTheEndAndStart() throws Exception {
        // This is the baseline count, so that only this test's uploads are checked.
        int before = server.store.collected.size();
        TopActivity top = startAgreed();
        StatsTracker tracker = StatsTracker.getInstance(top);
        // Waiting until no upload is in flight keeps the tab event below from being swept into the
        // start upload.
        assertTrue(AppDriver.waitUntil(() -> uploaded(before).contains("1001 xy_start") && !tracker.uploading));

        // A tab switch is only stored.
        top.binding.tabHost.setCurrentTabByTag("star_tab");
        AppDriver.idle();
        List<String> stored = new ArrayList<>();
        // Reads the tracker's local store directly, because the tab switch is only saved, not
        // sent.
        for (CollectEntity entity : tracker.dao.getCollects()) {
            stored.add(entity.getOpCode() + " " + entity.getModule());
        }
        assertTrue(stored.contains("1001 xy_xy"));
        int afterStart = server.store.collected.size();

        // Going to the background sends the stored events together with the end event, so both
        // "1002 xy_end" and the saved "1001 xy_xy" must appear after afterStart.
        AppDriver.background(top);
        assertTrue(AppDriver.waitUntil(() -> uploaded(afterStart).contains("1002 xy_end") && !tracker.uploading));
        assertTrue(uploaded(afterStart).contains("1001 xy_xy"));
        int afterEnd = server.store.collected.size();

        AppDriver.foreground(top);
        // On return, the start event uses code 1002, while the first launch sent 1001.
        assertTrue(AppDriver.waitUntil(() -> uploaded(afterEnd).contains("1002 xy_start")));
    }
}
