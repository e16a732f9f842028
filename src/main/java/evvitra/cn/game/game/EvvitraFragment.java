/*
 * Shows one media's games as a two-column grid from a single shared fragment. Each time the view
 * is created, a new RecyclerView is built and the game list is requested from EvvitraGameManager.
 * The result arrives through a callback, and the adapter is then set on the UI thread.
 * initFragment and destroy manage the shared instance, so destroy has to run before a fragment for
 * a different vmedia can be obtained.
 */
package evvitra.cn.game.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.inter.EvvitraGameInfosCallback;
import evvitra.cn.game.game.javabean.GameListJavaBean;

/**
 * 普通游戏列表页：媒体 vmedia 的游戏以两列网格展示，点击进入游戏
 */
public class EvvitraFragment extends Fragment {
    private static final String TAG = EvvitraFragment.class.getSimpleName();
    /**
     * Shared instance. Its vmedia is fixed by the first initFragment call, and later arguments are
     * ignored until destroy clears it.
     */
    private static EvvitraFragment instance;
    private String vmedia;
    private RecyclerView gameList;

    public static synchronized EvvitraFragment initFragment(String vmedia) {
        if (instance == null) {
            instance = new EvvitraFragment();
            instance.vmedia = vmedia;
        }
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gameList = new RecyclerView(inflater.getContext());
        gameList.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        EvvitraGameManager.getInstance().getGameInfoList(new EvvitraGameInfosCallback() {
            @Override
            public void gameInfoList(final List<GameListJavaBean.ListBean.OthersBean> list) {
                // A null activity means the fragment is no longer attached, so the list is dropped
                // instead of being shown.
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The callback thread is not assumed to be the main thread, and a RecyclerView may
                // only be changed on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gameList.setAdapter(new GameAdapter(activity, list, false, vmedia));
                    }
                });
            }

            @Override
            public void onFailure(IOException e) {
                // On failure the grid stays empty and nothing is retried.
                AppUtil.log(TAG, "game list failed: " + e);
            }
        });
        return gameList;
    }

    /**
     * 释放单例，下次 initFragment 重新创建
     */
    public synchronized void destroy() {
        instance = null;
    }
}
