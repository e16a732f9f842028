/*
 * Checks that a game's play-time task pays its coins into the player's wallet on the game server.
 * The player's info is fetched and saved first, reward mode is switched on and the X webview off,
 * and then the activity is built and the game started through its bridge. One touch lasting 60 s
 * followed by a tap on the coin button should bring the balance to 1000, both in the saved player
 * info and on the server. The @After method puts the shared manager and the static user info back,
 * so other tests do not see this state.
 */
package evvitra.cn.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.game.utils.GameHttpUtils;

import cn.teldero.xingyunweather.view.activity.AppRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayTaskTest {
    @Rule
    public final GameServerRule game = new GameServerRule();

    @After
    public void resetManager() {
        // The manager and userInfo are shared statics, so reward goes back off, the X webview back
        // on and the saved user is cleared.
        EvvitraGameManager.getInstance().setUserReward(false).setXWebview(true);
        EvvitraGameUtil.userInfo = null;
    }

    @Test
    public void playTimeTaskAddsItsCoins() throws Exception {
        // The player starts with a balance of 0, so 1000 later is exactly the task's payout.
        final String uid = game.server.signUp("13800000001", 0);
        // The request answers on another thread, and its callback saves the user that the await
        // below waits for.
        GameHttpUtils.requestUserInfo(GameHttpUtils.GameUserType.GET, uid, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object result) {
                EvvitraGameUtil.saveUserInfo(RuntimeEnvironment.getApplication(), (EvvitraGameUserInfo) result);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        GameServerRule.await(() -> EvvitraGameUtil.userInfo != null);
        // This must be set before the activity is built, since the test then reads the activity's
        // plain webView field.
        EvvitraGameManager.getInstance().setUserReward(true).setXWebview(false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvvitraGameActivity.class)
                .putExtra("urlString", "http://api.gamecenter.example/game/102.html")
                .putExtra("gameId", "102");
        EvvitraGameActivity activity = Robolectric.buildActivity(EvvitraGameActivity.class, intent).setup().get();
        EvvitraGameActivity.EvvitraJavaScriptinterface bridge = (EvvitraGameActivity.EvvitraJavaScriptinterface)
                shadowOf(activity.webView).getJavascriptInterface("EvvitraAndroid");
        bridge.evvitraGameStartGame();

        // one touch held for the task's 60 s of play, then the coin button
        activity.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.webView.dispatchTouchEvent(MotionEvent.obtain(0, 60000, MotionEvent.ACTION_UP, 10, 10, 0));
        AppRule.tap(activity.slideView);

        // The saved user info is refreshed after the claim, and its balance goes from 0 to 1000.
        GameServerRule.await(() -> EvvitraGameUtil.userInfo.getData().getBalance() == 1000);
        assertEquals(1000, ((Number) game.server.wallet(uid).get("balance")).intValue());
    }
}
