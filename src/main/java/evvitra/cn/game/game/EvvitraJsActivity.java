/*
 * Hosts the reward fragment for EvvitraGameManager's media ID in its own screen, and calls that
 * fragment's destroy when the screen is destroyed.
 */
package evvitra.cn.game.game;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import evvitra.cn.game.R;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.reward.EvvitraRewardFragment;

/**
 * 独立页面形式的奖励游戏页（EvvitraGameManager.getJsAD 打开）
 */
public class EvvitraJsActivity extends AppCompatActivity {
    private EvvitraRewardFragment rewardFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvitra_custom_list);
        // commitNow attaches the fragment synchronously, so it is in place when onCreate returns.
        rewardFragment = EvvitraRewardFragment.getInstance(EvvitraGameManager.getInstance().getMediaID());
        // A fragment restored after rotation is replaced at once, before it loads anything.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_evvitra, rewardFragment).commitNow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a screen destroyed before onCreate reached the assignment.
        if (rewardFragment != null) {
            rewardFragment.destroy();
        }
    }
}
