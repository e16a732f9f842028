/*
 * Keeps the views of one inflated layout in step with a view model, and sends the layout's clicks
 * and text edits back to that view model. The synced data is four texts, an editable content text,
 * an icon and four visibility values, all held in observable fields. A field change or a new view
 * model only sets bits in mDirtyFlags under the binding's lock and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the matching fields and updates
 * only the matching views. Listener objects are made once, kept in fields, and pointed at
 * whichever view model is current, so a view model swap never allocates new listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewmodel.AwardViewModel;

/**
 * Each of observable slots 0 to 9 owns one dirty bit, 1 shifted left by the slot number: 0x1
 * subtitle, 0x2 title, 0x4 progressVisibility, 0x8 topicListVisibility, 0x10 heading, 0x20
 * subheading, 0x40 coinVisibility, 0x80 topicIcon, 0x100 contentText, 0x200 cancelVisibility. Bit
 * 0x400 means a new view model was set, and 0x800 means a full rebind. Every update mask in
 * executeBindings is one slot bit plus 0xc00.
 */
public class AwardBindingImpl extends MainScreenBinding  {

    /**
     * Null because this layout pulls in no included sub-layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to a fixed index in the 52-entry bindings array, here 35 to 51. The
     * constructor then reads the views back by those same indices.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: txt_title is put at 35, and bindings[35] is the last TextView passed to the
        // super constructor. If an index here changes, the matching cast in the constructor must
        // change with it, or the wrong view is cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.txt_title, 35);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img_bg, 36);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.layout_info, 37);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.txt_limit, 38);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.layout_pic, 39);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img1, 40);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img2, 41);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img3, 42);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img4, 43);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img5, 44);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img6, 45);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img7, 46);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img8, 47);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img9, 48);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.recycler_view, 49);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.layout_award, 50);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.img_coin, 51);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Index 10 of the bindings array. It shows viewModel.title (bit 0x2), while titleText shows
     * heading (bit 0x10), so the two names should not be mixed up when adding bindings.
     */
    @NonNull
    public final android.widget.TextView titleLabel;
    /**
     * Index 29. Its visibility follows coinVisibility (bit 0x40), and its clicks go to the same
     * listener as topicListLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout coinLayout;
    /**
     * Index 3. Only a click listener is bound here, so it changes only when the view model changes
     * (bits 0xc00).
     */
    @NonNull
    public final android.widget.RelativeLayout actionLayout;
    /**
     * Index 31. Its visibility follows topicListVisibility (bit 0x8).
     */
    @NonNull
    public final android.widget.RelativeLayout topicListLayout;
    /**
     * Index 34. Its visibility follows progressVisibility (bit 0x4). A null value unboxes to 0,
     * which shows the bar.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Index 5. Its text follows subheading (bit 0x20).
     */
    @NonNull
    public final android.widget.TextView subheadingLabel;
    // listeners
    public AddPictureImageClickListener mAddPictureImageClickListener;
    /**
     * The listener fields start null. The first binding pass with a non-null view model creates
     * each one, and later passes only call setValue on them again.
     */
    public AddPictureClickListener mAddPictureClickListener;
    public NavForwardClickListener mNavForwardClickListener;
    public ContentTextWatcher mContentTextWatcher;
    public NumberedButtonClickListener mNumberedButtonClickListener;
    public ActionLayoutClickListener mActionLayoutClickListener;
    public NumberedLayoutClickListener mNumberedLayoutClickListener;
    public NavBackClickListener mNavBackClickListener;
    public BadgeLayoutClickListener mBadgeLayoutClickListener;
    public ConfirmClickListener mConfirmClickListener;
    public CancelClickListener mCancelClickListener;

    /**
     * Fills a 52-entry array from the view tree first, with entries 0 to 51 matching the casts
     * below, and then hands it to the array constructor.
     */
    public AwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 given to super is the count of observable slots; it must match cases 0 to 9 in
     * onFieldChange and the updateRegistration indices. Each bindings entry is cast to the view
     * type the super constructor expects, so a layout change that alters a view's type or index
     * breaks here at construction.
     */
    public AwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[32]
            , (android.widget.EditText) bindings[9]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[40]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[41]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[42]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[43]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[44]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[45]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[46]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[47]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[48]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[36]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[7]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[51]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            );
        // Tags on views that need no number are cleared to null, so none of them carries a
        // leftover tag value.
        this.navigateBackButton.setTag(null);
        this.publishButton.setTag(null);
        // The nine delete buttons get tags "1" to "9". All nine share one click listener that
        // receives only the clicked view, so the tag is what marks which button was pressed.
        this.deletePictureButton1.setTag("1");
        this.deletePictureButton2.setTag("2");
        this.deletePictureButton3.setTag("3");
        this.deletePictureButton4.setTag("4");
        this.deletePictureButton5.setTag("5");
        this.deletePictureButton6.setTag("6");
        this.deletePictureButton7.setTag("7");
        this.deletePictureButton8.setTag("8");
        this.deletePictureButton9.setTag("9");
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.addPictureButton.setTag(null);
        this.descriptionInput.setTag(null);
        this.pictureImage9.setTag(null);
        this.imageView11.setTag(null);
        // The nine picture layouts get the same "1" to "9" tags for the same reason: they all
        // share the one numbered-layout listener.
        this.pictureLayout1.setTag("1");
        this.pictureLayout2.setTag("2");
        this.pictureLayout3.setTag("3");
        this.pictureLayout4.setTag("4");
        this.pictureLayout5.setTag("5");
        this.pictureLayout6.setTag("6");
        this.pictureLayout7.setTag("7");
        this.pictureLayout8.setTag("8");
        this.pictureLayout9.setTag("9");
        // Views kept only by this class are read from their own indices: 0, 10, 29, 3, 31, 34 and
        // 5. Each tag is cleared right after its cast.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[10];
        this.titleLabel.setTag(null);
        this.coinLayout = (android.widget.RelativeLayout) bindings[29];
        this.coinLayout.setTag(null);
        this.actionLayout = (android.widget.RelativeLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.topicListLayout = (android.widget.RelativeLayout) bindings[31];
        this.topicListLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[34];
        this.progressBar.setTag(null);
        this.subheadingLabel = (android.widget.TextView) bindings[5];
        this.subheadingLabel.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // The root is tagged before the first rebind is requested, so the binding can later be
        // found again from the root view.
        setRootTag(root);
        // Sets bit 0x800 and schedules the first pass, so every view gets its first value and
        // every observable gets registered. Until then the views show only what the layout itself
        // set.
        invalidateAll();
    }

    /**
     * The bits are replaced rather than OR-ed because 0x800 is in every mask in executeBindings,
     * so any bits set earlier are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set. Only this binding's own flags are
     * checked, since it owns no nested bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so a caller can tell that this layout
     * has no such variable. The value is then ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the view model variable
        if (2 == variableId) {
            // The cast throws ClassCastException if the caller passes an object of another type
            // for id 2.
            setViewModel((app.viewmodel.AwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x400 makes every block in executeBindings run. The next pass therefore re-reads
     * all ten fields from the new view model, moves each observable registration over to it, and
     * repoints every listener.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel.AwardViewModel ViewModel) {
        // Written outside the lock. executeBindings reads this field once into a local, so one
        // pass always uses a single view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells outside observers of this binding that variable 2 changed, before the rebind that
        // updates the views runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration and picks the handler. An unknown slot returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTopicListVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelHeading((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubheading((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCoinVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelTopicIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelContentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCancelVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0. Only fieldId 0 marks bit 0x1, so subtitleText is reset on the next pass; any other
     * fieldId returns false and leaves the flags alone.
     */
    public final boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks bit 0x2, which refreshes titleLabel, not titleText.
     */
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 marks bit 0x4, which refreshes progressBar visibility.
     */
    public final boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3. It marks bit 0x8, which drives topicListLayout visibility.
     */
    public final boolean onChangeViewModelTopicListVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTopicListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 marks bit 0x10. The heading text goes into titleText.
     */
    public final boolean onChangeViewModelHeading(androidx.databinding.ObservableField<java.lang.String> ViewModelHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 marks bit 0x20, which refreshes subheadingLabel.
     */
    public final boolean onChangeViewModelSubheading(androidx.databinding.ObservableField<java.lang.String> ViewModelSubheading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 marks bit 0x40, which refreshes coinLayout visibility.
     */
    public final boolean onChangeViewModelCoinVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCoinVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7. It marks bit 0x80, which drives the topicIcon drawable.
     */
    public final boolean onChangeViewModelTopicIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTopicIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8. It marks bit 0x100, which drives the descriptionInput text.
     */
    public final boolean onChangeViewModelContentText(androidx.databinding.ObservableField<java.lang.String> ViewModelContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 marks bit 0x200, which refreshes cancelButton visibility.
     */
    public final boolean onChangeViewModelCancelVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCancelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a single pass that updates the views, and registers observables, only for the bits set
     * since the last pass. It first reads the new values into locals, then writes them to views in
     * a second group of checks that use the same masks.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed together under the lock. A field change that arrives
        // during the pass sets a fresh bit and triggers another pass, instead of being cleared
        // unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null or 0. With no view model, text views get null, visibility views
        // get 0 and listeners are removed.
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelContentTextGet = null;
        java.lang.Integer viewModelProgressVisibilityGet = null;
        int viewModelProgressVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.Integer viewModelTopicListVisibilityGet = null;
        int viewModelTopicListVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeading = null;
        java.lang.Integer viewModelCoinVisibilityGet = null;
        int viewModelCoinVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubheading = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgressVisibility = null;
        java.lang.Integer viewModelCancelVisibilityGet = null;
        int viewModelCancelVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTopicListVisibility = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCoinVisibility = null;
        java.lang.String viewModelHeadingGet = null;
        java.lang.String viewModelSubheadingGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTopicIcon = null;
        // Read once, so a setViewModel call during this pass cannot mix two view models in one
        // update.
        AwardViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCancelVisibility = null;
        AddPictureImageClickListener viewModelAddPictureImageClickListener = null;
        AddPictureClickListener viewModelAddPictureClickListener = null;
        android.graphics.drawable.Drawable viewModelTopicIconGet = null;
        NavForwardClickListener viewModelNavForwardClickListener = null;
        ContentTextWatcher viewModelContentTextWatcher = null;
        NumberedButtonClickListener viewModelNumberedButtonClickListener = null;
        ActionLayoutClickListener viewModelActionLayoutClickListener = null;
        NumberedLayoutClickListener viewModelNumberedLayoutClickListener = null;
        NavBackClickListener viewModelNavBackClickListener = null;
        BadgeLayoutClickListener viewModelBadgeLayoutClickListener = null;
        ConfirmClickListener viewModelConfirmClickListener = null;
        CancelClickListener viewModelCancelClickListener = null;

        // 0xfff covers all twelve bits. If none is set, no value is read, and every write below is
        // skipped too, because each write mask lies inside 0xfff.
        if ((dirtyFlags & 0xfffL) != 0) {

                // Listeners are retargeted only when the view model changed or a full rebind was
                // asked for. If the view model is null this is skipped, the listener locals stay
                // null, and the block at 533 removes the listeners from every view.
                if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                    // reuse cached listeners, pointed at the current view model
                    viewModelAddPictureImageClickListener = (((mAddPictureImageClickListener == null) ? (mAddPictureImageClickListener = new AddPictureImageClickListener()) : mAddPictureImageClickListener).setValue(viewModel));
                    // Each stub is created on first use and then kept. Each setValue call returns
                    // the same stub, because the view model was checked for null above.
                    viewModelAddPictureClickListener = (((mAddPictureClickListener == null) ? (mAddPictureClickListener = new AddPictureClickListener()) : mAddPictureClickListener).setValue(viewModel));
                    viewModelNavForwardClickListener = (((mNavForwardClickListener == null) ? (mNavForwardClickListener = new NavForwardClickListener()) : mNavForwardClickListener).setValue(viewModel));
                    viewModelContentTextWatcher = (((mContentTextWatcher == null) ? (mContentTextWatcher = new ContentTextWatcher()) : mContentTextWatcher).setValue(viewModel));
                    viewModelNumberedButtonClickListener = (((mNumberedButtonClickListener == null) ? (mNumberedButtonClickListener = new NumberedButtonClickListener()) : mNumberedButtonClickListener).setValue(viewModel));
                    viewModelActionLayoutClickListener = (((mActionLayoutClickListener == null) ? (mActionLayoutClickListener = new ActionLayoutClickListener()) : mActionLayoutClickListener).setValue(viewModel));
                    viewModelNumberedLayoutClickListener = (((mNumberedLayoutClickListener == null) ? (mNumberedLayoutClickListener = new NumberedLayoutClickListener()) : mNumberedLayoutClickListener).setValue(viewModel));
                    viewModelNavBackClickListener = (((mNavBackClickListener == null) ? (mNavBackClickListener = new NavBackClickListener()) : mNavBackClickListener).setValue(viewModel));
                    viewModelBadgeLayoutClickListener = (((mBadgeLayoutClickListener == null) ? (mBadgeLayoutClickListener = new BadgeLayoutClickListener()) : mBadgeLayoutClickListener).setValue(viewModel));
                    viewModelConfirmClickListener = (((mConfirmClickListener == null) ? (mConfirmClickListener = new ConfirmClickListener()) : mConfirmClickListener).setValue(viewModel));
                    viewModelCancelClickListener = (((mCancelClickListener == null) ? (mCancelClickListener = new CancelClickListener()) : mCancelClickListener).setValue(viewModel));
                }
            // Example: a subtitle change sets only 0x1. Then 0x1 & 0xc01 is nonzero, while every
            // other mask gives zero, so only this read and the subtitleText write run.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                // Registers this binding on the current subtitle observable in slot 0, which
                // replaces any earlier one. Passing null drops the registration, for example when
                // the view model is null.
                updateRegistration(0, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // A null Integer from the field, or a null field, unboxes to 0 through safeUnbox. Zero
            // is View.VISIBLE, so a missing value shows the bar.
            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                updateRegistration(2, viewModelProgressVisibility);

                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.get())
                    viewModelProgressVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGet);
            }
            // The same read, register and unbox steps run for slot 3. The result is applied to
            // topicListLayout further down.
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topicListVisibility
                    viewModelTopicListVisibility = viewModel.topicListVisibility;
                }
                updateRegistration(3, viewModelTopicListVisibility);

                if (viewModelTopicListVisibility != null) {
                    // read viewModel.topicListVisibility.get()
                    viewModelTopicListVisibilityGet = viewModelTopicListVisibility.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topicListVisibility.get())
                    viewModelTopicListVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopicListVisibilityGet);
            }
            // Slot 4 feeds titleText. A null field or a null value both end as null text.
            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.heading
                    viewModelHeading = viewModel.heading;
                }
                updateRegistration(4, viewModelHeading);

                if (viewModelHeading != null) {
                    // read viewModel.heading.get()
                    viewModelHeadingGet = viewModelHeading.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subheading
                    viewModelSubheading = viewModel.subheading;
                }
                updateRegistration(5, viewModelSubheading);

                if (viewModelSubheading != null) {
                    // read viewModel.subheading.get()
                    viewModelSubheadingGet = viewModelSubheading.get();
                }
            }
            // Slot 6. As with the other visibilities, null becomes 0.
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coinVisibility
                    viewModelCoinVisibility = viewModel.coinVisibility;
                }
                updateRegistration(6, viewModelCoinVisibility);

                if (viewModelCoinVisibility != null) {
                    // read viewModel.coinVisibility.get()
                    viewModelCoinVisibilityGet = viewModelCoinVisibility.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.coinVisibility.get())
                    viewModelCoinVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCoinVisibilityGet);
            }
            // Slot 7. The drawable goes to imageView11, and a null drawable clears the image.
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topicIcon
                    viewModelTopicIcon = viewModel.topicIcon;
                }
                updateRegistration(7, viewModelTopicIcon);

                if (viewModelTopicIcon != null) {
                    // read viewModel.topicIcon.get()
                    viewModelTopicIconGet = viewModelTopicIcon.get();
                }
            }
            // 0xd00 is 0x100 plus 0xc00, so the content text is re-read on its own change, on a
            // view model change or on a full rebind.
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentText
                    viewModelContentText = viewModel.contentText;
                }
                updateRegistration(8, viewModelContentText);

                if (viewModelContentText != null) {
                    // read viewModel.contentText.get()
                    viewModelContentTextGet = viewModelContentText.get();
                }
            }
            // 0xe00 is 0x200 plus 0xc00, which covers cancelVisibility, a view model change and a
            // full rebind.
            if ((dirtyFlags & 0xe00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cancelVisibility
                    viewModelCancelVisibility = viewModel.cancelVisibility;
                }
                updateRegistration(9, viewModelCancelVisibility);

                if (viewModelCancelVisibility != null) {
                    // read viewModel.cancelVisibility.get()
                    viewModelCancelVisibilityGet = viewModelCancelVisibility.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cancelVisibility.get())
                    viewModelCancelVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCancelVisibilityGet);
            }
        }
        // Runs only on a view model change or a full rebind, since every listener depends only on
        // which view model is current and not on its field values.
        if ((dirtyFlags & 0xc00L) != 0) {

            // Back and forward go to separate handlers. All nine delete buttons share the
            // numbered-button listener and are told apart by the tags set in the constructor.
            this.navigateBackButton.setOnClickListener(viewModelNavBackClickListener);
            this.publishButton.setOnClickListener(viewModelNavForwardClickListener);
            this.deletePictureButton1.setOnClickListener(viewModelNumberedButtonClickListener);
            this.deletePictureButton2.setOnClickListener(viewModelNumberedButtonClickListener);
            this.deletePictureButton3.setOnClickListener(viewModelNumberedButtonClickListener);
            this.deletePictureButton4.setOnClickListener(viewModelNumberedButtonClickListener);
            this.deletePictureButton5.setOnClickListener(viewModelNumberedButtonClickListener);
            this.deletePictureButton6.setOnClickListener(viewModelNumberedButtonClickListener);
            this.deletePictureButton7.setOnClickListener(viewModelNumberedButtonClickListener);
            this.deletePictureButton8.setOnClickListener(viewModelNumberedButtonClickListener);
            this.deletePictureButton9.setOnClickListener(viewModelNumberedButtonClickListener);
            // Confirm and cancel each have their own handler. Cancel's visibility is set
            // separately, at 566.
            this.confirmButton.setOnClickListener(viewModelConfirmClickListener);
            this.cancelButton.setOnClickListener(viewModelCancelClickListener);
            this.addPictureButton.setOnClickListener(viewModelAddPictureClickListener);
            // Only the on-change callback is set; the before and after callbacks are null. Each
            // keystroke in descriptionInput is forwarded to the view model through
            // ContentTextWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, viewModelContentTextWatcher, null, null);
            // Only pictureImage9 gets the add-picture-image listener. The other picture views get
            // no click listener in this class.
            this.pictureImage9.setOnClickListener(viewModelAddPictureImageClickListener);
            // As with the delete buttons, all nine picture layouts share one listener and differ
            // only by their "1" to "9" tags.
            this.pictureLayout1.setOnClickListener(viewModelNumberedLayoutClickListener);
            this.pictureLayout2.setOnClickListener(viewModelNumberedLayoutClickListener);
            this.pictureLayout3.setOnClickListener(viewModelNumberedLayoutClickListener);
            this.pictureLayout4.setOnClickListener(viewModelNumberedLayoutClickListener);
            this.pictureLayout5.setOnClickListener(viewModelNumberedLayoutClickListener);
            this.pictureLayout6.setOnClickListener(viewModelNumberedLayoutClickListener);
            this.pictureLayout7.setOnClickListener(viewModelNumberedLayoutClickListener);
            this.pictureLayout8.setOnClickListener(viewModelNumberedLayoutClickListener);
            this.pictureLayout9.setOnClickListener(viewModelNumberedLayoutClickListener);
            // The coin and topic list layouts share one listener, so the handler receives the
            // view to tell them apart. These two layouts have no numbered tag.
            this.coinLayout.setOnClickListener(viewModelBadgeLayoutClickListener);
            // actionLayout has a handler of its own, unlike the coin and topic list layouts.
            this.actionLayout.setOnClickListener(viewModelActionLayoutClickListener);
            this.topicListLayout.setOnClickListener(viewModelBadgeLayoutClickListener);
        }
        // Applies the unboxed cancelVisibility, which is 0 (visible) when the value or the view
        // model is null.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.cancelButton.setVisibility(viewModelCancelVisibilityInt);
        }
        // Runs for bit 0x100, 0x400 or 0x800.
        if ((dirtyFlags & 0xd00L) != 0) {

            // The text is written back on every contentText change, including changes that start
            // from typing in this same field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, viewModelContentTextGet);
        }
        // Bit 0x80: sets or clears the icon drawable on imageView11.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView11, viewModelTopicIconGet);
        }
        // Bit 0x2: title goes to titleLabel.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelTitleGet);
        }
        // Bit 0x40: coinLayout visibility.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.coinLayout.setVisibility(viewModelCoinVisibilityInt);
        }
        // Bit 0x8: topicListLayout visibility.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.topicListLayout.setVisibility(viewModelTopicListVisibilityInt);
        }
        // Bit 0x4: progressBar visibility.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.progressBar.setVisibility(viewModelProgressVisibilityInt);
        }
        // Bit 0x20: subheading goes to subheadingLabel.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subheadingLabel, viewModelSubheadingGet);
        }
        // Bit 0x10: heading goes to titleText.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelHeadingGet);
        }
        // Bit 0x1: subtitle goes to subtitleText. This is the last write in the pass, and its
        // order among the writes does not matter, since each one touches a different view.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
    }
    // Listener Stub Implementations
    public static class AddPictureImageClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced on each setValue. Every stub below
         * has the same shape and differs only in the view model method it calls.
         */
        public AwardViewModel value;
        /**
         * Returns null for a null view model, so a caller can bind the result straight to a view
         * and remove its listener. The value is still stored either way.
         */
        public AddPictureImageClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on unchanged, so the view model can use its identity or tag.
            this.value.onAddPictureImageClick(view); 
        }
    }
    /**
     * Forwards addPictureButton clicks.
     */
    public static class AddPictureClickListener implements android.view.View.OnClickListener{
        public AwardViewModel value;
        public AddPictureClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Same forwarding as above, to onAddPictureClick.
            this.value.onAddPictureClick(view); 
        }
    }
    /**
     * Forwards publishButton clicks.
     */
    public static class NavForwardClickListener implements android.view.View.OnClickListener{
        public AwardViewModel value;
        public NavForwardClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNavForwardClick(view); 
        }
    }
    /**
     * Shared by the nine delete buttons. The view passed on carries the button's number in its
     * tag.
     */
    public static class NumberedButtonClickListener implements android.view.View.OnClickListener{
        public AwardViewModel value;
        public NumberedButtonClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNumberedButtonClick(view); 
        }
    }
    /**
     * Forwards actionLayout clicks.
     */
    public static class ActionLayoutClickListener implements android.view.View.OnClickListener{
        public AwardViewModel value;
        public ActionLayoutClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onActionLayoutClick(view); 
        }
    }
    /**
     * Shared by the nine picture layouts. The view passed on carries the layout's number in its
     * tag.
     */
    public static class NumberedLayoutClickListener implements android.view.View.OnClickListener{
        public AwardViewModel value;
        public NumberedLayoutClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNumberedLayoutClick(view); 
        }
    }
    /**
     * Forwards navigateBackButton clicks.
     */
    public static class NavBackClickListener implements android.view.View.OnClickListener{
        public AwardViewModel value;
        public NavBackClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNavBackClick(view); 
        }
    }
    /**
     * Attached to both coinLayout and topicListLayout, so the view passed on is what tells the two
     * apart.
     */
    public static class BadgeLayoutClickListener implements android.view.View.OnClickListener{
        public AwardViewModel value;
        public BadgeLayoutClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBadgeLayoutClick(view); 
        }
    }
    /**
     * Forwards confirmButton clicks.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        public AwardViewModel value;
        public ConfirmClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onConfirmClick(view); 
        }
    }
    /**
     * Forwards cancelButton clicks.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        public AwardViewModel value;
        public CancelClickListener setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCancelClick(view); 
        }
    }
    /**
     * Adapts text-change callbacks from descriptionInput to the view model. It is attached through
     * TextViewBindingAdapter.setTextWatcher rather than as a click listener.
     */
    public static class ContentTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public AwardViewModel value;
        public ContentTextWatcher setValue(AwardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes through all four arguments of the text change, so the view model sees which
            // range of the text was replaced.
            this.value.onContentChanged(s, start, before, count); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
