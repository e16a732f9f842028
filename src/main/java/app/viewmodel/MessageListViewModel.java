/*
 * Shows a paged list of messages in a RecyclerView, loading ten items per page from the tip
 * service. It fetches the next page when scrolling stops at the last item. The constructor builds
 * the visibility fields and the adapter, attaches them to the binding's RecyclerView and requests
 * page 1. loadPage() and the scroll listener share page, hasMorePages and requesting. A success
 * records the page and whether more exist, and the listener loads page + 1 only when both allow it
 * and nothing is pending. Every subscription goes into the shared disposables container.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.MsgEntity;
import cn.teldero.xingyunweather.model.entity.MsgListEntity;

import app.service.ApiClient;
import app.databinding.RecyclerPanelBindingBase;
import app.ui.adapter.MessageAdapter;
import app.device.util.JsonBodies;
import app.ui.callback.OnNativeAdClickListener;
import app.ui.callback.OnPlayerListener;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 描述:消息列表
 */

public class MessageListViewModel {

    public Context context;
    public RecyclerPanelBindingBase binding;
    /**
     * The last page loaded successfully. It is 0 before any load, so the constructor's page + 1
     * asks for page 1.
     */
    public int page = 0;
    /**
     * Set only by a successful response. It is true when the reported total page count exceeds
     * page.
     */
    public boolean hasMorePages = false;
    /**
     * True while a page request is waiting for its response.
     */
    private boolean requesting = false;
    /**
     * Null until the first page arrives. Page 1 replaces it with the response list, later pages
     * append to it, and the adapter receives this same list.
     */
    public ArrayList<MsgEntity> messages;
    public MessageAdapter adapter;
    public OnPlayerListener navigator;
    public CompositeDisposable disposables;

    public ObservableField<Integer> loadingVisibility;
    public ObservableField<Integer> emptyVisibility;
    public ObservableField<Integer> retryVisibility;

    public MessageListViewModel(OnPlayerListener navigator, Context context, RecyclerPanelBindingBase binding ){
        this.context = context;
        this.navigator = navigator;
        this.binding = binding;

        /**
         * 供初始化各种对象的实例。
         */
        initViews();

        //默认按每页10条加载数据
        loadPage(page + 1);
    }

    /**
     * 供初始化各种对象的实例。
     */
    public final void initViews() {
        loadingVisibility = new ObservableField<>();
        emptyVisibility = new ObservableField<>();
        retryVisibility = new ObservableField<>();

        loadingVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
        retryVisibility.set(View.GONE);

        adapter = new MessageAdapter(new OnNativeAdClickListener() {
            @Override
            public void onMessageClick(View view, MessageItemViewModel item) {
                // Types 3 and 4 open the message detail with the item's title, formatted time and
                // id. Every other type opens the referenced post by its post id.
                if(item.getEntity().getType() != 4&&item.getEntity().getType() != 3) {
                    navigator.onPostDetailRequested(item.getEntity().getPostId());
                }
                else{
                    navigator.onMessageDetailRequested(item.getTitle(), item.getTime(), item.getEntity().getId());
                }
            }
        });
        // Stable ids must be set before setAdapter(), because RecyclerView.Adapter rejects this
        // change once it has registered observers.
        adapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The check runs only when scrolling stops, so a fling leads to at most one load
                // check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition;
                    // GridLayoutManager is tested before LinearLayoutManager because it is a
                    // subclass of it. An unrecognised manager yields -1.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = findMaxPosition(lastPositions);
                    } else {
                        lastVisibleItemPosition = -1;
                    }
                    // With an empty list the last visible position is -1 and the item count minus
                    // one is also -1. The check therefore still passes if hasMorePages is true.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1 && hasMorePages && !requesting) {
                        MessageListViewModel.this.loadPage(page + 1);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * 取各列中最大的位置。
     * @param positions int[]
     * @return int
     */
    public final int findMaxPosition(int[] positions) {
        // Starts from the first column's position, so positions must hold at least one entry. E.g.
        // {7, 9, 8} returns 9.
        int position = positions[0];
        int N = positions.length;
        for (int i = 0; i < N; i++) {
            if (positions[i] > position) {
                position = positions[i];
            }
        }
        return position;
    }

    public void onBackClick(View view) {
        navigator.onCloseRequested();
    }

    /**
     * 加载指定页的消息。
     * @param pageNo 页码
     */
    public void loadPage(final int pageNo){

        // requesting is set before the call so that the scroll listener cannot start a second load
        // while this one is pending.
        loadingVisibility.set(View.VISIBLE);
        requesting = true;

        // page_no and page_size go into the signed map and are also passed as the call's own
        // arguments, with the same values.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page_no", pageNo + "");
        map.put("page_size", "10");

        Observable observable =
                ApiClient.getTipService().getMessageList(pageNo,10, JsonBodies.signParams(map));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        MsgListEntity contents = (MsgListEntity) entity.getData();
                        // Page 1 replaces the list, which also resets it when loading from the
                        // start again. Any other page appends to the list kept from earlier pages.
                        if (pageNo == 1) {
                            messages = contents.getItems();
                        }else {
                            messages.addAll(contents.getItems());
                        }
                        adapter.setItems(messages);
                        loadingVisibility.set(View.GONE);
                        requesting = false;
                        // The empty view shows only when the combined list has no items, so an
                        // empty later page leaves it hidden.
                        if (messages.size() == 0){
                            emptyVisibility.set(View.VISIBLE);
                        }
                        else {
                            emptyVisibility.set(View.GONE);
                        }
                        retryVisibility.set(View.GONE);
                        // page advances only on success, so a failed page is requested again on
                        // the next idle scroll at the bottom. E.g. totalPages 3 after loading page
                        // 3 gives hasMorePages false, and loading stops.
                        page = pageNo;
                        if (contents.getTotalPages() <= page){
                            hasMorePages = false;
                        }else{
                            hasMorePages = true;
                        }

                        // Each successful page also marks the messages read.
                        markMessagesRead();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        loadingVisibility.set(View.GONE);
                        requesting = false;
                        // The retry view appears only when no page has ever loaded. After a
                        // failure on a later page, the existing list stays and no error is shown.
                        if (messages == null){
                            emptyVisibility.set(View.GONE);
                            retryVisibility.set(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoginExpired() {
                        loadingVisibility.set(View.GONE);
                        requesting = false;
                        // Login expiry is handled exactly like a failure, with no separate notice.
                        if (messages == null){
                            emptyVisibility.set(View.GONE);
                            retryVisibility.set(View.VISIBLE);
                        }
                    }

                }));
    }

    /**
     * 发出请求，不处理返回结果。
     */
    public void markMessagesRead() {
        // Signs an empty map and shares the disposables container with page loads. All three
        // callbacks are empty, so failure and login expiry are ignored.
        Observable observable =
                ApiClient.getTipService().updateMessages(JsonBodies.signParams(new TreeMap<>()));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {

                    @Override
                    public void onFailure(String message, int code) {

                    }

                    @Override
                    public void onLoginExpired() {

                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {

                    }
                }));
    }

}
