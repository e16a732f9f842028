/*
 * Connects the views of a post detail screen to the observable fields and event methods of a
 * PostDetailViewModel. A single long bitmask records what is stale: bits 0 to 13 each stand for
 * one observable field (the bit index equals the registration id), bit 14 (0x4000) for a new view
 * model and bit 15 (0x8000) for a full refresh. Field change callbacks and setViewModel only set
 * bits and ask for a rebind. executeBindings then takes and clears the mask under the lock, reads
 * the fields whose bits are set, re-registers observation on them and writes the values into the
 * views. Small cached wrapper objects forward view clicks and text edits to the current view
 * model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PostDetailViewModel;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.CustomScrollView;

/**
 * Holds the extra views that the base constructor does not take, the cached event wrappers and the
 * dirty mask; all reads and writes of the mask synchronize on this instance.
 */
public class CommentViewBinding extends CommentBindingBase {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, so mapBindings
     * can place them at indexes 23 to 35 after the tagged views at 0 to 22.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_INDEXES;
    static {
        // Built once per class load; together with the tagged views it fills the 36 slots the
        // public constructor asks mapBindings to allocate.
        SPARSE_VIEW_INDEXES = new SparseIntArray();
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.txt_title, 23);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.scroll, 24);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.layout, 25);
        SPARSE_VIEW_INDEXES.put(evvitra.cn.game.R.id.img_icon, 26);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.recycle_img, 27);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.img_comment, 28);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.line, 29);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.txt_no, 30);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.recycle_comment, 31);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.layout_edit, 32);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.layout_award, 33);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.img_coin, 34);
        SPARSE_VIEW_INDEXES.put(cn.teldero.xingyunweather.R.id.jubao_layout, 35);
    }
    // views
    @NonNull
    public final RelativeLayout mLayoutRoot;
    /**
     * The root, the two dialog containers, the progress bar and the like row are cast from the
     * bindings array in the three-argument constructor; all but the root are later updated by
     * executeBindings.
     */
    @NonNull
    public final RelativeLayout mLayoutDeleteDialog;
    @NonNull
    public final RelativeLayout mLayoutReportDialog;
    @NonNull
    public final ProgressBar mProgressBar;
    @NonNull
    public final LinearLayout mLayoutLike;
    /**
     * Event wrappers are created lazily on the first rebind that has a non-null view model and are
     * then reused, only their view model reference being replaced.
     */
    public CancelReportClickListener mCancelReportClickListener;
    public CloseReportDialogClickListener mCloseReportDialogClickListener;
    public ConfirmDeleteClickListener mConfirmDeleteClickListener;
    public SharePostClickListener mSharePostClickListener;
    public CloseDeleteDialogClickListener mCloseDeleteDialogClickListener;
    public DeletePostClickListener mDeletePostClickListener;
    public CommentTextChangedListener mCommentTextChangedListener;
    public SubmitReportClickListener mSubmitReportClickListener;
    public SendCommentClickListener mSendCommentClickListener;
    public BackClickListener mBackClickListener;
    public LikeClickListener mLikeClickListener;
    public ReportPostClickListener mReportPostClickListener;
    /**
     * Bit set of pending work; starts with every bit set, and the constructor's invalidateAll then
     * narrows it to 0x8000 so the first pass refreshes everything.
     */
    public long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the view tree once and return a 36-slot array, which the
     * three-argument constructor then casts into typed fields.
     */
    public CommentViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, SPARSE_VIEW_INDEXES));
    }

    @Override
    public void setViewModel(@Nullable PostDetailViewModel viewModel) {
        // Stored before the flag is raised so that a rebind triggered by the flag reads the new
        // instance.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4000 is part of every group mask in executeBindings (each contains 0xc000), so
            // a new view model forces every field to be re-read and every listener to be
            // re-pointed.
            mDirtyFlags |= 0x4000L;
        }
        // Id 2 is the same id that setVariable accepts for the view model, so observers of this
        // binding hear about the replacement.
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it now, so several changes in a row
        // collapse into one pass.
        super.requestRebind();
    }

    /**
     * Called when commentText (registration 4) fires; fieldId 0 means the whole value was
     * replaced, which is what ObservableField.set reports, and then bit 0x10 is set and true asks
     * for a rebind. Any other id is ignored.
     */
    public final boolean onField4Changed(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 3 is commentCount; on a whole-value change it sets bit 0x8 and requests a
     * rebind, otherwise returns false.
     */
    public final boolean onField3Changed(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 5 is content; on a whole-value change it sets bit 0x20 so the rich text is
     * re-read on the next pass.
     */
    public final boolean onField5Changed(ObservableField<SpannableStringBuilder> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the batched update: snapshot the mask, compute new values only for groups whose bits
     * are set, then push those values into views, again gated by the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a field change that arrives during the pass
        // sets fresh bits that stay pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand in for a missing view model or field; an int visibility of 0 equals
        // View.VISIBLE, so absent visibility data leaves views shown.
        int viewModelDeleteDialogVisibilityGetValue = 0;
        java.lang.String viewModelCommentTextGet = null;
        android.text.SpannableStringBuilder viewModelContentGet = null;
        java.lang.String viewModelCommentCountGet = null;
        // Read once into a local so the whole pass works with one instance even if setViewModel
        // runs meanwhile.
        PostDetailViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelSexIconGet = null;
        int viewModelReportDialogVisibilityGetValue = 0;
        android.graphics.drawable.Drawable viewModelLikeIconGet = null;
        int viewModelLoadingVisibilityGetValue = 0;
        java.lang.String viewModelConstellationGet = null;
        java.lang.String viewModelLikeCountGet = null;
        java.lang.String viewModelCreateTimeGet = null;
        java.lang.String viewModelNicknameGet = null;
        int viewModelDeleteVisibilityGetValue = 0;
        int viewModelReportVisibilityGetValue = 0;
        CancelReportClickListener viewModelCancelReportListener = null;
        CloseReportDialogClickListener viewModelCloseReportDialogListener = null;
        ConfirmDeleteClickListener viewModelOnConfirmDeleteClickListener = null;
        SharePostClickListener viewModelSharePostListener = null;
        CloseDeleteDialogClickListener viewModelCloseDeleteDialogListener = null;
        DeletePostClickListener viewModelOnDeletePostClickListener = null;
        CommentTextChangedListener viewModelOnCommentTextChangedListener = null;
        SubmitReportClickListener viewModelOnSubmitReportClickListener = null;
        SendCommentClickListener viewModelOnSendCommentClickListener = null;
        BackClickListener viewModelOnBackClickListener = null;
        LikeClickListener viewModelOnLikeClickListener = null;
        ReportPostClickListener viewModelOnReportPostClickListener = null;

        // 0xffff covers all sixteen bits, so this skips the read phase only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Wrappers are refreshed only when the view model changed or everything was
            // invalidated; with a null view model the locals stay null and the views below get
            // their listeners removed.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                // listeners are cached and rebound to the current view model
                if (mCancelReportClickListener == null) {
                    mCancelReportClickListener = new CancelReportClickListener();
                }
                // setValue stores the view model in the cached wrapper and hands the same wrapper
                // back, so the view keeps an identical listener object across rebinds.
                viewModelCancelReportListener = mCancelReportClickListener.setValue(viewModel);
                if (mCloseReportDialogClickListener == null) {
                    mCloseReportDialogClickListener = new CloseReportDialogClickListener();
                }
                viewModelCloseReportDialogListener = mCloseReportDialogClickListener.setValue(viewModel);
                if (mConfirmDeleteClickListener == null) {
                    mConfirmDeleteClickListener = new ConfirmDeleteClickListener();
                }
                viewModelOnConfirmDeleteClickListener = mConfirmDeleteClickListener.setValue(viewModel);
                if (mSharePostClickListener == null) {
                    mSharePostClickListener = new SharePostClickListener();
                }
                viewModelSharePostListener = mSharePostClickListener.setValue(viewModel);
                if (mCloseDeleteDialogClickListener == null) {
                    mCloseDeleteDialogClickListener = new CloseDeleteDialogClickListener();
                }
                viewModelCloseDeleteDialogListener = mCloseDeleteDialogClickListener.setValue(viewModel);
                if (mDeletePostClickListener == null) {
                    mDeletePostClickListener = new DeletePostClickListener();
                }
                viewModelOnDeletePostClickListener = mDeletePostClickListener.setValue(viewModel);
                if (mCommentTextChangedListener == null) {
                    mCommentTextChangedListener = new CommentTextChangedListener();
                }
                viewModelOnCommentTextChangedListener = mCommentTextChangedListener.setValue(viewModel);
                if (mSubmitReportClickListener == null) {
                    mSubmitReportClickListener = new SubmitReportClickListener();
                }
                viewModelOnSubmitReportClickListener = mSubmitReportClickListener.setValue(viewModel);
                if (mSendCommentClickListener == null) {
                    mSendCommentClickListener = new SendCommentClickListener();
                }
                viewModelOnSendCommentClickListener = mSendCommentClickListener.setValue(viewModel);
                if (mBackClickListener == null) {
                    mBackClickListener = new BackClickListener();
                }
                viewModelOnBackClickListener = mBackClickListener.setValue(viewModel);
                if (mLikeClickListener == null) {
                    mLikeClickListener = new LikeClickListener();
                }
                viewModelOnLikeClickListener = mLikeClickListener.setValue(viewModel);
                if (mReportPostClickListener == null) {
                    mReportPostClickListener = new ReportPostClickListener();
                }
                viewModelOnReportPostClickListener = mReportPostClickListener.setValue(viewModel);
            }
            // 0xc001 is 0x8000 plus 0x4000 plus 0x1, so this group runs on a full refresh, a new
            // view model, or a change in deleteDialogVisibility.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<Integer> viewModelDeleteDialogVisibility = null;
                if (viewModel != null) {
                    // read viewModel.deleteDialogVisibility
                    viewModelDeleteDialogVisibility = viewModel.deleteDialogVisibility;
                }
                // Points registration 0 at the current field, dropping observation of any previous
                // field; passing null just stops observing, so a later view model swap cannot
                // leave stale callbacks.
                updateRegistration(0, viewModelDeleteDialogVisibility);
                // safeUnbox turns a null Integer into 0, so a missing field or unset value yields
                // 0, which is View.VISIBLE.
                viewModelDeleteDialogVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelDeleteDialogVisibility != null ? viewModelDeleteDialogVisibility.get() : null);
            }
            // 0xc002 adds loadingVisibility (bit 0x2) to the view model and refresh bits; the
            // result drives the progress bar.
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<Integer> viewModelLoadingVisibility = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.loadingVisibility;
                }
                updateRegistration(1, viewModelLoadingVisibility);
                viewModelLoadingVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.get() : null);
            }
            // 0xc004 covers likeIcon; a null field or value leaves the drawable null, which clears
            // the image.
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<Drawable> viewModelLikeIcon = null;
                if (viewModel != null) {
                    // read viewModel.likeIcon
                    viewModelLikeIcon = viewModel.likeIcon;
                }
                updateRegistration(2, viewModelLikeIcon);
                // Drawable and String fields are not unboxed, so a missing value stays null and is
                // passed to the view as null.
                if (viewModelLikeIcon != null) {
                    viewModelLikeIconGet = viewModelLikeIcon.get();
                }
            }
            // 0xc008 covers commentCount, shown as text in the comment counter.
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> viewModelCommentCount = null;
                if (viewModel != null) {
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.commentCount;
                }
                updateRegistration(3, viewModelCommentCount);
                if (viewModelCommentCount != null) {
                    viewModelCommentCountGet = viewModelCommentCount.get();
                }
            }
            // 0xc010 covers commentText, the content of the comment input box.
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<String> viewModelCommentText = null;
                if (viewModel != null) {
                    // read viewModel.commentText
                    viewModelCommentText = viewModel.commentText;
                }
                updateRegistration(4, viewModelCommentText);
                if (viewModelCommentText != null) {
                    viewModelCommentTextGet = viewModelCommentText.get();
                }
            }
            // 0xc020 covers content, kept as a SpannableStringBuilder so styled spans reach the
            // text view intact.
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<SpannableStringBuilder> viewModelContent = null;
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(5, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
            // 0xc040 covers likeCount.
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableField<String> viewModelLikeCount = null;
                if (viewModel != null) {
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.likeCount;
                }
                updateRegistration(6, viewModelLikeCount);
                if (viewModelLikeCount != null) {
                    viewModelLikeCountGet = viewModelLikeCount.get();
                }
            }
            // 0xc080 covers sexIcon, shown in its own image view.
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<Drawable> viewModelSexIcon = null;
                if (viewModel != null) {
                    // read viewModel.sexIcon
                    viewModelSexIcon = viewModel.sexIcon;
                }
                updateRegistration(7, viewModelSexIcon);
                if (viewModelSexIcon != null) {
                    viewModelSexIconGet = viewModelSexIcon.get();
                }
            }
            // 0xc100 covers createTime.
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> viewModelCreateTime = null;
                if (viewModel != null) {
                    // read viewModel.createTime
                    viewModelCreateTime = viewModel.createTime;
                }
                updateRegistration(8, viewModelCreateTime);
                if (viewModelCreateTime != null) {
                    viewModelCreateTimeGet = viewModelCreateTime.get();
                }
            }
            // 0xc200 covers constellation.
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<String> viewModelConstellation = null;
                if (viewModel != null) {
                    // read viewModel.constellation
                    viewModelConstellation = viewModel.constellation;
                }
                updateRegistration(9, viewModelConstellation);
                if (viewModelConstellation != null) {
                    viewModelConstellationGet = viewModelConstellation.get();
                }
            }
            // 0xc400 covers deleteVisibility, which shows or hides the delete button.
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<Integer> viewModelDeleteVisibility = null;
                if (viewModel != null) {
                    // read viewModel.deleteVisibility
                    viewModelDeleteVisibility = viewModel.deleteVisibility;
                }
                updateRegistration(10, viewModelDeleteVisibility);
                viewModelDeleteVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelDeleteVisibility != null ? viewModelDeleteVisibility.get() : null);
            }
            // 0xc800 covers reportDialogVisibility for the report dialog container.
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<Integer> viewModelReportDialogVisibility = null;
                if (viewModel != null) {
                    // read viewModel.reportDialogVisibility
                    viewModelReportDialogVisibility = viewModel.reportDialogVisibility;
                }
                updateRegistration(11, viewModelReportDialogVisibility);
                viewModelReportDialogVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelReportDialogVisibility != null ? viewModelReportDialogVisibility.get() : null);
            }
            // 0xd000 is 0x8000 plus 0x4000 plus 0x1000, so reportVisibility is re-read when
            // registration 12 fires or on the shared refresh bits.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<Integer> viewModelReportVisibility = null;
                if (viewModel != null) {
                    // read viewModel.reportVisibility
                    viewModelReportVisibility = viewModel.reportVisibility;
                }
                updateRegistration(12, viewModelReportVisibility);
                viewModelReportVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelReportVisibility != null ? viewModelReportVisibility.get() : null);
            }
            // 0xe000 is 0x8000 plus 0x4000 plus 0x2000, pairing nickname with registration 13.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableField<String> viewModelNickname = null;
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                updateRegistration(13, viewModelNickname);
                if (viewModelNickname != null) {
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
        }
        // Wiring depends only on the view model bits, since a field change never replaces a
        // wrapper; null listeners here detach every handler when no view model is set.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.sendCommentButton.setOnClickListener(viewModelOnSendCommentClickListener);
            this.closeReportButton.setOnClickListener(viewModelCloseReportDialogListener);
            this.backButton.setOnClickListener(viewModelOnBackClickListener);
            this.deletePostButton.setOnClickListener(viewModelOnDeletePostClickListener);
            this.cancelDeleteButton.setOnClickListener(viewModelCloseDeleteDialogListener);
            this.cancelReportButton.setOnClickListener(viewModelCancelReportListener);
            this.confirmDeleteButton.setOnClickListener(viewModelOnConfirmDeleteClickListener);
            // Only the on-change slot is filled, so edits in the comment box call
            // onCommentTextChanged with the text, start, before and count values, while before and
            // after callbacks stay unset.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, viewModelOnCommentTextChangedListener, null, null);
            this.reportButton.setOnClickListener(viewModelOnReportPostClickListener);
            this.shareButton.setOnClickListener(viewModelSharePostListener);
            // Taps on the report dialog container itself are sent to onSubmitReportClick.
            this.mLayoutReportDialog.setOnClickListener(viewModelOnSubmitReportClickListener);
            this.mLayoutLike.setOnClickListener(viewModelOnLikeClickListener);
        }
        // Each view write below uses the same mask as its read above, so it never applies a
        // default that was not just computed.
        if ((dirtyFlags & 0xc400L) != 0) {
            this.deletePostButton.setVisibility(viewModelDeleteVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, which avoids resetting the cursor while the user types and the view model
            // echoes the same string back.
            TextViewBindingAdapter.setText(this.commentInput, viewModelCommentTextGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.reportButton.setVisibility(viewModelReportVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // Likes and gender icons go through ImageViewBindingAdapter so a null drawable simply
            // clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, viewModelLikeIconGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.sexIcon, viewModelSexIconGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // The int from deleteDialogVisibility is passed straight to setVisibility, so the
            // field must hold View.VISIBLE, INVISIBLE or GONE.
            this.mLayoutDeleteDialog.setVisibility(viewModelDeleteDialogVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.mLayoutReportDialog.setVisibility(viewModelReportDialogVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // The progress bar follows loadingVisibility with the same int rule.
            this.mProgressBar.setVisibility(viewModelLoadingVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.commentCountText, viewModelCommentCountGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // Passing the spannable keeps its spans; setText compares it with the current text
            // first, as for the plain strings.
            TextViewBindingAdapter.setText(this.contentText, viewModelContentGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.likeCountText, viewModelLikeCountGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // Nickname and the remaining text fields copy their strings into their text views, a
            // null value clearing the view.
            TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.constellationText, viewModelConstellationGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.createTimeText, viewModelCreateTimeGet);
        }
    }

    /**
     * True when any bit is set, including bits raised after the last pass started.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask with only 0x8000 because every group mask includes that bit, so this alone
     * forces a complete re-read and re-wire.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Routes a change callback by registration id to the handler that sets the matching bit; the
     * casts rely on each id having been registered with the field type named here, and unknown ids
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onField1Changed((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onField2Changed((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onField3Changed((ObservableField<String>) object, fieldId);
            case 4 :
                return onField4Changed((ObservableField<String>) object, fieldId);
            case 5 :
                return onField5Changed((ObservableField<SpannableStringBuilder>) object, fieldId);
            case 6 :
                return onField6Changed((ObservableField<String>) object, fieldId);
            case 7 :
                return onField7Changed((ObservableField<Drawable>) object, fieldId);
            case 8 :
                return onField8Changed((ObservableField<String>) object, fieldId);
            case 9 :
                return onField9Changed((ObservableField<String>) object, fieldId);
            case 10 :
                return onField10Changed((ObservableField<Integer>) object, fieldId);
            case 11 :
                return onField11Changed((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onField12Changed((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onField13Changed((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Lets generic code set variables by id; returns false for ids this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the view model variable, the only one this layout has.
        if (2 == variableId) {
                setViewModel((app.viewmodel.PostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration 0 is deleteDialogVisibility; a whole-value change sets bit 0x1 and requests a
     * rebind.
     */
    public final boolean onField0Changed(ObservableField<Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 1 is loadingVisibility, bit 0x2.
     */
    public final boolean onField1Changed(ObservableField<Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 2 is likeIcon, bit 0x4.
     */
    public final boolean onField2Changed(ObservableField<Drawable> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 6 is likeCount, bit 0x40.
     */
    public final boolean onField6Changed(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 7 is sexIcon, bit 0x80.
     */
    public final boolean onField7Changed(ObservableField<Drawable> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 8 is createTime, bit 0x100.
     */
    public final boolean onField8Changed(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 9 is constellation, bit 0x200.
     */
    public final boolean onField9Changed(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 10 is deleteVisibility, bit 0x400.
     */
    public final boolean onField10Changed(ObservableField<Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 11 is reportDialogVisibility, bit 0x800.
     */
    public final boolean onField11Changed(ObservableField<Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 12 is reportVisibility, bit 0x1000.
     */
    public final boolean onField12Changed(ObservableField<Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 13 is nickname, bit 0x2000, the last of the fourteen field bits.
     */
    public final boolean onField13Changed(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Casts each slot of the mapped array to its view type and hands them to the base constructor
     * in the order it expects; an index that does not match the layout fails here with a
     * ClassCastException.
     */
    public CommentViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable registrations, ids 0 to 13, the binding must track.
        super(bindingComponent, root, 14
            , (ImageButton) bindings[1]
            , (Button) bindings[20]
            , (Button) bindings[21]
            , (Button) bindings[13]
            , (Button) bindings[18]
            , (Button) bindings[15]
            , (Button) bindings[17]
            , (EditText) bindings[14]
            , (CustomImageView) bindings[34]
            , (CircleImageView) bindings[28]
            , (CircleImageView) bindings[26]
            , (CircleImageView) bindings[12]
            , (CircleImageView) bindings[8]
            , (CircleImageView) bindings[4]
            , (CircleImageView) bindings[11]
            , (LinearLayout) bindings[35]
            , (RelativeLayout) bindings[25]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[32]
            , (View) bindings[29]
            , (RecyclerView) bindings[31]
            , (RecyclerView) bindings[27]
            , (CustomScrollView) bindings[24]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[30]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[23]
            );
        // Clears the binding tags that the layout put on these views so they are not mistaken for
        // binding markers later.
        this.sendCommentButton.setTag(null);
        this.closeReportButton.setTag(null);
        this.backButton.setTag(null);
        this.deletePostButton.setTag(null);
        this.cancelDeleteButton.setTag(null);
        this.cancelReportButton.setTag(null);
        this.confirmDeleteButton.setTag(null);
        this.commentInput.setTag(null);
        this.reportButton.setTag(null);
        this.likeIcon.setTag(null);
        this.sexIcon.setTag(null);
        this.shareButton.setTag(null);
        // Views not passed to the base constructor are stored here and have their tags cleared the
        // same way.
        this.mLayoutRoot = (RelativeLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mLayoutDeleteDialog = (RelativeLayout) bindings[16];
        this.mLayoutDeleteDialog.setTag(null);
        this.mLayoutReportDialog = (RelativeLayout) bindings[19];
        this.mLayoutReportDialog.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[22];
        this.mProgressBar.setTag(null);
        this.mLayoutLike = (LinearLayout) bindings[7];
        this.mLayoutLike.setTag(null);
        this.commentCountText.setTag(null);
        this.contentText.setTag(null);
        this.likeCountText.setTag(null);
        this.nicknameText.setTag(null);
        this.constellationText.setTag(null);
        this.createTimeText.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Must come last, after every field is assigned, because the first executeBindings pass
        // touches all of them.
        invalidateAll();
    }
    /**
     * Each wrapper forwards one view event to one view model method.
     */
    public static class ReportPostClickListener implements android.view.View.OnClickListener{
        /**
         * Replaced on every rebind that has a view model; onClick reads it without a null check,
         * which holds because executeBindings only attaches the wrapper while the view model is
         * non-null.
         */
        public PostDetailViewModel viewModel;
        public ReportPostClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model so the caller would set no listener rather than
            // one that fails on click.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed on unchanged to onReportPostClick.
            this.viewModel.onReportPostClick(arg0); 
        }
    }
    public static class LikeClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public LikeClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Taps on the like row go to onLikeClick.
            this.viewModel.onLikeClick(arg0); 
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public BackClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The back button's taps go to onBackClick.
            this.viewModel.onBackClick(arg0); 
        }
    }
    public static class SendCommentClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public SendCommentClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The send button's taps go to onSendCommentClick, which reads the comment text from
            // the view model.
            this.viewModel.onSendCommentClick(arg0); 
        }
    }
    public static class SubmitReportClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public SubmitReportClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSubmitReportClick(arg0); 
        }
    }
    /**
     * Implements the data binding text-changed callback instead of a click listener, so it is
     * attached through setTextWatcher.
     */
    public static class CommentTextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        public PostDetailViewModel viewModel;
        public CommentTextChangedListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // All four TextWatcher values (text, start, before, count) reach the view model
            // unchanged.
            this.viewModel.onCommentTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    public static class DeletePostClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public DeletePostClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The delete button's taps go to onDeletePostClick.
            this.viewModel.onDeletePostClick(arg0); 
        }
    }
    public static class CloseDeleteDialogClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public CloseDeleteDialogClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The cancel button of the delete dialog calls closeDeleteDialog.
            this.viewModel.closeDeleteDialog(arg0); 
        }
    }
    public static class SharePostClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public SharePostClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The share button calls sharePost.
            this.viewModel.sharePost(arg0); 
        }
    }
    public static class ConfirmDeleteClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public ConfirmDeleteClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The confirm button of the delete dialog calls onConfirmDeleteClick.
            this.viewModel.onConfirmDeleteClick(arg0); 
        }
    }
    public static class CloseReportDialogClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public CloseReportDialogClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The close button of the report dialog calls closeReportDialog.
            this.viewModel.closeReportDialog(arg0); 
        }
    }
    public static class CancelReportClickListener implements android.view.View.OnClickListener{
        public PostDetailViewModel viewModel;
        public CancelReportClickListener setValue(PostDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The cancel button of the report dialog calls cancelReport.
            this.viewModel.cancelReport(arg0); 
        }
    }
}
