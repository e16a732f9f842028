/*
 * Opens a game page in EvvitraGameActivity and calls its JavaScript bridge for a reward video,
 * checking the scripts the activity sends back to the page. scriptsSent runs the main looper one
 * task at a time and records each new script the page evaluates, because the WebView shadow keeps
 * only the last one. The first call drains the scripts left from loading the page, so each later
 * list holds only what one bridge call caused.
 */
package evvitra.cn.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import evvitra.cn.game.game.EvvitraGameActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameBridgeTest {
    @Rule
    public final GameServerRule game = new GameServerRule();

    /** Runs the main looper one task at a time and keeps each script sent to the page. */
    private static List<String> scriptsSent(ShadowWebView page) {
        List<String> scripts = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A script counts only when it differs from the one before, so two identical scripts in a
        // row are recorded once.
        String previous = page.getLastEvaluatedJavascript();
        while (!looper.isIdle()) {
            looper.runOneTask();
            String last = page.getLastEvaluatedJavascript();
            if (last != null && !last.equals(previous)) {
                scripts.add(last);
                previous = last;
            }
        }
        return scripts;
    }

    @Test
    public void rewardVideoCallGoesToItsNetworkAndReportsBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvvitraGameActivity.class)
                .putExtra("urlString", "http://api.gamecenter.example/game/101.html")
                .putExtra("gameId", "101")
                .putExtra("orientation", "portrait");
        EvvitraGameActivity activity = Robolectric.buildActivity(EvvitraGameActivity.class, intent).setup().get();
        // The page's WebView is the first child of the xWebView container.
        WebView page = (WebView) activity.xWebView.getChildAt(0);
        ShadowWebView shadowPage = shadowOf(page);
        EvvitraGameActivity.EvvitraJavaScriptinterface bridge =
                (EvvitraGameActivity.EvvitraJavaScriptinterface) shadowPage.getJavascriptInterface("EvvitraAndroid");
        scriptsSent(shadowPage);

        // vsdk 17: the page's reward video goes to the GDT adapter
        String ad = "{\"tagid\":\"game-101-video\",\"appid\":\"game-app\",\"vsdk\":\"17\"}";
        // With vsdk 17 the ad goes to its own network adapter, and loading it answers with the
        // single onLoadVideo script.
        bridge.evvitraRewardVideoLoading(ad);
        assertEquals("[javascript:EVVITRA_JSSDK_EVENT.onLoadVideo()]", scriptsSent(shadowPage).toString());

        // Showing the video sends four scripts in order: play start, finish, reward verify, and
        // closed.
        bridge.evvitraRewardVideoShow(ad);
        assertEquals("[javascript:EVVITRA_JSSDK_EVENT.onVideoPlayStart(), javascript:EVVITRA_JSSDK_EVENT.onVideoFinish(), "
                        + "javascript:EVVITRA_JSSDK_EVENT.onRewardVerify(), javascript:EVVITRA_JSSDK_EVENT.onVideoClosed()]",
                scriptsSent(shadowPage).toString());
    }
}
