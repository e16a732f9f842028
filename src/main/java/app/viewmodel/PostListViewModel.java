/*
 * Drives a post list screen. initViews wires a linear RecyclerView to MyYuzhouAdapter and adds a
 * scroll listener; loadPosts fetches pages of ten and feeds them to the adapter; deletePost
 * removes a row after the server confirms. Page 1 replaces the list and later pages append to it,
 * so a page-1 load must come first. loadingVisibility doubles as the in-flight flag that stops the
 * scroll listener from requesting another page. Both kinds of request are kept in one lazily
 * created CompositeDisposable, and the anonymous observers reach state partly through the static
 * accessors at the end.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.PostListEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import app.config.AdConstants;
import app.databinding.HeaderBinding;
import app.device.util.JsonBodies;
import app.device.util.StatsTracker;
import app.service.ApiClient;
import app.ui.adapter.MyYuzhouAdapter;
import app.ui.callback.OnCardActionListener;
import app.ui.callback.OnLoadListener;
import app.viewmodel.observer.ResponseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Post list state: paging, delete with a confirmation box, and the visibility of the loading,
 * empty and delete-confirm views.
 */
public class PostListViewModel {

    public OnLoadListener view;

    public HeaderBinding binding;

    public ObservableField<Integer> loadingVisibility;

    public ObservableField<Integer> emptyVisibility;

    public ObservableField<Integer> deleteConfirmVisibility;

    public Context context;

    public OnCardActionListener itemListener;

    /**
     * page is the last page loaded successfully, and hasMore tells whether more pages lie beyond
     * it. hasMore stays false until a load succeeds, so the scroll listener does not fetch before
     * then.
     */
    public int page = 0;
    public boolean hasMore = false;

    /**
     * Null until the first page-1 response; it is then handed to the adapter after every response.
     */
    public ArrayList<PostListEntity.PostEntity> posts;

    public MyYuzhouAdapter adapter;

    /**
     * Created by whichever request runs first.
     */
    public CompositeDisposable disposables;

    /**
     * Set by showDeleteConfirm and used when the confirm button is pressed.
     */
    public String pendingPostId;

    /**
     * The list position paired with pendingPostId.
     */
    public int pendingPosition;

    public PostListViewModel(OnLoadListener view, Context context, HeaderBinding binding, OnCardActionListener itemListener) {
        this.context = context;
        this.view = view;
        this.binding = binding;
        this.itemListener = itemListener;

        initViews();

    }

    public void onPublishClick(View view) {
        this.view.onWritePostRequested();
    }

    public void onCloseClick(View view) {
        this.view.onCloseRequested();
    }

    /**
     * Needs posts loaded. The update applies only if index is in range and that slot still holds
     * the given id.
     */
    public void updatePostStatus(int index, String id, int isLike, String likeNames, int commentNum) {
        // The id check skips the update when the list has been reloaded or shifted since the index
        // was taken.
        if (index < posts.size() && posts.get(index).getId().equals(id)) {
            posts.get(index).setIs_like(isLike);
            posts.get(index).setLike(likeNames);
            posts.get(index).setComment_num(commentNum);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Confirming deletes the post recorded by showDeleteConfirm.
     */
    public void onDeleteClick(View v) {
        StatsTracker.getInstance(context).track("1005", "xy_xq", null, null, System.currentTimeMillis() + "");
        deletePost(pendingPostId, pendingPosition);
    }


    public void hideDeleteConfirm(View v) {
        deleteConfirmVisibility.set(View.GONE);
    }

    public void showDeleteConfirm(String postId, int position) {
        deleteConfirmVisibility.set(View.VISIBLE);
        pendingPostId = postId;
        pendingPosition = position;
    }

    public void deletePost(final String postId, final int position) {
        // While the loading view shows, the scroll listener also holds back paging until the
        // delete ends.
        loadingVisibility.set(View.VISIBLE);
        // The id is sent twice: as a multipart body, and inside the parameter map that
        // JsonBodies.signParams turns into the signed string.
        RequestBody postIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), postId);


        TreeMap<String, String> params = new TreeMap<>();

        params.put("id", postId);


        String signedParams = JsonBodies.signParams(params);

        io.reactivex.Observable observable = ApiClient.getCouponService().deletePost(postIdBody, signedParams);

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onFailure(String message, int code) {
                        // Each of the three callbacks closes the confirm box and the loading view.
                        deleteConfirmVisibility.set(View.GONE);
                        Toast.makeText(getContext(PostListViewModel.this), message, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                    }

                    @Override
                    public void onLoginExpired() {
                        deleteConfirmVisibility.set(View.GONE);
                        Toast.makeText(getContext(PostListViewModel.this), R.string.re_login, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        deleteConfirmVisibility.set(View.GONE);
                        loadingVisibility.set(View.GONE);

                        // Removes by position only if that slot still holds the deleted id;
                        // otherwise the row stays until the next reload.
                        if (position < posts.size() && posts.get(position).getId().equals(postId)) {

                            posts.remove(position);
                            getAdapter(PostListViewModel.this).notifyDataSetChanged();
                        }
                        // Marks the shared list as stale after any successful delete, even when no
                        // row was removed here.
                        AdConstants.isPostListStale = true;

                    }
                }));


    }


    public final void initViews() {

        loadingVisibility = new ObservableField<>();
        emptyVisibility = new ObservableField<>();
        deleteConfirmVisibility = new ObservableField<>();

        loadingVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
        deleteConfirmVisibility.set(View.GONE);

        adapter = new MyYuzhouAdapter(itemListener);

        // With stable ids, the adapter must give each item a fixed id.
        adapter.setHasStableIds(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.recyclerView.setAdapter(adapter);

        // 上滑加载更多

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only when scrolling comes to rest, so a single fling asks for at most one
                // page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止
                    int lastVisibleItem = -1;

                    int[] into;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager, so it is tested first; both
                    // branches make the same call.
                    if (layoutManager instanceof GridLayoutManager) {
                        //通过LayoutManager找到当前显示的最后的item的position
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        into = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                        // A staggered grid reports one last position per span; the largest is the
                        // last visible item, for example [8, 9] gives 9.
                        lastVisibleItem = findMax(into);
                    }

                    //判断是否滚动到底部并且还有更多
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        if (isHasMore(PostListViewModel.this) && loadingVisibility.get() != View.VISIBLE) {
                            loadPosts(page + 1);
                        }
                    }
                }
            }
        });
    }

    //找到数组中的最大值
    public final int findMax(int[] lastPositions) {
        // Needs at least one element; for example [4, 7, 6] gives 7.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public void loadPosts(final int page) {

        loadingVisibility.set(View.VISIBLE);

        emptyVisibility.set(View.GONE);

        // The map stays empty, so the signature covers no parameters; the page number and the page
        // size "10" go as separate arguments.
        TreeMap<String, String> params = new TreeMap<>();
        
        String signedParams = JsonBodies.signParams(params);

        io.reactivex.Observable observable = ApiClient.getCouponService().getPostList(page + "", "10", signedParams);

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onFailure(String message, int code) {
                        // A failed page does more than hide the loader: it also calls
                        // onCloseRequested.
                        Toast.makeText(getContext(PostListViewModel.this), message, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                        getView(PostListViewModel.this).onCloseRequested();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(getContext(PostListViewModel.this), R.string.re_login, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                        getView(PostListViewModel.this).onCloseRequested();

                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        PostListEntity data = (PostListEntity) entity.getData();
                        ArrayList<PostListEntity.PostEntity> list = data.getItems();

                        // Builds each post's topic text by wrapping every topic name in '#'. Names
                        // A and B give "#A##B#", and a post with no topics gets "".
                        for (PostListEntity.PostEntity str : list) {
                            String s = "";
                            for (SpreadEntity str1 : str.getTopic_info()) {
                                s = s + "#" + str1.getName() + "#";
                            }
                            str.setTopic(s);
                        }
                        // Page 1 replaces the list and scrolls to the top. Later pages append to
                        // the existing list, which exists only after a page-1 load.
                        if (page == 1) {
                            posts = list;
                            binding.recyclerView.scrollToPosition(0);
                        } else {
                            posts.addAll(list);
                        }

                        adapter.setItems(posts);
                        loadingVisibility.set(View.GONE);

                        // Tests the whole list, so an empty later page keeps the empty view
                        // hidden.
                        if (posts.size() == 0) {
                            emptyVisibility.set(View.VISIBLE);
                        } else {
                            emptyVisibility.set(View.GONE);
                        }

                        // Stores the parameter, the page just loaded, not the field.
                        setPage(PostListViewModel.this, page);

                        // Example with total_pages 3: after page 2, 3 <= 2 is false, so hasMore is
                        // true; after page 3 it turns false and scrolling stops loading.
                        if (data.getTotal_pages() <= getPage(PostListViewModel.this)) {
                            setHasMore(PostListViewModel.this, false);
                        } else {
                            setHasMore(PostListViewModel.this, true);
                        }
                    }
                }));


    }


    /**
     * Static accessors used from the anonymous observers and listener; the two setters return the
     * value they store.
     */
    public static Context getContext(PostListViewModel viewModel) {
        return viewModel.context;
    }

    public static HeaderBinding getBinding(PostListViewModel viewModel) {
        return viewModel.binding;
    }

    public static OnLoadListener getView(PostListViewModel viewModel) {
        return viewModel.view;
    }


    public static boolean isHasMore(PostListViewModel viewModel) {
        return viewModel.hasMore;
    }


    public static boolean setHasMore(PostListViewModel viewModel, boolean hasMore) {
        viewModel.hasMore = hasMore;
        return hasMore;
    }

    public static int getPage(PostListViewModel viewModel) {
        return viewModel.page;
    }

    public static int setPage(PostListViewModel viewModel, int page) {
        viewModel.page = page;
        return page;
    }

    public static MyYuzhouAdapter getAdapter(PostListViewModel viewModel) {
        return viewModel.adapter;
    }


    public static int findMaxPosition(PostListViewModel viewModel, int[] into) {
        return viewModel.findMax(into);
    }

}
