/*
 * Keeps typed references to the views of the post-detail layout together with a bindable
 * PostDetailViewModel, so a generated subclass can write those views from the model. The subclass
 * maps the views from the inflated root, passes them to this constructor in a fixed order, and
 * implements setViewModel to store the model and request a rebind. Only part of the views passed
 * in are kept as fields; the rest are available to this class only during construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PostDetailViewModel;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.CustomScrollView;

/**
 * Abstract base holding the views of a post-detail layout: seven buttons, the comment input, five
 * round images (the author's avatar, the like and sex icons, the report and share buttons), the
 * report-reason container, two lists, a scroll container and several text views.
 */
public abstract class CommentBindingBase extends ViewDataBinding {
    /**
     * The send button is an ImageButton, while the six delete, back and report buttons below are
     * plain Buttons.
     */
    @NonNull
    public final ImageButton sendCommentButton;
    @NonNull
    public final Button confirmDeleteButton;
    @NonNull
    public final Button cancelDeleteButton;
    @NonNull
    public final Button deletePostButton;
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button closeReportButton;
    @NonNull
    public final Button cancelReportButton;
    @NonNull
    public final EditText commentInput;
    /**
     * This is the only avatar kept as a field; the avatarMain parameter is not stored.
     */
    @NonNull
    public final CircleImageView avatarOne;
    @NonNull
    public final CircleImageView reportButton;
    @NonNull
    public final CircleImageView likeIcon;
    @NonNull
    public final CircleImageView sexIcon;
    @NonNull
    public final CircleImageView shareButton;
    @NonNull
    public final LinearLayout reportReasonContainer;
    @NonNull
    public final RecyclerView commentRecycler;
    @NonNull
    public final RecyclerView imageRecycler;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView constellationText;
    @NonNull
    public final TextView createTimeText;
    @Bindable
    public PostDetailViewModel viewModel;

    /**
     * The constructor takes 31 views and stores 24 of them. searchIcon, avatarMain, actionPanel,
     * listContainer, topBar, divider and valueBadge are not kept, so the subclass has to keep its
     * own reference if it needs any of those.
     */
    public CommentBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton sendCommentButton, Button confirmDeleteButton, Button cancelDeleteButton, Button deletePostButton, Button backButton, Button closeReportButton, Button cancelReportButton, EditText commentInput, CustomImageView searchIcon, CircleImageView avatarMain, CircleImageView avatarOne, CircleImageView reportButton, CircleImageView likeIcon, CircleImageView sexIcon, CircleImageView shareButton, LinearLayout reportReasonContainer, RelativeLayout actionPanel, LinearLayout listContainer, RelativeLayout topBar, View divider, RecyclerView commentRecycler, RecyclerView imageRecycler, CustomScrollView scrollView, TextView commentCountText, TextView contentText, TextView likeCountText, TextView nicknameText, TextView labelText, TextView constellationText, TextView createTimeText, TextView valueBadge) {
        // localFieldCount is forwarded to ViewDataBinding and sets how many observables the
        // subclass can register by local id.
        super(bindingComponent, root, localFieldCount);
        this.sendCommentButton = sendCommentButton;
        this.confirmDeleteButton = confirmDeleteButton;
        this.cancelDeleteButton = cancelDeleteButton;
        this.deletePostButton = deletePostButton;
        this.backButton = backButton;
        this.closeReportButton = closeReportButton;
        this.cancelReportButton = cancelReportButton;
        this.commentInput = commentInput;
        this.avatarOne = avatarOne;
        this.reportButton = reportButton;
        this.likeIcon = likeIcon;
        this.sexIcon = sexIcon;
        this.shareButton = shareButton;
        this.reportReasonContainer = reportReasonContainer;
        this.commentRecycler = commentRecycler;
        this.imageRecycler = imageRecycler;
        this.scrollView = scrollView;
        this.commentCountText = commentCountText;
        this.contentText = contentText;
        this.likeCountText = likeCountText;
        this.nicknameText = nicknameText;
        this.labelText = labelText;
        this.constellationText = constellationText;
        this.createTimeText = createTimeText;
    }

    /**
     * Each subclass defines what setting the model does, typically storing it, marking it dirty
     * and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);
}
