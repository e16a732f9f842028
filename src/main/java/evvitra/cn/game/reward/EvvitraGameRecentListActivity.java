/*
 * Shows the recently played games from the intent in a RewardListFragment, and closes at once when
 * that list is missing or empty. It differs from EvvitraGameListActivity in taking a flat game
 * list and in the last newInstance flag.
 */
package evvitra.cn.game.reward;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import evvitra.cn.game.R;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

/**
 * 最近在玩的全部游戏（extra "NewGameBean"）
 */
public class EvvitraGameRecentListActivity extends AppCompatActivity {
    private RewardListFragment rewardFragment;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvitra_custom_list);
        List<EvvitraGameRewardListBean.ListBean.GameBean> games =
                (List<EvvitraGameRewardListBean.ListBean.GameBean>) getIntent().getSerializableExtra("NewGameBean");
        if (games == null || games.isEmpty()) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            // Reuses the fragment restored into fl_evvitra, so recreation does not add a second
            // one.
            rewardFragment = (RewardListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_evvitra);
        }
        if (rewardFragment == null) {
            rewardFragment = RewardListFragment.newInstance(games, false, false);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_evvitra, rewardFragment).commit();
        }
    }
}
