/*
 * Shows a tab bar over a pager, with one page per game category in the list. Each page is a
 * RewardListFragment built from that category's games, plus the shared click URL and in-button
 * settings. The tab titles come from the category names. The nested pager adapter is an inner
 * class so it can use the fragment manager passed to the holder. After binding, and again on each
 * page change, the custom pager is given the current position and told to measure again.
 */
package evvitra.cn.game.custom.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.custom.fragment.RewardListFragment;
import evvitra.cn.game.utils.EvvitraViewPager;

//分类 holder
public class GamePagerHolder extends RecyclerView.ViewHolder {
    /**
     * A custom pager whose setMeasureAgain and setPosition are set before every requestLayout
     * here.
     */
    private EvvitraViewPager viewPager;
    private Context context;
    private FragmentActivity activity;
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;

    /**
     * The content argument is stored as the context.
     */
    public GamePagerHolder(@NonNull View itemView,Context content,FragmentActivity activity,FragmentManager fragmentManager) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.vp_item);
        tabLayout = itemView.findViewById(R.id.tab_item);
        this.context = content;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * The list must be non-null because its size is read at once. Every call installs a fresh
     * adapter and tab set for the new data.
     */
    public void bindGames(List<RewardCustomBean.ListBean.SettingBean.GameListBean> list,String clickUrl, RewardCustomBean.ListBean.SettingBean.InButtonBean inButton) {
        // The limit equals the category count so every page stays alive. For example, 4 categories
        // keep all 4 fragments instead of only the neighbours of the shown page.
        viewPager.setOffscreenPageLimit(list.size());//设置缓存
        viewPager.setAdapter(new GamePagerAdapter(list,clickUrl,inButton));
        // Rebuilds the tabs from the adapter's getPageTitle and links tab clicks to page changes.
        tabLayout.setupWithViewPager(viewPager);

        // Posted so it runs after the pager is attached and laid out once, then forces it to
        // measure again for the first page.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setMeasureAgain(true);
                viewPager.setPosition(0);
                viewPager.requestLayout();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The same re-measure as the first layout, repeated for the newly selected page.
                viewPager.setMeasureAgain(true);
                viewPager.setPosition(position);
                viewPager.requestLayout();
                viewPager.getChildAt(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Non-static so the super call can read the holder's fragment manager.
     */
    public  class GamePagerAdapter extends FragmentPagerAdapter {
        /**
         * Null when the category list is null or empty, which makes getCount return 0.
         */
        private List<RewardListFragment> fragments;
        private List<RewardCustomBean.ListBean.SettingBean.GameListBean> games;
        public GamePagerAdapter(List<RewardCustomBean.ListBean.SettingBean.GameListBean> list,String clickUrl,RewardCustomBean.ListBean.SettingBean.InButtonBean inButton) {
            super(fragmentManager);
            games = list;
            // With no categories, no fragments are created and the pager shows nothing.
            if (games != null && games.size() > 0){
                fragments = new ArrayList<RewardListFragment>();
                for (int i = 0; i < games.size(); i++) {
                    // Page i gets the game list of category i. All pages share the same click URL
                    // template and in-button.
                    fragments.add(RewardListFragment.newInstance(list.get(i).getList(),clickUrl,inButton));
                }
            }
        }

        @Override
        public int getCount() {
            // For example, 3 categories give 3 pages and 3 tabs.
            return fragments == null ? 0 : fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only for positions below getCount, so fragments is non-null here.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // A null category gives an empty tab title instead of throwing.
            return games.get(position) == null?"":games.get(position).getName();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes ViewPager treat every page as removed on notifyDataSetChanged, so pages are
            // instantiated again.
            return POSITION_NONE;//数据变化时重建页面
        }
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The FragmentPagerAdapter super call first looks for a fragment already added under
            // this pager's id and this position and reattaches it. It calls getItem only when none
            // exists.
            return super.instantiateItem(container, position);
        }
    }
}
