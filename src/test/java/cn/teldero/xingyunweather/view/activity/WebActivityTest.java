/*
 * Runs WebActivity on the scratch-ticket page for a logged-in user saved from the server, and
 * calls the page's JavaScript bridge directly, as the page would. The tests check the URL the page
 * is loaded with, the screens and UI the bridge calls open, that share calls work from a thread
 * other than the main one, and the script callbacks sent back after a reward video closes or fails
 * to load.
 */
package cn.teldero.xingyunweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.config.AdConstants;
import app.device.util.JsonBodies;
import app.service.ApiClient;
import app.service.UserManager;
import app.service.RewardAdManager;
import app.ui.callback.JsBridge;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.UserEntity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Rule
    public final AppRule rule = new AppRule();

    private String token;
    private UserEntity.InfoEntity user;
    private WebActivity activity;
    private JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        // logIn returns the token that the loaded URL must carry.
        token = rule.logIn("13800000021");
        // The user is read from the server and saved locally, so the activity builds its URL from
        // the same id this test expects.
        user = ApiClient.getWeatherService().getUserInfo(JsonBodies.signParams(new TreeMap<>())).blockingFirst().getData();
        UserManager.getInstance(rule.app).saveUserInfo(user);
        // The manager is process-wide: no ad preloaded by an earlier test.
        RewardAdManager.instance = null;

        Intent intent = new Intent(rule.app, WebActivity.class)
                .putExtra("url", ApiClient.scratchTicketUrl).putExtra("title", "title");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The bridge is the object the activity registers under this JavaScript name, and the
        // tests call its methods as the page would.
        bridge = (JsBridge) webView().getJavascriptInterface("wisewalkAndroid");
    }

    private ShadowWebView webView() {
        return shadowOf(activity.binding.webView);
    }

    @Test
    public void thePageGetsTheUserOnItsUrlAndItsBridgeCallsOpenTheScreensTheyName() {
        // The query parameters come in a fixed order (v, token, id, Channel), so reordering them
        // in the activity breaks this exact match.
        assertEquals(ApiClient.scratchTicketUrl + "?v=1.0&token=" + token + "&id=" + user.getId()
                + "&Channel=" + AdConstants.channel, webView().getLastLoadedUrl());
        bridge.js_set_pageTitle("刮刮卡");
        // The title changes through the main looper, so it is idled before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("刮刮卡", activity.binding.titleText.getText().toString());

        bridge.js_open_no_chance();
        // getNextStartedActivity takes the intent off the queue, so each later check sees only the
        // intent its own call started.
        assertEquals(NoChooseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        bridge.js_open_getCoinDialog("{\"award_type\":\"C\",\"text\":\"云朵\",\"img_url\":\"\"}");
        Intent coin = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetSuipianActivity.class.getName(), coin.getComponent().getClassName());
        // The JSON's award_type becomes the "type" extra and its text becomes the "name" extra.
        assertEquals("C", coin.getStringExtra("type"));
        assertEquals("云朵", coin.getStringExtra("name"));

        bridge.js_add_friend();
        Intent friend = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonDataActivity.class.getName(), friend.getComponent().getClassName());
        // The lookup defaults to true, so reading false shows the activity set is_mine to false
        // explicitly.
        assertEquals(false, friend.getBooleanExtra("is_mine", true));
    }

    @Test
    public void thePagesShareCallsWorkFromTheBridgeThread() throws Exception {
        assertEquals(View.GONE, activity.binding.shareButton.getVisibility());

        // Pages call the bridge on the WebView's own thread.
        String share = "{\"url\":\"http://a/b\",\"title\":\"t\",\"description\":\"d\"}";
        // Both share calls run on a thread of their own, and any exception from them is gathered
        // by the handler instead of being lost.
        Thread page = new Thread(() -> {
            bridge.js_share_web(share);
            bridge.add_js_share_web(share);
        });
        List<Throwable> thrown = new ArrayList<>();
        page.setUncaughtExceptionHandler((t, e) -> thrown.add(e));
        page.start();
        // join ensures the thread has ended before the list of errors is checked, and "[]" means
        // it caught none.
        page.join();
        assertEquals("[]", thrown.toString());
        // UI changes the bridge posted to the main looper run here, and only then does the share
        // button show.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.binding.shareButton.getVisibility());
        // The direct share reached WeChat's check (no WeChat on this device).
        assertEquals(activity.getString(R.string.not_install_wx), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheRewardVideoCallsThePagesCallback() {
        // The video is loaded first and then opened, and idling the main looper shows its dialog.
        bridge.js_read_BURewardedVideo();
        bridge.js_open_BURewardedVideo();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());

        // Advancing the clock by the ad's full play time lets the video finish before the dialog
        // is closed.
        shadowOf(Looper.getMainLooper()).idleFor(TTRewardVideoAd.PLAY_MILLIS, TimeUnit.MILLISECONDS);
        video.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:callback_BURewardedVideo()", webView().getLastLoadedUrl());
    }

    @Test
    public void aVideoThatCannotLoadCallsThePagesErrorCallback() {
        // rewardSlotId is static and shared by every test, so the finally block restores it even
        // if the call throws.
        String slot = AdConstants.rewardSlotId;
        AdConstants.rewardSlotId = "";
        try {
            bridge.js_open_BURewardedVideo("{}");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            AdConstants.rewardSlotId = slot;
        }

        assertEquals("javascript:callback_BURewardedVideoShowError()", webView().getLastLoadedUrl());
    }
}
