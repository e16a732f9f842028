/*
 * Tests that drive the star tab, the sign picker and the pairing page through a real launch, from
 * the welcome screen to TopActivity, against a fresh ApiServer for each test. Each expected value
 * is fetched from that server with the same ApiClient the screens use, through horoscope and pair,
 * so the assertions compare the views with the server's own answers rather than with fixed text.
 * The screens load asynchronously, so each test first waits with await, which keeps running the
 * main looper until a condition holds. The pick helper stands in for the system: it builds the
 * picker activity from the request and hands its result back to the caller.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.config.PrefKeys;
import app.databinding.ForecastStarsBinding;
import app.databinding.WeatherCardBinding2;
import app.databinding.WeatherDetailBinding2;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.service.ApiClient;
import app.service.UserManager;
import cn.teldero.xingyunweather.model.entity.ConstellationEntity;
import cn.teldero.xingyunweather.model.entity.ConstellationPairEntity;
import cn.teldero.xingyunweather.model.entity.UserEntity;
import cn.teldero.xingyunweather.view.activity.AppRule;
import cn.teldero.xingyunweather.view.activity.ChooseStarActivity;
import cn.teldero.xingyunweather.view.activity.LoverActivity;
import cn.teldero.xingyunweather.view.activity.ShareActivity;
import cn.teldero.xingyunweather.view.activity.TopActivity;
import cn.teldero.xingyunweather.view.activity.WelComeActivity;
import cn.teldero.xingyunweather.R;


import server.ApiServer;

/** The star tab, the sign picker and the pairing page, from the launcher against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class StarTabTest {

    /**
     * Started in setUp and stopped in tearDown, so no test sees another test's server.
     */
    private ApiServer server;
    private Application app;
    private TopActivity top;
    /**
     * The star fragment's binding, captured once the star tab is showing; every tab assertion
     * reads its views.
     */
    private ForecastStarsBinding tab;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // The API client targets this server before its services are initialised, and the test's
        // own horoscope and pair calls go through the same client.
        ApiClient.baseUrl = server.baseUrl();
        ApiClient.initServices(app);
        // The policy counts as already agreed, unlike StartApp's tour, which passes through the
        // privacy dialog.
        PrefsUtil.putBoolean(app, PrefKeys.agreePolicyKey, true);
        // As on a device: the usage statistics take this id while the OAID is still on its way.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Robolectric.buildActivity(WelComeActivity.class).setup();
        // The splash ad stays its three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(app).getNextStartedActivity();
        top = Robolectric.buildActivity(TopActivity.class, next).setup().get();
        // The fragment is looked up by the same tag after the looper idles, which gives the tab
        // switch time to add it.
        top.binding.tabHost.setCurrentTabByTag("star_tab");
        idle();
        tab = (ForecastStarsBinding) ((StarFragment) top.getSupportFragmentManager().findFragmentByTag("star_tab")).binding;
    }

    @After
    public void tearDown() {
        // Clears any user a test saved, such as the man in aMansOwnSignIsTheMansSign.
        UserManager.getInstance(app).saveUserInfo(null);
        server.stop();
    }

    @Test
    public void tabShowsTheServersHoroscope() {
        // Nobody is signed in, so the server answers its first sign.
        await(() -> "白羊座".equals(tab.valueText.getText().toString()));
        assertShows(horoscope("白羊座"));
    }

    @Test
    public void pickingAnotherSignChangesTheTab() {
        // The footer is tapped only after a sign has loaded, so the picker opens from a populated
        // tab.
        await(() -> tab.valueText.length() > 0);
        AppRule.tap(tab.footerPanel);
        // Adapter position 3 is expected to be "巨蟹座", which the next line waits for.
        pick(top, 3);
        await(() -> "巨蟹座".equals(tab.valueText.getText().toString()));
        assertShows(horoscope("巨蟹座"));
    }

    @Test
    public void detailPageSavesItsImageAndSharesWithoutWeChat() {
        await(() -> tab.valueText.length() > 0);
        AppRule.tap(tab.rightLayout);
        // The share page is built from the intent the tab just started, which is how the system
        // would open it.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(top).getNextStartedActivity())
                .setup().get();
        WeatherDetailBinding2 page = (WeatherDetailBinding2) share.binding;
        ConstellationEntity c = horoscope("白羊座");
        assertEquals(c.getSummary(), page.summaryText.getText().toString());

        AppRule.tap(page.saveImageLayout);
        // The save toast is awaited, because the looper may have to run before it appears; the
        // share toast below is checked straight after the tap.
        await(() -> app.getString(R.string.haved_save_image).equals(ShadowToast.getTextOfLatestToast()));
        AppRule.tap(page.shareFriendLayout);
        // No app that can receive the share is installed under Robolectric, so the tap ends in the
        // not-installed toast.
        assertEquals(app.getString(R.string.not_install_wx), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pairingShowsTheServersResult() {
        await(() -> tab.valueText.length() > 0);
        AppRule.tap(tab.bottomLayout);
        LoverActivity lover = Robolectric.buildActivity(LoverActivity.class, shadowOf(top).getNextStartedActivity())
                .setup().get();
        WeatherCardBinding2 page = (WeatherCardBinding2) lover.binding;
        // Without a signed-in man the user's own sign is the woman's.
        String first = pair(horoscope("白羊座").getQfCons(), "白羊座").getXiangyue();
        // The pairing text loads after the page is set up, so the test waits for it instead of
        // reading it at once.
        await(() -> first.equals(page.textDesc.getText().toString()));

        AppRule.tap(page.layoutBottom);
        // Position 6 is expected to be "天秤座", which becomes the man's sign while the woman's stays
        // "白羊座".
        pick(lover, 6);
        ConstellationPairEntity pair = pair("天秤座", "白羊座");
        await(() -> pair.getXiangyue().equals(page.textDesc.getText().toString()));
        assertEquals(pair.getZhishu(), page.textContent.getText().toString());
        assertEquals(pair.getJieguo(), page.titleText.getText().toString());
        // The user's own sign stays on the woman's side after the pick.
        assertEquals("白羊座", page.textTime.getText().toString());
    }

    @Test
    public void aMansOwnSignIsTheMansSign() {
        // InfoEntity is an inner class, so it is created through a UserEntity instance.
        UserEntity.InfoEntity me = new UserEntity().new InfoEntity();
        me.sex = "男";
        UserManager.getInstance(app).saveUserInfo(me);
        await(() -> tab.valueText.length() > 0);
        AppRule.tap(tab.bottomLayout);
        WeatherCardBinding2 page = (WeatherCardBinding2) Robolectric.buildActivity(LoverActivity.class,
                shadowOf(top).getNextStartedActivity()).setup().get().binding;

        await(() -> page.textContent.length() > 0);
        // With a man signed in, the sides swap: the user's sign is the man's and the tab's
        // counterpart sign is the woman's.
        ConstellationPairEntity pair = pair("白羊座", horoscope("白羊座").getQfCons());
        assertEquals(pair.getXiangyue(), page.textDesc.getText().toString());
        assertEquals("白羊座", page.textTime.getText().toString());
    }

    /** Chooses the sign at this row in the picker that the activity has just opened, and confirms. */
    private static void pick(Activity from, int row) {
        // This consumes the pending start-for-result, so each call needs a fresh request from the
        // activity.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        ChooseStarActivity picker = Robolectric.buildActivity(ChooseStarActivity.class, request.intent).setup().get();
        // The confirm button starts disabled and becomes usable only after a row is chosen.
        assertTrue(!picker.binding.actionButton.isEnabled());
        // The row's view holder must already be laid out, or this lookup returns null.
        AppRule.tap(picker.binding.list.findViewHolderForAdapterPosition(row).itemView);
        idle();
        AppRule.tap(picker.binding.actionButton);
        // The picker's code and data are delivered to the caller as the system would deliver them
        // after it finishes.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The colour is compared without "色", and the love-star row is expected to hold exactly five
     * children whatever the index, while the chart's first data set needs one entry per love-index
     * value.
     */
    private void assertShows(ConstellationEntity c) {
        assertEquals(c.getConsName(), tab.valueText.getText().toString());
        assertEquals(c.getColor().replace("色", ""), tab.descText.getText().toString());
        assertEquals(c.getSummary(), tab.levelText.getText().toString());
        assertEquals(c.getWorkSummary(), tab.detailText.getText().toString());
        assertEquals(5, tab.loveStarLayout.getChildCount());
        assertEquals(c.getLoveIndex().size(), tab.loveChart.getData().getDataSets().get(0).getEntryCount());
    }

    /**
     * blockingFirst blocks the test thread until the server answers, and the empty TreeMap is
     * signed with no extra parameters.
     */
    private ConstellationEntity horoscope(String sign) {
        return ApiClient.getMallService().getConstellation(sign, JsonBodies.signParams(new TreeMap<>()))
                .blockingFirst().getData();
    }

    /**
     * The server takes sign names without "座", so "天秤座" is sent as "天秤"; the men argument comes
     * first, then women.
     */
    private ConstellationPairEntity pair(String men, String women) {
        return ApiClient.getMallService().getConstellationPair(men.replace("座", ""), women.replace("座", ""),
                JsonBodies.signParams(new TreeMap<>())).blockingFirst().getData();
    }

    /**
     * Runs only the tasks that are due now, without moving the looper clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits at most 200 rounds of idle plus a 25 ms sleep, about five seconds, then asserts the
     * condition one last time; an interrupt is turned into a test failure.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
