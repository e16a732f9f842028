/*
 * Tests the red-envelope screen for a logged-in user. The user's wallet is read from the stub
 * server before and after each opening. The first opening adds to the wallet and shows no toast;
 * the second shows the refusal and leaves the wallet unchanged.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.databinding.RedEnvelopeDialogBinding;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.service.UserManager;

import cn.teldero.xingyunweather.model.entity.UserEntity;

import java.util.TreeMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetHongbaoActivityTest {

    @Rule
    public final AppRule rule = new AppRule();

    @Before
    public void setUp() throws Exception {
        // Logs in, then stores the server's user info locally so the screen starts with a current
        // user.
        rule.logIn("13800000031");
        UserManager.getInstance(rule.app).saveUserInfo(wallet());
    }

    /**
     * Each call fetches the wallet from the server again, so it shows what the server holds at
     * that moment.
     */
    private UserEntity.InfoEntity wallet() {
        return ApiClient.getWeatherService().getUserInfo(JsonBodies.signParams(new TreeMap<>())).blockingFirst().getData();
    }

    /** Opens the red envelope on a new screen and waits until the screen closes. */
    private void openRedEnvelope() throws InterruptedException {
        GetHongbaoActivity activity = Robolectric.buildActivity(GetHongbaoActivity.class).setup().get();
        AppRule.tap(((RedEnvelopeDialogBinding) activity.binding).hongbaoImage);
        AppRule.await(activity::isFinishing);
    }

    @Test
    public void theRedEnvelopeIsGrantedOnceAndTheSecondTryGetsTheRefusal() throws Exception {
        // A baseline lets the checks work whatever starting balance the server gives the new user.
        int before = wallet().wallet;

        openRedEnvelope();
        assertNull(ShadowToast.getTextOfLatestToast());
        // The grant adds 100; for example, a balance of 0 becomes 100.
        assertEquals(before + 100, wallet().wallet);

        openRedEnvelope();
        // A second screen tries again; the server refuses, its message is shown as a toast, and
        // the balance stays at baseline plus 100.
        assertEquals("红包已经领取过了", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 100, wallet().wallet);
    }
}
