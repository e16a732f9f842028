package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.databinding.RedEnvelopeDialogBinding;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.service.ApiClient;
import app.service.UserManager;

import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class GetHongbaoActivityTest {

    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        ApiClient.baseUrl = server.baseUrl();
        ApiClient.appSecret = ApiServer.DEFAULT_SECRET;
        ApiClient.initServices(app);
        PrefsUtil.saveLoginUser(app, server.login("13800000031"), true);
        UserManager.getInstance(app).saveUserInfo(wallet());
    }

    @After
    public void tearDown() {
        UserManager.getInstance(app).saveUserInfo(null);
        server.stop();
    }

    private cn.teldero.xingyunweather.model.entity.UserEntity.InfoEntity wallet() {
        return ApiClient.getWeatherService().getUserInfo(JsonBodies.signParams(new TreeMap<>())).blockingFirst().getData();
    }

    /** Opens the red envelope on a new screen and waits until the screen closes. */
    private void openRedEnvelope() throws InterruptedException {
        GetHongbaoActivity activity = Robolectric.buildActivity(GetHongbaoActivity.class).setup().get();
        ((RedEnvelopeDialogBinding) activity.binding).hongbaoImage.performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRedEnvelopeIsGrantedOnceAndTheSecondTryGetsTheRefusal() throws Exception {
        int before = wallet().wallet;

        openRedEnvelope();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before + 100, wallet().wallet);

        openRedEnvelope();
        assertEquals("红包已经领取过了", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 100, wallet().wallet);
    }
}
