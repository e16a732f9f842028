/*
 * Checks that a cash-out of fewer coins than the game server's minimum is refused on the device.
 * The game config holding that minimum must arrive before the cash-out button is used, so the test
 * waits for it to be saved.
 */
package evvitra.cn.game;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import evvitra.cn.base.utils.ObjectSaveUtil;
import evvitra.cn.game.reward.EvvitraGetCashActivity;

import cn.teldero.xingyunweather.view.activity.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashOutTest {
    @Rule
    public final GameServerRule game = new GameServerRule();

    @Test
    public void cashOutBelowTheMinimumIsRefused() throws Exception {
        // The player is signed up with 5000 coins, and the intent passes the same figure to the
        // screen.
        String uid = game.server.signUp("13800000002", 5000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvvitraGetCashActivity.class)
                .putExtra("game_uid", uid)
                .putExtra("game_coin", 5000);
        final EvvitraGetCashActivity activity = Robolectric.buildActivity(EvvitraGetCashActivity.class, intent).setup().get();
        // the minimum comes with the stand-in's config
        GameServerRule.await(() -> ObjectSaveUtil.readObject(activity, "evvitra_game_config") != null);

        AppRule.tap(activity.findViewById(R.id.tv_get_cash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView coins = dialog.findViewById(R.id.rv_coins);
        // A RecyclerView makes view holders only after measure and layout, and without these two
        // calls findViewHolderForAdapterPosition returns null.
        coins.measure(0, 0);
        coins.layout(0, 0, 1080, 400);
        // Picks the first coin amount on offer before confirming.
        AppRule.tap(coins.findViewHolderForAdapterPosition(0).itemView);
        AppRule.tap(dialog.findViewById(R.id.sure_btn));

        // 10000 coins is the least the stand-in pays out; 5000 are refused before any transfer starts
        assertEquals("当前提币数量不足", ShadowToast.getTextOfLatestToast());
        // The loading panel stays hidden, so no transfer request was started.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_get_cash_loading).getVisibility());
    }
}
