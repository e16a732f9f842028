/*
 * Shows a vertical list of games passed in through the fragment arguments, using
 * EvvitraRewardAdapter in GAME_LIST mode. newInstance puts the games as a Serializable and the
 * exposure flag into the arguments bundle. onCreateView, the retry button and, depending on
 * loadOnCreate, onActivityCreated each rebuild the adapter from those arguments, binding only a
 * non-empty list. A click URL template set before binding is passed on to the adapter.
 */
package evvitra.cn.game.reward;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

public class RewardListFragment extends Fragment {


    private RecyclerView recyclerView;

    /**
     * Set in onCreateView; checkVisibleLoad clears it together with visibleToUser once both are
     * true.
     */
    private boolean viewCreated;

    private static final String TAG = RewardListFragment.class.getName();

    private List<EvvitraGameRewardListBean.ListBean.GameBean> games;

    private boolean newExposure;

    private LinearLayout retryLayout;

    private ProgressBar progressBar;

    private TextView retryText;

    /**
     * Static, so every instance shares it, and it holds whatever the latest newInstance call
     * passed.
     */
    private static boolean loadOnCreate = true;

    private boolean visibleToUser;

    private String clickUrl;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When false, the adapter is built a second time here, after onCreateView has already
        // built it.
        if (loadOnCreate) {
            checkVisibleLoad();
        } else {
            loadGames("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        // Inflating with a null parent drops the layout_ attributes of the layout's root element.
        View rootView = inflater.inflate(R.layout.evvitra_fragment_reward_list, null);
        recyclerView = rootView.findViewById(R.id.rv_reward_list);
        retryLayout = rootView.findViewById(R.id.evvitra_retry);
        progressBar = rootView.findViewById(R.id.evvitra_progressbar);
        retryText = rootView.findViewById(R.id.evvitra_click_retry);
        bindRetryClick();
        // Binds as soon as the view exists, whatever the visibility.
        loadGames("");
        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super, getUserVisibleHint returns the value just passed in.
        if (this.getUserVisibleHint()) {
            visibleToUser = true;
            checkVisibleLoad();
        } else {
            visibleToUser = false;
        }
    }

    public static ProgressBar getProgressBar(RewardListFragment bean) {
        return bean.progressBar;
    }

    public static TextView getRetryText(RewardListFragment bean) {
        return bean.retryText;
    }

    /**
     * Static bridge so the retry listener can call the private loadGames.
     */
    public static void retryLoad(RewardListFragment bean, String url) {
        bean.loadGames(url);
    }

    private void bindRetryClick() {
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the progress bar and hides the retry text before reloading; each view
                // field is null-checked first.
                if (getProgressBar(RewardListFragment.this) != null) {
                    getProgressBar(RewardListFragment.this).setVisibility(View.VISIBLE);
                }
                if (getRetryText(RewardListFragment.this) != null) {
                    getRetryText(RewardListFragment.this).setVisibility(View.GONE);
                }
                retryLoad(RewardListFragment.this, "");
            }
        });
    }

    public static RewardListFragment newInstance(List<EvvitraGameRewardListBean.ListBean.GameBean> games, boolean isLoadOnCreate, boolean isNewExposure) {
        RewardListFragment fragment = new RewardListFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the list's class does not implement Serializable.
        bundle.putSerializable("evvitra_mediaString", (Serializable) games);
        bundle.putBoolean("evvitra_New_Exposure", isNewExposure);
        loadOnCreate = isLoadOnCreate;
        fragment.setArguments(bundle);
        return fragment;
    }


    private void loadGames(String url) {
        Bundle bundle = getArguments();
        // getArguments is null for a fragment not made through newInstance, and this line would
        // then throw a NullPointerException.
        games = (List<EvvitraGameRewardListBean.ListBean.GameBean>) bundle.getSerializable("evvitra_mediaString");
        newExposure = bundle.getBoolean("evvitra_New_Exposure");
        AppUtil.log(TAG, "initLoad:");
        // A null or empty list leaves the RecyclerView without an adapter, and the progress and
        // retry views are not changed here.
        if (games != null && games.size() > 0) {
            bindAdapter(games);
        }
    }

    private void checkVisibleLoad() {
        if (viewCreated && visibleToUser) {
            viewCreated = false;
            visibleToUser = false;
        }
    }

    private void bindAdapter(List<EvvitraGameRewardListBean.ListBean.GameBean> games) {
        //设置Manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置Adapter
        EvvitraRewardAdapter adapter = new EvvitraRewardAdapter(getActivity(), games, EvvitraRewardAdapter.GameItemType.GAME_LIST, false, newExposure);
        // clickUrl is read only at bind time, so setClickUrl must come before the adapter is built
        // to reach it.
        if (!TextUtils.isEmpty(clickUrl)) {
            adapter.setClickUrl(clickUrl);
        }
        recyclerView.setAdapter(adapter);
        //设置动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that item changes do not change its own size, so it can
        // skip a full layout on adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 设置图标的跳转
     */
    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
