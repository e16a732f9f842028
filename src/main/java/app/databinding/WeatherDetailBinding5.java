/*
 * Binds a DetailViewModel to a form for composing a post: a topic line, a text input, nine picture
 * slots each with its own delete button, and buttons for going back, publishing, and choosing or
 * removing a topic. Seven ObservableFields of the view model are observed under local field ids 0
 * to 6. A change to one of them, a new view model (bit 0x80) or invalidateAll (bit 0x100) sets
 * bits in dirtyFlags. executeBindings swaps those bits out under the lock and refreshes only the
 * views whose mask matches. Clicks and text edits go through nine reusable listener stubs that
 * hold the current view model and forward to its methods. The stubs are refreshed only when the
 * view model bit or the invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DetailViewModel;
import cn.teldero.xingyunweather.R;

public class WeatherDetailBinding5 extends DetailBindingBase {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_title, 29);
        sViewsWithIds.put(R.id.img_bg, 30);
        sViewsWithIds.put(R.id.layout_pic, 31);
        sViewsWithIds.put(R.id.img1, 32);
        sViewsWithIds.put(R.id.img2, 33);
        sViewsWithIds.put(R.id.img3, 34);
        sViewsWithIds.put(R.id.img4, 35);
        sViewsWithIds.put(R.id.img5, 36);
        sViewsWithIds.put(R.id.img6, 37);
        sViewsWithIds.put(R.id.img7, 38);
        sViewsWithIds.put(R.id.img8, 39);
        sViewsWithIds.put(R.id.img9, 40);
        sViewsWithIds.put(R.id.txt_limit, 41);
        sViewsWithIds.put(R.id.space, 42);
        sViewsWithIds.put(R.id.layout_award, 43);
        sViewsWithIds.put(R.id.img_coin, 44);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView pictureCountText;
    @NonNull
    public final RelativeLayout addPictureLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout hideKeyboardLayout;
    // cached listeners
    public ChooseTopicClickListener chooseTopicClickListener;
    public ContentTextWatcher contentTextWatcher;
    public DeletePictureClickListener deletePictureClickListener;
    public HideKeyboardClickListener hideKeyboardClickListener;
    public ViewPictureClickListener viewPictureClickListener;
    public BackClickListener backClickListener;
    public AddPictureClickListener addPictureClickListener;
    public PublishClickListener publishClickListener;
    public RemoveTopicClickListener removeTopicClickListener;
    /**
     * Bit meanings are given in the flag mapping at the end of the class; the -1 start value is
     * overwritten with 0x100 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    // setters
    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        // The view model itself is not registered. Bit 0x80 is part of every field mask (0x181,
        // 0x182 and so on), so the next pass re-reads every field of the new model and moves each
        // registration onto it.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Id 2 matches the only id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public WeatherDetailBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is mapped into 45 slots, bindings[0] to bindings[44]; slots 29 to 44 come
        // from the sViewsWithIds table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public WeatherDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, one for each ObservableField, and it
        // matches updateRegistration ids 0 to 6 and the cases of onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[26]
            , (android.widget.EditText) bindings[24]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[32]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[33]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[34]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[35]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[36]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[37]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[38]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[39]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[40]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[30]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            );
        this.backButton.setTag(null);
        // The nine buttons below all receive the same DeletePictureClickListener, so these tags "1"
        // to "9" are what differs between the views passed to its handler; keep them in step with
        // the button order.
        this.deletePictureButton1.setTag("1");
        this.deletePictureButton2.setTag("2");
        this.deletePictureButton3.setTag("3");
        this.deletePictureButton4.setTag("4");
        this.deletePictureButton5.setTag("5");
        this.deletePictureButton6.setTag("6");
        this.deletePictureButton7.setTag("7");
        this.deletePictureButton8.setTag("8");
        this.deletePictureButton9.setTag("9");
        this.publishButton.setTag(null);
        this.removeTopicButton.setTag(null);
        this.chooseTopicButton.setTag(null);
        this.inputField.setTag(null);
        // The nine picture layouts likewise share one ViewPictureClickListener and differ only by
        // these tags.
        this.pictureLayout1.setTag("1");
        this.pictureLayout2.setTag("2");
        this.pictureLayout3.setTag("3");
        this.pictureLayout4.setTag("4");
        this.pictureLayout5.setTag("5");
        this.pictureLayout6.setTag("6");
        this.pictureLayout7.setTag("7");
        this.pictureLayout8.setTag("8");
        this.pictureLayout9.setTag("9");
        // These five views are declared in this class rather than in the base class, so they are
        // taken from slots 0, 22, 25, 28 and 3 here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureCountText = (android.widget.TextView) bindings[22];
        this.pictureCountText.setTag(null);
        this.addPictureLayout = (android.widget.RelativeLayout) bindings[25];
        this.addPictureLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[28];
        this.progressBar.setTag(null);
        this.hideKeyboardLayout = (android.widget.RelativeLayout) bindings[3];
        this.hideKeyboardLayout.setTag(null);
        this.topicText.setTag(null);
        setRootTag(root);
        // 0x100 appears in every mask used in executeBindings, so the first pass reads all fields,
        // registers them and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x100 alone already triggers
                // every branch.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 2, the view model, is accepted; any other id returns false, and a value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is the one passed to updateRegistration for that field: 0 title, 1
        // topicVisibility, 2 pictureCount, 3 progressVisibility, 4 addPictureVisibility, 5
        // contentText, 6 removeTopicVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelTopicVisibility((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeModelPictureCount((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelProgressVisibility((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeModelAddPictureVisibility((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeModelContentText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelRemoveTopicVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method follows one pattern: a notification with fieldId 0 sets that field's
     * own bit and returns true, and any other fieldId is ignored. For title the bit is 0x1, which
     * only the 0x181 mask reads.
     */
    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is read by the 0x182 mask, which covers topicText visibility.
     */
    public final boolean onChangeModelTopicVisibility(ObservableField<Integer> ModelTopicVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is read by the 0x184 mask, which covers pictureCountText.
     */
    public final boolean onChangeModelPictureCount(ObservableField<String> ModelPictureCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is read by the 0x188 mask, which covers progressBar visibility.
     */
    public final boolean onChangeModelProgressVisibility(ObservableField<Integer> ModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is read by the 0x190 mask, which covers addPictureLayout visibility.
     */
    public final boolean onChangeModelAddPictureVisibility(ObservableField<Integer> ModelAddPictureVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is read by the 0x1a0 mask, which covers the inputField text.
     */
    public final boolean onChangeModelContentText(ObservableField<String> ModelContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is read by the 0x1c0 mask, which covers removeTopicButton visibility.
     */
    public final boolean onChangeModelRemoveTopicVisibility(ObservableField<Integer> ModelRemoveTopicVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a field change during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        int modelTopicVisibilityGet = 0;
        java.lang.String modelPictureCountGet = null;
        int modelProgressVisibilityGet = 0;
        int modelAddPictureVisibilityGet = 0;
        // The view model is read once into a local, and every branch below uses that same
        // snapshot.
        app.viewmodel.DetailViewModel viewModel = this.viewModel;
        java.lang.String modelContentTextGet = null;
        int modelRemoveTopicVisibilityGet = 0;
        ChooseTopicClickListener chooseTopicClickListenerOnChooseTopicClickAndroidViewViewOnClickListener = null;
        ContentTextWatcher contentTextWatcherOnContentChangedAndroidWidgetTextViewOnTextChanged = null;
        DeletePictureClickListener deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener = null;
        HideKeyboardClickListener hideKeyboardClickListenerOnHideKeyboardClickAndroidViewViewOnClickListener = null;
        ViewPictureClickListener viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener = null;
        BackClickListener backClickListenerOnBackClickAndroidViewViewOnClickListener = null;
        AddPictureClickListener addPictureClickListenerOnAddPictureClickAndroidViewViewOnClickListener = null;
        PublishClickListener publishClickListenerOnPublishClickAndroidViewViewOnClickListener = null;
        RemoveTopicClickListener removeTopicClickListenerOnRemoveTopicClickAndroidViewViewOnClickListener = null;

        // 0x1ff covers all nine bits, so the whole read phase is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is title 0x1 plus view model 0x80 plus invalidate 0x100. A title change gives
            // flags 0x1 and this block runs; a contentText change gives 0x20, 0x20 & 0x181 is 0,
            // and the title is not re-read.
            if ((dirtyFlags & 0x181L) != 0) {
                    ObservableField<String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Registration comes before the read, so a later set() on this field reaches
                    // onFieldChange case 0 and triggers the next rebind.
                    updateRegistration(0, viewModelTitle);
                    if (viewModelTitle != null) {
                        modelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    ObservableField<Integer> viewModelTopicVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.topicVisibility
                        viewModelTopicVisibility = viewModel.topicVisibility;
                    }
                    updateRegistration(1, viewModelTopicVisibility);
                    // A null view model, null field or null value all become 0 through safeUnbox,
                    // which is View.VISIBLE.
                    modelTopicVisibilityGet = ViewDataBinding.safeUnbox(viewModelTopicVisibility != null ? viewModelTopicVisibility.get() : null);
            }
            // Only a new view model or invalidateAll refreshes the stubs; field changes alone
            // never touch the listeners.
            if ((dirtyFlags & 0x180L) != 0) {

                    // For each stub, the cached instance is created on first use, then setValue
                    // stores the view model and returns the stub. With a null view model this
                    // whole block is skipped, every listener local stays null, and the views lose
                    // their listeners below.
                    if (viewModel != null) {
                        // read viewModel::onChooseTopicClick
                        chooseTopicClickListenerOnChooseTopicClickAndroidViewViewOnClickListener = (chooseTopicClickListener == null) ? (chooseTopicClickListener = new ChooseTopicClickListener()) : chooseTopicClickListener;
                        chooseTopicClickListenerOnChooseTopicClickAndroidViewViewOnClickListener = chooseTopicClickListenerOnChooseTopicClickAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onContentChanged
                        contentTextWatcherOnContentChangedAndroidWidgetTextViewOnTextChanged = (contentTextWatcher == null) ? (contentTextWatcher = new ContentTextWatcher()) : contentTextWatcher;
                        contentTextWatcherOnContentChangedAndroidWidgetTextViewOnTextChanged = contentTextWatcherOnContentChangedAndroidWidgetTextViewOnTextChanged.setValue(viewModel);
                        // read viewModel::onDeletePictureClick
                        deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener = (deletePictureClickListener == null) ? (deletePictureClickListener = new DeletePictureClickListener()) : deletePictureClickListener;
                        deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener = deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onHideKeyboardClick
                        hideKeyboardClickListenerOnHideKeyboardClickAndroidViewViewOnClickListener = (hideKeyboardClickListener == null) ? (hideKeyboardClickListener = new HideKeyboardClickListener()) : hideKeyboardClickListener;
                        hideKeyboardClickListenerOnHideKeyboardClickAndroidViewViewOnClickListener = hideKeyboardClickListenerOnHideKeyboardClickAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onViewPictureClick
                        viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener = (viewPictureClickListener == null) ? (viewPictureClickListener = new ViewPictureClickListener()) : viewPictureClickListener;
                        viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener = viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onBackClick
                        backClickListenerOnBackClickAndroidViewViewOnClickListener = (backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener;
                        backClickListenerOnBackClickAndroidViewViewOnClickListener = backClickListenerOnBackClickAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onAddPictureClick
                        addPictureClickListenerOnAddPictureClickAndroidViewViewOnClickListener = (addPictureClickListener == null) ? (addPictureClickListener = new AddPictureClickListener()) : addPictureClickListener;
                        addPictureClickListenerOnAddPictureClickAndroidViewViewOnClickListener = addPictureClickListenerOnAddPictureClickAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onPublishClick
                        publishClickListenerOnPublishClickAndroidViewViewOnClickListener = (publishClickListener == null) ? (publishClickListener = new PublishClickListener()) : publishClickListener;
                        publishClickListenerOnPublishClickAndroidViewViewOnClickListener = publishClickListenerOnPublishClickAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onRemoveTopicClick
                        removeTopicClickListenerOnRemoveTopicClickAndroidViewViewOnClickListener = (removeTopicClickListener == null) ? (removeTopicClickListener = new RemoveTopicClickListener()) : removeTopicClickListener;
                        removeTopicClickListenerOnRemoveTopicClickAndroidViewViewOnClickListener = removeTopicClickListenerOnRemoveTopicClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // 0x184 is pictureCount 0x4 plus view model and invalidate.
            if ((dirtyFlags & 0x184L) != 0) {
                    ObservableField<String> viewModelPictureCount = null;

                    if (viewModel != null) {
                        // read viewModel.pictureCount
                        viewModelPictureCount = viewModel.pictureCount;
                    }
                    updateRegistration(2, viewModelPictureCount);
                    if (viewModelPictureCount != null) {
                        modelPictureCountGet = viewModelPictureCount.get();
                    }
            }
            // 0x188 is progressVisibility 0x8 plus view model and invalidate.
            if ((dirtyFlags & 0x188L) != 0) {
                    ObservableField<Integer> viewModelProgressVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    updateRegistration(3, viewModelProgressVisibility);
                    modelProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.get() : null);
            }
            // 0x190 is addPictureVisibility 0x10 plus view model and invalidate.
            if ((dirtyFlags & 0x190L) != 0) {
                    ObservableField<Integer> viewModelAddPictureVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.addPictureVisibility
                        viewModelAddPictureVisibility = viewModel.addPictureVisibility;
                    }
                    updateRegistration(4, viewModelAddPictureVisibility);
                    modelAddPictureVisibilityGet = ViewDataBinding.safeUnbox(viewModelAddPictureVisibility != null ? viewModelAddPictureVisibility.get() : null);
            }
            // 0x1a0 is contentText 0x20 plus view model and invalidate.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableField<String> viewModelContentText = null;

                    if (viewModel != null) {
                        // read viewModel.contentText
                        viewModelContentText = viewModel.contentText;
                    }
                    updateRegistration(5, viewModelContentText);
                    if (viewModelContentText != null) {
                        modelContentTextGet = viewModelContentText.get();
                    }
            }
            // 0x1c0 is removeTopicVisibility 0x40 plus view model and invalidate.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    ObservableField<Integer> viewModelRemoveTopicVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.removeTopicVisibility
                        viewModelRemoveTopicVisibility = viewModel.removeTopicVisibility;
                    }
                    updateRegistration(6, viewModelRemoveTopicVisibility);
                    modelRemoveTopicVisibilityGet = ViewDataBinding.safeUnbox(viewModelRemoveTopicVisibility != null ? viewModelRemoveTopicVisibility.get() : null);
            }
        }
        // Applies the stubs gathered above; when the view model is null they are all null, so
        // every click and text listener is removed.
        if ((dirtyFlags & 0x180L) != 0) {

            this.backButton.setOnClickListener(backClickListenerOnBackClickAndroidViewViewOnClickListener);
            // One shared delete stub serves all nine buttons, so the handler can tell them apart
            // only by the tags "1" to "9" set in the constructor.
            this.deletePictureButton1.setOnClickListener(deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener);
            this.deletePictureButton2.setOnClickListener(deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener);
            this.deletePictureButton3.setOnClickListener(deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener);
            this.deletePictureButton4.setOnClickListener(deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener);
            this.deletePictureButton5.setOnClickListener(deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener);
            this.deletePictureButton6.setOnClickListener(deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener);
            this.deletePictureButton7.setOnClickListener(deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener);
            this.deletePictureButton8.setOnClickListener(deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener);
            this.deletePictureButton9.setOnClickListener(deletePictureClickListenerOnDeletePictureClickAndroidViewViewOnClickListener);
            this.publishButton.setOnClickListener(publishClickListenerOnPublishClickAndroidViewViewOnClickListener);
            this.removeTopicButton.setOnClickListener(removeTopicClickListenerOnRemoveTopicClickAndroidViewViewOnClickListener);
            this.chooseTopicButton.setOnClickListener(chooseTopicClickListenerOnChooseTopicClickAndroidViewViewOnClickListener);
            // Only the onTextChanged slot is filled; the before, after and inverse-binding slots
            // are passed as null, so no edit is written back into contentText here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, contentTextWatcherOnContentChangedAndroidWidgetTextViewOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // One shared view-picture stub serves all nine layouts, again told apart by their
            // tags.
            this.pictureLayout1.setOnClickListener(viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener);
            this.pictureLayout2.setOnClickListener(viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener);
            this.pictureLayout3.setOnClickListener(viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener);
            this.pictureLayout4.setOnClickListener(viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener);
            this.pictureLayout5.setOnClickListener(viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener);
            this.pictureLayout6.setOnClickListener(viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener);
            this.pictureLayout7.setOnClickListener(viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener);
            this.pictureLayout8.setOnClickListener(viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener);
            this.pictureLayout9.setOnClickListener(viewPictureClickListenerOnViewPictureClickAndroidViewViewOnClickListener);
            this.addPictureLayout.setOnClickListener(addPictureClickListenerOnAddPictureClickAndroidViewViewOnClickListener);
            this.hideKeyboardLayout.setOnClickListener(hideKeyboardClickListenerOnHideKeyboardClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // pictureCountText shows the pictureCount field and topicText shows title; each text view is
            // touched only when its own field bit, the view model bit or invalidateAll is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pictureCountText, modelPictureCountGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Applies the progress visibility read under the same 0x188 mask.
            this.progressBar.setVisibility(modelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Topic visibility and topic text use separate masks (0x182 and 0x181), so either one
            // can refresh without the other.
            this.topicText.setVisibility(modelTopicVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Applies the remove-topic visibility read under the same 0x1c0 mask.
            this.removeTopicButton.setVisibility(modelRemoveTopicVisibilityGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Applies the add-picture visibility read under the same 0x190 mask.
            this.addPictureLayout.setVisibility(modelAddPictureVisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicText, modelTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // When contentText changes, the new text is put into inputField while the content
            // watcher is attached, so a real text change there can reach onContentChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, modelContentTextGet);
        }
    }
    // Listener Stub Implementations
    public static class ChooseTopicClickListener implements android.view.View.OnClickListener{
        /**
         * Every stub class below has the same shape: value holds the current view model, setValue
         * replaces it, and the callback forwards its arguments unchanged to one view-model method.
         */
        public DetailViewModel value;
        public ChooseTopicClickListener setValue(DetailViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller attaches no listener rather than
            // one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The clicked view is passed through as is.
            this.value.onChooseTopicClick(view); 
        }
    }
    /**
     * Forwards taps on hideKeyboardLayout to onHideKeyboardClick.
     */
    public static class HideKeyboardClickListener implements android.view.View.OnClickListener{
        public DetailViewModel value;
        public HideKeyboardClickListener setValue(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHideKeyboardClick(view); 
        }
    }
    /**
     * Forwards taps on addPictureLayout, whose visibility comes from addPictureVisibility, to
     * onAddPictureClick.
     */
    public static class AddPictureClickListener implements android.view.View.OnClickListener{
        public DetailViewModel value;
        public AddPictureClickListener setValue(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddPictureClick(view); 
        }
    }
    /**
     * Attached as the onTextChanged callback of inputField; all four arguments reach
     * onContentChanged unchanged.
     */
    public static class ContentTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public DetailViewModel value;
        public ContentTextWatcher setValue(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            this.value.onContentChanged(text, start, before, count); 
        }
    }
    /**
     * Forwards publishButton clicks to onPublishClick.
     */
    public static class PublishClickListener implements android.view.View.OnClickListener{
        public DetailViewModel value;
        public PublishClickListener setValue(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPublishClick(view); 
        }
    }
    /**
     * Shared by deletePictureButton1 to deletePictureButton9; the view passed on carries the tag
     * "1" to "9" of the button that was tapped.
     */
    public static class DeletePictureClickListener implements android.view.View.OnClickListener{
        public DetailViewModel value;
        public DeletePictureClickListener setValue(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeletePictureClick(view); 
        }
    }
    /**
     * Forwards removeTopicButton clicks, a button whose visibility comes from
     * removeTopicVisibility, to onRemoveTopicClick.
     */
    public static class RemoveTopicClickListener implements android.view.View.OnClickListener{
        public DetailViewModel value;
        public RemoveTopicClickListener setValue(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRemoveTopicClick(view); 
        }
    }
    /**
     * Forwards backButton clicks to onBackClick.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public DetailViewModel value;
        public BackClickListener setValue(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBackClick(view); 
        }
    }
    /**
     * Shared by pictureLayout1 to pictureLayout9; the view passed on carries the tag "1" to "9" of
     * the layout that was tapped.
     */
    public static class ViewPictureClickListener implements android.view.View.OnClickListener{
        public DetailViewModel value;
        public ViewPictureClickListener setValue(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onViewPictureClick(view); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.topicVisibility
        flag 2 (0x4L): viewModel.pictureCount
        flag 3 (0x8L): viewModel.progressVisibility
        flag 4 (0x10L): viewModel.addPictureVisibility
        flag 5 (0x20L): viewModel.contentText
        flag 6 (0x40L): viewModel.removeTopicVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
