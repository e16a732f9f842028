/*
 * Runs ApiClient's signed getUserInfo call against a local ApiServer and records, in order, which
 * ResponseObserver callback each call reaches. setUp starts the server with a test secret, points
 * ApiClient's base URL and secret at it and then calls initServices; tearDown stops the server.
 * Each test first stores a login token issued by the server in preferences.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.viewmodel.observer.ResponseObserver;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    private ApiServer server;
    private Application app;
    /** What the observer was told: "success", "failure <code>" or "login expired". */
    private final List<String> results = new ArrayList<>();
    private UserEntity.InfoEntity user;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl() then gives the address it got.
        server = ApiServer.start(0, "test-secret");
        app = RuntimeEnvironment.getApplication();
        ApiClient.baseUrl = server.baseUrl();
        ApiClient.appSecret = "test-secret";
        ApiClient.initServices(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void getUserInfo() {
        // The assertions run right after this returns, so each outcome is expected to be recorded
        // by then.
        ApiClient.getWeatherService().getUserInfo(JsonBodies.signParams(new TreeMap<>()))
                .subscribeWith(new ResponseObserver<UserEntity.InfoEntity>() {
                    @Override
                    public void onSuccess(BaseEntity<UserEntity.InfoEntity> entity) {
                        user = entity.getData();
                        results.add("success");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        results.add("failure " + code);
                    }

                    @Override
                    public void onLoginExpired() {
                        results.add("login expired");
                    }
                });
    }

    @Test
    public void signedCallWithTheStoredTokenReachesSuccess() throws Exception {
        PrefsUtil.saveLoginUser(app, server.login("13800000001"), true);

        getUserInfo();

        // Exactly one entry means success was reported and nothing else.
        assertEquals("[success]", results.toString());
        assertNotNull(user.getId());
    }

    @Test
    public void wrongSignFailsAndAReplacedTokenHasExpired() throws Exception {
        PrefsUtil.saveLoginUser(app, server.login("13800000002"), true);
        // A secret that differs from the server's makes the signature mismatch, so this call
        // should end in onFailure with BAD_SIGN.
        ApiClient.appSecret = "wrong-secret";
        getUserInfo();

        ApiClient.appSecret = "test-secret";
        // Logging in again elsewhere replaces the stored token.
        server.login("13800000002");
        // This call is signed correctly again, but the stored token was replaced on the server, so
        // the expected outcome is onLoginExpired rather than onFailure.
        getUserInfo();

        assertEquals("[failure " + ApiServer.BAD_SIGN + ", login expired]", results.toString());
        // Neither call reached onSuccess, so user keeps its initial null.
        assertNull(user);
    }
}
