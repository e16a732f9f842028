/*
 * Logs in, opens the reminder switches from the profile tab, turns the friend-weather reminder
 * off, and checks the new value by reading the user info back from the stub server.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.ui.fragment.ProfileFragment;

/** The reminder switches, opened from the profile centre. */
@RunWith(RobolectricTestRunner.class)
public class FriendNotifyActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void turningOffFriendWeatherRemindersReachesTheServer() throws Exception {
        app.logIn("13900000021");
        TopActivity top = app.start().get();
        top.binding.tabHost.setCurrentTabByTag("profile_tab");
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) top.getSupportFragmentManager().findFragmentByTag("profile_tab");
        // The profile must have loaded the user before the notify entry is used, so the test waits
        // for userInfo.
        AppRule.await(() -> profile.presenter.userInfo != null);
        profile.presenter.onNotifyClick(null);
        FriendNotifyActivity notify = app.open(FriendNotifyActivity.class);

        notify.presenter.onFriendSwitchClick(null);
        // The busy flag is cleared when the switch request has finished, so the server holds the
        // new value after this wait.
        AppRule.await(() -> !notify.presenter.friendSwitchBusyFlag);

        // Reads the user info again with an empty signed parameter map; 0 means the friend-weather
        // reminder is now off.
        assertEquals(0, ApiClient.getWeatherService().getUserInfo(JsonBodies.signParams(new TreeMap<>()))
                .blockingFirst().getData().getIs_friend_wth_notice());
    }
}
