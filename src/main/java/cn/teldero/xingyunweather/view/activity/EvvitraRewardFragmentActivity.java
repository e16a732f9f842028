/*
 * Hosts the reward fragment held by the EvvitraGameManager singleton in the fl_show container, and
 * gives the toolbar back button a finish action. Leaving by the back key or being destroyed runs
 * the same teardown: destroy on that fragment, then onDestroy on the banner, interstitial, reward
 * video and splash managers, each reached through init(). A back press finishes and tears down at
 * once, and the later onDestroy repeats the teardown, so these calls can run twice for one exit.
 */
package cn.teldero.xingyunweather.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.teldero.xingyunweather.R;

import app.databinding.ToolbarBinding;

import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.reward.manager.EvvitraAdBannerManager;
import evvitra.cn.game.reward.manager.EvvitraAdRewardVideoManager;
import evvitra.cn.game.reward.manager.EvvitraAdSplashManager;
import evvitra.cn.game.reward.manager.EvvitraAdSpotManager;

/**
 * Hosts the reward fragment from the shared EvvitraGameManager, and tears down that fragment and
 * every Evvitra ad manager when leaving.
 */
public class EvvitraRewardFragmentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvitra);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction tr = manager.beginTransaction();
        //此处填写广告容器
        // A fragment restored after rotation is replaced at once, before it loads anything.
        tr.replace(R.id.fl_show, EvvitraGameManager.getInstance().getRewardFragment());
        // commitNow applies the replace synchronously instead of queuing it, so the fragment is
        // attached before this method goes on.
        tr.commitNow();
        // The layout is inflated again through data binding and becomes the content view. The
        // result is cast to ToolbarBinding to reach backButton, so the generated binding must be
        // of that type or the cast throws.
        ViewDataBinding data = DataBindingUtil.setContentView(this, R.layout.activity_evvitra);
        ((ToolbarBinding) data).backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
        // finish only schedules the close, so the teardown here still runs now. Any exception is
        // swallowed, and the first failing call skips the rest of the managers in this block.
        try {
            EvvitraGameManager.getInstance().getRewardFragment().destroy();
            EvvitraAdBannerManager.init().onDestroy();//用于销毁banner广告
            EvvitraAdSpotManager.init().onDestroy();//用于销毁插屏广告
            EvvitraAdRewardVideoManager.init().onDestroy();//用于销毁激励视频广告
            EvvitraAdSplashManager.init().onDestroy();//用于销毁开屏广告
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EvvitraGameManager.getInstance().getRewardFragment().destroy();
            EvvitraAdBannerManager.init().onDestroy();//用于销毁banner广告
            EvvitraAdSpotManager.init().onDestroy();//用于销毁插屏广告
            EvvitraAdRewardVideoManager.init().onDestroy();//用于销毁激励视频广告
            EvvitraAdSplashManager.init().onDestroy();//用于销毁开屏广告
        } catch (Exception e) {

        }
    }


}
