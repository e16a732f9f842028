/*
 * Shows the friend list. initViews wires a FriendAdapter, built with the OnPostMenuListener, into
 * a vertical RecyclerView. loadFriends fetches the list, fills the adapter and switches the
 * loading and empty indicators, which are held as visibility observables. A failed load or an
 * expired login closes the screen through the presenter. The last loaded FriendListEntity is kept,
 * and onAddFriendClick uses it to cap the list at five friends.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.FriendListEntity;

import app.service.ApiClient;
import app.databinding.ActivityFriendListBinding;
import app.device.util.JsonBodies;
import app.device.util.StatsTracker;
import app.ui.adapter.FriendAdapter;
import app.ui.callback.OnPostMenuListener;
import app.ui.callback.OnTabSelectListener;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * friendList 
 */
public class FriendListViewModel {

    public Context context;

    public OnTabSelectListener presenter;
    public OnPostMenuListener listener;

    public ActivityFriendListBinding binding;

    public CompositeDisposable disposables;

    /**
     * Holds a View visibility constant (VISIBLE or GONE) for the loading indicator;
     * emptyVisibility below works the same way for the empty view.
     */
    public ObservableField<Integer> loadingVisibility;

    public ObservableField<Integer> emptyVisibility;

    /**
     * Null until the first successful load; onAddFriendClick then treats the count as below the
     * cap.
     */
    public FriendListEntity friendList;
    public FriendAdapter friendAdapter;

    public FriendListViewModel(OnTabSelectListener presenter, Context context, ActivityFriendListBinding binding, OnPostMenuListener listener) {
        this.context = context;
        this.presenter = presenter;
        this.binding = binding;
        this.listener = listener;
        initViews();
    }

    /**
     * 添加好友
     */
    public void onAddFriendClick(View view) {
        StatsTracker.getInstance(this.context).track("1002", "xy_tq", null, "friendList", System.currentTimeMillis()+"");
        int maxFriends = 5;
        // With 5 or more items loaded, the toast shows and nothing opens. With 4 items, or before
        // any load has finished, onAddFriendRequested runs.
        if (friendList != null && friendList.getItems().size() >= maxFriends) {
            Toast.makeText(context, R.string.too_many_friends, Toast.LENGTH_SHORT).show();
        } else {
            presenter.onAddFriendRequested();
        }
    }

    public final void initViews() {
        loadingVisibility = new ObservableField<>();
        emptyVisibility = new ObservableField<>();
        loadingVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);

        friendAdapter = new FriendAdapter(listener);
        friendAdapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(friendAdapter);
    }

    public void onCloseClick(View view) {
        presenter.onCloseRequested();
    }

    public void loadFriends() {
        // Loading is shown and the empty view hidden before the request, so a reload does not keep
        // showing a stale empty state.
        loadingVisibility.set(View.VISIBLE);
        emptyVisibility.set(View.GONE);
        // Only an empty map is signed; the request carries no parameters of its own.
        TreeMap<String, String> treeMap = new TreeMap<>();
        Observable<BaseEntity<FriendListEntity>> observable = ApiClient.getMessageService().getFriendList(JsonBodies.signParams(treeMap));
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new ResponseObserver<FriendListEntity>() {
                                    @Override
                                    public void onFailure(String error_msg, int error_code) {
                                        // A failed load shows the server message and leaves the
                                        // screen through onCloseRequested.
                                        Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                                        loadingVisibility.set(View.GONE);
                                        presenter.onCloseRequested();
                                    }

                                    @Override
                                    public void onLoginExpired() {
                                        // Expired login shows a fixed re-login message instead of
                                        // the server text, then closes the screen like a failure
                                        // does.
                                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                                        loadingVisibility.set(View.GONE);
                                        presenter.onCloseRequested();
                                    }

                                    @Override
                                    public void onSuccess(BaseEntity<FriendListEntity> t) {
                                        // friendList is replaced, so the five-friend cap uses the
                                        // latest count. The adapter receives the new items before
                                        // the empty check runs.
                                        friendList = t.getData();
                                        friendAdapter.setItems(friendList.getItems());
                                        loadingVisibility.set(View.GONE);
                                        if (friendList.getItems().size() == 0) {
                                            emptyVisibility.set(View.VISIBLE);
                                        } else {
                                            emptyVisibility.set(View.GONE);
                                        }
                                    }
                                }
                        )
           );
    }
}
