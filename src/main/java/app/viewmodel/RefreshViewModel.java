/*
 * Drives a pull-to-refresh, paged list of posts for one topic. Express ads are mixed into the
 * list, and the same screen handles like, unlike, share, delete and report actions on each card.
 * loadPosts asks for ten posts per request, by page on the first load and after that by the id of
 * the last post held. It stores the result in posts and hands it to the adapter, and a scroll
 * listener asks for the next page when the final item comes into view and hasMore is set. The
 * paging state is shared across these calls: posts, page, lastId and hasMore. The report-reason
 * cache and the stale-list flag live in static AdConstants fields and are shared beyond this
 * class. Deleting and reporting take two steps: a show method stores the pending ids and opens a
 * panel, and a confirm or submit handler sends the request.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.model.entity.PostListEntity;
import cn.teldero.xingyunweather.model.entity.ReportListEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.WrapContentLinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.config.AdConstants;
import app.config.AdSdkInitializer;
import app.databinding.RefreshListBinding;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.device.util.StatsTracker;
import app.viewmodel.observer.ResponseObserver;
import app.service.ApiClient;
import app.service.UserManager;
import app.ui.adapter.FeedAdapter;
import app.ui.callback.PostListCallback;
import app.ui.callback.ViewGestureListener;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RefreshViewModel {

    /**
     * Receives the header view, the post list and the shared ad list, and is redrawn with
     * notifyDataSetChanged after every change below.
     */
    public FeedAdapter adapter;

    /**
     * Stays null until the first successful load. A page-1 result replaces the list and later
     * pages append to it, so card positions index straight into it.
     */
    public ArrayList<PostListEntity.PostEntity> posts;
    /**
     * Holds the last page that loaded successfully, so the scroll listener requests page + 1 next.
     */
    public int page = 0;

    /**
     * Holds the id of the last post in posts after each successful load. The next scroll-driven
     * request uses it as its cursor.
     */
    public String lastId = null;

    /**
     * Set from is_left_message after each load. While it is false, reaching the bottom of the list
     * loads nothing more.
     */
    public boolean hasMore = false;

    public ObservableField<String> title;
    public String keyword;
    public Context context;
    public Activity activity;
    public PostListCallback navigator;
    public RefreshListBinding binding;
    /**
     * These three fields hold View visibility constants such as View.GONE and View.VISIBLE for the
     * spinner, the delete dialog and the report panel. They are created in setupViews, so they are
     * null until the constructor calls it.
     */
    public ObservableField<Integer> loading;
    public ObservableField<Integer> deleteVisible;
    public ObservableField<Integer> reportVisible;

    public String topicId;
    public String imageUrl;

    /**
     * Created lazily by whichever request method runs first. Every subscription is added to it.
     */
    public CompositeDisposable disposables;
    public TTAdNative adNative;

    /**
     * The same list instance is passed to the adapter, so ads added or cleared here reach the
     * adapter after a notify call.
     */
    public List<TTNativeExpressAd> adViews;

    /**
     * Holds the tag of the tapped reason view, which is the report type. While it is null,
     * onReportSubmit shows a toast instead of sending.
     */
    public String reportReason;
    public String reportPostId;
    public String reportUserId;

    /**
     * Holds the reason view tapped last, so its text can be turned grey again when another reason
     * is picked.
     */
    public TextView selectedReasonView;

    /**
     * Written by showDeleteConfirm and read back by onDeleteConfirm once the user confirms.
     */
    public String pendingDeleteId;
    public int pendingDeletePosition;

    public ViewGestureListener itemListener;

    /**
     * The order matters here. The card listener exists before the adapter that receives it, and
     * the ad client exists before any load can call loadAds. setupViews creates title, so
     * title.set can only follow it.
     */
    public RefreshViewModel(PostListCallback navigator, final Context context, RefreshListBinding binding,
                            Activity activity, String topicId, String imageUrl, String tagName) {
        this.context = context;
        this.activity = activity;
        this.navigator = navigator;
        this.binding = binding;
        this.keyword = tagName;
        this.topicId = topicId;
        this.imageUrl = imageUrl;

        // Actions on a post card. Every one except the picture preview needs user info. Without it,
        // navigator.onLoginRequested is called instead.
        itemListener = new ViewGestureListener() {
            @Override
            public void onLike(View cardView, PostDetailViewModel2 vm) {
                // Reads is_like from the card's post. A value of 0 sends a like and any other
                // value sends an unlike, with the card position passed so the reply can be matched
                // back to the list.
                if(UserManager.getInstance(context).getUserInfo()!=null){
                    // Flips the like state: is_like 0 likes, anything else unlikes.
                    if(vm.getPost().getIs_like()==0){
                        likePost(vm.getPost().getId(),vm.getPosition());
                    }else{
                        unlikePost(vm.getPost().getId(),vm.getPosition());
                    }
                }else{
                    navigator.onLoginRequested();
                }
                // This event is tracked whether or not the user is logged in, because it sits
                // outside the login check.
                StatsTracker.getInstance(context)
                        .track("1002", "xy_xqyz",
                                null,null, System.currentTimeMillis()+"");
            }

            @Override
            public void onReport(View cardView, PostDetailViewModel2 vm) {
                if(UserManager.getInstance(context).getUserInfo()!=null) {
                    showReportPanel(vm.getPost().getId(),vm.getPost().getUser_id(),vm.getPosition());
                }else{
                    navigator.onLoginRequested();
                }
            }

            @Override
            public void onViewPicture(View cardView, PostDetailViewModel2 vm) {
                // Previews the post's pictures starting at index 0, with no user check.
                navigator.onPreviewImages(vm.getPost().getPicture(),0);
            }

            @Override
            public void onOpenPost(View cardView, PostDetailViewModel2 vm) {
                if(UserManager.getInstance(context).getUserInfo()!=null) {
                    navigator.onPostClick(vm.getPost(),vm.getPosition());
                }else{
                    navigator.onLoginRequested();
                }
                StatsTracker.getInstance(context)
                        .track("1003", "xy_xqyz",
                                null,null, System.currentTimeMillis()+"");
            }

            @Override
            public void onShare(View cardView, PostDetailViewModel2 vm) {
                if(UserManager.getInstance(context).getUserInfo()!=null) {
                    // The share thumbnail is decoded from a drawable resource on every share tap.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_add_friend);
                    // The share link is ApiClient.moodShareUrl with the post id appended. The post
                    // content becomes the share text.
                    navigator.onSharePost((ApiClient.moodShareUrl + vm.getPost().getId()),
                            context.getResources().getString(R.string.share_post_title),vm.getPost().getContent(),bitmap);
                }else{
                    navigator.onLoginRequested();
                }
                StatsTracker.getInstance(context)
                        .track("1001", "xy_xqyz",
                                null,null, System.currentTimeMillis()+"");
            }

            @Override
            public void onDelete(View cardView, PostDetailViewModel2 vm) {
                if(UserManager.getInstance(context).getUserInfo()!=null) {
                    showDeleteConfirm(vm.getPost().getId(), vm.getPosition());
                }else{
                    navigator.onLoginRequested();
                }
            }
        };

        // The adapter is given the card listener, so each card's taps call back into this view
        // model.
        adapter = new FeedAdapter(itemListener, context,activity);

        // Stable ids let the RecyclerView keep items matched across the many full
        // notifyDataSetChanged calls made here.
        adapter.setHasStableIds(true);

        // Any exception from SDK init is dropped, so construction always goes on to request the ad
        // client.
        try {
            AdSdkInitializer.init(context);
        }catch (Exception ex){}

        adNative = AdSdkInitializer.getAdManager().createAdNative(context);
        AdSdkInitializer.getAdManager().requestPermissionIfNecessary(context);

        adViews = new ArrayList<>();
        // The adapter keeps a reference to adViews. addAds later fills it in place instead of
        // passing a new list.
        adapter.setAdList((ArrayList)adViews);

        setupViews();
        title.set(this.keyword);
    }

    /**
     * Applies state sent back from a detail screen only if the position still holds the same post
     * id. A position made stale by a refresh or a delete is ignored, as is one past the end.
     */
    public void updatePostState(int position,String postId, int isLike, String like, int commentNum) {
        if(position < posts.size() && posts.get(position).getId().equals(postId)){
            posts.get(position).setIs_like(isLike);
            posts.get(position).setLike(like);
            posts.get(position).setComment_num(commentNum);
            adapter.notifyDataSetChanged();
        }
    }

    public void onBackClick(View v){
        navigator.onCloseRequested();
    }

    /**
     * Reloads page 1 when nothing is loaded yet or when the shared stale flag is set, for example
     * by a successful delete. The flag is cleared before the reload so it triggers only once.
     */
    public void refreshIfEmpty() {

        if(posts==null||posts.size()==0||AdConstants.isPostListStale){
            AdConstants.isPostListStale = false;
            loadPosts(1, null);
        }
    }

    public final void setupViews() {
        loading=new ObservableField<>();
        loading.set(View.GONE);
        deleteVisible =new ObservableField<>();
        deleteVisible.set(View.GONE);
        reportVisible =new ObservableField<>();
        reportVisible.set(View.GONE);
        title = new ObservableField<>();

        binding.refreshLayout.setColorSchemeResources(R.color.refresh_color1,R.color.refresh_color2,
                R.color.refresh_color3,R.color.refresh_color4);
        // A pull to refresh always restarts from page 1 with no cursor, which replaces posts.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPosts(1,null);
            }
        });

        // Setup recyclerView
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // when recyclerView is idle
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // get last item position
                    int lastItemPosition = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastItemPosition = ((GridLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastItemPosition = ((LinearLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager manager = ((StaggeredGridLayoutManager) layoutManager);
                        // A staggered grid reports one last position per span. The largest of
                        // these is the true last visible item.
                        int[] lastPositions = new int[manager.getSpanCount()];
                        manager.findLastVisibleItemPositions(lastPositions);
                        lastItemPosition = findMaxValue(lastPositions);
                    }
                    // Loads more only when the last visible index equals getItemCount() - 1. For
                    // example, with 12 items the last must be 11. The refresh check skips a load
                    // while one is already running, because loadPosts turns the refresh indicator
                    // on.
                    if(lastItemPosition == binding.recyclerView.getLayoutManager().getItemCount() - 1){
                        if(hasMore && !binding.refreshLayout.isRefreshing()){
                            int newPage=page+1;
                            loadPosts(newPage,lastId);
                        }
                    }
                }
            }
        });

        // Builds the header: a full-width image that keeps its aspect ratio, with margins of 16,
        // 16, 13 and 6 dp converted to pixels.
        RelativeLayout layout = new RelativeLayout(context);
        ImageView imgView = new CustomImageView(context);
        imgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imgView.setAdjustViewBounds(true);
        DeviceUtils.setViewMargins(imgView, DeviceUtils.dipToPx(context, 16), DeviceUtils.dipToPx(context, 16),
                DeviceUtils.dipToPx(context, 13), DeviceUtils.dipToPx(context, 6));
        layout.addView(imgView);

        // Glide fetches imageUrl asynchronously into the header image after it has been attached.
        Glide.with(context).load(imageUrl).into(imgView);
        adapter.setHeaderView(layout);
    }

    //加载帖子
    public void loadPosts(final int loadPage, String lastId) {

        // Report reasons are fetched along with the first feed load only while the shared cache is
        // empty.
        if (AdConstants.reportList == null || AdConstants.reportList.size()==0) {
            loadReportTypes();
        }

        // Ads are requested with the same page number, so a page-1 load also clears the old ads in
        // addAds.
        loadAds(loadPage);

        binding.refreshLayout.setRefreshing(true);

        Observable<BaseEntity<PostListEntity>> observable;

        // The loadPage number is not sent. It only decides below whether the result replaces or
        // extends posts. The server page is chosen by lastId alone, or by the page endpoint when
        // lastId is null.
        if(lastId!=null) {
            observable = ApiClient.getCouponService().getPostsByTopic(lastId,
                    topicId,"10", JsonBodies.signParams(new TreeMap<String, String>()));
        }else{
            observable = ApiClient.getCouponService().getPostsByTopicPage(topicId,"10",
                    JsonBodies.signParams(new TreeMap<String, String>()));
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        // The request runs on the io scheduler and the callbacks run on the main thread, because
        // they touch views and the adapter.
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<PostListEntity>() {
                    @Override
                    public void onFailure(String msg, int s) {

                        // On failure the refresh indicator stops and page, lastId and hasMore keep
                        // their old values, so the next scroll retries the same page.
                        binding.refreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context,R.string.re_login,Toast.LENGTH_SHORT).show();
                        binding.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PostListEntity> objectBaseEntity) {
                        PostListEntity postListEntity = objectBaseEntity.getData();

                        // Builds each post's topic text by wrapping every topic name in #. For
                        // example, names a and b give #a##b#, and a post with no topics gets an
                        // empty string.
                        for(PostListEntity.PostEntity postEntity : postListEntity.getItems()){
                            String topic_content = "";
                            for(SpreadEntity topicEntity: postEntity.getTopic_info()){
                                topic_content = topic_content + "#"+topicEntity.getName() +"#";
                            }
                            postEntity.setTopic(topic_content);
                        }

                        // A page-1 result replaces the list and scrolls to the top. Later pages
                        // are appended to the existing list.
                        if (loadPage == 1) {
                            posts = postListEntity.getItems();
                            binding.recyclerView.scrollToPosition(0);
                        } else {
                            posts.addAll(postListEntity.getItems());
                        }

                        adapter.setPosts(posts);
                        binding.refreshLayout.setRefreshing(false);

                        // page and lastId move forward only on success. lastId is taken from the
                        // end of the combined list, not just the new items.
                        page = loadPage;
                        if (!posts.isEmpty()) {
                            RefreshViewModel.this.lastId = posts.get(posts.size()-1).getId();
                        }
                        // hasMore is false only when is_left_message is 0. Any other value allows
                        // another page.
                        if(postListEntity.getIs_left_message()==0){
                            hasMore=false;
                        }else{
                            hasMore=true;
                        }
                    }
                }));
    }

    public final void loadAds(final int loadPage) {

        // The ad width is AdConstants.screenWidth converted from px to dp, minus 32. For example
        // 1080 px at density 3 gives 360 dp and then 328. Height 0 fixes only the width.
        float expressViewWidth = DeviceUtils.pxToDip(context,AdConstants.screenWidth);
        expressViewWidth = expressViewWidth-32;

        // Each feed load asks for two ads from the video slot id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.videoSlotId)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(2)
                .build();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null ad result changes nothing, so ads already in adViews stay.
                if (ads == null || ads.isEmpty()) {
                }else{
                    addAds(ads,loadPage);
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void likePost(String id,int clickIndex){
        // Sends the post id both as a multipart part and in the signed params map.
        RequestBody post_id = RequestBody.create(MediaType.parse("multipart/form-data"),id);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(ApiClient.getTaskService().likePost(post_id, JsonBodies.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onFailure(String msg, int s) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context,R.string.re_login,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> objectBaseEntity) {
                        StatusEntity statusEntity = objectBaseEntity.getData();
                        // Updates the card only if the index still holds this post. The count is a
                        // string, so it is parsed and incremented, for example "7" becomes "8". If
                        // parsing fails the count is left as it was, but is_like is still set to
                        // 1.
                        if(clickIndex < posts.size() && posts.get(clickIndex).getId().equals(id)){
                            posts.get(clickIndex).setIs_like(1);

                            try {
                                posts.get(clickIndex).setLike((Integer.parseInt(posts.get(clickIndex).getLike()) + 1)+"");
                            }catch (Exception ex){}

                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    public void unlikePost(String id,int clickIndex){
        // Mirrors likePost against the unlike endpoint. On success it sets is_like to 0 and lowers
        // the parsed count by one, for example "8" becomes "7".
        RequestBody post_id = RequestBody.create(MediaType.parse("multipart/form-data"),id);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(ApiClient.getTaskService().unlikePost(post_id, JsonBodies.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onFailure(String msg, int s) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context,R.string.re_login,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> objectBaseEntity) {
                        StatusEntity statusEntity = objectBaseEntity.getData();
                        // The same index and id check as in likePost keeps a reply for a card that
                        // has moved from changing a different post.
                        if(clickIndex < posts.size() && posts.get(clickIndex).getId().equals(id)){
                            posts.get(clickIndex).setIs_like(0);

                            try {
                                posts.get(clickIndex).setLike((Integer.parseInt(posts.get(clickIndex).getLike()) - 1)+"");
                            }catch (Exception ex){}

                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Returns the largest entry, for example {4, 9, 7} gives 9. It reads array[0] first, so the
     * array needs at least one element, which a span count of one or more provides.
     */
    public final int findMaxValue(int[] array) {
        int max = array[0];
        for (int d : array) {
            if (d > max) {
                max = d;
            }
        }
        return max;
    }

    public void onPublishClick(View v){

        // The publish tap is tracked before the login check, so it is counted even when the login
        // screen opens instead.
        StatsTracker.getInstance(context)
                .track("1002", "xy_xq",
                        null,"xinqing", System.currentTimeMillis()+"");

        if(UserManager.getInstance(context).getUserInfo()!=null) {
            navigator.openWritePost();
        }else{
            navigator.onLoginRequested();
        }
    }

    /**
     * Shows the spinner while the delete runs. Every outcome hides both the spinner and the
     * confirm dialog.
     */
    public void deletePost(String id,final int clickIndex) {
        loading.set(View.VISIBLE);
        RequestBody post_id = RequestBody.create(MediaType.parse("multipart/form-data"),id);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("id",id);
        Observable<BaseEntity<StatusEntity>> observable = ApiClient.getCouponService()
                .deletePost(post_id, JsonBodies.signParams(params));
        if(disposables==null){
            disposables = new CompositeDisposable();
        }
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onFailure(String msg, int s) {
                        deleteVisible.set(View.GONE);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        loading.set(View.GONE);
                    }

                    @Override
                    public void onLoginExpired() {
                        deleteVisible.set(View.GONE);
                        Toast.makeText(context,R.string.re_login,Toast.LENGTH_SHORT).show();
                        loading.set(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> objectBaseEntity) {
                        deleteVisible.set(View.GONE);
                        loading.set(View.GONE);
                        // Removes the card only if the index still holds this id. Setting the
                        // shared stale flag makes the next refreshIfEmpty reload page 1.
                        if(clickIndex < posts.size() && posts.get(clickIndex).getId().equals(id)){
                            posts.remove(clickIndex);
                            adapter.notifyDataSetChanged();
                        }
                        AdConstants.isPostListStale = true;
                    }
                }));
    }


    /**
     * Fills the reason list from the cache or the server before showing the panel. The position
     * argument is not used.
     */
    public void showReportPanel(String id,String userId,int position) {
        loadReportTypes();
        reportVisible.set(View.VISIBLE);
        reportPostId = id;
        reportUserId = userId;
    }

    /**
     * Hides the panel but keeps the chosen reason, so reopening it and submitting reuses that
     * reason.
     */
    public void hideReportPanel(View v) {
        reportVisible.set(View.GONE);
    }

    /**
     * Clears the chosen reason and the selected view as well as hiding the panel.
     */
    public void resetReportAndHide(View v) {
        reportReason = null;
        selectedReasonView= null;
        reportVisible.set(View.GONE);
    }

    public void onReportSubmit(View v) {
        if(reportReason!=null) {
            submitReport(reportPostId, reportReason,reportUserId);
        }else{
            Toast.makeText(context,R.string.jubao_toast,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each multipart field has a matching entry in the signed params map, where the reported user
     * id is sent under reported_user_id. Keep the two in step when adding fields.
     */
    public void submitReport(String postId, final String reportReason,String userId) {
        loading.set(View.VISIBLE);
        MediaType MULTIPART_FORM_DATA = MediaType.parse("multipart/form-data");
        RequestBody post_id = RequestBody.create(MULTIPART_FORM_DATA,postId);
        RequestBody type = RequestBody.create(MULTIPART_FORM_DATA,reportReason);
        RequestBody content_type = RequestBody.create(MULTIPART_FORM_DATA,"1");
        RequestBody user_id = RequestBody.create(MULTIPART_FORM_DATA,userId);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("id",postId);
        params.put("type",reportReason);
        params.put("content_type","1");
        params.put("reported_user_id",userId);
        Observable<BaseEntity<StatusEntity>> observable = ApiClient.getMoodService().submitReport(post_id,
                type,content_type,user_id,JsonBodies.signParams(params));
        if(disposables==null){
            disposables = new CompositeDisposable();
        }
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StatusEntity>() {
                    @Override
                    public void onFailure(String msg, int s) {
                        reportVisible.set(View.GONE);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        loading.set(View.GONE);
                        // The chosen reason is cleared on every outcome, so the next report must
                        // pick a reason again.
                        RefreshViewModel.this.reportReason = null;
                        selectedReasonView = null;
                    }

                    @Override
                    public void onLoginExpired() {
                        reportVisible.set(View.GONE);
                        Toast.makeText(context,R.string.re_login,Toast.LENGTH_SHORT).show();
                        loading.set(View.GONE);
                        RefreshViewModel.this.reportReason = null;
                        selectedReasonView = null;
                    }

                    @Override
                    public void onSuccess(BaseEntity<StatusEntity> objectBaseEntity) {
                        reportVisible.set(View.GONE);
                        loading.set(View.GONE);
                        Toast.makeText(context,R.string.jubao_success,Toast.LENGTH_SHORT).show();
                        RefreshViewModel.this.reportReason = null;
                        selectedReasonView= null;
                    }
                }));

    }

    /**
     * Uses the static AdConstants.reportList as a cache shared across instances. Failures are
     * silent and leave the cache empty, so the next loadPosts or showReportPanel asks again.
     */
    public void loadReportTypes() {

        if(AdConstants.reportList!=null&&AdConstants.reportList.size()>0){
            populateReportTypes();
            return;
        }

        Observable<BaseEntity<ReportListEntity>> observable = ApiClient.getMoodService()
                .getReportList(JsonBodies.signParams(new TreeMap<String, String>()));

        if(disposables==null){
            disposables = new CompositeDisposable();
        }

        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ReportListEntity>() {
                    @Override
                    public void onFailure(String msg, int s) {
                    }

                    @Override
                    public void onLoginExpired() {
                    }

                    @Override
                    public void onSuccess(BaseEntity<ReportListEntity> objectBaseEntity) {

                        ReportListEntity reportListEntity = objectBaseEntity.getData();
                        // The cache is written before the views are built, so populateReportTypes
                        // always reads the fresh items.
                        AdConstants.reportList = reportListEntity.getItems();

                        populateReportTypes();

                    }
                }));
    }

    public final void populateReportTypes() {

        // Clears the existing views first, so calling this again does not duplicate the reasons.
        binding.reportReasonLayout.removeAllViews();

        for(int i=0;i<AdConstants.reportList.size();i++){
            View view = LayoutInflater.from(context).inflate(R.layout.item_jubao,null);
            TextView textView = view.findViewById(R.id.txt_jubao);
            textView.setText(AdConstants.reportList.get(i).getName());
            // Each view's tag carries the reason's type, which becomes reportReason when tapped.
            textView.setTag(AdConstants.reportList.get(i).getType());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextView) v).setTextColor(context.getResources().getColor(cn.teldero.xingyunweather.R.color.black));
                    reportReason = v.getTag().toString();
                    try {
                        // On the first tap no reason view has been selected yet, so the grey reset
                        // throws and is dropped.
                        selectedReasonView.setTextColor(context.getResources().getColor(R.color.grey3));
                    }catch (Exception ex){}
                    selectedReasonView = (TextView) v;
                }
            });
            binding.reportReasonLayout.addView(view);
        }
    }

    public final void addAds(List<TTNativeExpressAd> ads, int loadPage) {

        // A page-1 load clears the old ads before adding new ones. Later pages add to the list.
        if(loadPage==1){
            adViews.clear();
            adapter.notifyDataSetChanged();
        }

        for (TTNativeExpressAd ad : ads) {
            adViews.add(ad);
            adapter.notifyDataSetChanged();
            // 设置广告交互监听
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
            // 调用广告render()渲染
            ad.render();
        }
    }

    /**
     * Stores the target post for the confirm step and shows the dialog. Nothing is sent until
     * onDeleteConfirm.
     */
    public void showDeleteConfirm(String postId,int clickIndex) {
        deleteVisible.set(View.VISIBLE);
        pendingDeleteId = postId;
        pendingDeletePosition = clickIndex;
    }

    public void hideDeleteConfirm(View view) {
        deleteVisible.set(View.GONE);
    }

    /**
     * Deletes the post stored by the last showDeleteConfirm call, using its id and the card
     * position saved then.
     */
    public void onDeleteConfirm(View v) {
        deletePost(pendingDeleteId,pendingDeletePosition);
    }
}
