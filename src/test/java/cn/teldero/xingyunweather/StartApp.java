/*
 * Runs the whole app once under Robolectric as a command, and prints what each screen shows. A
 * single server is started for the class through AppDriver before the application exists. The tour
 * saves a home city, then launches from the manifest, follows the welcome screen to TopActivity
 * and starts the service. It agrees to the privacy dialog and hands its result back, then shows
 * each of the four tabs. main runs the class through JUnitCore and turns the outcome into the exit
 * code.
 */
package cn.teldero.xingyunweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ItemSimpleBinding;
import cn.teldero.xingyunweather.view.activity.TopActivity;
import server.ApiServer;

/**
 * The start command: starts stubs/server, runs the app from the manifest's launcher through the
 * privacy dialog to the main tabs and prints what each screen shows.
 * <p>
 * {@code mvn -B -o -q test-compile exec:java -Dexec.mainClass=cn.teldero.xingyunweather.StartApp -Dexec.classpathScope=test}
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so that the API client is aimed at the server before the
        // application is created.
        server = AppDriver.startServer();
        System.out.println("server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * settle waits until the visible texts stay the same for a while, then prints them on one
     * line.
     */
    private static void show(String name, View view) throws InterruptedException {
        System.out.println("[" + name + "] " + AppDriver.settle(view));
    }

    @Test
    public void tour() throws Exception {
        AppDriver.homeCity("110000", "北京市");
        Activity welcome = AppDriver.launch();
        show(welcome.getClass().getSimpleName(), welcome.getWindow().getDecorView());

        TopActivity top = (TopActivity) AppDriver.next(welcome);
        AppDriver.startedService();
        // TopActivity is expected to open the privacy dialog next; AppDriver.next stops
        // TopActivity beneath it.
        Activity policy = AppDriver.next(top);
        show(policy.getClass().getSimpleName(), policy.getWindow().getDecorView());
        // The basic permissions are granted before agreeing, so that the main screen's permission
        // requests are already satisfied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(TopActivity.BASIC_PERMISSIONS);
        ((ItemSimpleBinding) ((cn.teldero.xingyunweather.view.activity.DialogPolicyActivity) policy).binding).agreeText.performClick();
        System.out.println("agreed: result " + shadowOf(policy).getResultCode());
        // The dialog's result goes back to TopActivity, which resumes while the dialog is
        // destroyed.
        AppDriver.result(top, policy);

        String[] tabs = {"weather_tab", "star_tab", "love_tab", "profile_tab"};
        for (int i = 0; i < tabs.length; i++) {
            // Tabs are chosen by index, so the order of this array must match the tab host's
            // order.
            top.binding.tabHost.setCurrentTab(i);
            AppDriver.idle();
            String tab = tabs[i];
            show(top.getClass().getSimpleName() + " " + tab, top.getWindow().getDecorView());
        }
    }

    public static void main(String[] args) {
        // Set before JUnitCore starts Robolectric, so that instrumentation is done at run time.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
