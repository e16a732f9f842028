/*
 * Binds a post-list screen's views to a PostListViewModel. setData and the three field handlers
 * set bits in dirtyFlags, and executeBindings later turns those bits into visibilities and click
 * listeners. dirtyFlags is the one piece of shared state: every writer ORs bits into it under
 * synchronized(this), and executeBindings takes a snapshot and clears it in a single locked step.
 * Views come from an Object array filled by mapBindings. The array constructor casts slots 0–8
 * itself and passes the remaining views to HeaderBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PostListViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class AwardFragmentBinding extends HeaderBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES = null;

    /**
     * Filled once by the static block below. mapBindings uses it to place views that carry no
     * binding expression in slots 9 to 13.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RelativeLayout deleteConfirmLayout;

    @NonNull
    public final ProgressBar retryBar;

    @NonNull
    public final LinearLayout emptyLayout;

    // one bit per observable field (0x1, 0x2, 0x4), the data variable (0x8) and invalidateAll (0x10)
    public long dirtyFlags = -1L;

    /**
     * Created lazily in executeBindings on the first non-null model, then reused. Later rebinds
     * only swap the model inside it; the same applies to the three listener fields below.
     */
    @Nullable
    public CloseClickListener closeListener;

    @Nullable
    public HideDeleteConfirmClickListener hideDeleteConfirmListener;

    @Nullable
    public DeleteClickListener deleteListener;

    @Nullable
    public PublishClickListener publishListener;

    static {
        // These slots feed the HeaderBinding arguments imgBg (9), txtTitle (10), recycler (11),
        // layoutAward (12) and imgCoin (13). That is why mapBindings is asked for 14 slots.
        VIEW_IDS.put(R.id.img_bg, 9);
        VIEW_IDS.put(R.id.txt_title, 10);
        VIEW_IDS.put(R.id.recycler, 11);
        VIEW_IDS.put(R.id.layout_award, 12);
        VIEW_IDS.put(R.id.img_coin, 13);
    }

    /**
     * Builds the 14-slot view array from root and hands it to the array constructor below, which
     * does the casting.
     */
    public AwardFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    /**
     * Stores the model before setting bit 0x8, so the next executeBindings reads the new value.
     * Variable id 2 is the same id setVariable accepts, and requestRebind asks the base class to
     * run executeBindings.
     */
    @Override
    public void setData(@Nullable PostListViewModel data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot 0 handler. executeBindings registers slot 0 to data.emptyVisibility, so a change there
     * sets bit 0x1 and returns true to request a rebind. Any fieldId other than 0 is ignored and
     * returns false.
     */
    public final boolean onPointsChanged(ObservableField<Integer> pointsValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered to data.deleteConfirmVisibility and sets bit 0x2.
     */
    public final boolean onDeleteConfirmVisibilityChanged(ObservableField<Integer> deleteConfirmVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler. executeBindings registers slot 2 to data.loadingVisibility, so this sets bit
     * 0x4, which drives both progress bars.
     */
    public final boolean onTotalChanged(ObservableField<Integer> totalValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask pairs one field bit with 0x8 (new model) and 0x10 (invalidateAll). For example,
     * 0x1a = 0x2|0x8|0x10. So flags of 0x2 alone touch only deleteConfirmLayout, while 0x8
     * refreshes every view and every listener.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. A field change arriving while bindings run
        // sets fresh bits for another pass instead of being wiped by a later clear.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These 0 and null defaults are what a view receives when its branch runs with no model.
        int dataLoadingVisibility = 0;
        int dataDeleteConfirmVisibility = 0;
        PostListViewModel data = this.data;
        android.view.View.OnClickListener dataPublishClickListener = null;
        int dataEmptyVisibilityValue = 0;
        android.view.View.OnClickListener dataHideDeleteConfirmClickListener = null;
        android.view.View.OnClickListener dataCloseClickListener = null;
        android.view.View.OnClickListener dataDeleteClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // With no model, the four listeners stay null, so the buttons below lose their
                // click handlers. With a model, each setModel returns the reused adapter.
                if ((dirtyFlags & 0x18L) != 0 && data != null) {
                    dataCloseClickListener = ((closeListener == null) ? (closeListener = new CloseClickListener()) : closeListener).setModel(data);
                    dataHideDeleteConfirmClickListener = ((hideDeleteConfirmListener == null) ? (hideDeleteConfirmListener = new HideDeleteConfirmClickListener()) : hideDeleteConfirmListener).setModel(data);
                    dataDeleteClickListener = ((deleteListener == null) ? (deleteListener = new DeleteClickListener()) : deleteListener).setModel(data);
                    dataPublishClickListener = ((publishListener == null) ? (publishListener = new PublishClickListener()) : publishListener).setModel(data);
                }
            // A null model or null field value unboxes to 0, which is View.VISIBLE, so the empty
            // layout shows.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read data.emptyVisibility
                    ObservableField<Integer> dataEmptyVisibility = null;
                    // Every read is null-guarded, so a null model still unregisters slot 0 and
                    // yields 0.
                    if (data != null) {
                        dataEmptyVisibility = data.emptyVisibility;
                    }
                    // Re-points slot 0 at the current model's field, or at nothing when it is
                    // null. Later changes to that field then arrive through onFieldChange.
                    updateRegistration(0, dataEmptyVisibility);

                    // read data.emptyVisibility.get()
                    Integer dataEmptyVisibilityGet = null;
                    if (dataEmptyVisibility != null) {
                        dataEmptyVisibilityGet = dataEmptyVisibility.get();
                    }

                    // read safeUnbox(data.emptyVisibility.get())
                    dataEmptyVisibilityValue = ViewDataBinding.safeUnbox(dataEmptyVisibilityGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read data.deleteConfirmVisibility
                    ObservableField<Integer> dataDeleteConfirmVisibilityField = null;
                    if (data != null) {
                        dataDeleteConfirmVisibilityField = data.deleteConfirmVisibility;
                    }
                    updateRegistration(1, dataDeleteConfirmVisibilityField);

                    // read data.deleteConfirmVisibility.get()
                    Integer dataDeleteConfirmVisibilityGet = null;
                    if (dataDeleteConfirmVisibilityField != null) {
                        dataDeleteConfirmVisibilityGet = dataDeleteConfirmVisibilityField.get();
                    }

                    // read safeUnbox(data.deleteConfirmVisibility.get())
                    dataDeleteConfirmVisibility = ViewDataBinding.safeUnbox(dataDeleteConfirmVisibilityGet);
            }
            // 0x1c combines loading bit 0x4 with 0x8 and 0x10. The slot 2 registration below pairs
            // with onTotalChanged.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read data.loadingVisibility
                    ObservableField<Integer> dataLoadingVisibilityField = null;
                    if (data != null) {
                        dataLoadingVisibilityField = data.loadingVisibility;
                    }
                    updateRegistration(2, dataLoadingVisibilityField);

                    // read data.loadingVisibility.get()
                    Integer dataLoadingVisibilityGet = null;
                    if (dataLoadingVisibilityField != null) {
                        dataLoadingVisibilityGet = dataLoadingVisibilityField.get();
                    }

                    // read safeUnbox(data.loadingVisibility.get())
                    dataLoadingVisibility = ViewDataBinding.safeUnbox(dataLoadingVisibilityGet);
            }
        }
        // Runs only for a new model or a full invalidation. A field-bit change alone never touches
        // the click listeners.
        if ((dirtyFlags & 0x18L) != 0) {

            this.closeButton.setOnClickListener(dataCloseClickListener);
            this.deleteButton.setOnClickListener(dataDeleteClickListener);
            this.publishButton.setOnClickListener(dataPublishClickListener);
            this.cancelDeleteButton.setOnClickListener(dataHideDeleteConfirmClickListener);
        }
        // One loading value drives both bars, so in this binding they show and hide together.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.loadingBar.setVisibility(dataLoadingVisibility);
            this.retryBar.setVisibility(dataLoadingVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.emptyLayout.setVisibility(dataEmptyVisibilityValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.deleteConfirmLayout.setVisibility(dataDeleteConfirmVisibility);
        }
    }

    /**
     * Any set bit counts as pending, including the -1 value the field starts with.
     */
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
     * Assigning 0x10 instead of ORing still refreshes everything, because 0x10 is in every mask in
     * executeBindings; for example, 0x10 & 0x19 is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes by slot number, and an unknown slot returns false. The casts rely on each slot
     * holding an ObservableField<Integer>, which the three updateRegistration calls arrange.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPointsChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onDeleteConfirmVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onTotalChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 2 is handled, and a value of another type fails the cast with
     * ClassCastException. Any other id returns false so the caller knows it was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setData((PostListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Slot 0 is the root, 1 close, 2 publish, 3 loading bar, 4 empty layout, 5 delete-confirm layout,
     * 6 cancel-delete, 7 delete and 8 retry bar. 3 is the number of observable slots.
     */
    public AwardFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
              (ImageButton) bindings[1], (Button) bindings[7], (Button) bindings[2], (Button) bindings[6],
              (CustomImageView) bindings[9], (CustomImageView) bindings[13], (LinearLayout) bindings[12],
              (RecyclerView) bindings[11], (TextView) bindings[10]);
        // Clears the tag on each bound view after mapBindings has used it. setRootTag then ties
        // this binding to the root, and invalidateAll queues the first full pass.
        this.closeButton.setTag(null);
        this.deleteButton.setTag(null);
        this.publishButton.setTag(null);
        this.cancelDeleteButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar = (ProgressBar) bindings[3];
        this.loadingBar.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.deleteConfirmLayout = (RelativeLayout) bindings[5];
        this.deleteConfirmLayout.setTag(null);
        this.retryBar = (ProgressBar) bindings[8];
        this.retryBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

        /**
         * setModel returns null for a null model, so the caller installs no listener. onClick
         * forwards the clicked view to model.onPublishClick.
         */
        public static class PublishClickListener implements android.view.View.OnClickListener{
        public PostListViewModel model;

        public PublishClickListener setModel(PostListViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onPublishClick(arg0);
        }
    }
        /**
         * Same reuse and null rule as PublishClickListener; onClick forwards to
         * model.onDeleteClick.
         */
        public static class DeleteClickListener implements android.view.View.OnClickListener{
        public PostListViewModel model;

        public DeleteClickListener setModel(PostListViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onDeleteClick(arg0);
        }
    }
        /**
         * Same pattern; onClick forwards to model.hideDeleteConfirm, the handler for the
         * cancel-delete button.
         */
        public static class HideDeleteConfirmClickListener implements android.view.View.OnClickListener{
        public PostListViewModel model;

        public HideDeleteConfirmClickListener setModel(PostListViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.hideDeleteConfirm(arg0);
        }
    }
        /**
         * Same pattern; onClick forwards to model.onCloseClick, the handler for the close button.
         */
        public static class CloseClickListener implements android.view.View.OnClickListener{
        public PostListViewModel model;

        public CloseClickListener setModel(PostListViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onCloseClick(arg0);
        }
    }
}
