/*
 * Hosts two tabs in a tab host backed by the child fragment manager: "mine_tab" with
 * MyHeartFragment and "all_tab" with YuzhouFragment. The id in currentTab drives updateTabState,
 * which swaps the indicator styles and picks whether the back or the submit button shows, and
 * every tab change also refreshes the mine tab. Other code reaches the child fragments through
 * requestReset, notifyAllTab and reloadAllTab, each of which finds a child by its tag. Margins
 * follow the shared AdConstants.statusBarHeight, and the under-review flag hides the back button.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.HeartTabItemView;

import app.config.AdConstants;
import app.databinding.HeartFragmentBinding;
import app.device.util.DeviceUtils;

public class HeartTabsFragment extends Fragment {

    public HeartFragmentBinding binding;

    public Context context;

    /**
     * Its default matches the first tab added, so the first updateTabState marks mine_tab as
     * selected.
     */
    public String currentTab = "mine_tab";

    /**
     * Set by requestReset and cleared by the next onResume.
     */
    public boolean resetOnResume = false;

    public boolean shouldDiscardState() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 丢弃保存的子Fragment状态, 不从中恢复Fragment
        if (savedInstanceState != null && shouldDiscardState()) {
            // This has to happen before super.onCreate, which restores child fragments from this
            // bundle entry.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_heart, container, false);
        binding = HeartFragmentBinding.bind(view);

        context = view.getContext();
        // The host needs the child fragment manager and the content container before any tab can
        // be added.
        binding.tabHost.setup(context,getChildFragmentManager(), R.id.real_tab_content);

        // The margin comes from AdConstants.statusBarHeight and is applied again in onResume.
        DeviceUtils.setViewMargins(binding.tabHost, 0, 0, AdConstants.statusBarHeight, 0);
        DeviceUtils.setViewMargins(binding.submitButton, 0, 0, AdConstants.statusBarHeight, 0);
        DeviceUtils.setViewMargins(binding.backButton, 0, 0, AdConstants.statusBarHeight, 0);

        // The indicator views are created here, so updateTabState must not run before onCreateView
        // reaches this point.
        mineTabView = new HeartTabItemView(context);
        mineTabView.setUp(R.string.my_heart);
        // Tabs are added in this order, so index 0 is mine_tab, which onResume relies on when it
        // resets.
        addTab("mine_tab", mineTabView, MyHeartFragment.class);

        allTabView = new HeartTabItemView(context);
        allTabView.setUp(R.string.all_heart);
        addTab("all_tab", allTabView, YuzhouFragment.class);

        // Called directly because the change listener is attached only afterwards and does not
        // fire for the first tab.
        updateTabState(currentTab);

        binding.tabHost.setOnTabChangedListener((String tabId) -> {
            onTabChanged(tabId);
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YuzhouFragment f = (YuzhouFragment)getChildFragmentManager().findFragmentByTag("all_tab");
                f.openMyPosts();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is shown only on mine_tab when not under review.
                MyHeartFragment f = (MyHeartFragment)getChildFragmentManager().findFragmentByTag("mine_tab");
                f.onHongbaoButtonClick();
            }
        });

        return view;
    }


    public final void addTab(String tabId, HeartTabItemView itemView, Class<?> classType){
        TabHost.TabSpec spec =
                binding.tabHost.newTabSpec(tabId);
        spec.setIndicator(itemView);
        // The tab host creates each tab's fragment from its class, with no arguments.
        binding.tabHost.addTab(spec, classType, null);
    }

    private void onTabChanged(String tabId){
        currentTab = tabId;
        updateTabState(currentTab);

        try {
            MyHeartFragment f = (MyHeartFragment) getChildFragmentManager().findFragmentByTag("mine_tab");
            // Runs on every tab change, whichever tab was picked; any exception, including a null
            // lookup result, is caught.
            f.refreshData();
        }catch (Exception e){

        }
    }

    public final void updateTabState(String currentTag){
        // Ids other than these two leave the views as they are.
        switch (currentTag){
            case "mine_tab":
                allTabView.stateNormal();
                mineTabView.stateSelected();
                if(AdConstants.isUnderReview) {
                    binding.backButton.setVisibility(View.GONE);
                }else{
                    binding.backButton.setVisibility(View.VISIBLE);
                }
                binding.submitButton.setVisibility(View.GONE);
                break;
            case "all_tab":
                allTabView.stateSelected();
                mineTabView.stateNormal();
                binding.backButton.setVisibility(View.GONE);
                binding.submitButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Only these two margins are applied again; the back button keeps the value set in
            // onCreateView.
            DeviceUtils.setViewMargins(binding.tabHost, 0, 0, AdConstants.statusBarHeight, 0);
            DeviceUtils.setViewMargins(binding.submitButton, 0, 0, AdConstants.statusBarHeight, 0);
        }catch (Exception e){

        }

        if(resetOnResume){
            // currentTab is set first because setCurrentTab fires the change listener only when
            // the tab actually changes.
            currentTab = "mine_tab";
            binding.tabHost.setCurrentTab(0);
            resetOnResume = false;

            try {
                MyHeartFragment f = (MyHeartFragment) getChildFragmentManager().findFragmentByTag("mine_tab");
                // Refreshed here too, since setCurrentTab(0) on a tab that is already selected
                // does not call onTabChanged.
                f.refreshData();
            }catch (Exception e){

            }
        }
    }

    /**
     * 请求在下次 onResume 时将选项卡重置为 mine_tab
     */
    public void requestReset(){
        resetOnResume = true;
    }

    /**
     * 更新全部选项卡中的点赞状态
     */
    public void notifyAllTab(int id, String reply_date, int reply_number, String mood_date, int like_number){

        YuzhouFragment f = (YuzhouFragment)getChildFragmentManager().findFragmentByTag("all_tab");

        // Nothing is caught here, so the all_tab fragment must already be in the child fragment
        // manager, or the lookup yields null and this call throws.
        f.updateLikeState(id, reply_date, reply_number, mood_date, like_number);
    }

    /**
     * 重新加载全部选项卡中的帖子
     */

    public void reloadAllTab(){
        YuzhouFragment f = (YuzhouFragment)getChildFragmentManager().findFragmentByTag("all_tab");
        // Has the same precondition as notifyAllTab: the all_tab fragment must already exist.
        f.loadFirstPage();
    }

    /**
     * Indicator views for the two tabs, created in onCreateView and restyled by updateTabState.
     */
    public HeartTabItemView mineTabView;
    public HeartTabItemView allTabView;
}
