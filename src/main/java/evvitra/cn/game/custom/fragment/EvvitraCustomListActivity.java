/*
 * Shows one entry's more_game_list in a RewardListFragment hosted in fl_evvitra. The entry is read
 * from the "GameBean" extra. The activity finishes when there is nothing to list, and otherwise
 * hands the fragment the entry's click URL.
 */
package evvitra.cn.game.custom.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.reward.RewardListFragment;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

/**
 *
 * 隔着红包的专题页
 *
 */
public class EvvitraCustomListActivity extends AppCompatActivity {
    private RewardListFragment rewardFragment;
    private RewardCustomBean.ListBean rewardBean;
    private List<EvvitraGameRewardListBean.ListBean.GameBean> moreGameList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvitra_custom_list);

        rewardBean = (RewardCustomBean.ListBean) getIntent().getSerializableExtra("GameBean") ;
        // A missing bean or missing setting both give a null list, so the check below covers all
        // three cases.
        moreGameList = (rewardBean == null || rewardBean.getSetting() == null) ? null : rewardBean.getSetting().getMore_game_list();

        if (moreGameList==null||moreGameList.isEmpty()){
            finish();
            return;
        }

        // After recreation the fragment manager restores the earlier fragment, and looking it up
        // stops a second copy from being added.
        if (savedInstanceState != null) {
            rewardFragment = (RewardListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_evvitra);
        }
        if (rewardFragment == null) {
            rewardFragment = RewardListFragment.newInstance(moreGameList,false,true);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_evvitra,rewardFragment).commit();
        }
        // Runs on both the fresh and the restored path, so a restored fragment is given the URL
        // again.
        rewardFragment.setClickUrl(rewardBean.getClk_url());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardFragment!=null){
            getSupportFragmentManager().beginTransaction().remove(rewardFragment).commitAllowingStateLoss();
            rewardFragment.onDestroy();
        }
    }
}
