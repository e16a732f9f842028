/*
 * Opens a full list of games built from the page groups passed in the intent. The groups' game
 * lists are joined in order, and null groups or null lists are skipped. If no games remain, the
 * screen closes at once. Otherwise one RewardListFragment is shown, and after recreation the
 * restored one is reused.
 */
package evvitra.cn.game.reward;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.game.R;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

/**
 * 新游戏页的全部游戏（extra "NewBeanNewpage"：各分组的游戏依次排列）
 */
public class EvvitraGameListActivity extends AppCompatActivity {
    private RewardListFragment rewardFragment;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvitra_custom_list);
        List<EvvitraGameRewardListBean.ListBean.NewBean.NewpageBean> pages =
                (List<EvvitraGameRewardListBean.ListBean.NewBean.NewpageBean>) getIntent().getSerializableExtra("NewBeanNewpage");
        List<EvvitraGameRewardListBean.ListBean.GameBean> games = new ArrayList<>();
        if (pages != null) {
            for (EvvitraGameRewardListBean.ListBean.NewBean.NewpageBean page : pages) {
                if (page != null && page.getList() != null) {
                    games.addAll(page.getList());
                }
            }
        }
        // For example, two pages with 3 and 0 games give 3 games, while two empty pages finish the
        // screen without adding a fragment.
        if (games.isEmpty()) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            // After recreation the framework has already restored the fragment in fl_evvitra, so
            // adding another one would stack a second copy.
            rewardFragment = (RewardListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_evvitra);
        }
        if (rewardFragment == null) {
            rewardFragment = RewardListFragment.newInstance(games, false, true);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_evvitra, rewardFragment).commit();
        }
    }
}
