/*
 * Opens the game list screen for the media id GameServer.VMEDIA and waits until its recommended
 * list shows three games. It then taps the first row and checks that this starts
 * EvvitraGameActivity with game id 101 and that game's page URL.
 */
package evvitra.cn.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.EvvitraJsActivity;

import gameserver.GameServer;

import cn.teldero.xingyunweather.view.activity.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardPageTest {
    @Rule
    public final GameServerRule game = new GameServerRule();

    @Test
    public void listsTheGamesAndOpensOne() throws Exception {
        EvvitraGameManager.getInstance().setMediaID(GameServer.VMEDIA);
        EvvitraJsActivity activity = Robolectric.buildActivity(EvvitraJsActivity.class).setup().get();
        final RecyclerView recommended = activity.findViewById(R.id.rv_recommend);
        GameServerRule.await(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 3);

        // findViewHolderForAdapterPosition only returns holders that a layout pass has bound, so
        // the list is measured and laid out at 1080 by 1920 first; without this, row 0 could come
        // back null.
        recommended.measure(0, 0);
        recommended.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = recommended.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        AppRule.tap(first.itemView);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvvitraGameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("gameId"));
        assertEquals("http://api.gamecenter.example/game/101.html", started.getStringExtra("urlString"));
    }
}
