/*
 * Shows the reward game-center page: a user header with coin balance and withdrawal entry, a
 * recently played row, server-driven recommended and new sections, and category tabs backed by a
 * pager. onCreateView binds the views and calls loadRewardList, which first refreshes the stored
 * user through GameHttpUtils and then fetches the game list; a successful response is parsed with
 * Gson and handed to bindRewardList, which fills the lists and builds the category tabs. State is
 * shared through the static instance, the static isChanged flag and the static user info and
 * recent-list flag in EvvitraGameUtil. onResume rebuilds or refreshes the recent row, re-requests
 * the user after the withdrawal account screen, and redraws the header when isChanged is set.
 */
package evvitra.cn.game.reward;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.GlobalCounter;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.ui.ObservableScrollView;
import evvitra.cn.game.utils.GameHttpUtils;
import evvitra.cn.game.utils.StatusBarHeightUtil;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.game.utils.EvvitraViewPager;

/**
 * Anonymous callbacks in this class reach private state through the static accessor pairs at the
 * bottom, each taking the fragment explicitly.
 */
public class EvvitraRewardFragment extends Fragment {

    /**
     * Cached fragment handed out by getInstance and cleared by destroy; it stays the same object
     * across calls until destroy runs.
     */
    private static EvvitraRewardFragment instance;
    private static final String TAG = EvvitraRewardFragment.class.getName();
    /**
     * Public static so other screens can flag a balance change; within this class it is only read,
     * in onResume, where it triggers a header redraw from EvvitraGameUtil.userInfo.
     */
    public static boolean isChanged = false;
    //活动层
    private FragmentActivity activity;
    //是否奖励积分
    private boolean isReward;

    private TextView messageText;//消息
    private TextView userNameText;//用户名
    private ImageView userProfileImage;//用户图像
    private TextView userGoldText;//用户金币
    private TextView userCashText;//用户现金
    private TextView getCashText;//兑换现金

    private LinearLayout loginLayout;//用户头布局
    private LinearLayout recentLayout;//最近游戏背景布局
    private TextView recommendTitle;//推荐标题
    private TextView newMoreText;//更多
    private TextView newTitle;//新品标题
    private RecyclerView recentRecyclerView;//最近
    private RecyclerView recommendRecyclerView;//推荐
    private RecyclerView newRecyclerView;//新品
    private LinearLayoutManager layoutManager;//列表布局管理
    /**
     * Read and cleared by the scroll listener so contentHeight is measured once, on the first
     * scroll event, after the sections have been laid out; onResume sets it back to true when it
     * builds the recent row.
     */
    private boolean isFirstScroll = true;//第一次滚动

    /**
     * Channel value set only in getInstance; it goes into the list query string and is reused for
     * every retry.
     */
    private String vmedia;

    //最近游戏列表适配器
    private EvvitraRewardAdapter recentAdapter;
    private LinearLayout retryLayout;
    private ProgressBar progressBar;
    private TextView retryText;

    //分类列表
    private ObservableScrollView scrollView;
    private TabLayout topTabLayout;
    private TabLayout tabLayout;
    private LinearLayout moreLayout;
    /**
     * Scroll offset in pixels at which the top copy of the category tabs appears; zero until
     * measureContentHeight runs.
     */
    private int contentHeight;
    private EvvitraViewPager viewPager;
    //双击防抖
    private long lastClickTime = System.currentTimeMillis();
    //刷新标记
    private boolean needsUserRefresh = false;

    /**
     * Shared by both tab rows, so picking a tab in either one moves the pager; setCurrentItem with
     * false jumps straight to the page without animating.
     */
    public TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            getViewPager(EvvitraRewardFragment.this).setCurrentItem(tab.getPosition(), false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int position = tab.getPosition();
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Tears down the cached fragment and clears the shared counter and shared user info, so the
     * next getInstance builds a new fragment with a fresh vmedia.
     */
    public void destroy() {
        if (instance != null) {
            instance.onDestroy();
            instance = null;

        }
        GlobalCounter.reset();
        EvvitraGameUtil.userInfo = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       AppUtil.log(TAG,"onActivityResultrequestCode="+requestCode+"+++resultCode:"+resultCode);
        if (requestCode == 1000 && resultCode == 1001 ) {
            EvvitraGameUserInfo userInfo = (EvvitraGameUserInfo) data.getSerializableExtra("evvitraGameUserInfo");
            if (userInfo!=null){
                showUserInfo(userInfo);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before setupRetryListener and loadRewardList run below, because both
        // rely on the retry and header fields being set.
        View view = inflater.inflate(R.layout.evvitra_fragment_reward_js, null);
        recentRecyclerView = view.findViewById(R.id.rv_recent);
        scrollView = view.findViewById(R.id.scroll_view);
        moreLayout = view.findViewById(R.id.more_linear);
        recommendRecyclerView = view.findViewById(R.id.rv_recommend);
        newRecyclerView = view.findViewById(R.id.rv_new);

        retryLayout = view.findViewById(R.id.evvitra_retry);
        progressBar = view.findViewById(R.id.evvitra_progressbar);
        retryText = view.findViewById(R.id.evvitra_click_retry);

        //分类列表
        tabLayout = view.findViewById(R.id.tl_item);
        topTabLayout = view.findViewById(R.id.tl_item_top_tab);
        viewPager = view.findViewById(R.id.vp_item);

        recommendTitle = view.findViewById(R.id.tv_recommend);
        newTitle = view.findViewById(R.id.tv_new);
        recentLayout = view.findViewById(R.id.ll_recent);
        loginLayout = view.findViewById(R.id.ll_uer_login);
        messageText = view.findViewById(R.id.tv_message);
        userNameText = view.findViewById(R.id.tv_user_name);
        userProfileImage = view.findViewById(R.id.iv_user_profile);
        userGoldText = view.findViewById(R.id.tv_user_gold);
        userCashText = view.findViewById(R.id.tv_user_cash);
        getCashText = view.findViewById(R.id.tv_get_cash);
        // Host activity captured once here; later callbacks get it through getHostActivity for
        // intents, the application context and the fragment manager.
        activity = getActivity();
        // 个人中心
        isReward = EvvitraGameManager.getInstance().isReward();
        // Opens the full recent list only when at least one recent game is stored; with an empty
        // list the tap does nothing.
        view.findViewById(R.id.tv_recent_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //putSerializable携带数据
                List<EvvitraGameRewardListBean.ListBean.GameBean> recentGames = EvvitraGameUtil.getRecentGames(getHostActivity(EvvitraRewardFragment.this).getApplication());
                if (recentGames != null && recentGames.size() > 0) {
                    //进行跳转
                    Intent intent = new Intent(getHostActivity(EvvitraRewardFragment.this), EvvitraGameRecentListActivity.class);
                    intent.putExtra("NewGameBean", (Serializable) recentGames);
                    startActivity(intent);
                }
            }
        });
        newMoreText = view.findViewById(R.id.tv_new_more);

        // The user header is shown only when the manager reports reward mode; the user request in
        // loadRewardList still runs either way.
        if (isReward) {
            loginLayout.setVisibility(View.VISIBLE);
        } else {
            loginLayout.setVisibility(View.GONE);
        }
        //点击重试
        setupRetryListener();
        //请求数据
        loadRewardList(vmedia);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // An adapter already exists here, so it is refreshed only when EvvitraGameUtil.listChanged
        // is set; otherwise the row keeps its current items.
        if (recentAdapter != null) {
            //查看最近玩过游戏是否改变了
            if (EvvitraGameUtil.listChanged) {
                recentLayout.setVisibility(View.VISIBLE);
                recentAdapter.notifyDataSetChanged();
            }
        } else {
            // Built here only when no recent adapter exists yet. After that, the adapter is reused
            // and refreshed only when EvvitraGameUtil.listChanged is set.
            List<EvvitraGameRewardListBean.ListBean.GameBean> recentGames = EvvitraGameUtil.getRecentGames(activity.getApplication());
            // Reuses the horizontal layoutManager created in bindRewardList, and resets
            // isFirstScroll so contentHeight is measured again now that the recent row's height
            // may have changed.
            if (recentGames.size() > 0) {
                recentLayout.setVisibility(View.VISIBLE);
                recentAdapter = new EvvitraRewardAdapter(activity, recentGames, EvvitraRewardAdapter.GameItemType.GAME_GRID_ORIENTATION, false, false);
                recentRecyclerView.setLayoutManager(layoutManager);
                recentRecyclerView.setAdapter(recentAdapter);
                recentRecyclerView.setItemAnimator(new DefaultItemAnimator());
                recentRecyclerView.setHasFixedSize(true);
                recentRecyclerView.setNestedScrollingEnabled(false);
                isFirstScroll = true;
            } else {
                recentLayout.setVisibility(View.GONE);
            }
        }
        //绑定支付宝账号刷新
        if (needsUserRefresh) {
            // This block runs after the user went to the account binding screen from the
            // withdrawal dialog, with needsUserRefresh set to true.
            EvvitraGameUserInfo userInfo = EvvitraGameUtil.loadUserInfo(activity.getApplicationContext());
            // Returning early without a stored uid also skips the isChanged header redraw at the
            // end of onResume.
            if (userInfo == null || userInfo.getData() == null || TextUtils.isEmpty(userInfo.getData().getUid())) {
                return;
            }
            final EvvitraGameUserInfo.DataBean data = userInfo.getData();
            GameHttpUtils.requestUserInfo(GameHttpUtils.GameUserType.GET, data.getUid(), new EvvitraNetCallBack() {

                @Override
                public void onSuccess(Object o) {
                    handleUserInfo((EvvitraGameUserInfo) o);
                }

                public void handleUserInfo(EvvitraGameUserInfo userInfo) {
                    // needsUserRefresh is cleared only when the server returns code 0 and the data
                    // carries a non-empty account id; any other reply leaves it set, so the next
                    // resume asks again.
                    if (userInfo != null && userInfo.getCode() == 0) {
                        if (userInfo.getData() != null && !TextUtils.isEmpty(userInfo.getData().getAli_id())) {
                            EvvitraGameUtil.saveUserInfo(getHostActivity(EvvitraRewardFragment.this).getApplicationContext(), userInfo);
                            AppUtil.log(TAG,"绑定支付宝账号成功，可以申请提现");
                            // saveUserInfo is called just before, and the header is then drawn
                            // from the shared EvvitraGameUtil.userInfo rather than the local
                            // response object.
                            applyUserInfo(EvvitraRewardFragment.this, EvvitraGameUtil.userInfo);
                            needsUserRefresh = false;
                        } else {
                            AppUtil.log(TAG,"绑定支付宝失败++");
                        }

                    } else {
                        AppUtil.log(TAG,"绑定支付宝失败+++");
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    AppUtil.log(TAG,"绑定支付宝失败" + message);
                }
            });
        }
        if (EvvitraGameUtil.userInfo != null && EvvitraGameUtil.userInfo.getData() != null) {
            AppUtil.log(TAG, "isChange，isChange" + isChanged + EvvitraGameUtil.userInfo.getData().getBalance());
        }
        // When isChanged is set, the header is redrawn from the shared EvvitraGameUtil.userInfo on
        // every resume.
        if (isChanged) {
            // showUserInfo accepts null, in which case it only installs the login click handler on
            // the header.
            showUserInfo(EvvitraGameUtil.userInfo);
        }
    }

    /**
     * 测量高度 （RecyclerView WRAP 内容高度）
     */
    private int measureContentHeight() {
        // Adds up the heights of every section above the category tabs, so the scroll threshold
        // equals the point where the inline tab row leaves the top of the screen.
        int height = loginLayout.getHeight() + recentLayout.getHeight() + recommendTitle.getHeight() +
                recommendRecyclerView.getHeight() + moreLayout.getHeight() + newRecyclerView.getHeight();
        int stateHeight = StatusBarHeightUtil.getStatusBarHeight(getActivity());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) loginLayout.getLayoutParams();
        // Example: sections totalling 1800 px, a 60 px status bar and a 20 px bottom margin on the
        // header give a threshold of 1880 px.
        contentHeight = height + stateHeight + params.bottomMargin;
        return contentHeight;
    }

    /**
     * A tap within 1000 ms of the last accepted tap counts as rapid and does not move
     * lastClickTime, so the window is measured from the accepted tap. Because lastClickTime starts
     * at construction time, taps in the first second also count as rapid. A negative difference
     * from a clock change is not treated as rapid.
     */
    private boolean isRapidClick() {
        long curTime = System.currentTimeMillis();
        long time = curTime - lastClickTime;
        if (time >= 0 && time <= 1000) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    /**
     * 数据请求
     */
    private void loadRewardList(final String vmedia) {
        // The user refresh is asynchronous and runs alongside the list request, so the header and
        // the lists may update in either order.
        refreshUserInfo(EvvitraGameUtil.loadUserInfo(activity.getApplicationContext()));
        // The channel and the manager's device id go in the query string; the response body
        // arrives in onSuccess as a JSON string.
        HttpUtils.getInstance().get("http://api.gamecenter.example/list?vmedia=" + vmedia + "&vdid=" + EvvitraGameManager.getInstance().getVdid(), null, true, new HttpCallBack() {
            @Override
            public void onFail(int i, String s, String s1) {
                AppUtil.log(TAG,"Response fail:" + i + "++errorMessage:" + s);
                // On failure the retry layout is shown with its text and the spinner is hidden,
                // undoing what the retry click set up.
                if (getRetryLayout(EvvitraRewardFragment.this) != null) {
                    getRetryLayout(EvvitraRewardFragment.this).setVisibility(View.VISIBLE);
                }
                if (getProgressBar(EvvitraRewardFragment.this) != null) {
                    getProgressBar(EvvitraRewardFragment.this).setVisibility(View.GONE);
                }
                if (getRetryText(EvvitraRewardFragment.this) != null) {
                    getRetryText(EvvitraRewardFragment.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(String s, String s1) {
                // Hides the retry layout before binding, so a retry that succeeds removes the
                // error state.
                if (getRetryLayout(EvvitraRewardFragment.this) != null) {
                    getRetryLayout(EvvitraRewardFragment.this).setVisibility(View.GONE);
                }
                AppUtil.log(TAG, "onSuccess:" + s);
                // A body that Gson maps to null reaches bindRewardList, which returns without
                // changing anything.
                EvvitraGameRewardListBean evvitraRewardListBean = new Gson().fromJson(s, EvvitraGameRewardListBean.class);
                setRewardList(EvvitraRewardFragment.this, evvitraRewardListBean);
            }
        });
    }

    /**
     * vmedia is applied only when the fragment is first created; later calls return the cached
     * instance and ignore their argument until destroy clears it.
     */
    public static EvvitraRewardFragment getInstance(String vmedia) {
        if (instance == null) {
            instance = new EvvitraRewardFragment();
            instance.vmedia = vmedia;
            AppUtil.log(TAG, "initFragment vmedia:" + vmedia);
        }
        return instance;
    }

    /**
     * 获取用户信息
     */
    private void refreshUserInfo(final EvvitraGameUserInfo userInfo) {
        // A stored user with a uid is checked with the server; with no stored user or uid the
        // header shows the login prompt and gets the login click handler.
        if (userInfo != null && userInfo.getData() != null && !TextUtils.isEmpty(userInfo.getData().getUid())) {
            final EvvitraGameUserInfo.DataBean d = userInfo.getData();
            GameHttpUtils.requestUserInfo(GameHttpUtils.GameUserType.GET, d.getUid(), new EvvitraNetCallBack() {

                @Override
                public void onSuccess(Object o) {
                    handleUserInfo((EvvitraGameUserInfo) o);
                }

                public void handleUserInfo(EvvitraGameUserInfo userInfo) {
                    if (userInfo != null) {
                        // A non-zero code shows the expired-account text, but the response is
                        // still saved and applied; applyUserInfo then overwrites the name text
                        // whenever the response carries data.
                        if (userInfo.getCode() != 0) {
                            if (getUserNameText(EvvitraRewardFragment.this) != null) {
                                getUserNameText(EvvitraRewardFragment.this).setText("账号已过期，请重新登录");
                            }
                        }
                        EvvitraGameUtil.saveUserInfo(getHostActivity(EvvitraRewardFragment.this), userInfo);
                    }
                    applyUserInfo(EvvitraRewardFragment.this, userInfo);
                }

                @Override
                public void onFail(int code, String message) {
                    // On network failure the header falls back to the previously stored user
                    // passed into this method, after setting the re-login text.
                    if (getUserNameText(EvvitraRewardFragment.this) != null) {
                        getUserNameText(EvvitraRewardFragment.this).setText("请重新登录");
                    }
                    applyUserInfo(EvvitraRewardFragment.this, userInfo);
                }
            });
        } else {
            if (userNameText != null) {
                // The null check matters because the name view is only bound once onCreateView has
                // run.
                userNameText.setText("请登录");
            }
            showUserInfo(userInfo);
        }
    }

    /**
     * UI数据赋值
     *
     * @param userInfo
     */
    public static void applyUserInfo(EvvitraRewardFragment fragment, EvvitraGameUserInfo userInfo) {
        // Static entry point that lets the anonymous network callbacks redraw the header of a
        // given fragment instance.
        fragment.showUserInfo(userInfo);
    }

    /**
     * 设置点击重试监听器
     */
    private void setupRetryListener() {
        // The retry text swaps itself for the spinner, then repeats the full load, including the
        // user refresh, with the same vmedia.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏 TextView，显示 ProgressBar
                if (getProgressBar(EvvitraRewardFragment.this) != null) {
                    getProgressBar(EvvitraRewardFragment.this).setVisibility(View.VISIBLE);
                }
                if (getRetryText(EvvitraRewardFragment.this) != null) {
                    getRetryText(EvvitraRewardFragment.this).setVisibility(View.GONE);
                }

                // 重新请求列表
                fetchRewardList(EvvitraRewardFragment.this, getVmedia(EvvitraRewardFragment.this));
            }
        });
    }

    /**
     * UI
     *
     * @param evvitraRewardListBean
     */
    public static void setRewardList(EvvitraRewardFragment fragment, EvvitraGameRewardListBean evvitraRewardListBean) {
        // Static wrapper used from the list request callback to bind the parsed response into the
        // fragment.
        fragment.bindRewardList(evvitraRewardListBean);
    }

    /**
     * 用来绑定事件 UI列表
     *
     * @param rewardListBean
     */
    private void bindRewardList(EvvitraGameRewardListBean rewardListBean) {
        // Each level of the response is checked for null, and the method returns silently when a
        // level is absent, leaving the previous lists in place.
        if (rewardListBean == null) {
            return;
        }
        EvvitraGameRewardListBean.ListBean bean = rewardListBean.getList();
        if (bean == null || bean.getNewX() == null) {
            return;
        }
        final EvvitraGameRewardListBean.ListBean.NewBean newBean = bean.getNewX();
        if (newBean == null) {
            return;
        }

        List<EvvitraGameRewardListBean.ListBean.NewBean.ListpageBean> listpage = newBean.getListpage();
        final List<?> newPage = newBean.getNewpage();
        List<EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean> all_category = newBean.getAll_category();

        // Kept in a field because onResume reuses it when it builds the recent row later.
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        //最新玩过的
        List<EvvitraGameRewardListBean.ListBean.GameBean> recentGames = EvvitraGameUtil.getRecentGames(activity.getApplication());
        // The recent row is built here on every successful load, replacing any adapter onResume
        // created earlier.
        if (recentGames.size() > 0) {
            recentLayout.setVisibility(View.VISIBLE);
            recentAdapter = new EvvitraRewardAdapter(activity, recentGames, EvvitraRewardAdapter.GameItemType.GAME_GRID_ORIENTATION, false, false);
            recentRecyclerView.setLayoutManager(layoutManager);
            recentRecyclerView.setAdapter(recentAdapter);
            recentRecyclerView.setItemAnimator(new DefaultItemAnimator());
            recentRecyclerView.setHasFixedSize(true);
            recentRecyclerView.setNestedScrollingEnabled(false);
        } else {
            recentLayout.setVisibility(View.GONE);
        }

        // The list passed to the new-games screen is the newpage list from this response, captured
        // by the click handler when it is set up.
        newMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //putSerializable携带数据
                if (newPage != null && newPage.size() > 0) {
                    //进行跳转
                    Intent intent = new Intent(getHostActivity(EvvitraRewardFragment.this), EvvitraGameListActivity.class);
                    intent.putExtra("NewBeanNewpage", (Serializable) newPage);
                    startActivity(intent);
                }
            }
        });
        // Sections with no items are skipped; only the two section names below are recognised, and
        // any other name is ignored.
        if (listpage != null && listpage.size() > 0) {
            for (int i = 0; i < listpage.size(); i++) {
                EvvitraGameRewardListBean.ListBean.NewBean.ListpageBean listpageBean = listpage.get(i);
                if (listpageBean == null || listpageBean.getList() == null || listpageBean.getList().isEmpty())
                    continue;
                switch (listpageBean.getName()) {
                    case "精品推荐":
                        recommendTitle.setVisibility(View.VISIBLE);
                        recommendTitle.setText(listpageBean.getName());
                        // The recommended section is a three-column grid, so nine items fill three
                        // rows.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                        recommendRecyclerView.setLayoutManager(gridLayoutManager);
                        recommendRecyclerView.setAdapter(new EvvitraRewardAdapter(activity, listpageBean.getList(), EvvitraRewardAdapter.GameItemType.GAME_GRID_NINE, true, false));
                        recommendRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        recommendRecyclerView.setHasFixedSize(true);
                        recommendRecyclerView.setNestedScrollingEnabled(false);
                        break;
                    case "新品尝鲜":
                        newMoreText.setVisibility(View.VISIBLE);
                        newTitle.setVisibility(View.VISIBLE);
                        newTitle.setText(listpageBean.getName());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        newRecyclerView.setLayoutManager(linearLayoutManager);
                        newRecyclerView.setAdapter(new EvvitraRewardAdapter(activity, listpageBean.getList(), EvvitraRewardAdapter.GameItemType.GAME_GRID_ORIENTATION, false, false));
                        newRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        newRecyclerView.setHasFixedSize(true);
                        newRecyclerView.setNestedScrollingEnabled(false);
                        break;
                }

            }

        }
        // Category tabs are built only when the response has at least one category, which the
        // pager adapter relies on to create its page list.
        if (all_category != null && all_category.size() > 0) {
            setupCategoryTabs(all_category);
        }
        viewPager.setTabHeight(tabLayout.getHeight());
    }

    private void setupCategoryTabs(final List<EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean> all_category) {
        // The offscreen limit equals the category count, so every category page stays alive once
        // it has been created.
        viewPager.setOffscreenPageLimit(all_category.size());
        viewPager.setAdapter(new CategoryPagerAdapter(all_category));
        // Both tab rows are attached to the same pager, so both show the same titles and follow
        // the same selection.
        tabLayout.setupWithViewPager(viewPager);
        // Sets the pager's own position to the first page before the tabs and page listener
        // interact with it.
        viewPager.setPosition(0);
        topTabLayout.setupWithViewPager(viewPager);
        //都添加的有事件监听
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        topTabLayout.addOnTabSelectedListener(tabSelectedListener);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change updates the pager's position and tab height and asks it to
                // measure again, so it can take the height of the selected page.
                selectCategory(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The top tab row is visible only while the scroll offset is at or beyond contentHeight,
        // which keeps it in place once the inline tab row has scrolled off.
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollListener() {
            @Override
            public void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (isFirstScroll(EvvitraRewardFragment.this)) {
                    computeContentHeight(EvvitraRewardFragment.this);
                    setFirstScroll(EvvitraRewardFragment.this, false);
                }
                if (y >= getContentHeight(EvvitraRewardFragment.this)) {
                    getTopTabLayout(EvvitraRewardFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getTopTabLayout(EvvitraRewardFragment.this).setVisibility(View.GONE);
                }
            }
        });
    }


    public void selectCategory(int index) {
        // The position and tab height are set before requestLayout, so the new measure pass uses
        // the selected page and the current tab row height.
        viewPager.setMeasureAgain(true);
        viewPager.setPosition(index);
        viewPager.setTabHeight(tabLayout.getHeight());
        viewPager.requestLayout();
    }

    /**
     * 展示页面
     */
    private void showUserInfo(EvvitraGameUserInfo userInfo) {
        // With user data present the header shows the name, balance and withdrawal action; without
        // it the header becomes a login or register button.
        if (userInfo != null && userInfo.getData() != null) {
            final EvvitraGameUserInfo.DataBean data = userInfo.getData();
            userNameText.setText("" + data.getUser_name());
            // Replaces any earlier login handler with one that does nothing, so taps on a filled
            // header are ignored.
            loginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            int balance = data.getBalance();
            // A negative balance is shown and converted as 0.
            if (balance <= 0)
                balance = 0;
            userGoldText.setText("" + balance + "金币");
            userCashText.setVisibility(View.VISIBLE);
            double rmb = 0;
            if (balance > 0) {
                // The formula reduces to balance divided by 10000: for example, 25000 coins gives
                // 2.5, shown as 约2.50元.
                rmb = balance * 0.01 * 100.0 / 10000.0;
            }
            userCashText.setText("约" + String.format("%.2f", rmb) + "元");
            getCashText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isRapidClick is shared with the login handler, so taps on either control
                    // within a second of an accepted tap are dropped.
                    if (isRapidClick()) {
                        return;
                    }
                    // Because && binds tighter than ||, this opens the withdrawal screen when the
                    // account id is non-empty and not the text NULL, or when the uid is empty;
                    // otherwise the binding dialog is shown.
                    if (!TextUtils.isEmpty(data.getAli_id()) && !data.getAli_id().equalsIgnoreCase("NULL") || TextUtils.isEmpty(data.getUid())) {
                        Intent intent = new Intent(getHostActivity(EvvitraRewardFragment.this), EvvitraGetCashActivity.class)
                                .putExtra("game_uid", data.getUid())
                                .putExtra("game_coin", data.getBalance());
                        startActivity(intent);
                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getHostActivity(EvvitraRewardFragment.this));
                        dialog.setTitle("提现");
                        dialog.setMessage("提现申请，请您先绑定支付宝账号！");
                        dialog.setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Setting the flag before opening the binding screen makes the
                                // next onResume fetch the user again and check whether an account
                                // id is now present.
                                needsUserRefresh = true;
                                startActivity(new Intent(getHostActivity(EvvitraRewardFragment.this), EvvitraUserCashActivity.class).putExtra("game_uid",data.getUid()));
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling clears the flag so no user request is made on the
                                // next resume.
                                needsUserRefresh = false;
                            }
                        });
                        dialog.show();
                    }
                }
            });
        } else {
            // Both branches open the register screen with request code 1000, so the result comes
            // back through onActivityResult.
            loginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRapidClick()) {
                        return;
                    }
                    // isRegister is false when the shared user is missing, has no uid, or has a
                    // non-zero code, and true only for a stored user whose last response
                    // succeeded.
                    if (EvvitraGameUtil.userInfo == null || EvvitraGameUtil.userInfo.getData() == null || TextUtils.isEmpty(EvvitraGameUtil.userInfo.getData().getUid()) || EvvitraGameUtil.userInfo.getCode()!=0) {
                        startActivityForResult(new Intent(getHostActivity(EvvitraRewardFragment.this), EvvitraRegisterActivity.class).putExtra("isRegister", false), 1000);
                    } else {
                        startActivityForResult(new Intent(getHostActivity(EvvitraRewardFragment.this), EvvitraRegisterActivity.class).putExtra("isRegister", true), 1000);
                    }
                }
            });
        }
    }

    /**
     * Exposes the log tag, which is the fully qualified class name.
     */
    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static accessors from here down give anonymous listeners and callbacks access to one
     * instance's private fields and methods.
     */
    public static int getContentHeight(EvvitraRewardFragment fragment) {
        return fragment.contentHeight;
    }

    public static TabLayout getTopTabLayout(EvvitraRewardFragment fragment) {
        return fragment.topTabLayout;
    }

    /**
     * Measures, stores and returns the tab threshold; the scroll listener calls it only once while
     * isFirstScroll is true.
     */
    public static int computeContentHeight(EvvitraRewardFragment fragment) {
        return fragment.measureContentHeight();
    }

    /**
     * Assigns the flag and returns the value just set.
     */
    public static boolean setFirstScroll(EvvitraRewardFragment fragment, boolean isFirstScroll) {
        return fragment.isFirstScroll = isFirstScroll;
    }

    public static boolean isFirstScroll(EvvitraRewardFragment fragment) {
        return fragment.isFirstScroll;
    }

    public static EvvitraViewPager getViewPager(EvvitraRewardFragment fragment) {
        return fragment.viewPager;
    }

    public static FragmentActivity getHostActivity(EvvitraRewardFragment fragment) {
        return fragment.activity;
    }

    public static String getVmedia(EvvitraRewardFragment fragment) {
        return fragment.vmedia;
    }

    /**
     * Assigns needsUserRefresh on the given fragment and returns the new value, matching what the
     * dialog buttons set directly.
     */
    public static boolean setNeedsUserRefresh(EvvitraRewardFragment fragment, boolean needsUserRefresh) {
        return fragment.needsUserRefresh = needsUserRefresh;
    }

    public static ProgressBar getProgressBar(EvvitraRewardFragment fragment) {
        return fragment.progressBar;
    }

    public static TextView getRetryText(EvvitraRewardFragment fragment) {
        return fragment.retryText;
    }

    public static LinearLayout getRetryLayout(EvvitraRewardFragment fragment) {
        return fragment.retryLayout;
    }

    public static TextView getUserNameText(EvvitraRewardFragment fragment) {
        return fragment.userNameText;
    }

    /**
     * Calling this counts as a tap attempt: when the tap is accepted it moves lastClickTime
     * forward.
     */
    public static boolean checkRapidClick(EvvitraRewardFragment fragment) {
        return fragment.isRapidClick();
    }

    public static void fetchRewardList(EvvitraRewardFragment fragment, String vmedia) {
        // Runs the full load again: it refreshes the stored user and requests the list with the
        // given channel.
        fragment.loadRewardList(vmedia);
    }

    /**
     * Pages are created up front, one list fragment per category, from that category's games; the
     * page count and titles follow the category list.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        private List<EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean> categorys;
        private List<RewardListFragment> fragments;

        public CategoryPagerAdapter(List<EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean> all_category) {
            // Uses the host activity's fragment manager instead of this fragment's child manager
            // to hold the category pages.
            super(getHostActivity(EvvitraRewardFragment.this).getSupportFragmentManager());
            this.categorys = all_category;
            // The page list is created only for a non-empty category list; setupCategoryTabs, the
            // only place that builds this adapter, checks for that before constructing it.
            if (categorys != null && categorys.size() > 0) {
                fragments = new ArrayList<>();
                for (int i = 0; i < categorys.size(); i++) {
                    final RewardListFragment listFragment = RewardListFragment.newInstance(categorys.get(i).getList(), true, false);
                    fragments.add(listFragment);
                }
            }

        }

        @Override
        public int getCount() {
            return fragments.size();

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null category gets an empty tab title instead of a name.
            return categorys.get(position) == null ? "" : categorys.get(position).getName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed whenever the
            // adapter's data set is reported changed.
            return POSITION_NONE;
        }
    }
}
