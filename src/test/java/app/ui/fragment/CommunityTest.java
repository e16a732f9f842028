package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.config.PrefKeys;
import app.device.util.PrefsUtil;
import app.service.ApiClient;

import cn.teldero.xingyunweather.view.activity.TopActivity;
import cn.teldero.xingyunweather.view.activity.WelComeActivity;
import cn.teldero.xingyunweather.view.activity.WritePostActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    private static ApiServer server;
    private Application app;
    private TopActivity top;
    private Intent lastIntent;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        ApiClient.appSecret = ApiServer.DEFAULT_SECRET;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefsUtil.saveLoginUser(app, server.login("13900000001"), true);
        // A device whose id is already stored (the statistics upload reads it).
        PrefsUtil.putString(app, PrefKeys.deviceIdKey, "device-1");
    }

    /** The next test's application starts in this JVM again, where Glide's view tag may be set once. */
    @After
    public void resetGlideTag() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bumptech.glide.request.target.ViewTarget.class,
                "isTagUsedAtLeastOnce", false);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher and returns the feed (love tab, "all" sub-tab). */
    private YuzhouFragment openFeed() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(WelComeActivity.class, launch).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        top = Robolectric.buildActivity(TopActivity.class, next).setup().get();
        top.binding.tabHost.setCurrentTabByTag("love_tab");
        shadowOf(Looper.getMainLooper()).idle();
        HeartTabsFragment heart = (HeartTabsFragment) top.getSupportFragmentManager().findFragmentByTag("love_tab");
        heart.binding.tabHost.setCurrentTabByTag("all_tab");
        shadowOf(Looper.getMainLooper()).idle();
        YuzhouFragment feed = (YuzhouFragment) heart.getChildFragmentManager().findFragmentByTag("all_tab");
        waitFor(() -> feed.presenter.postList != null);
        // The screens take one tap a second, counted from the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return feed;
    }

    /** The screen last asked for (the others the start opened stay unopened). */
    private <T extends Activity> T started(Class<T> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        assertNotNull(type.getSimpleName() + " opened", found);
        lastIntent = found;
        return Robolectric.buildActivity(type, found).setup().get();
    }

    @Test
    public void aWrittenPostTopsTheFeed() throws Exception {
        YuzhouFragment feed = openFeed();
        feed.binding.menuButton.performClick();
        WritePostActivity write = started(WritePostActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        write.binding.inputField.setText("晴天出门");
        write.binding.okButton.performClick();
        waitFor(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        shadowOf(top).receiveResult(lastIntent, Activity.RESULT_OK, null);
        waitFor(() -> !feed.presenter.postList.isEmpty());
        assertEquals("晴天出门", feed.presenter.postList.get(0).getContent());
    }
}
