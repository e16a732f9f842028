/*
 * Concrete binding for a refreshable list screen driven by a RefreshViewModel, known to the
 * binding as variable id 2. setData and the three ObservableField callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits under the
 * lock and re-reads only the parts whose bits are set. It also re-registers observers on the
 * delete, report and loading fields, then applies click listeners and visibilities. The seven
 * listener classes are created lazily, once each, and pointed at the current model through
 * setValue. All shared state lives in mDirtyFlags, guarded by synchronized(this).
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

import app.viewmodel.RefreshViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.VerticalSwipeRefreshLayout;

@SuppressWarnings("unchecked")
public class HomeFragmentBinding extends RefreshListBinding  {

    /**
     * The layout has no include tags, so mapBindings receives null for included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions. mapBindings places each at the given
        // index, 10 to 15, after indexes 0 to 9 used by the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.recycler, 12);
        sViewsWithIds.put(R.id.layout_award, 13);
        sViewsWithIds.put(R.id.img_coin, 14);
        sViewsWithIds.put(R.id.jubao_layout, 15);
    }
    // views
    @NonNull
    public final RelativeLayout deleteConfirmLayout;
    @NonNull
    public final RelativeLayout reportLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    // click listeners, created lazily
    public BackClickListener mBackClickListener;
    public ResetReportClickListener mResetReportClickListener;
    public HideDeleteConfirmClickListener mHideDeleteConfirmClickListener;
    public ReportSubmitClickListener mReportSubmitClickListener;
    public DeleteConfirmClickListener mDeleteConfirmClickListener;
    public HideReportPanelClickListener mHideReportPanelClickListener;
    public PublishClickListener mPublishClickListener;
    /* flag mapping
        flag 0 (0x1L): data.deleteVisible
        flag 1 (0x2L): data.reportVisible
        flag 2 (0x4L): data.loading
        flag 3 (0x8L): data
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, for the 10 tagged views plus the 6 id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are the deleteVisible, reportVisible and loading ObservableFields,
        // matching localFieldId 0, 1 and 2 in onFieldChange. The array entries are cast in the
        // order the parent constructor expects.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[1]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[5]
            , (ImageButton) bindings[2]
            , (Button) bindings[4]
            , (CustomImageView) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[12]
            , (VerticalSwipeRefreshLayout) bindings[11]
            , (TextView) bindings[10]
            );
        // Clearing each bound view's tag removes the layout tag that mapBindings used to locate
        // it.
        this.closeButton.setTag(null);
        this.reportLayout = (RelativeLayout) bindings[6];
        this.reportLayout.setTag(null);
        this.publishButton.setTag(null);
        this.confirmDeleteButton.setTag(null);
        this.cancelDeleteButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteConfirmLayout = (RelativeLayout) bindings[3];
        this.deleteConfirmLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.submitReportButton.setTag(null);
        this.backButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every listener and
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask tested in executeBindings (0x1f,
                // 0x18, 0x19, 0x1a, 0x1c) includes it, so every section runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting for executeBindings, including the initial -1
            // before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 (data) is handled; any other id returns false without touching the
        // binding.
        if (2 == variableId) {
            // The cast throws ClassCastException if the object passed is not a RefreshViewModel.
            setData((RefreshViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable RefreshViewModel Data) {
        // No observers are registered here. Bit 0x8 appears in every field mask, so the next
        // executeBindings re-reads and re-registers all three fields of the new model.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its data variable (id 2) changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is deleteVisible, 1 is
        // reportVisible and 2 is loading.
        switch (localFieldId) {
            case 0 :
                return onChangeDeleteVisible((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeReportVisible((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeLoading((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDeleteVisible(ObservableField<Integer> Field, int fieldId) {
        // fieldId 0 is sent when the ObservableField's value is set. Returning true after marking
        // bit 0x1 makes the base class schedule a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReportVisible(ObservableField<Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(ObservableField<Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxDataLoading = 0;
        ObservableField<Integer> dataDeleteVisible = null;
        ObservableField<Integer> dataReportVisible = null;
        RefreshViewModel data = this.data;
        ObservableField<Integer> dataLoading = null;
        BackClickListener dataOnBackClickAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataReportVisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataDeleteVisible = 0;
        ResetReportClickListener dataResetReportAndHideAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = null;
        HideDeleteConfirmClickListener dataHideDeleteConfirmAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = null;
        ReportSubmitClickListener dataOnReportSubmitAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = null;
        DeleteConfirmClickListener dataOnDeleteConfirmAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = null;
        HideReportPanelClickListener dataHideReportPanelAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = null;
        PublishClickListener dataOnPublishClickAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Listeners are recomputed only when the model changed or everything was invalidated.
            // With a null model they stay null, so the setOnClickListener calls below remove the
            // old handlers.
            if ((dirtyFlags & 0x18L) != 0 && data != null) {
                // read data::onBackClick
                dataOnBackClickAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = (((mBackClickListener == null) ? (mBackClickListener = new BackClickListener()) : mBackClickListener).setValue(data));
                // read data::resetReportAndHide
                dataResetReportAndHideAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = (((mResetReportClickListener == null) ? (mResetReportClickListener = new ResetReportClickListener()) : mResetReportClickListener).setValue(data));
                // read data::hideDeleteConfirm
                dataHideDeleteConfirmAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = (((mHideDeleteConfirmClickListener == null) ? (mHideDeleteConfirmClickListener = new HideDeleteConfirmClickListener()) : mHideDeleteConfirmClickListener).setValue(data));
                // read data::onReportSubmit
                dataOnReportSubmitAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = (((mReportSubmitClickListener == null) ? (mReportSubmitClickListener = new ReportSubmitClickListener()) : mReportSubmitClickListener).setValue(data));
                // read data::onDeleteConfirm
                dataOnDeleteConfirmAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = (((mDeleteConfirmClickListener == null) ? (mDeleteConfirmClickListener = new DeleteConfirmClickListener()) : mDeleteConfirmClickListener).setValue(data));
                // read data::hideReportPanel
                dataHideReportPanelAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = (((mHideReportPanelClickListener == null) ? (mHideReportPanelClickListener = new HideReportPanelClickListener()) : mHideReportPanelClickListener).setValue(data));
                // read data::onPublishClick
                dataOnPublishClickAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener = (((mPublishClickListener == null) ? (mPublishClickListener = new PublishClickListener()) : mPublishClickListener).setValue(data));
            }
            // Example: a deleteVisible change sets only 0x1, so 0x19 matches and this section and
            // the delete-layout visibility run, while the report, loading and listener sections
            // are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                if (data != null) {
                    // read data.deleteVisible
                    dataDeleteVisible = data.deleteVisible;
                }
                // Moves the observer for local field 0 to the current field, or drops it when the
                // model or field is null.
                updateRegistration(0, dataDeleteVisible);
                // safeUnbox turns a missing field or null value into 0, which is View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxDataDeleteVisible = androidx.databinding.ViewDataBinding.safeUnbox(dataDeleteVisible != null ? dataDeleteVisible.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (data != null) {
                    // read data.reportVisible
                    dataReportVisible = data.reportVisible;
                }
                updateRegistration(1, dataReportVisible);
                androidxDatabindingViewDataBindingSafeUnboxDataReportVisible = androidx.databinding.ViewDataBinding.safeUnbox(dataReportVisible != null ? dataReportVisible.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (data != null) {
                    // read data.loading
                    dataLoading = data.loading;
                }
                // Local field 2 tracks the loading field, so a later set on it comes back through
                // onChangeLoading.
                updateRegistration(2, dataLoading);
                androidxDatabindingViewDataBindingSafeUnboxDataLoading = androidx.databinding.ViewDataBinding.safeUnbox(dataLoading != null ? dataLoading.get() : null);
            }
        }
        // Click handlers are reattached only for a new model or invalidate-all, so visibility-only
        // changes leave them alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.backButton.setOnClickListener(dataOnBackClickAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(dataResetReportAndHideAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener);
            this.submitReportButton.setOnClickListener(dataOnReportSubmitAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener);
            this.confirmDeleteButton.setOnClickListener(dataOnDeleteConfirmAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener);
            this.publishButton.setOnClickListener(dataOnPublishClickAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener);
            this.cancelDeleteButton.setOnClickListener(dataHideDeleteConfirmAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener);
            // Tapping the report overlay itself calls hideReportPanel.
            this.reportLayout.setOnClickListener(dataHideReportPanelAndroidDatabindingCollectionsDynamicListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The Integer is applied directly as a visibility constant, so the field must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.deleteConfirmLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDeleteVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.reportLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataReportVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataLoading);
        }
    }
    // Listener Stub Implementations
    public static class HideDeleteConfirmClickListener implements View.OnClickListener {
        public RefreshViewModel value;
        /**
         * The instance is reused across rebinds and only its target changes. It returns null for a
         * null model so the view gets no listener; executeBindings only calls it with a non-null
         * model.
         */
        public HideDeleteConfirmClickListener setValue(RefreshViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Bound to cancelDeleteButton. value is non-null here, because a null model detaches
            // the listener instead of retargeting it.
            this.value.hideDeleteConfirm(arg0); 
        }
    }
    public static class PublishClickListener implements View.OnClickListener {
        public RefreshViewModel value;
        public PublishClickListener setValue(RefreshViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Bound to publishButton in executeBindings.
            this.value.onPublishClick(arg0); 
        }
    }
    public static class BackClickListener implements View.OnClickListener {
        public RefreshViewModel value;
        public BackClickListener setValue(RefreshViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Bound to backButton in executeBindings.
            this.value.onBackClick(arg0); 
        }
    }
    public static class ResetReportClickListener implements View.OnClickListener {
        public RefreshViewModel value;
        public ResetReportClickListener setValue(RefreshViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Bound to closeButton in executeBindings.
            this.value.resetReportAndHide(arg0); 
        }
    }
    public static class HideReportPanelClickListener implements View.OnClickListener {
        public RefreshViewModel value;
        public HideReportPanelClickListener setValue(RefreshViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Bound to reportLayout in executeBindings.
            this.value.hideReportPanel(arg0); 
        }
    }
    public static class ReportSubmitClickListener implements View.OnClickListener {
        public RefreshViewModel value;
        public ReportSubmitClickListener setValue(RefreshViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Bound to submitReportButton in executeBindings.
            this.value.onReportSubmit(arg0); 
        }
    }
    public static class DeleteConfirmClickListener implements View.OnClickListener {
        public RefreshViewModel value;
        public DeleteConfirmClickListener setValue(RefreshViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Bound to confirmDeleteButton in executeBindings.
            this.value.onDeleteConfirm(arg0); 
        }
    }
}
