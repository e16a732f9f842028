/*
 * Tests phone login through the stub server's SMS code. A shared helper goes from the profile tab
 * through the login chooser to the phone screen, enters a number, and waits until the server has
 * issued a code for it. One test enters that code and checks that the screen finishes with
 * RESULT_OK and that the token and user are stored. The other enters a different code and checks
 * that the server's error is shown, the screen stays open, and nothing is stored.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.PrefKeys;
import app.device.util.PrefsUtil;
import app.service.UserManager;
import app.ui.fragment.ProfileFragment;

/** Phone login from the profile tab's login entry, with the code stubs/server sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginMobileActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Each test passes its own number, so the server's last code for that number belongs to this
     * test.
     */
    private LoginMobileActivity openPhoneLogin(String phone) throws Exception {
        TopActivity top = app.start().get();
        top.binding.tabHost.setCurrentTabByTag("profile_tab");
        shadowOf(Looper.getMainLooper()).idle();
        ((ProfileFragment) top.getSupportFragmentManager().findFragmentByTag("profile_tab")).presenter.onLoginClick(null);
        LoginActivity login = app.open(LoginActivity.class);
        // Lets two seconds pass since the previous click, as the screens drop taps less than a
        // second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.presenter.onMobileLoginClick(null);
        LoginMobileActivity mobile = app.open(LoginMobileActivity.class);
        // Calls the text-changed callback directly with (text, start, before, count), as if the
        // whole number had been typed in one go.
        mobile.presenter.onPhoneTextChanged(phone, 0, 0, phone.length());
        mobile.presenter.onSendCodeClick(null);
        // The code is sent asynchronously, so the helper waits until the server has recorded one
        // for the phone.
        AppRule.await(() -> app.server.lastSmsCode(phone) != null);
        return mobile;
    }

    @Test
    public void theServersCodeLogsInAndStoresTheUser() throws Exception {
        LoginMobileActivity mobile = openPhoneLogin("13900000001");
        String code = app.server.lastSmsCode("13900000001");
        mobile.presenter.onCodeTextChanged(code, 0, 0, code.length());
        mobile.presenter.onLoginClick(null);

        AppRule.await(mobile::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(mobile).getResultCode());
        assertTrue(PrefsUtil.getString(mobile, PrefKeys.tokenKey, "").length() > 0);
        // "用户0001" is the nickname the stub server gives this user.
        assertEquals("用户0001", UserManager.getInstance(mobile).getUserInfo().getNickname());
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndStaysLoggedOut() throws Exception {
        LoginMobileActivity mobile = openPhoneLogin("13900000002");
        // Picks a code that cannot match: "111111" when the server's code is "000000", otherwise
        // "000000".
        String wrong = "000000".equals(app.server.lastSmsCode("13900000002")) ? "111111" : "000000";
        mobile.presenter.onCodeTextChanged(wrong, 0, 0, wrong.length());
        mobile.presenter.onLoginClick(null);

        // the server's message is shown and the button is live again
        AppRule.await(() -> ShadowToast.getLatestToast() != null && mobile.presenter.loginEnabled.get());
        assertFalse(mobile.isFinishing());
        assertEquals("", PrefsUtil.getString(mobile, PrefKeys.tokenKey, ""));
        // A rejected code stores neither a token nor a user.
        assertNull(UserManager.getInstance(mobile).getUserInfo());
    }
}
