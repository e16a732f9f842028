/*
 * Binds a post list item to a PostDetailViewModel2 held in weather and routes its taps to a
 * ViewGestureListener held in summary. When the view model is replaced or reports a whole-object
 * change, executeBindings reads all its display values at once. It then writes texts, drawables
 * and visibilities, and sends the two image URLs to the view model's static loaders. Six
 * ClickItemListener objects with ids 1 to 6 are built in the constructor and installed once. Each
 * calls back into onItemClick, which picks the listener method by id and reads both fields at
 * click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ClickItemListener;
import app.viewmodel.PostDetailViewModel2;
import app.ui.callback.ViewGestureListener;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class ItemYuzhouBinding extends MainBinding implements ClickItemListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression, img_comment and line, are placed in slots 16 and 17 so
     * mapBindings still collects them for the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout likeLayout;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): summary
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.img_comment, 16);
        sViewsWithIds.put(R.id.line, 17);
    }

    public ItemYuzhouBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 18 slots: 0 to 15 come from binding tags, 16 and 17 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ItemYuzhouBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observable slot, used for the view model registered in setWeather.
        super(bindingComponent, root, 1,
                (Button) bindings[15],
                (CardView) bindings[7],
                (CustomImageView) bindings[8],
                (CircleImageView) bindings[16],
                (CircleImageView) bindings[1],
                (CircleImageView) bindings[14],
                (CircleImageView) bindings[10],
                (CircleImageView) bindings[4],
                (CircleImageView) bindings[13],
                (RelativeLayout) bindings[0],
                (View) bindings[17],
                (TextView) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[11],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5]);
        // -1L is overwritten with 0x4 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.deleteButton.setTag(null);
        this.card.setTag(null);
        this.mainImage.setTag(null);
        this.avatarImage.setTag(null);
        this.reportButton.setTag(null);
        this.likeIcon.setTag(null);
        this.sexIcon.setTag(null);
        this.shareButton.setTag(null);
        this.itemRoot.setTag(null);
        // Slot 9 is the like layout, a LinearLayout. Slot 0, passed to super as itemRoot, is the
        // layout's root RelativeLayout.
        this.likeLayout = (LinearLayout) bindings[9];
        this.likeLayout.setTag(null);
        this.commentCountText.setTag(null);
        this.topicText.setTag(null);
        this.likeCountText.setTag(null);
        this.nicknameText.setTag(null);
        this.constellationText.setTag(null);
        this.createTimeText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback5 = new ClickItemListener(this, 5);
        this.mCallback3 = new ClickItemListener(this, 3);
        this.mCallback1 = new ClickItemListener(this, 1);
        this.mCallback6 = new ClickItemListener(this, 6);
        this.mCallback4 = new ClickItemListener(this, 4);
        this.mCallback2 = new ClickItemListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks checked by executeBindings, so a full invalidate installs the
            // click listeners and rewrites every view value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is summary and id 2 is the view model, the ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setSummary((ViewGestureListener) variable);
        } else if (2 == variableId) {
            setWeather((PostDetailViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeather(@Nullable PostDetailViewModel2 Weather) {
        // Registration in slot 0 replaces the previous view model's, so only the current one's
        // change callbacks mark bit 0x1.
        updateRegistration(0, Weather);
        this.weather = Weather;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable ViewGestureListener Summary) {
        this.summary = Summary;
        synchronized (this) {
            // Bit 0x2 matches neither mask in executeBindings; the listener is read inside
            // onItemClick at each click, so no view needs rewriting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((PostDetailViewModel2) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelField(PostDetailViewModel2 ViewModelField, int fieldId) {
        // Field id 0 is a whole-object change; any single-property id is ignored and returns
        // false, so such a change does not refresh the item.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass set new bits and
            // get a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLikeCountGet = null;
        java.lang.String viewModelConstellationGet = null;
        java.lang.String viewModelPictureUrlGet = null;
        int viewModelReportVisibilityInt = 0;
        java.lang.Integer viewModelContentVisibilityObjectInt = null;
        java.lang.String viewModelCommentCountGet = null;
        java.lang.String viewModelCreateTimeGet = null;
        java.lang.String viewModelNameGet = null;
        PostDetailViewModel2 viewModel = weather;
        int viewModelContentVisibilityInt = 0;
        java.lang.Integer viewModelDeleteVisibilityObjectInt = null;
        Drawable viewModelLikeDrawableGet = null;
        SpannableStringBuilder viewModelTopicTextGet = null;
        Drawable viewModelSexDrawable = null;
        int viewModelDeleteVisibilityInt = 0;
        java.lang.String viewModelAvatarUrlGet = null;
        java.lang.Integer viewModelPictureVisibilityObjectInt = null;
        java.lang.Integer viewModelReportVisibilityObjectInt = null;
        int viewModelPictureVisibilityInt = 0;

        // 0x5 is a new view model or a full invalidate. Example: setWeather(vm) sets 0x1, and 0x1
        // & 0x5 is nonzero while 0x1 & 0x4 is 0, so every value is rewritten but the click
        // listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null view model every value stays null, including the four boxed
            // visibilities.
            if (viewModel != null) {
                // read viewModel.likeCount
                viewModelLikeCountGet = viewModel.getLikeCount();
                viewModelSexDrawable = viewModel.getSexDrawable();
                viewModelPictureUrlGet = viewModel.getPictureUrl();
                viewModelConstellationGet = viewModel.getConstellation();
                // read viewModel.commentCount
                viewModelCommentCountGet = viewModel.getCommentCount();
                viewModelNameGet = viewModel.getName();
                // read viewModel.pictureVisibility
                viewModelPictureVisibilityObjectInt = viewModel.getPictureVisibility();
                viewModelCreateTimeGet = viewModel.getCreateTime();
                // read viewModel.deleteVisibility
                viewModelDeleteVisibilityObjectInt = viewModel.getDeleteVisibility();
                viewModelAvatarUrlGet = viewModel.getAvatarUrl();
                // read viewModel.reportVisibility
                viewModelReportVisibilityObjectInt = viewModel.getReportVisibility();
                // read viewModel.contentVisibility
                viewModelContentVisibilityObjectInt = viewModel.getContentVisibility();
                // read viewModel.likeDrawable
                viewModelLikeDrawableGet = viewModel.getLikeDrawable();
                // read viewModel.topicText
                viewModelTopicTextGet = viewModel.getTopicText();
            }
            // Unboxing after the null check turns a null visibility into 0, which setVisibility
            // treats as View.VISIBLE; with no view model, the delete and report buttons, the card
            // and the topic text are all shown.
            viewModelDeleteVisibilityInt = ViewDataBinding.safeUnbox(viewModelDeleteVisibilityObjectInt);
            viewModelContentVisibilityInt = ViewDataBinding.safeUnbox(viewModelContentVisibilityObjectInt);
            viewModelReportVisibilityInt = ViewDataBinding.safeUnbox(viewModelReportVisibilityObjectInt);
            viewModelPictureVisibilityInt = ViewDataBinding.safeUnbox(viewModelPictureVisibilityObjectInt);
        }
        // The click listeners depend on no variable, so they are set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteButton.setOnClickListener(mCallback6);
            this.mainImage.setOnClickListener(mCallback2);
            this.reportButton.setOnClickListener(mCallback5);
            this.shareButton.setOnClickListener(mCallback4);
            this.itemRoot.setOnClickListener(mCallback1);
            this.likeLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {


            this.deleteButton.setVisibility(viewModelDeleteVisibilityInt);

            // The card is shown or hidden by pictureVisibility; the picture itself is loaded
            // separately just below.
            this.card.setVisibility(viewModelPictureVisibilityInt);

            // The static loaders receive the image view and its URL, which is null when there is
            // no view model.
            PostDetailViewModel2.loadPicture(this.mainImage, viewModelPictureUrlGet);

            PostDetailViewModel2.loadAvatar(this.avatarImage, viewModelAvatarUrlGet);

            this.reportButton.setVisibility(viewModelReportVisibilityInt);

            // A null drawable, as when there is no view model, clears the icon.
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, viewModelLikeDrawableGet);
            ImageViewBindingAdapter.setImageDrawable(this.sexIcon, viewModelSexDrawable);
            TextViewBindingAdapter.setText(this.commentCountText, viewModelCommentCountGet);
            // The topic text is a SpannableStringBuilder passed as a CharSequence, so its spans
            // reach the view; contentVisibility then decides whether it shows.
            TextViewBindingAdapter.setText(this.topicText, viewModelTopicTextGet);

            this.topicText.setVisibility(viewModelContentVisibilityInt);
            TextViewBindingAdapter.setText(this.likeCountText, viewModelLikeCountGet);
            TextViewBindingAdapter.setText(this.nicknameText, viewModelNameGet);
            TextViewBindingAdapter.setText(this.constellationText, viewModelConstellationGet);
            TextViewBindingAdapter.setText(this.createTimeText, viewModelCreateTimeGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the ClickItemListener that fired. Each case does nothing
        // when summary is null and passes the view model even when it is null.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                ViewGestureListener summary1 = summary;
                PostDetailViewModel2 viewModel2 = weather;
                if (summary1 != null) {
                    summary1.onReport(callbackArg_0, viewModel2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ViewGestureListener summary1 = summary;
                PostDetailViewModel2 viewModel2 = weather;
                if (summary1 != null) {
                    summary1.onLike(callbackArg_0, viewModel2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ViewGestureListener summary1 = summary;
                PostDetailViewModel2 viewModel2 = weather;
                if (summary1 != null) {
                    summary1.onOpenPost(callbackArg_0, viewModel2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ViewGestureListener summary1 = summary;
                PostDetailViewModel2 viewModel2 = weather;
                if (summary1 != null) {
                    summary1.onDelete(callbackArg_0, viewModel2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ViewGestureListener summary1 = summary;
                PostDetailViewModel2 viewModel2 = weather;
                if (summary1 != null) {
                    summary1.onShare(callbackArg_0, viewModel2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ViewGestureListener summary1 = summary;
                PostDetailViewModel2 viewModel2 = weather;
                if (summary1 != null) {
                    summary1.onViewPicture(callbackArg_0, viewModel2);
                }
                break;
            }
            // Ids other than 1 to 6 are ignored.
            default:
                break;
        }
    }
}
