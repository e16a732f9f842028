/*
 * Binds a CalendarShare model to the share-calendar screen. Two observable strings feed the note
 * and title text views. Four model click handlers are wrapped in reusable listener objects for the
 * back button and the three share layouts. Setters and field-change callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the lock
 * and updates only the views whose bits are set. Bit 0x1 is the subtitle, 0x2 the title, 0x4 a new
 * model and 0x8 a full invalidation, so masks 0xc, 0xd and 0xe each add one field bit to the model
 * and invalidation bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import app.viewmodel.CalendarShare;

public class ShareCalendarBinding extends CalendarFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 7 to 19 of the 20-slot bindings array are resolved through these view ids. Slots 0 to
    // 6 hold the views whose tags the constructor clears after taking them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 7);
    sViewsWithIds.put(R.id.layout_share, 8);
    sViewsWithIds.put(R.id.layout_top, 9);
    sViewsWithIds.put(R.id.img_bottom, 10);
    sViewsWithIds.put(R.id.layout_shuohua, 11);
    sViewsWithIds.put(R.id.img_hongbao, 12);
    sViewsWithIds.put(R.id.layout_getcash, 13);
    sViewsWithIds.put(R.id.getcash_1, 14);
    sViewsWithIds.put(R.id.getcash_3, 15);
    sViewsWithIds.put(R.id.getcash_4, 16);
    sViewsWithIds.put(R.id.calendarLayout, 17);
    sViewsWithIds.put(R.id.calendarView, 18);
    sViewsWithIds.put(R.id.layout_share_btn, 19);
  }

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout saveImageLayout;

  @NonNull
  public final LinearLayout shareTimelineLayout;

  @NonNull
  public final LinearLayout shareSessionLayout;

  /**
   * Each listener wrapper is created on the first bind with a non-null model and reused
   * afterwards. executeBindings only changes the model it points at.
   */
  public ShareSessionClickListener shareSessionClickListener;

  public CancelClickListener cancelClickListener;

  public ShareTimelineClickListener shareTimelineClickListener;

  public SaveImageClickListener saveImageClickListener;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before any
   * binding runs.
   */
  public long dirtyFlags = -1L;

  public ShareCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 20 views from the inflated hierarchy and hands that array to the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public ShareCalendarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass receives the remaining views in its own parameter order and declares 2
    // observable local fields, matching the subtitle and title registrations in executeBindings.
    super(bindingComponent, root, 2, (ImageButton) bindings[1], (CalendarLayout) bindings[17], (CalendarView) bindings[18], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[15], (TextView) bindings[16], (CustomImageView) bindings[10], (CustomImageView) bindings[12], (LinearLayout) bindings[13], (RelativeLayout) bindings[8], (LinearLayout) bindings[19], (RelativeLayout) bindings[11], (RelativeLayout) bindings[9], (TextView) bindings[7], (TextView) bindings[2]);
    this.backButton.setTag(null);
    this.noteText.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.saveImageLayout = (LinearLayout) bindings[4];
    this.saveImageLayout.setTag(null);
    this.shareTimelineLayout = (LinearLayout) bindings[5];
    this.shareTimelineLayout.setTag(null);
    this.shareSessionLayout = (LinearLayout) bindings[6];
    this.shareSessionLayout.setTag(null);
    this.titleTips.setTag(null);
    // Registers this binding on the root view so it can be found from the view. invalidateAll then
    // schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, because 0x8 alone already satisfies every mask in
        // executeBindings, so older bits add nothing.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, even a lone field-change bit, means executeBindings still has work to do.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 2 is the model variable. Any other id leaves the binding unchanged and is reported with
      // false.
      if (2 == variableId) {
        setModel((CalendarShare) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable CalendarShare Model) {
    // Only the reference and bit 0x4 change here. Slots 0 and 1 keep observing the old model's
    // fields until executeBindings re-registers them against the new one.
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Property id 2 is the same id that setVariable accepts, so observers of this binding learn
    // that the model changed.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot passed to updateRegistration: 0 for subtitle and 1 for title.
    switch (localFieldId) {
      case 0 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onSubtitleChanged(ObservableField<String> ModelSubtitle, int fieldId) {
    // fieldId 0 is the whole-value notification that ObservableField sends from set. Only that
    // marks the subtitle dirty, and returning true asks the base class to rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTitleChanged(ObservableField<String> ModelTitle, int fieldId) {
    // Same rule as the subtitle handler, with bit 0x2 feeding the 0xe mask that rewrites
    // titleTips.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change arriving while views update sets a
      // fresh bit and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CalendarShare model = this.model;
    ShareSessionClickListener modelOnShareSessionClickListener = null;
    CancelClickListener modelOnCancelClickListener = null;
    ShareTimelineClickListener modelOnShareTimelineClickListener = null;
    SaveImageClickListener modelOnSaveImageClickListener = null;
    java.lang.String modelSubtitleGet = null;
    java.lang.String modelTitleGet = null;

    if ((dirtyFlags & 0xfL) != 0) {

                // With a null model the four listener locals stay null, so the 0xc block below
                // removes the earlier listeners from the views.
                if ((dirtyFlags & 0xcL) != 0 && model != null) {
                    // read model::onShareSessionClick
                    modelOnShareSessionClickListener = (((shareSessionClickListener == null) ? (shareSessionClickListener = new ShareSessionClickListener()): shareSessionClickListener).setValue(model));
                    // read model::onCancelClick
                    modelOnCancelClickListener = (((cancelClickListener == null) ? (cancelClickListener = new CancelClickListener()): cancelClickListener).setValue(model));
                    // read model::onShareTimelineClick
                    modelOnShareTimelineClickListener = (((shareTimelineClickListener == null) ? (shareTimelineClickListener = new ShareTimelineClickListener()): shareTimelineClickListener).setValue(model));
                    // read model::onSaveImageClick
                    modelOnSaveImageClickListener = (((saveImageClickListener == null) ? (saveImageClickListener = new SaveImageClickListener()): saveImageClickListener).setValue(model));
                }

                if ((dirtyFlags & 0xdL) != 0) {
                        // read model.subtitle.get()
                        ObservableField<String> modelSubtitle = (model != null) ? model.subtitle : null;
                        // Re-registering slot 0 moves change tracking onto the current model's
                        // subtitle field, or drops it when the model or the field is null.
                        updateRegistration(0, modelSubtitle);
                        // Example: after setModel alone the flags are 0x4, and 0x4 & 0xd is
                        // non-zero, so the subtitle is read again even though it never fired.
                        modelSubtitleGet = (modelSubtitle != null) ? modelSubtitle.get() : null;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        // read model.title.get()
                        ObservableField<String> modelTitle = (model != null) ? model.title : null;
                        // Example: a title change alone leaves 0x2, which passes 0xe but fails 0xd
                        // and 0xc, so only titleTips is rewritten.
                        updateRegistration(1, modelTitle);
                        modelTitleGet = (modelTitle != null) ? modelTitle.get() : null;
                }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The back button cancels, saveImageLayout saves the image, shareTimelineLayout shares to
        // the timeline and shareSessionLayout shares to a session. Null handlers detach earlier
        // ones.
        this.backButton.setOnClickListener(modelOnCancelClickListener);
        this.saveImageLayout.setOnClickListener(modelOnSaveImageClickListener);
        this.shareTimelineLayout.setOnClickListener(modelOnShareTimelineClickListener);
        this.shareSessionLayout.setOnClickListener(modelOnShareSessionClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // subtitle fills noteText and title fills titleTips.
        TextViewBindingAdapter.setText(this.noteText, modelSubtitleGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.titleTips, modelTitleGet);
    }
  }

  /**
   * Holds the model in value and forwards clicks to its onShareTimelineClick. setValue returns
   * null for a null model, so a null model attaches no listener.
   */
  public static class ShareTimelineClickListener implements android.view.View.OnClickListener{
      public CalendarShare value;
      public ShareTimelineClickListener setValue(CalendarShare value){
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
              // value is non-null whenever this listener is attached, because executeBindings only
              // calls setValue with a non-null model.
              this.value.onShareTimelineClick(arg0); 
              }
  }

  /**
   * Forwards saveImageLayout clicks to onSaveImageClick, following the same setValue rule.
   */
  public static class SaveImageClickListener implements android.view.View.OnClickListener{
      public CalendarShare value;
      public SaveImageClickListener setValue(CalendarShare value){
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
              this.value.onSaveImageClick(arg0); 
              }
  }

  /**
   * Forwards shareSessionLayout clicks to onShareSessionClick, following the same setValue rule.
   */
  public static class ShareSessionClickListener implements android.view.View.OnClickListener{
      public CalendarShare value;
      public ShareSessionClickListener setValue(CalendarShare value){
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
              this.value.onShareSessionClick(arg0); 
              }
  }

  /**
   * Forwards backButton clicks to onCancelClick, following the same setValue rule.
   */
  public static class CancelClickListener implements android.view.View.OnClickListener{
      public CalendarShare value;
      public CancelClickListener setValue(CalendarShare value){
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
              this.value.onCancelClick(arg0); 
              }
  }
}
