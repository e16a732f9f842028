/*
 * Binds a PostItemViewModel to a post card, writing its counts, dates, topic text, picture and two
 * visibilities into views, and routes clicks on five views to an OnCardActionListener. The
 * constructor creates five ClickItemListener objects, each carrying a source id, and all of them
 * call back into onItemClick, which switches on that id and passes the current detail model to the
 * action listener. dirtyFlags has three bits: 0x1 for the detail model being set or changed, 0x2
 * for the action listener and 0x4 for a full invalidation. executeBindings binds data on 0x5 and
 * attaches the click listeners only on 0x4.
 */
package app.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ClickItemListener;
import app.viewmodel.PostDetailViewModel2;
import app.viewmodel.PostItemViewModel;
import app.ui.callback.OnCardActionListener;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class NoteItemBinding extends CardDetailBinding implements ClickItemListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Maps four view ids to slots 11 to 14 of the 15-slot array; the constructor passes them
        // to the superclass as a RelativeLayout, a LinearLayout and two CircleImageViews.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.edit_note, 11);
        VIEW_IDS.put(R.id.layout_like, 12);
        VIEW_IDS.put(R.id.img_like, 13);
        VIEW_IDS.put(R.id.img_comment, 14);
    }


    /**
     * Each of these is a ClickItemListener carrying a source id that onItemClick
     * switches on.
     */
    @Nullable
    public final View.OnClickListener openPostClickListener;
    @Nullable
    public final View.OnClickListener editPostClickListener;
    @Nullable
    public final View.OnClickListener editPostButtonClickListener;
    @Nullable
    public final View.OnClickListener viewPictureClickListener;
    @Nullable
    public final View.OnClickListener deleteClickListener;
    public long dirtyFlags;


    public NoteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    public NoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingMap) {
        // 1 is the number of observable slots: only the detail model itself is registered, under
        // local id 0.
        super(bindingComponent, root, 1
                , (Button) bindingMap[8]
                , (Button) bindingMap[9]
                , (Button) bindingMap[10]
                , (CardView) bindingMap[4]
                , (RelativeLayout) bindingMap[11]
                , (CustomImageView) bindingMap[5]
                , (CircleImageView) bindingMap[14]
                , (CircleImageView) bindingMap[13]
                , (RelativeLayout) bindingMap[0]
                , (LinearLayout) bindingMap[12]
                , (TextView) bindingMap[7]
                , (TextView) bindingMap[1]
                , (TextView) bindingMap[6]
                , (TextView) bindingMap[3]
                , (TextView) bindingMap[2]);
        // Replaced by invalidateAll at the end of the constructor, which sets only 0x4.
        this.dirtyFlags = -1L;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // These numbers are source ids. Changing one here requires changing the matching case in
        // onItemClick.
        this.openPostClickListener = new ClickItemListener(this, 3);
        // Ids 1 and 5 both end in onEditPost; they differ only in the view that carries them,
        // container and thirdButton.
        this.editPostClickListener = new ClickItemListener(this, 1);
        this.editPostButtonClickListener = new ClickItemListener(this, 5);
        this.viewPictureClickListener = new ClickItemListener(this, 2);
        this.deleteClickListener = new ClickItemListener(this, 4);
        // Must follow creation of the listeners: the first pass runs with bit 0x4 and attaches
        // them, so an earlier pass would attach null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because both masks in executeBindings, 0x5 and 0x4, contain it,
            // so a full pass rebinds data and listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 takes the action listener and id 2 the detail model, the same ids each setter
        // passes to notifyPropertyChanged; other ids return false.
        if (1 == variableId) {
            setChartViewModel((OnCardActionListener) variable);
        } else if (2 == variableId) {
            setDetailViewModel((PostItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChartViewModel(@Nullable OnCardActionListener chartViewModel) {
        // Bit 0x2 appears in no mask of executeBindings, so a new action listener rewrites no
        // view; onItemClick reads this.chartViewModel at click time instead.
        this.chartViewModel = chartViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDetailViewModel(@Nullable PostItemViewModel detailViewModel) {
        // Registration comes first so the new model's change notifications arrive as onFieldChange
        // local id 0; a null model registers nothing.
        updateRegistration(0, detailViewModel);
        this.detailViewModel = detailViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((PostItemViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(PostItemViewModel detailViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; notifications with any other field id return
        // false and leave the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change during the pass sets a fresh bit
        // for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String detailViewModelLikeCount = null;
        int detailViewModelPictureVisibility = 0;
        java.lang.String detailViewModelGetTitle = null;
        int detailViewModelContentVisibility = 0;
        SpannableStringBuilder detailViewModelGetStyleContent = null;
        PostItemViewModel detailViewModel = this.detailViewModel;
        java.lang.Integer detailViewModelContentVisibilityGetValue = null;
        java.lang.String detailViewModelGetContentString = null;
        java.lang.Integer detailViewModelPictureVisibilityGetValue = null;
        java.lang.String detailViewModelGetCreatedAt = null;
        java.lang.String detailViewModelGetPicture = null;

        // Either the model bit 0x1 or the invalidate bit 0x4 triggers a full read. With a null
        // model every string stays null and safeUnbox turns both null visibilities into 0, which
        // is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (detailViewModel != null) {
                    // read detailViewModel.getLikeCount()
                    detailViewModelLikeCount = detailViewModel.getLikeCount();
                    // read detailViewModel.getPictureUrl()
                    detailViewModelGetPicture = detailViewModel.getPictureUrl();
                    // read detailViewModel.getPictureVisibility()
                    detailViewModelPictureVisibilityGetValue = detailViewModel.getPictureVisibility();
                    // read detailViewModel.getContentVisibility()
                    detailViewModelContentVisibilityGetValue = detailViewModel.getContentVisibility();
                    // read detailViewModel.getCommentCount()
                    detailViewModelGetContentString = detailViewModel.getCommentCount();
                    // read detailViewModel.getDay()
                    detailViewModelGetCreatedAt = detailViewModel.getDay();
                    // read detailViewModel.getMonthYear()
                    detailViewModelGetTitle = detailViewModel.getMonthYear();
                    // read detailViewModel.getTopicText()
                    detailViewModelGetStyleContent = detailViewModel.getTopicText();
                }


                detailViewModelPictureVisibility = ViewDataBinding.safeUnbox(detailViewModelPictureVisibilityGetValue);
                detailViewModelContentVisibility = ViewDataBinding.safeUnbox(detailViewModelContentVisibilityGetValue);
        }
        // Only on a full invalidation: the five listeners are final, so after the first pass they
        // never need reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstButton.setOnClickListener(this.openPostClickListener);
            this.secondButton.setOnClickListener(this.deleteClickListener);
            this.thirdButton.setOnClickListener(this.editPostButtonClickListener);
            this.iconImage.setOnClickListener(this.viewPictureClickListener);
            this.container.setOnClickListener(this.editPostClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The picture visibility goes to cardView, while the picture itself is loaded into
            // iconImage by PostDetailViewModel2.loadPicture from the getPictureUrl string.
            this.cardView.setVisibility(detailViewModelPictureVisibility);
            PostDetailViewModel2.loadPicture(this.iconImage, detailViewModelGetPicture);
            // Getter to view pairs: getCommentCount to titleText, getDay to subtitleText,
            // getLikeCount to valueText, getTopicText to unitText (whose visibility follows
            // getContentVisibility) and getMonthYear to timeText.
            TextViewBindingAdapter.setText(this.titleText, detailViewModelGetContentString);
            TextViewBindingAdapter.setText(this.subtitleText, detailViewModelGetCreatedAt);
            TextViewBindingAdapter.setText(this.valueText, detailViewModelLikeCount);
            TextViewBindingAdapter.setText(this.unitText, detailViewModelGetStyleContent);
            this.unitText.setVisibility(detailViewModelContentVisibility);
            TextViewBindingAdapter.setText(this.timeText, detailViewModelGetTitle);
        }
    }

    // dispatches clicks from the ClickItemListener instances by their source id
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        PostItemViewModel detailViewModel = this.detailViewModel;
        // chartViewModel != null
        boolean chartViewModelJavaLangObjectNull = false;
        OnCardActionListener chartViewModel = this.chartViewModel;


        // When no action listener is set every click is dropped; otherwise the detail model is
        // passed as read, which may be null.
        chartViewModelJavaLangObjectNull = (chartViewModel) != (null);
        if (chartViewModelJavaLangObjectNull) {




            // Ids match the constructor: 3 on firstButton opens, 4 on secondButton deletes, 5 on
            // thirdButton and 1 on container edit, 2 on iconImage views the picture. Any other id
            // does nothing.
            switch(sourceId) {
                case 3: {

                    chartViewModel.onOpenPost(view, detailViewModel);
                    break;
                }
                case 1: {

                    chartViewModel.onEditPost(view, detailViewModel);
                    break;
                }
                case 5: {

                    chartViewModel.onEditPost(view, detailViewModel);
                    break;
                }
                case 2: {

                    chartViewModel.onViewPicture(view, detailViewModel);
                    break;
                }
                case 4: {

                    chartViewModel.onDelete(view, detailViewModel);
                    break;
                }
            }
        }
    }
}
