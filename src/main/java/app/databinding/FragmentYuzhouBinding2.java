/*
 * Binds a YuzhouPresenter to a fragment layout with a delete-confirm panel, a report panel, a
 * progress bar and several buttons. setViewModel stores the presenter and requests a rebind.
 * executeBindings registers three Integer observables of the presenter; when one changes,
 * onFieldChange sets its dirty bit so the next pass resets only the matching view's visibility.
 * Clicks on five buttons and one layout go through one reused stub per presenter method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.YuzhouPresenter;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.VerticalSwipeRefreshLayout;

/**
 * Binds a YuzhouPresenter. Dirty bits are 0x1 deleteConfirmVisible, 0x2 reportVisible, 0x4
 * progressVisible, 0x8 the presenter reference, and 0x10 full rebind.
 */
public class FragmentYuzhouBinding2 extends FragmentYuzhouBinding {

  /**
   * No included layouts are bound, so mapBindings gets null for them.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 9 to 13 are found by these ids; slots 0 to 8 have no entry here and are found by their
   * binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.refresh_layout, 9);
    sViewsWithIds.put(R.id.recycler, 10);
    sViewsWithIds.put(R.id.layout_award, 11);
    sViewsWithIds.put(R.id.img_coin, 12);
    sViewsWithIds.put(R.id.jubao_layout, 13);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Slot 2; its visibility follows deleteConfirmVisible.
   */
  @NonNull
  public final RelativeLayout deleteConfirmLayout;

  /**
   * Slot 5, a RelativeLayout; the view with id jubao_layout is a separate LinearLayout in slot 13
   * that goes to the superclass. This one's visibility follows reportVisible, and its clicks go to
   * closeReport.
   */
  @NonNull
  public final RelativeLayout jubaoLayout;

  /**
   * Slot 8; its visibility follows progressVisible.
   */
  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Each stub is created the first time a non-null presenter is bound, then reused; setValue only
   * swaps the presenter it holds.
   */
  @Nullable
  public ResetReportClickListener resetReportClickListener;

  @Nullable
  public ReportSubmitClickListener reportSubmitClickListener;

  @Nullable
  public DeleteConfirmClickListener deleteConfirmClickListener;

  @Nullable
  public CloseReportClickListener closeReportClickListener;

  @Nullable
  public MoodPublishClickListener moodPublishClickListener;

  @Nullable
  public HideDeleteConfirmClickListener hideDeleteConfirmClickListener;

  /**
   * -1 sets every bit, so the binding reports pending work until the constructor's invalidateAll
   * narrows the flags to 0x10.
   */
  public long mDirtyFlags = -1L;

  public FragmentYuzhouBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: mapBindings fills 0 to 8 from tagged views and 9 to 13 from sViewsWithIds.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public FragmentYuzhouBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are 3 observable slots: 0 deleteConfirmVisible, 1 reportVisible and 2 progressVisible.
    super(bindingComponent, root, 3,
        (Button) bindings[6],
        (Button) bindings[7],
        (Button) bindings[4],
        (ImageButton) bindings[1],
        (Button) bindings[3]
        ,
        (CustomImageView) bindings[12]
        , (LinearLayout) bindings[13], (LinearLayout) bindings[11], (RecyclerView) bindings[10], (VerticalSwipeRefreshLayout) bindings[9]
        );
    // Clears the binding tags that mapBindings used to locate the tagged views.
    this.cancelReportButton.setTag(null);
    this.submitReportButton.setTag(null);
    this.deleteButton.setTag(null);
    this.publishButton.setTag(null);
    this.cancelDeleteButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.deleteConfirmLayout = (RelativeLayout) bindings[2];
    this.deleteConfirmLayout.setTag(null);
    this.jubaoLayout = (RelativeLayout) bindings[5];
    this.jubaoLayout.setTag(null);
    this.loadingBar = (ProgressBar) bindings[8];
    this.loadingBar.setTag(null);
    setRootTag(root);
    // Bit 0x10 matches every mask, so the first pass sets all listeners and all three
    // visibilities.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 sets the presenter; any other id is reported as not held.
    if (2 == variableId) {
      setViewModel((app.viewmodel.YuzhouPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.viewmodel.YuzhouPresenter ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every mask in executeBindings contains 0x8, so a new presenter reruns all sections and
      // moves the three registrations to its fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true from a handler marks this binding as needing a rebind; returning false
    // changes nothing.
    switch (localFieldId) {
      case 0 :
        // Slot 0 is registered with viewModel.deleteConfirmVisible in executeBindings.
        return onDeleteConfirmVisibleChanged((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onReportVisibleChanged((ObservableField<Integer>) object, fieldId);
      case 2 :
        return onProgressVisibleChanged((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onDeleteConfirmVisibleChanged(ObservableField<Integer> content, int fieldId) {
    // Only fieldId 0, a change of the whole field value, counts; other ids return false and set no
    // bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onReportVisibleChanged(ObservableField<Integer> content, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onProgressVisibleChanged(ObservableField<Integer> content, int fieldId) {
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
      // The flags are copied and cleared under the lock, so changes arriving mid-pass set fresh
      // bits and trigger another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int javaLangIntegerDeleteConfirmVisibleInt0 = 0;
    int javaLangIntegerReportVisibleInt0 = 0;
    int javaLangIntegerProgressVisibleInt0 = 0;
    androidx.databinding.ObservableField<java.lang.Integer> deleteConfirmVisible = null;
    androidx.databinding.ObservableField<java.lang.Integer> reportVisible = null;
    java.lang.Integer javaLangIntegerProgressVisibleGet = null;
    app.viewmodel.YuzhouPresenter viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Integer> progressVisible = null;
    app.databinding.FragmentYuzhouBinding2.HideDeleteConfirmClickListener viewModelHideDeleteConfirmAndroidViewViewOnClickListener = null;
    app.databinding.FragmentYuzhouBinding2.ReportSubmitClickListener viewModelOnReportSubmitAndroidViewViewOnClickListener = null;
    app.databinding.FragmentYuzhouBinding2.CloseReportClickListener viewModelCloseReportAndroidViewViewOnClickListener = null;
    java.lang.Integer javaLangIntegerReportVisibleGet = null;
    java.lang.Integer javaLangIntegerDeleteConfirmVisibleGet = null;
    app.databinding.FragmentYuzhouBinding2.MoodPublishClickListener viewModelOnMoodPublishClickAndroidViewViewOnClickListener = null;
    app.databinding.FragmentYuzhouBinding2.DeleteConfirmClickListener viewModelOnDeleteConfirmAndroidViewViewOnClickListener = null;
    app.databinding.FragmentYuzhouBinding2.ResetReportClickListener viewModelResetReportAndroidViewViewOnClickListener = null;

    // The inner masks are 0x19 for deleteConfirmVisible, 0x1a for reportVisible, 0x1c for
    // progressVisible and 0x18 for the listeners. Example: a progressVisible change alone gives
    // 0x4, which matches only 0x1c, so only loadingBar's visibility is reset.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.deleteConfirmVisible
            deleteConfirmVisible = viewModel.deleteConfirmVisible;
          }
        // A null presenter registers null here, which removes the listener from the field
        // previously held in slot 0.
        updateRegistration(0, deleteConfirmVisible);


        // If the presenter, the field or its value is null, safeUnbox yields 0, which is
        // View.VISIBLE, so the panel is shown.
        if (deleteConfirmVisible != null) {
          // read viewModel.deleteConfirmVisible.get()
          javaLangIntegerDeleteConfirmVisibleGet = deleteConfirmVisible.get();
        }


        // read safeUnbox(viewModel.deleteConfirmVisible.get())
        javaLangIntegerDeleteConfirmVisibleInt0 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerDeleteConfirmVisibleGet);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.reportVisible
            reportVisible = viewModel.reportVisible;
          }
        // Slot 1 follows the same pattern for reportVisible, with the same fallback to 0 for a
        // null value.
        updateRegistration(1, reportVisible);


        if (reportVisible != null) {
          // read viewModel.reportVisible.get()
          javaLangIntegerReportVisibleGet = reportVisible.get();
        }


        // read safeUnbox(viewModel.reportVisible.get())
        javaLangIntegerReportVisibleInt0 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerReportVisibleGet);
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            // read viewModel.progressVisible
            progressVisible = viewModel.progressVisible;
          }
        // Slot 2 tracks progressVisible; a null value likewise unboxes to 0 and leaves loadingBar
        // visible.
        updateRegistration(2, progressVisible);


        if (progressVisible != null) {
          // read viewModel.progressVisible.get()
          javaLangIntegerProgressVisibleGet = progressVisible.get();
        }


        // read safeUnbox(viewModel.progressVisible.get())
        javaLangIntegerProgressVisibleInt0 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerProgressVisibleGet);
      }

      // The listeners depend only on the presenter reference, so they are rebuilt only for bit 0x8
      // or 0x10.
      if ((dirtyFlags & 0x18L) != 0) {

          // With a null presenter no stub is touched and every local stays null, so the views
          // below get a null listener and their clicks do nothing.
          if (viewModel != null) {
            // read viewModel::hideDeleteConfirm
            viewModelHideDeleteConfirmAndroidViewViewOnClickListener = ((hideDeleteConfirmClickListener == null) ? (hideDeleteConfirmClickListener = new HideDeleteConfirmClickListener()) : hideDeleteConfirmClickListener).setValue(viewModel);
            // read viewModel::onReportSubmit
            viewModelOnReportSubmitAndroidViewViewOnClickListener = ((reportSubmitClickListener == null) ? (reportSubmitClickListener = new ReportSubmitClickListener()) : reportSubmitClickListener).setValue(viewModel);
            // read viewModel::closeReport
            viewModelCloseReportAndroidViewViewOnClickListener = ((closeReportClickListener == null) ? (closeReportClickListener = new CloseReportClickListener()) : closeReportClickListener).setValue(viewModel);
            // read viewModel::onMoodPublishClick
            viewModelOnMoodPublishClickAndroidViewViewOnClickListener = ((moodPublishClickListener == null) ? (moodPublishClickListener = new MoodPublishClickListener()) : moodPublishClickListener).setValue(viewModel);
            // read viewModel::onDeleteConfirm
            viewModelOnDeleteConfirmAndroidViewViewOnClickListener = ((deleteConfirmClickListener == null) ? (deleteConfirmClickListener = new DeleteConfirmClickListener()) : deleteConfirmClickListener).setValue(viewModel);
            // read viewModel::resetReport
            viewModelResetReportAndroidViewViewOnClickListener = ((resetReportClickListener == null) ? (resetReportClickListener = new ResetReportClickListener()) : resetReportClickListener).setValue(viewModel);
          }
      }
    }
    // All six listeners are set together because they all come from the same presenter reference.
    if ((dirtyFlags & 0x18L) != 0) {

      // Wiring: cancelReportButton calls resetReport, submitReportButton onReportSubmit,
      // deleteButton onDeleteConfirm, publishButton onMoodPublishClick, cancelDeleteButton
      // hideDeleteConfirm, and jubaoLayout closeReport.
      this.cancelReportButton.setOnClickListener(viewModelResetReportAndroidViewViewOnClickListener);
      this.submitReportButton.setOnClickListener(viewModelOnReportSubmitAndroidViewViewOnClickListener);
      this.deleteButton.setOnClickListener(viewModelOnDeleteConfirmAndroidViewViewOnClickListener);
      this.publishButton.setOnClickListener(viewModelOnMoodPublishClickAndroidViewViewOnClickListener);
      this.cancelDeleteButton.setOnClickListener(viewModelHideDeleteConfirmAndroidViewViewOnClickListener);
      this.jubaoLayout.setOnClickListener(viewModelCloseReportAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // deleteConfirmLayout follows deleteConfirmVisible, whose Integer holds a View visibility
      // constant.
      this.deleteConfirmLayout.setVisibility(javaLangIntegerDeleteConfirmVisibleInt0);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // reportVisible drives jubaoLayout, the same view whose clicks are forwarded to closeReport.
      this.jubaoLayout.setVisibility(javaLangIntegerReportVisibleInt0);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // loadingBar's visibility comes from progressVisible, or 0 when that value is absent.
      this.loadingBar.setVisibility(javaLangIntegerProgressVisibleInt0);
    }
  }
  // Listener Stub Implementations
  public static class ResetReportClickListener implements android.view.View.OnClickListener{
    /**
     * The presenter stored by the last setValue; onClick dereferences it, and the stub is only
     * installed on a view after a non-null value has been set.
     */
    public YuzhouPresenter value;
    /**
     * Returns the stub itself, or null for a null presenter so the caller installs no listener.
     */
    public ResetReportClickListener setValue(YuzhouPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Clicks on cancelReportButton end here and are forwarded to resetReport with the clicked
      // view.
      this.value.resetReport(arg0);
    }
  }
  public static class ReportSubmitClickListener implements android.view.View.OnClickListener{
    public YuzhouPresenter value;
    /**
     * Like every stub here, it swaps its presenter and returns null when there is none.
     */
    public ReportSubmitClickListener setValue(YuzhouPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // This stub calls onReportSubmit and is set on submitReportButton.
      this.value.onReportSubmit(arg0);
    }
  }
  public static class DeleteConfirmClickListener implements android.view.View.OnClickListener{
    public YuzhouPresenter value;
    public DeleteConfirmClickListener setValue(YuzhouPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // This stub calls onDeleteConfirm and is set on deleteButton.
      this.value.onDeleteConfirm(arg0);
    }
  }
  public static class CloseReportClickListener implements android.view.View.OnClickListener{
    public YuzhouPresenter value;
    public CloseReportClickListener setValue(YuzhouPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Clicks on jubaoLayout end here and are forwarded to closeReport.
      this.value.closeReport(arg0);
    }
  }
  public static class MoodPublishClickListener implements android.view.View.OnClickListener{
    public YuzhouPresenter value;
    public MoodPublishClickListener setValue(YuzhouPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // This stub calls onMoodPublishClick and is set on publishButton.
      this.value.onMoodPublishClick(arg0);
    }
  }
  public static class HideDeleteConfirmClickListener implements android.view.View.OnClickListener{
    public YuzhouPresenter value;
    public HideDeleteConfirmClickListener setValue(YuzhouPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // This stub calls hideDeleteConfirm and is set on cancelDeleteButton.
      this.value.hideDeleteConfirm(arg0);
    }
  }
}
