/*
 * Drives a feed screen of posts. It loads pages of posts, plus two native express ads per page,
 * into a FeedAdapter, adds a topic banner as a header, and handles the like, unlike, delete and
 * report actions on rows. Each ApiClient call signs a TreeMap of its form fields with
 * JsonBodies.signParams, runs on the io scheduler, delivers on the main thread and joins one
 * lazily created CompositeDisposable. The adapter shares postList, and every callback that changes
 * a row first checks that the saved position still holds the same post id. Visibility for dialogs
 * and progress is exposed as ObservableField values, which exist only after initView runs from the
 * constructor or from bindView.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.PostListEntity;
import cn.teldero.xingyunweather.model.entity.ReportListEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.view.components.WrapContentLinearLayoutManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.config.AdConstants;
import app.config.AdSdkInitializer;
import app.databinding.FragmentYuzhouBinding;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.device.util.StatsTracker;
import app.viewmodel.observer.ResponseObserver;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.adapter.FeedAdapter;
import app.ui.adapter.TopicBannerAdapter;
import app.ui.callback.TopicListCallback;
import app.ui.callback.ViewGestureListener;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds state that lasts between taps and responses: the paging cursor (page, lastPostId, hasMore,
 * isLoading), the post waiting for delete confirmation, and the report target and the reason
 * chosen for it.
 */
public class YuzhouPresenter {
    /**
     * Visibility value for the progress overlay, View.VISIBLE while a delete or report request is
     * running and View.GONE otherwise.
     */
    public ObservableField<Integer> progressVisible;
    /**
     * Visibility of the delete confirmation dialog. Every outcome of deletePost, and
     * hideDeleteConfirm, sets it back to View.GONE.
     */
    public ObservableField<Integer> deleteConfirmVisible;
    /**
     * Visibility of the report panel, opened by openReport and closed by submitReport's callbacks,
     * closeReport or resetReport.
     */
    public ObservableField<Integer> reportVisible;
    private FragmentYuzhouBinding binding;
    private FeedAdapter adapter;
    private Context context;
    private Activity activity;
    private TopicListCallback callback;
    private ViewGestureListener itemListener;
    private CompositeDisposable disposables;
    /**
     * Null until the first page loads. A page-1 load replaces it with a new list object, and later
     * pages append to it. Row callbacks index into it by the position the adapter reported.
     */
    public ArrayList<PostListEntity.PostEntity> postList;
    private TTAdNative adNative;
    /**
     * Given to the adapter once, in the constructor. addNativeAds then changes this same object in
     * place, so the adapter sees new ads without another setter call.
     */
    private List<TTNativeExpressAd> adList;
    /**
     * Last page that loaded successfully. The scroll listener asks for page + 1.
     */
    private int page = 0;
    /**
     * Id of the last post in postList, sent as the cursor for the next page. Page-1 loads pass
     * null instead and then overwrite it.
     */
    private String lastPostId = null;
    /**
     * Taken from is_left_message in the latest page: 0 means no more pages.
     */
    private boolean hasMore = false;
    /**
     * Stops the scroll listener from starting a second page load while one is running. It is
     * cleared on success, failure and login expiry.
     */
    private boolean isLoading = false;
    /**
     * pendingDeleteId and pendingDeletePosition are written by showDeleteConfirm and read by
     * onDeleteConfirm.
     */
    private String pendingDeleteId;
    private int pendingDeletePosition;
    /**
     * reportPostId and reportUserId come from openReport. reportReason and reportSelectedView come
     * from tapping an option, and are cleared after a submit or a reset.
     */
    private String reportPostId;
    private String reportUserId;
    private String reportReason;
    private TextView reportSelectedView;
    /**
     * Banner data. It is replaced only by a non-empty reply in loadTopics.
     */
    private ArrayList<SpreadEntity> topics ;
    private Banner banner;
    /**
     * While this is null the banner header has not been built. showBanner(false) uses that to
     * decide whether to build the header or only refresh.
     */
    private TopicBannerAdapter bannerAdapter;

    /**
     * Builds the row listener and the feed adapter, sets up the ad SDK and wires the binding
     * through initView. An exception from AdSdkInitializer.init is caught and ignored.
     */
    public YuzhouPresenter(final TopicListCallback callback, final Context ctx, FragmentYuzhouBinding binding, Activity activity) {
        this.context = ctx;
        this.activity = activity;
        this.callback = callback;
        this.binding = binding;
        // Every action except the picture preview first requires a login token; without one,
        // callback.onLoginRequested is called instead.
        itemListener = new ViewGestureListener() {
            @Override
            public void onLike(View view, PostDetailViewModel2 model) {
                if (UserManager.getInstance(ctx).getToken() == null) {
                    callback.onLoginRequested();
                } else {
                    // Toggles the like: is_like 0 sends a like, and any other value sends
                    // an unlike.
                    if (model.getPost().getIs_like() == 0) {
                        likePost(model.getPost().getId(), model.getPosition());
                    } else {
                        unlikePost(model.getPost().getId(), model.getPosition());
                    }
                }
                // The tracking event is sent whether or not the user is logged in. The share and
                // open handlers below do the same.
                StatsTracker.getInstance(ctx).track("1002", "xy_xqyz", null, null, System.currentTimeMillis() + "");
            }

            @Override
            public void onReport(View view, PostDetailViewModel2 model) {
                if (UserManager.getInstance(ctx).getToken() == null) {
                    callback.onLoginRequested();
                } else {
                    // Saves the post and author ids that onReportSubmit will send, then shows the
                    // report panel.
                    openReport(model.getPost().getId(), model.getPost().getUser_id(), model.getPosition());
                }
            }

            @Override
            public void onOpenPost(View view, PostDetailViewModel2 model) {
                if (UserManager.getInstance(ctx).getToken() == null) {
                    callback.onLoginRequested();
                } else {
                    // Passes the row position with the post, so later changes can come back
                    // through updatePostState and match this row.
                    callback.onPostClick(model.getPost(), model.getPosition());
                }
                StatsTracker.getInstance(ctx).track("1003", "xy_xqyz", null, null, System.currentTimeMillis() + "");
            }

            @Override
            public void onDelete(View view, PostDetailViewModel2 model) {
                if (UserManager.getInstance(ctx).getToken() == null) {
                    callback.onLoginRequested();
                } else {
                    // Only shows the confirmation. The request itself is sent from
                    // onDeleteConfirm.
                    showDeleteConfirm(model.getPost().getId(), model.getPosition());
                }
            }

            @Override
            public void onShare(View view, PostDetailViewModel2 model) {
                if (UserManager.getInstance(ctx).getToken() == null) {
                    callback.onLoginRequested();
                } else {
                    // Decodes the bundled share image on each tap. The link is
                    // ApiClient.moodShareUrl followed by the post id, so post id 42 gives
                    // moodShareUrl + "42".
                    Bitmap bp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.share_add_friend);
                    callback.onShareImage(ApiClient.moodShareUrl + model.getPost().getId(), ctx.getResources().getString(R.string.share_post_title), model.getPost().getContent(), bp);
                }
                StatsTracker.getInstance(ctx).track("1001", "xy_xqyz", null, null, System.currentTimeMillis() + "");
            }

            @Override
            public void onViewPicture(View view, PostDetailViewModel2 model) {
                // The picture preview needs no login and always opens at index 0.
                callback.onPreviewImages(model.getPost().getPicture(), 0);
            }
        };
        adapter = new FeedAdapter(itemListener, ctx, activity);
        // Tells RecyclerView that the adapter's item ids identify rows, which lets it match views
        // by id across the many notifyDataSetChanged calls in this class.
        adapter.setHasStableIds(true);
        try {
            AdSdkInitializer.init(ctx);
        } catch (Exception e) {
        }
        // The ad loader is created from the ad manager for this presenter's context and used by
        // every loadAds call.
        adNative = AdSdkInitializer.getAdManager().createAdNative(context);
        AdSdkInitializer.getAdManager().requestPermissionIfNecessary(context);
        adList = new ArrayList<>();
        adapter.setAdList(adList);
        // initView creates the observable fields. Before this call, progressVisible,
        // deleteConfirmVisible and reportVisible are null.
        initView();
    }

    /**
     * Shows the delete confirmation and remembers which post and row onDeleteConfirm acts on.
     */
    public void showDeleteConfirm(String postId, int position) {
        deleteConfirmVisible.set(View.VISIBLE);
        pendingDeleteId = postId;
        pendingDeletePosition = position;
    }

    /**
     * 删除post
     */
    public void deletePost(final String postId, final int position) {
        // Progress stays visible until one of the three callbacks hides it, along with the confirm
        // dialog.
        progressVisible.set(View.VISIBLE);
        // The id is sent as a multipart part and is also put into the signed params under "id".
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), postId);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", postId);       // sign里的参数
        Observable o = ApiClient.getCouponService().deletePost(id, JsonBodies.signParams(params));
        // Every request method creates the CompositeDisposable on first use, so the order in which
        // they are called does not matter.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onFailure(String msg, int errorCode) {
                        deleteConfirmVisible.set(View.GONE);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        progressVisible.set(View.GONE);
                    }

                    @Override
                    public void onLoginExpired() {
                        deleteConfirmVisible.set(View.GONE);
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                        progressVisible.set(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> response) {
                        deleteConfirmVisible.set(View.GONE);
                        progressVisible.set(View.GONE);
                        // The list may have changed since the tap, for example after a refresh or
                        // an earlier delete. The row is removed only if the saved position still
                        // holds this id, and otherwise the list is left as it is.
                        if(position < postList.size() && postList.get(position).getId().equals(postId)) {
                            postList.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                        // Flags the shared post list as stale, so the next refreshIfStale call
                        // reloads page 1 even though this row was already removed here.
                        AdConstants.isPostListStale = true;
                    }
                }));
    }

    /**
     * Returns the largest entry. The array must not be empty, because lastPos[0] is read first.
     * For {7, 9, 8} it returns 9.
     */
    private int maxOf(int[] lastPos) {
        int maxValue = lastPos[0];// 假设第一个元素最大
        for (int value : lastPos) {
            if (value > maxValue) {// 如果发现比maxValue大的元素
                maxValue = value;
            }
        }
        return maxValue;
    }

    /**
     * Fetches the banner topics with an empty signed parameter set. Failures only show a toast.
     */
    public void loadTopics() {
        TreeMap<String, String> params = new TreeMap<>();
        Observable o = ApiClient.getCashService().getTopicBanner(JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ArrayList<SpreadEntity>>() {
                    @Override
                    public void onFailure(String msg, int errorCode) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseEntity<ArrayList<SpreadEntity>> response) {
                        ArrayList<SpreadEntity> info = response.getData();
                        // An empty reply keeps the old topics and the current banner.
                        if (info.size() > 0) {
                            topics = info;
                            // With false, showBanner builds the header only the first time, and
                            // after that only refreshes the feed adapter.
                            showBanner(false);
                        }
                    }
                }));
    }

    /**
     * Report reasons are cached in the static AdConstants.reportList and fetched only while it is
     * null or empty. Failures are ignored, so the next call tries again.
     */
    public void loadReportOptions() {
        if (AdConstants.reportList == null || AdConstants.reportList.size() <= 0) {
            TreeMap<String, String> params = new TreeMap<>();
            Observable o = ApiClient.getMoodService().getReportList(JsonBodies.signParams(params));
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add((Disposable) o.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResponseObserver<ReportListEntity>() {
                        @Override
                        public void onFailure(String msg, int errorCode) {
                        }

                        @Override
                        public void onLoginExpired() {
                        }

                        @Override
                        public void onSuccess(BaseEntity<ReportListEntity> response) {
                            // Fills the shared cache first, so renderReportOptions reads from it.
                            AdConstants.reportList = response.getData().getItems();
                            renderReportOptions();
                        }
                    }));
        } else {
            // The cached list is rendered straight away, without a request.
            renderReportOptions();
        }
    }

    /**
     * targetPage 1 with a null lastID loads the first 10 posts. Later pages pass lastID as the
     * cursor, with the same page size of "10".
     */
    public void loadPosts(final int targetPage, String lastID) {
        if (AdConstants.reportList == null || AdConstants.reportList.size() == 0) {
            loadReportOptions();
        }
        // Ads are requested alongside each page. A page-1 ad reply clears the earlier ads in
        // addNativeAds.
        loadAds(targetPage);
        binding.refreshLayout.setRefreshing(true);
        isLoading = true;
        Observable o;
        if (lastID != null) {
            o = ApiClient.getCouponService().getAllPosts(lastID, "10", JsonBodies.signParams(new TreeMap<String, String>()));
        } else {
            o = ApiClient.getCouponService().getAllPostsPageSize("10", JsonBodies.signParams(new TreeMap<String, String>()));
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<PostListEntity>() {
                    @Override
                    public void onFailure(String msg, int errorCode) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        binding.refreshLayout.setRefreshing(false);
                        isLoading = false;
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                        binding.refreshLayout.setRefreshing(false);
                        isLoading = false;
                    }

                    @Override
                    public void onSuccess(BaseEntity<PostListEntity> response) {
                        PostListEntity info = response.getData();
                        // Builds each post's topic label by wrapping every topic name in '#'.
                        // Topics A and B give "#A##B#", and a post with no topics gets "".
                        for (PostListEntity.PostEntity post : info.getItems()) {
                            String topicName = "";
                            for (SpreadEntity top: post.getTopic_info()){
                                topicName += "#" + top.getName() + "#";
                            }
                            post.setTopic(topicName);
                        }
                        // Page 1 swaps in the new list and scrolls to the top. Any other page
                        // appends, which needs postList to have been set by an earlier page-1
                        // load.
                        if (targetPage == 1) {
                            postList = info.getItems();
                            binding.recyclerView.scrollToPosition(0);
                        } else {
                            postList.addAll(info.getItems());
                        }
                        // The adapter gets postList again each time, because a page-1 load
                        // replaces the list object.
                        adapter.setPosts(postList);
                        binding.refreshLayout.setRefreshing(false);
                        isLoading = false;
                        // page moves forward only on success, so after a failure the next scroll
                        // asks for the same page again.
                        page = targetPage;
                        // The cursor becomes the id of the last loaded post. An empty list leaves
                        // the previous cursor in place.
                        if (postList.size() > 0) {
                            lastPostId = postList.get(postList.size() - 1).getId();
                        }
                        if (info.getIs_left_message() == 0) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                    }
                }));
    }

    /**
     * Reloads page 1 when there is no list yet, when another action flagged the list as stale, or
     * when waitToast is true. The flag is cleared before the load starts.
     */
    public void refreshIfStale(boolean waitToast) {
        if (postList == null || postList.size() == 0 || AdConstants.isPostListStale || waitToast) {
            AdConstants.isPostListStale = false;
            loadPosts(1, null);
            // This runs right after loadPosts starts its asynchronous request, so it sees the list
            // as it was before the reload. Topics are fetched only when no posts had been loaded
            // yet.
            if (postList == null || postList.size() == 0) {
                loadTopics();
            }
        }
    }

    /**
     * Called from the constructor and from bindView. Each call creates new ObservableField
     * objects, re-attaches the adapter and adds another scroll listener to the bound RecyclerView.
     */
    private void initView() {
        progressVisible = new ObservableField<>();
        deleteConfirmVisible = new ObservableField<>();
        reportVisible = new ObservableField<>();
        progressVisible.set(View.GONE);
        deleteConfirmVisible.set(View.GONE);
        reportVisible.set(View.GONE);
        binding.refreshLayout.setColorSchemeResources(R.color.refresh_color1,
                R.color.refresh_color2,
                R.color.refresh_color3,
                R.color.refresh_color4);
        // A swipe reloads both the first page of posts and the topics.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPosts(1, null);
                loadTopics();
            }
        });
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // If topics were already loaded, the header is rebuilt with isOverride true instead of
        // only being refreshed.
        if (topics!=null && topics.size() >0){
            showBanner(true);
        }
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Looks for the end of the list only when scrolling settles, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Stays -1 for layout managers other than the three checked below.
                    int lastVisibleItemPosition = -1;
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // A staggered grid reports one last position per span, and the largest is
                        // used. Spans ending at 10 and 11 give 11.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = maxOf(lastPositions);
                    }
                    // getItemCount is the adapter's full row count, so with 12 rows, position 11
                    // must be visible before the next page is requested.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1 && hasMore && !isLoading) {
                        loadPosts(page + 1, lastPostId);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * Hides the panel but keeps the chosen reason, whereas resetReport clears it.
     */
    public void closeReport(View v) {
        reportVisible.set(View.GONE);
    }

    /**
     * loadReportOptions re-renders the options into actionLayout from the cache or after a fetch,
     * then the panel is shown for this post and author.
     */
    public void openReport(String postID, String userId, int position) {
        loadReportOptions();
        reportVisible.set(View.VISIBLE);
        reportPostId = postID;
        reportUserId = userId;
    }

    /**
     * content_type is always "1" here. Each value goes out as a multipart part and is also put
     * into the signed map under id, type, content_type and reported_user_id.
     */
    public void submitReport(final String postId, final String reportReason, final String bePostUserId) {
        progressVisible.set(View.VISIBLE);
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), postId);
        RequestBody reason = RequestBody.create(MediaType.parse("multipart/form-data"), reportReason);
        RequestBody contentType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody beUserId = RequestBody.create(MediaType.parse("multipart/form-data"), bePostUserId);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", postId);       // sign里的参数
        params.put("type", reportReason);
        params.put("content_type", "1");
        params.put("reported_user_id", bePostUserId);
        Observable o = ApiClient.getMoodService().submitReport(id, reason, contentType, beUserId, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onFailure(String msg, int errorCode) {
                        reportVisible.set(View.GONE);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        progressVisible.set(View.GONE);
                        // Every outcome closes the panel and clears the chosen reason and
                        // highlighted view, so the next report starts with nothing selected.
                        YuzhouPresenter.this.reportReason = null;
                        YuzhouPresenter.this.reportSelectedView = null;
                    }

                    @Override
                    public void onLoginExpired() {
                        reportVisible.set(View.GONE);
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                        progressVisible.set(View.GONE);
                        YuzhouPresenter.this.reportReason = null;
                        YuzhouPresenter.this.reportSelectedView = null;
                    }

                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> response) {
                        reportVisible.set(View.GONE);
                        progressVisible.set(View.GONE);
                        Toast.makeText(context, R.string.jubao_success, Toast.LENGTH_SHORT).show();
                        YuzhouPresenter.this.reportReason = null;
                        YuzhouPresenter.this.reportSelectedView = null;
                    }
                }));
    }

    public void loadAds(final int targetPage) {
        // The ad width is the converted AdConstants.screenWidth minus 32 dp. Two ads are requested
        // per page.
        float expressViewWidth = DeviceUtils.pxToDip(context, AdConstants.screenWidth) - 32;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.videoSlotId)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(2)
                .build();
        // Load errors are ignored, and the feed shows no new ads for that page.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null reply returns early, so even a page-1 load then keeps the
                // previous ads.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                addNativeAds(ads, targetPage);
            }
        });
    }

    public void onMyPostsClick() {
        // The event is tracked before the login check, so it is sent for logged-out taps too.
        StatsTracker.getInstance(context).track("1003", "xy_xq", null, null, System.currentTimeMillis() + "");
        if (UserManager.getInstance(context).getToken() == null) {
            callback.onLoginRequested();
        } else {
            callback.onMyPostsRequested();
        }

    }

    public void likePost(final String postId, final int position) {
        //点赞
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), postId);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", postId);       // sign里的参数
        Observable o = ApiClient.getTaskService().likePost(id, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onFailure(String msg, int errorCode) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> response) {
                        StatusEntity info = response.getData();
                        // Changes only the matching row. The like count is a string, parsed,
                        // incremented and stored back, so "5" becomes "6". A count that does not
                        // parse stays as it is, while is_like still becomes 1.
                        if (position < postList.size() && postList.get(position).getId().equals(postId)) {
                            postList.get(position).setIs_like(1);
                            try {
                                postList.get(position).setLike((Integer.parseInt(postList.get(position).getLike())+1)+"");
                            } catch (Exception e) {}
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    public void unlikePost(final String postId, final int position) {
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), postId);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", postId);       // sign里的参数
        Observable o = ApiClient.getTaskService().unlikePost(id, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable) o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onFailure(String msg, int errorCode) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> response) {
                        StatusEntity info = response.getData();
                        // Same row check as likePost, with is_like set to 0 and the count lowered
                        // by one, so "5" becomes "4".
                        if (position < postList.size() && postList.get(position).getId().equals(postId)) {
                            postList.get(position).setIs_like(0);
                            try {
                                postList.get(position).setLike((Integer.parseInt(postList.get(position).getLike())-1)+"");
                            } catch (Exception e) {}
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /*=============Binding方法声明================*/
    public void bindView(FragmentYuzhouBinding b) {
        // Swaps in a new binding and runs initView on it again. The feed adapter, the loaded posts
        // and the cursor are kept.
        binding = b;
        initView();
    }

    /**
     * isOverride true forces a new header and banner adapter. False builds them only when none
     * exist yet, and otherwise just refreshes the feed adapter.
     */
    private void showBanner(boolean isOverride) {
        if (bannerAdapter == null || isOverride) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, then given to the feed adapter as its header view.
            View header = inflater.inflate(R.layout.item_banner, null);
            banner = header.findViewById(R.id.banner);
            bannerAdapter = new TopicBannerAdapter(topics);
            // The banner loops every 5000 ms, with 3 dp indicators spaced 4 dp apart and 8 dp
            // above the bottom.
            banner.setAdapter(bannerAdapter)
                    .setLoopTime(5000)
                    .setIndicator(new CircleIndicator(context))
                    .setIndicatorSelectedColor(0xFFFFFFFF)
                    .setIndicatorNormalColorRes(R.color.whiteTrans64)
                    .setIndicatorSpace(DeviceUtils.dipToPx(context, 4))
                    .setIndicatorWidth(DeviceUtils.dipToPx(context, 3), DeviceUtils.dipToPx(context, 3))
                    .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, DeviceUtils.dipToPx(context, 8)))
                    .start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Checks the position against the current topics list before indexing it.
                    if (topics == null || topics.size() <= position)
                        return;
                    SpreadEntity topicEntity = topics.get(position);
                    callback.onTopicSelected(topicEntity);
                }
            });
            adapter.setHeaderView(header);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    public void onMoodPublishClick(View v) {
        // Tracked before the login check, like onMyPostsClick.
        StatsTracker.getInstance(context).track("1002", "xy_xq", null, "xinqing", System.currentTimeMillis() + "");
        if (UserManager.getInstance(context).getToken() == null) {
            callback.onLoginRequested();
        } else {
            callback.onPublishClick();
        }
    }

    /**
     * Rebuilds every option row from AdConstants.reportList on each call. Each TextView carries
     * its report type in its tag, and a tap makes that type the reportReason.
     */
    private void renderReportOptions() {
        binding.actionLayout.removeAllViews();
        for (int i = 0; i < AdConstants.reportList.size(); i++) {
            View reportView = LayoutInflater.from(context).inflate(R.layout.item_jubao, null);
            TextView reportTxt = reportView.findViewById(R.id.txt_jubao);
            reportTxt.setText(AdConstants.reportList.get(i).getName());
            reportTxt.setTag(AdConstants.reportList.get(i).getType());
            reportTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView currentView = (TextView) view;
                    // Colors the tapped option black, then turns the previous selection grey. When
                    // nothing was selected before, the failed access is caught.
                    currentView.setTextColor(context.getResources().getColor(cn.teldero.xingyunweather.R.color.black));
                    String currentreason = view.getTag().toString();
                    YuzhouPresenter.this.reportReason = currentreason;
                    //恢复之前的
                    try {
                        YuzhouPresenter.this.reportSelectedView.setTextColor(context.getResources().getColor(R.color.grey3));
                    } catch (Exception e) {
                    }
                    YuzhouPresenter.this.reportSelectedView = currentView;

                }
            });
            binding.actionLayout.addView(reportView);
        }
    }

    /**
     * Page 1 clears the earlier ads first, so a refreshed feed shows only the new batch, while
     * later pages append.
     */
    private void addNativeAds(List<TTNativeExpressAd> ads, final int targetPage) {
        if (targetPage == 1) {
            adList.clear();
            adapter.notifyDataSetChanged();
        }
        for (TTNativeExpressAd ad : ads) {
            // Each ad refreshes the whole adapter when it is added and again when its view
            // finishes rendering.
            adList.add(ad);
            adapter.notifyDataSetChanged();
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    adapter.notifyDataSetChanged();
                }
            });
            // The listener is set before render is called, so onRenderSuccess reaches this
            // adapter.
            ad.render();
        }
    }

    /**
     * Hides the dialog without clearing the pending id. The next showDeleteConfirm overwrites it.
     */
    public void hideDeleteConfirm(View v) {
        deleteConfirmVisible.set(View.GONE);
    }

    /**
     * Clears the chosen reason as well as hiding the panel, unlike closeReport.
     */
    public void resetReport(View v) {
        reportReason = null;
        reportSelectedView = null;
        reportVisible.set(View.GONE);
    }

    /**
     * Applies like and comment values sent back for a row, but only if the position still holds
     * postId. Otherwise nothing changes.
     */
    public void updatePostState(int position, String postId, int isLike, String likeNum, int numberOfCommend) {
        if (position < postList.size() && postList.get(position).getId().equals(postId)) {
            postList.get(position).setIs_like(isLike);
            postList.get(position).setLike(likeNum);
            postList.get(position).setComment_num(numberOfCommend);
            adapter.notifyDataSetChanged();
        }
    }

    public void onDeleteConfirm(View v) {
        StatsTracker.getInstance(context).track("1005", "xy_xq", null, null, System.currentTimeMillis() + "");
        // Acts on the post saved by showDeleteConfirm. Position and id are checked again in
        // deletePost.
        deletePost(pendingDeleteId, pendingDeletePosition);
    }

    /**
     * With no option tapped, the panel stays open and a toast asks for a choice. The ids sent are
     * the ones openReport stored.
     */
    public void onReportSubmit(View v) {
        if (reportReason != null) {
            submitReport(reportPostId, reportReason, reportUserId);
        } else {
            Toast.makeText(context, R.string.jubao_toast, Toast.LENGTH_SHORT).show();
        }
    }
}
