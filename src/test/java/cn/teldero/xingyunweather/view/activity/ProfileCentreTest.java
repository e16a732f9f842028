/*
 * Drives the profile tab of the top activity under Robolectric and checks what a logged-in or
 * logged-out user sees, the push switch round trip through the server, and which screen each entry
 * starts. Each test logs in or stays logged out, then calls openProfileTab, which fills the
 * profile and binding fields that the assertions read. Server replies arrive after the call that
 * asks for them, so the tests wait with AppRule.await on a visible effect before asserting.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.databinding.MineFragmentBinding;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.ui.fragment.ProfileFragment;

import cn.teldero.xingyunweather.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileCentreTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Null until openProfileTab runs, so every test must call it before touching these fields.
     */
    private ProfileFragment profile;
    private MineFragmentBinding binding;

    /**
     * setCurrentTabByTag only queues the fragment change, and idling the main looper runs it;
     * without the idle, findFragmentByTag would find nothing. The cast expects the fragment's
     * binding to be a MineFragmentBinding, and any other layout throws ClassCastException here.
     */
    private void openProfileTab() throws Exception {
        TopActivity top = app.start().get();
        top.binding.tabHost.setCurrentTabByTag("profile_tab");
        shadowOf(Looper.getMainLooper()).idle();
        profile = (ProfileFragment) top.getSupportFragmentManager().findFragmentByTag("profile_tab");
        binding = (MineFragmentBinding) profile.binding;
    }

    @Test
    public void showsTheLoggedInUserFromTheServer() throws Exception {
        app.logIn("13800000021");
        // The red envelope puts 1 yuan into the wallet and leaves one unread message.
        ApiClient.getWeatherService().getRedEnvelope(JsonBodies.signParams(new TreeMap<>())).blockingFirst();

        openProfileTab();
        // The label ends with the last four digits of the number logged in above, so changing that
        // number means changing this text too.
        AppRule.await(() -> "用户0021".equals(binding.loginText.getText().toString()));

        assertEquals(View.GONE, binding.cashText.getVisibility());
        assertEquals(View.VISIBLE, binding.constellationText.getVisibility());
        // The 1 yuan from the red envelope is shown in decimal form, so a balance of 1 reads
        // "1.0".
        assertEquals("1.0", binding.balanceText.getText().toString());
        assertEquals("1", binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, binding.messageText.getVisibility());
    }

    @Test
    public void thePushSwitchTurnsNoticesOffAndOnOnTheServer() throws Exception {
        app.logIn("13800000022");
        openProfileTab();
        // The switch acts on the loaded user, so the test waits until the presenter holds one.
        AppRule.await(() -> profile.presenter.userInfo != null);

        // The user starts with notices on: the first toggle turns is_notice to 0 and the second
        // turns it back to 1.
        assertEquals(0, switchAndReload());
        assertEquals(1, switchAndReload());
    }

    /** Taps the push switch, then reloads the user from the server and answers its is_notice. */
    private int switchAndReload() throws Exception {
        AppRule.tap(binding.noticeSwitchImage);
        // The reload must start only after the toggle request has finished, or it could read the
        // old is_notice.
        AppRule.await(() -> !profile.presenter.requesting);
        profile.presenter.refresh(true, true);
        // The refresh ends when the layout stops refreshing, and only then is userInfo the
        // reloaded one.
        AppRule.await(() -> !binding.refreshLayout.isRefreshing());
        return profile.presenter.userInfo.getIs_notice();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        app.logIn("13800000023");
        openProfileTab();
        AppRule.await(() -> profile.presenter.userInfo != null);
        // The LinkedHashMap keeps the order of insertion, so the taps, and the URLs gathered
        // below, follow the order of this list.
        Map<View, Class<? extends Activity>> entries = new LinkedHashMap<>();
        entries.put(binding.personDataLayout, PersonDataActivity.class);
        entries.put(binding.notifyLayout, FriendNotifyActivity.class);
        entries.put(binding.welfareLayout, WebActivity.class);
        entries.put(binding.button, WebActivity.class);
        entries.put(binding.gameLayout, EvvitraRewardFragmentActivity.class);
        entries.put(binding.messageButton, MessageListActivity.class);
        entries.put(binding.widgetLayout, WidgetActivity.class);
        entries.put(binding.feedbackButton, FeedBackActivity.class);
        entries.put(binding.settingLayout, SettingActivity.class);

        StringBuilder urls = new StringBuilder();
        for (Map.Entry<View, Class<? extends Activity>> e : entries.entrySet()) {
            AppRule.tap(e.getKey());
            Intent opened = app.next(e.getValue());
            assertNotNull(e.getValue().getSimpleName(), opened);
            // Only the started intents that carry a url extra add to the string, each followed by
            // a space.
            if (opened.hasExtra("url")) {
                urls.append(opened.getStringExtra("url")).append(' ');
            }
        }
        // The welfare entry opens the scratch-ticket page and the button opens the cash-withdraw
        // page, giving "A B " when A and B are those two URLs.
        assertEquals(ApiClient.scratchTicketUrl + " " + ApiClient.cashWithdrawUrl + " ", urls.toString());
    }

    @Test
    public void loggedOutItShowsTheLoginEntry() throws Exception {
        // No logIn call, so the profile tab shows the logged-out state.
        openProfileTab();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(profile.getString(R.string.click_login), binding.loginText.getText().toString());
        assertEquals(View.VISIBLE, binding.cashText.getVisibility());
        assertEquals(View.GONE, binding.constellationText.getVisibility());
        AppRule.tap(binding.loginText);
        assertNotNull(app.next(LoginActivity.class));
        // feedback is for logged-in users only
        assertEquals(View.GONE, binding.feedbackButton.getVisibility());
    }
}
