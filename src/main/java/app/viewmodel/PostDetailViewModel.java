/*
 * Runs a post detail screen. It fills data-bound fields and two adapters from a post, which is
 * either handed in or fetched by id, and it runs the screen's network actions: paged comments,
 * likes on the post and on comments, sending a comment, reporting and deleting. Every request
 * signs a sorted TreeMap of its parameters through JsonBodies.signParams, subscribes on the io
 * scheduler, observes on the main thread and joins the shared disposables. Results flow back into
 * the ObservableFields, the comments list and the adapters, and changed like or comment counts are
 * pushed out through the ShareCallback. Dialogs are plain visibility fields, and the report and
 * delete flows keep their target in fields between opening the dialog and confirming it.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.CommentListEntity;
import cn.teldero.xingyunweather.model.entity.PostListEntity;
import cn.teldero.xingyunweather.model.entity.PostOneEntity;
import cn.teldero.xingyunweather.model.entity.ReportListEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.view.components.CustomScrollView;

import com.bumptech.glide.Glide;

import app.config.AdConstants;
import app.databinding.CommentBindingBase;
import app.service.ApiClient;
import app.ui.adapter.CommentAdapter;
import app.ui.adapter.ImageAdapter;
import app.device.util.JsonBodies;
import app.ui.callback.OnItemLongClickListener;
import app.ui.callback.OnPostActionListener;
import app.ui.callback.ShareCallback;
import app.viewmodel.observer.ResponseObserver;

import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds all state in public fields so data binding and the adapter callbacks can read and write it
 * directly. The constructor wires everything, so one instance serves one binding and one post.
 */
public class PostDetailViewModel {
    /**
     * Generated binding whose views are used directly rather than through observables: the
     * recyclers, scroll view, comment input, report container, avatar and empty label.
     */
    public CommentBindingBase binding;

    // 状态管理
    public boolean sending = false;
    /**
     * Assigned by each report path just before showReportDialog and read when the report is
     * submitted. No callback resets it, so every path must set it first.
     */
    public String contentType;
    /**
     * Target of the open delete dialog: a comment id, or the post id when pendingCommentPosition
     * is -1.
     */
    public String pendingCommentId;
    /**
     * List index of the comment to delete, or -1 to mean the post itself. deleteCommentOrPost
     * branches on this sentinel.
     */
    public int pendingCommentPosition;

    // UI字段
    public ObservableField<String> nickname;
    public ObservableField<String> constellation;
    public ObservableField<Drawable> sexIcon;
    public ObservableField<String> createTime;
    /**
     * Holds the topic prefix followed by the body, with the topic part colored; it is built in
     * bindPost.
     */
    public ObservableField<SpannableStringBuilder> content;
    public ObservableField<Drawable> likeIcon;
    /**
     * A string because the post's like count is a string. likePost and unlikePost parse it, step
     * it by one and write it back.
     */
    public ObservableField<String> likeCount;
    public ObservableField<String> commentCount;

    public Context context;
    public String postId;
    /**
     * Filled by loadPost when the constructor receives only an id. Click handlers and bindPost
     * read it directly.
     */
    public PostListEntity.PostEntity post;
    public CommentAdapter commentAdapter;
    public ImageAdapter imageAdapter;
    /**
     * Created by whichever request runs first, then shared by every later request.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    // 可见性字段
    public ObservableField<Integer> reportVisibility;
    public ObservableField<Integer> deleteVisibility;
    /**
     * Shown at the start of most requests and hidden in their callbacks. Requests can overlap, as
     * loadPost and loadComments do in the constructor, and whichever finishes first hides it.
     */
    public ObservableField<Integer> loadingVisibility;
    public ObservableField<Integer> deleteDialogVisibility;
    public ObservableField<Integer> reportDialogVisibility;

    /**
     * Mirrors the comment input, updated by onCommentTextChanged on each edit. sendComment reads
     * it, and a successful send sets it to empty.
     */
    public ObservableField<String> commentText;
    /**
     * Null until the first page arrives. Page 1 replaces it with the response's list and later
     * pages append. The positions that adapter callbacks pass in index into this list.
     */
    public ArrayList<CommentListEntity.CommentEntity> comments;
    /**
     * Screen-level callback used for closing, image preview, sharing and reporting changes to the
     * post's state.
     */
    public ShareCallback view;

    // 评论加载状态
    public int commentPage = 0;
    /**
     * Recomputed after every successful page: true while commentPage is below the server's total
     * page count.
     */
    public boolean hasMore = false;
    /**
     * Keeps onScrollToEnd from firing a second page request before the first returns. All three
     * loadComments callbacks clear it.
     */
    public boolean loadingMore = false;

    // 当前选中的举报理由
    public String reportReason;
    /**
     * Set by showReportDialog and read by onSubmitReportClick, together with reportTargetUserId.
     */
    public String reportTargetId;
    public String reportTargetUserId;
    /**
     * The reason row currently drawn in black. It is kept so that row can be greyed again when
     * another one is tapped.
     */
    public TextView selectedReasonView;

    /**
     * Either p or pid must identify the post. With p the screen binds at once; otherwise it
     * fetches by pid. Comments for page commentPage + 1, which is 1 on a new instance, are
     * requested alongside the post fetch.
     */
    public PostDetailViewModel(CommentBindingBase b, ShareCallback view, Context ctx, PostListEntity.PostEntity p, String pid) {
        this.view = view;
        this.binding = b;
        this.context = ctx;
        this.post = p;

        // Must run first, because bindPost and loadPost write to the ObservableFields and adapters
        // that initViews creates.
        initViews();

        if (p != null) {
            this.postId = p.getId();
            bindPost();
        } else {
            this.postId = pid;
            loadPost();
        }

        loadComments(commentPage + 1);
    }

    public final void initViews() {
        // 1. 初始化所有ObservableField
        nickname = new ObservableField<>();
        constellation = new ObservableField<>();
        sexIcon = new ObservableField<>();
        createTime = new ObservableField<>();
        content = new ObservableField<>();
        likeIcon = new ObservableField<>();
        likeCount = new ObservableField<>();
        commentCount = new ObservableField<>();
        reportVisibility = new ObservableField<>();
        deleteVisibility = new ObservableField<>();
        loadingVisibility = new ObservableField<>();
        deleteDialogVisibility = new ObservableField<>();
        reportDialogVisibility = new ObservableField<>();
        commentText = new ObservableField<>();
        // Only these three get defaults. The report and delete button visibilities stay unset
        // until bindPost runs.
        loadingVisibility.set(View.GONE);
        reportDialogVisibility.set(View.GONE);
        deleteDialogVisibility.set(View.GONE);
        // 2. 初始化图片RecyclerView
        binding.imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // The grid refuses vertical scrolling, so it lays out all picture rows and vertical drags
        // go to the enclosing scroll view.
        GridLayoutManager layout = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 返回false表示禁止垂直方向滚动
                return false;
            }
        };
        binding.imageRecycler.setLayoutManager(layout);
        // Viewing an image passes the post's full picture list, plus the value the tapped item
        // gives from getSize, to the screen's preview.
        imageAdapter = new ImageAdapter(new OnItemLongClickListener() {
            @Override
            public void onViewPicture(View v, ImageItem i) {
                view.onPreviewImages(post.getPicture(), i.getSize());
            }
        });
        imageAdapter.setHasStableIds(true);
        binding.imageRecycler.setAdapter(imageAdapter);

        // 3. 初始化评论RecyclerView
        binding.commentRecycler.setLayoutManager(new LinearLayoutManager(context));
        // As with the image grid, the comment list does not scroll by itself. Further pages load
        // when the outer scrollView reaches its end.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 返回false表示禁止垂直方向滚动
                return false;
            }
        };
        binding.commentRecycler.setLayoutManager(layoutManager);
        // Each action arrives with the item's comment and its list position. The position travels
        // with the request so the success handler can find and patch the same entry.
        commentAdapter = new CommentAdapter(new OnPostActionListener() {
            @Override
            public void onLike(View v, CommentItemViewModel i) {
                // An is_like of 0 sends a like and any other value sends an unlike, matching
                // onLikeClick for the post.
                if (i.getComment().getIs_like() == 0) {
                    likeComment(i.getComment().getId(), postId, i.getPosition());
                } else {
                    unlikeComment(i.getComment().getId(), postId, i.getPosition());
                }
            }

            @Override
            public void onDelete(View v, CommentItemViewModel i) {
                // onDelete opens the delete confirmation for that comment, keyed by its id and
                // list position.
                confirmDeleteComment(i.getComment().getId(), i.getPosition());
            }

            @Override
            public void onReport(View v, CommentItemViewModel i) {
                contentType = "2"; // 评论类型

                // The comment's author goes as the reported user. The position argument is
                // accepted, but showReportDialog does not store it.
                showReportDialog(i.getComment().getId(), i.getComment().getUser_id(), i.getPosition());

            }
        });
        commentAdapter.setHasStableIds(true);
        binding.commentRecycler.setAdapter(commentAdapter);

        // 4. 设置滚动监听
        if (Build.VERSION.SDK_INT >= 23) {
            binding.scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollToEnd() {
                    // Every scroll state hides the keyboard. Any exception from looking up the
                    // service or hiding the keyboard is swallowed, so scrolling carries on.
                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.commentInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }

                    // Paging example: after page 1 of 3, hasMore is true, so reaching the end asks
                    // for page 2. loadingMore blocks repeat requests until that response lands,
                    // and after page 3 hasMore turns false.
                    if (hasMore && !loadingMore) {
                        loadingMore = true;
                        loadComments(commentPage + 1);
                    }
                }

                @Override
                public void onScrollToStart() {
                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.commentInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onNotStartAndEnd() {
                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.commentInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * The View parameter shadows the view field, which is why the callback is reached through
     * this.view.
     */
    public void onBackClick(View view) {
        this.view.onCloseRequested();
    }

    /**
     * Decides from the cached is_like. The icon and count change only after the server confirms,
     * in likePost or unlikePost.
     */
    public void onLikeClick(View view) {
        if (post.getIs_like() == 0) {
            likePost(post.getId());
        } else {
            unlikePost(post.getId());
        }
    }

    /**
     * Signature fits a data-binding text-changed handler. Only the full current text is kept;
     * start, before and count are ignored.
     */
    public void onCommentTextChanged(CharSequence s, int start, int before, int count) {
        commentText.set(s.toString());
    }

    /**
     * Empty input is rejected with a toast before the keyboard or the sending flag is touched, so
     * an empty tap locks nothing.
     */
    public void onSendCommentClick(View view) {
        if (sending) return;

        String content = commentText.get();
        // TextUtils.isEmpty treats both null and "" as empty. Text made only of spaces passes and
        // is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, R.string.not_write_comment, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.commentInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }

        // Raised before the request so that a second tap during the round trip returns at the top
        // of this method.
        sending = true;
        sendComment();
    }

    /**
     * Reports the post itself, by its id and its author. The position is -1 because no list entry
     * is involved.
     */
    public void onReportPostClick(View view) {
        contentType = "1"; //帖子类型
        showReportDialog(post.getId(), post.getUser_id(), -1);
    }

    public void closeReportDialog(View view) {
        reportDialogVisibility.set(View.GONE);
    }

    public void closeDeleteDialog(View view) {
        deleteDialogVisibility.set(View.GONE);
    }

    /**
     * reportReason is set only by tapping a reason row. Without one, a toast asks for a choice and
     * nothing is sent.
     */
    public void onSubmitReportClick(View view) {
        if (reportReason != null) {
            submitReport(reportTargetId, reportReason, reportTargetUserId,contentType);
        } else {
            Toast.makeText(context, R.string.jubao_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the chosen reason so the next dialog starts unselected. The rows themselves are
     * rebuilt by bindReportOptions the next time showReportDialog runs.
     */
    public void cancelReport(View view) {
        reportReason = null;
        selectedReasonView = null;
        reportDialogVisibility.set(View.GONE);
    }

    public void onDeletePostClick(View view) {
        confirmDeletePost(post.getId());
    }

    public void onConfirmDeleteClick(View view) {
        deleteCommentOrPost(pendingCommentId, pendingCommentPosition);
    }

    /**
     * Rebuilds the reason rows from the shared AdConstants.reportList each time. Old rows are
     * removed first so repeated opens do not stack duplicates.
     */
    public final void bindReportOptions() {
        binding.reportReasonContainer.removeAllViews();

        for (int i = 0; i < AdConstants.reportList.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_jubao, null);
            TextView tv = (TextView) itemView.findViewById(R.id.txt_jubao);
            tv.setText(AdConstants.reportList.get(i).getName());
            // The reason's type, not its display name, goes into the tag. It becomes reportReason,
            // which submitReport sends as the type field.
            tv.setTag(AdConstants.reportList.get(i).getType());

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView current = (TextView) v;
                    // Order of steps: color the tapped row, record its type, grey the previous
                    // row, then remember the tapped one as the new selection.
                    current.setTextColor(context.getResources().getColor(cn.teldero.xingyunweather.R.color.black));
                    reportReason = v.getTag().toString();
                    // 恢复之前选中的
                    try {
                        // On the first pick selectedReasonView is null. The call then throws
                        // inside the try and nothing is greyed.
                        selectedReasonView.setTextColor(context.getResources().getColor(R.color.grey3));
                    } catch (Exception e) {
                    }
                    selectedReasonView = current;
                }
            });

            binding.reportReasonContainer.addView(itemView);
        }
    }

    // 绑定数据
    public final void bindPost() {
        // Reads post fields directly, so post must already be set. It runs from the constructor
        // and again after loadPost succeeds.
        Glide.with(context).load(post.getAvatar_url()).into(binding.avatarOne);
        nickname.set(post.getNickname());
        constellation.set(post.getConstellation());

        // Compared against the literal. Any other value, including an empty string, selects the
        // female icon.
        if (post.getSex().equals("男")) {
            sexIcon.set(WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.icon_square_male));
        } else {
            sexIcon.set(WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.icon_square_female));
        }

        createTime.set(post.getCreate_time());

        // Example: topic "#Rain##Sky#" (11 characters) and content "Hello" give "#Rain##Sky#Hello"
        // with characters 0 to 10 colored. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // from taking the color.
        SpannableStringBuilder builder = new SpannableStringBuilder(post.getTopic() + post.getContent());
        builder.setSpan(new ForegroundColorSpan(WeatherApplication.getAppContext().getResources().getColor(R.color.blue1)),
                0, post.getTopic().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.set(builder);

        if (post.getIs_like() == 1) {
            likeIcon.set(WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.icon_like_sel));
        } else {
            likeIcon.set(WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.like_off));
        }

        // likeCount takes the string unchanged, while commentCount turns the number into a string
        // by concatenation.
        likeCount.set(post.getLike());
        commentCount.set("" + post.getComment_num());

        // An is_self of 0 shows report and hides delete; any other value does the reverse.
        // INVISIBLE keeps the hidden button's space in the layout.
        if (post.getIs_self() == 0) {
            reportVisibility.set(View.VISIBLE);
            deleteVisibility.set(View.INVISIBLE);
        } else {
            reportVisibility.set(View.INVISIBLE);
            deleteVisibility.set(View.VISIBLE);
        }

        imageAdapter.setItems(post.getPicture());
    }

    /**
     * Shares a link made by appending the post id to ApiClient.shareUrl, the post body as text,
     * and a bundled bitmap that is decoded on each call.
     */
    public void sharePost(View v) {
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_add_friend);
        view.onShareImage(ApiClient.shareUrl + post.getId(), context.getResources().getString(R.string.share_post_title), post.getContent(), bm);
    }

    // 网络请求方法
    public void loadPost() {
        // Fetches by postId alone. The signing map stays empty because the id is passed to
        // getPostOne directly.
        loadingVisibility.set(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        io.reactivex.Observable observable = ApiClient.getCouponService()
                .getPostOne(postId, JsonBodies.signParams(params));

        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        PostOneEntity data = (PostOneEntity) r.getData();
                        post = data.getItems();

                        // The detail response carries topics as a list, so they are joined into
                        // the "#name#" string that bindPost expects. For example, names Rain and
                        // Sky give "#Rain##Sky#". With no topics the prefix is empty and the color
                        // span covers nothing.
                        StringBuilder sb = new StringBuilder();
                        for (SpreadEntity topic : post.getTopic_info()) {
                            sb.append("#").append(topic.getName()).append("#");
                        }
                        post.setTopic(sb.toString());
                        bindPost();
                        loadingVisibility.set(View.GONE);
                    }

                    @Override
                    public void onFailure(String m, int code) {
                        Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
                        // A failed load leaves post null; onCloseRequested is called on both
                        // error and login required.
                        view.onCloseRequested();
                        loadingVisibility.set(View.GONE);
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                        view.onCloseRequested();
                        loadingVisibility.set(View.GONE);
                    }
                }));
    }

    public void loadComments(int page) {
        // Requests one page of comments for postId, with the page size fixed at "10".
        loadingVisibility.set(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        io.reactivex.Observable observable = ApiClient.getScratchService()
                .getCommentList(postId, page + "", "10", JsonBodies.signParams(params));

        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        CommentListEntity data = (CommentListEntity) r.getData();
                        // Page 1, used for the first load and after sending a comment, replaces
                        // the list and scrolls to the top. Other pages append.
                        if (page == 1) {
                            comments = data.getItems();
                            // 滚动到顶部
                            binding.commentRecycler.scrollToPosition(0);
                        } else {
                            comments.addAll(data.getItems());
                        }
                        commentAdapter.setItems(comments);
                        loadingVisibility.set(View.GONE);
                        // commentPage advances only on success, so a failed page is asked for
                        // again on the next scroll to the end.
                        commentPage = page;
                        loadingMore = false;
                        // Example: with totalPages 2, after page 1 the test 2 <= 1 is false, so
                        // hasMore is true; after page 2 it becomes false. A totalPages of 0 makes
                        // hasMore false right away.
                        if (data.getTotalPages() <= commentPage) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        // The empty-state label shows whenever the merged list is null or empty.
                        if (comments != null && comments.size() > 0) {
                            binding.labelText.setVisibility(View.GONE);
                        } else {
                            binding.labelText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String m, int code) {
                        Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                        loadingMore = false;
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                        loadingMore = false;
                    }
                }));
    }

    public void loadReportReasons() {
        // Reasons are cached in the static AdConstants.reportList. The network is called only
        // while that list is null or empty, and later opens rebuild the rows from the cache.
        if (AdConstants.reportList != null && AdConstants.reportList.size() > 0) {
            bindReportOptions();
            return;
        }

        TreeMap<String, String> params = new TreeMap<>();
        io.reactivex.Observable observable = ApiClient.getMoodService()
                .getReportList(JsonBodies.signParams(params));

        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        ReportListEntity data = (ReportListEntity) r.getData();
                        AdConstants.reportList = data.getItems();
                        bindReportOptions();
                    }

                    // On failure or expired login the dialog stays open with no reason rows and no
                    // message.
                    @Override
                    public void onFailure(String m, int code) {
                    }

                    @Override
                    public void onLoginExpired() {
                    }
                }));
    }

    /**
     * The dialog turns visible at once, even while reasons are still loading. The targets are
     * stored for onSubmitReportClick to read.
     */
    public void showReportDialog(String targetId, String targetUserId, int position) {
        // 加载举报选项
        loadReportReasons();
        reportDialogVisibility.set(View.VISIBLE);
        this.reportTargetId = targetId;
        this.reportTargetUserId = targetUserId;
    }

    /**
     * The same four values go both as multipart parts and into the TreeMap. Its keys sort as
     * content_type, id, reported_user_id, type before signing.
     */
    public void submitReport(String targetId, String type, String targetUserId, String contentType) {
        loadingVisibility.set(View.VISIBLE);

        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), targetId);
        RequestBody t = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody cTy = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        RequestBody uid = RequestBody.create(MediaType.parse("multipart/form-data"), targetUserId);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", targetId);
        params.put("type", type);
        params.put("content_type", contentType);
        params.put("reported_user_id", targetUserId);

        io.reactivex.Observable observable = ApiClient.getMoodService()
                .submitReport(id, t, cTy, uid, JsonBodies.signParams(params));

        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        // Every outcome closes the dialog, hides loading and clears the selection,
                        // so the next report starts from scratch.
                        reportDialogVisibility.set(View.GONE);
                        loadingVisibility.set(View.GONE);
                        Toast.makeText(context, R.string.jubao_success, Toast.LENGTH_SHORT).show();
                        reportReason = null;
                        selectedReasonView = null;
                    }

                    @Override
                    public void onFailure(String m, int code) {
                        reportDialogVisibility.set(View.GONE);
                        Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                        reportReason = null;
                        selectedReasonView = null;
                    }

                    @Override
                    public void onLoginExpired() {
                        reportDialogVisibility.set(View.GONE);
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                        reportReason = null;
                        selectedReasonView = null;
                    }
                }));
    }

    /**
     * The postId parameter shadows the field of the same name. The id goes both as a multipart
     * part and as the only signed entry.
     */
    public void likePost(String postId) {
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), postId);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", postId);

        io.reactivex.Observable observable = ApiClient.getTaskService()
                .likePost(id, JsonBodies.signParams(params));

        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        StatusEntity data = (StatusEntity) r.getData();
                        // 更新UI
                        post.setIs_like(1);
                        likeIcon.set(WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.icon_like_sel));
                        post.setLike((Integer.parseInt(post.getLike()) + 1) + "");
                        view.onPostStateChanged(post.getId(), post.getIs_like(), post.getLike(), post.getComment_num());
                        likeCount.set(post.getLike());
                    }

                    @Override
                    public void onFailure(String m, int code) {
                        Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
                        // Only code 4003 also calls onCloseRequested; other errors just show the
                        // message.
                        if (code == 4003) {
                            view.onCloseRequested();
                        }
                    }

                    // An expired login only shows a toast; the like state stays as it was.
                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Mirrors likePost. On success is_like goes to 0 and the count steps down, for example "13" to
     * "12".
     */
    public void unlikePost(String postId) {
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), postId);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", postId);

        io.reactivex.Observable observable = ApiClient.getTaskService()
                .unlikePost(id, JsonBodies.signParams(params));

        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        StatusEntity data = (StatusEntity) r.getData();
                        // 更新UI
                        post.setIs_like(0);
                        likeIcon.set(WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.like_off));
                        // Parses the stored string and subtracts one, so the server-confirmed
                        // unlike shows at once without refetching the post.
                        post.setLike((Integer.parseInt(post.getLike()) - 1) + "");
                        view.onPostStateChanged(post.getId(), post.getIs_like(), post.getLike(), post.getComment_num());

                        likeCount.set(post.getLike());
                    }

                    @Override
                    public void onFailure(String m, int code) {
                        Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
                        if (code == 4003) {
                            view.onCloseRequested();
                        }
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Needs postId. The text is read from commentText twice, once for the part and once for the
     * signing map, so both carry the same value.
     */
    public final void sendComment() {
        if (postId == null) return;

        loadingVisibility.set(View.VISIBLE);

        RequestBody c = RequestBody.create(MediaType.parse("multipart/form-data"), commentText.get());
        RequestBody pid = RequestBody.create(MediaType.parse("multipart/form-data"), postId);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("content", commentText.get());
        params.put("post_id", postId);

        io.reactivex.Observable observable = ApiClient.getScratchService()
                .createComment(pid, c, JsonBodies.signParams(params));

        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        sending = false;
                        loadingVisibility.set(View.GONE);
                        Toast.makeText(context, R.string.send_success, Toast.LENGTH_SHORT).show();
                        // Reloading page 1 replaces the list and resets commentPage and hasMore
                        // from the new response, rather than inserting the new comment locally.
                        loadComments(1);
                        // The count update sits in a try. A null post, as before loadPost
                        // finishes, then cannot stop the input from being cleared below.
                        try {
                            post.setComment_num(post.getComment_num() + 1);
                            commentCount.set("" + post.getComment_num());
                            view.onPostStateChanged(post.getId(), post.getIs_like(), post.getLike(), post.getComment_num());
                        } catch (Exception e) {
                        }
                        commentText.set("");
                    }

                    @Override
                    public void onFailure(String m, int code) {
                        Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                        sending = false;
                        // Only code 4021 also calls onCloseRequested.
                        if (code == 4021) {
                            view.onCloseRequested();
                        }
                    }

                    // An expired login here clears the loading and sending state without a toast,
                    // unlike the other requests.
                    @Override
                    public void onLoginExpired() {
                        loadingVisibility.set(View.GONE);
                        sending = false;
                    }
                }));
    }

    /**
     * Only records the target and opens the dialog. Nothing is sent until onConfirmDeleteClick.
     */
    public void confirmDeleteComment(String cid, int position) {
        // 显示自定义确认对话框
        deleteDialogVisibility.set(View.VISIBLE);
        pendingCommentId = cid;
        pendingCommentPosition = position;
    }

    /**
     * Stores the post id in the same pending fields, with -1 marking the target as the post for
     * deleteCommentOrPost.
     */
    public void confirmDeletePost(String pid) {
        // 显示自定义确认对话框
        deleteDialogVisibility.set(View.VISIBLE);
        pendingCommentId = pid;
        pendingCommentPosition = -1;
    }

    /**
     * Routes by position. With -1 the post is deleted through the coupon service with only its id.
     * Any other position deletes a comment through the scratch service with the comment id and
     * post_id.
     */
    public void deleteCommentOrPost(String cid, int position) {
        loadingVisibility.set(View.VISIBLE);

        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), cid);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", cid);

        io.reactivex.Observable observable = null;

        if (position == -1) {
            // 删除帖子
            observable = ApiClient.getCouponService()
                    .deletePost(id, JsonBodies.signParams(params));
        } else {
            // 删除评论
            RequestBody pid = RequestBody.create(MediaType.parse("multipart/form-data"), postId);
            params.put("post_id", postId);
            observable = ApiClient.getScratchService()
                    .deleteComment(id, pid, JsonBodies.signParams(params));
        }

        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        deleteDialogVisibility.set(View.GONE);
                        loadingVisibility.set(View.GONE);
                        if (position == -1) {
                            // 删除帖子成功

                            view.onCloseRequested();
                            // Set after the close request, marking in the static AdConstants flag
                            // that a post was deleted.
                            AdConstants.isPostListStale = true;
                        } else {
                            // 删除评论成功

                            // 从列表中移除

                            if (position < comments.size() && comments.get(position).getId().equals(cid)) {
                                // The index is checked against the size and the id matched first,
                                // because the list may have been reloaded while the request ran.
                                // On a mismatch nothing is removed locally.
                                comments.remove(position);
                                try {
                                    post.setComment_num(post.getComment_num() - 1);
                                    commentCount.set("" + post.getComment_num());
                                    view.onPostStateChanged(post.getId(), post.getIs_like(), post.getLike(), post.getComment_num());
                                } catch (Exception e) {
                                }

                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs after a post deletion too, when comments may still be null; the
                        // label then shows.
                        if (comments != null && comments.size() > 0) {
                            binding.labelText.setVisibility(View.GONE);
                        } else {
                            binding.labelText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String m, int code) {
                        deleteDialogVisibility.set(View.GONE);
                        Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                    }

                    @Override
                    public void onLoginExpired() {
                        deleteDialogVisibility.set(View.GONE);
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                        loadingVisibility.set(View.GONE);
                    }
                }));
    }

    /**
     * Sends the comment id and the post id both as parts and as signed entries.
     */
    public void likeComment(String cid, String pid, int position) {
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), cid);
        RequestBody postidb = RequestBody.create(MediaType.parse("multipart/form-data"), pid);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", cid);
        params.put("post_id", pid);

        io.reactivex.Observable observable = ApiClient.getTaskService().likeComment(id, postidb, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        StatusEntity data = (StatusEntity) r.getData();

                        // 更新评论状态
                        if (position < comments.size() && comments.get(position).getId().equals(cid)) {
                            // As with deletion, position and id are both checked before patching.
                            // The count is parsed inside a try, so a value that is not a number
                            // leaves the count unchanged while the flag is still set.
                            comments.get(position).setIs_like(1);
                            try {
                                comments.get(position).setLike((Integer.parseInt(comments.get(position).getLike()) + 1) + "");
                            } catch (Exception e) {
                            }
                            // Redraws every row so the changed icon and count show.
                            commentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String m, int code) {
                        Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Mirrors likeComment: on a matching entry is_like goes to 0 and the count steps down by one.
     */
    public void unlikeComment(String cid, String pid, int position) {
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), cid);
        RequestBody postIdb = RequestBody.create(MediaType.parse("multipart/form-data"), pid);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", cid);
        params.put("post_id", pid);

        io.reactivex.Observable observable = ApiClient.getTaskService().unlikeComment(id, postIdb, JsonBodies.signParams(params));
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add((io.reactivex.disposables.Disposable) observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity r) {
                        StatusEntity data = (StatusEntity) r.getData();

                        // 更新评论状态
                        if (position < comments.size() && comments.get(position).getId().equals(cid)) {
                            comments.get(position).setIs_like(0);
                            try {
                                // For example, a like count of "5" becomes "4". A value that fails
                                // to parse is left as it was.
                                comments.get(position).setLike((Integer.parseInt(comments.get(position).getLike()) - 1) + "");
                            } catch (Exception e) {
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String m, int code) {
                        Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginExpired() {
                        Toast.makeText(context, R.string.re_login, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
