/*
 * Fills the weather card's text views, two image views and progress bar from eleven observable
 * fields of a ConstellationPairViewModel. It also wires the close button and the bottom layout to
 * the model's click handlers. Setters and field callbacks only raise dirty bits and request a
 * rebind. executeBindings snapshots and clears the bits, re-reads and re-registers each field
 * whose mask matches, then pushes the values into the matching views. Each mask is one field bit
 * plus 0x1800, so a new model or full invalidation refreshes everything, while one field change
 * touches one view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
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

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.CustomScrollView;

import app.viewmodel.ConstellationPairViewModel;

/**
 * Binds a ConstellationPairViewModel into the weather card. Bits 0x1 to 0x400 of dirtyFlags track
 * local fields 0 to 10 (overview, caution, temp, advice, background, visibility, firstIcon,
 * result, date, subtitle, loveTips). Bit 0x800 marks a new model and 0x1000 a full invalidation.
 */
public class WeatherCardBinding2 extends ScrollTitleBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 14 to 16 of the 17-slot bindings array are resolved by these ids. The constructor
    // clears the tags of the views it takes from lower slots.
    sViewsWithIds.put(R.id.txt_title, 14);
    sViewsWithIds.put(R.id.scroll, 15);
    sViewsWithIds.put(R.id.img_left, 16);
  }

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomImageView imageIcon;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final CustomImageView imageBackground;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final CustomFontTextView textContent;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final RelativeLayout root;

  /**
   * Created on the first bind with a non-null model and reused afterwards. Only its model
   * reference changes.
   */
  public CloseClickListener closeClickListener;

  public ChooseStarClickListener chooseStarClickListener;

  /**
   * Overwritten with 0x1000 by the constructor's invalidateAll before any binding runs.
   */
  public long dirtyFlags = -1L;

  public WeatherCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public WeatherCardBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass gets 11 local field slots, one per observable read in executeBindings, plus
    // the close button, img_left, the scroll view, slot 7 and txt_title in its own parameter
    // order.
    super(bindingComponent, root, 11, (ImageButton) bindings[1], (CustomImageView) bindings[16], (CustomScrollView) bindings[15], (TextView) bindings[7], (TextView) bindings[14]);
    this.closeButton.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.textCity = (TextView) bindings[10];
    this.textCity.setTag(null);
    this.textTitle = (TextView) bindings[11];
    this.textTitle.setTag(null);
    this.textDesc = (TextView) bindings[12];
    this.textDesc.setTag(null);
    this.progress = (ProgressBar) bindings[13];
    this.progress.setTag(null);
    this.imageIcon = (CustomImageView) bindings[2];
    this.imageIcon.setTag(null);
    this.textTime = (TextView) bindings[3];
    this.textTime.setTag(null);
    this.imageBackground = (CustomImageView) bindings[4];
    this.imageBackground.setTag(null);
    this.layoutBottom = (LinearLayout) bindings[5];
    this.layoutBottom.setTag(null);
    this.textDate = (TextView) bindings[6];
    this.textDate.setTag(null);
    this.textContent = (CustomFontTextView) bindings[8];
    this.textContent.setTag(null);
    this.textUpdate = (TextView) bindings[9];
    this.textUpdate.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings reads all eleven fields and sets both
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1000 is part of every mask in executeBindings, so this single bit refreshes each view.
        dirtyFlags = 0x1000L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 2, the model, is accepted. Any other id changes nothing and returns false.
      if (2 == variableId) {
        setModel((ConstellationPairViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ConstellationPairViewModel Model) {
    // Bit 0x800 is in every mask, so the next pass re-reads all fields of the new model and
    // re-points the eleven registrations at it.
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the first argument of updateRegistration. Slot 2 is named temp but observes
    // model.analysis, slot 4 background is model.secondIcon, slot 8 date is model.firstSign and
    // slot 9 subtitle is model.secondSign.
    switch (localFieldId) {
      case 0 :
        return onOverviewChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onCautionChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onTempChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onAdviceChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onBackgroundChanged((ObservableField<Drawable>) object, fieldId);
      case 5 :
        return onVisibilityChanged((ObservableField<Integer>) object, fieldId);
      case 6 :
        return onFirstIconChanged((ObservableField<Drawable>) object, fieldId);
      case 7 :
        return onResultChanged((ObservableField<String>) object, fieldId);
      case 8 :
        return onDateChanged((ObservableField<String>) object, fieldId);
      case 9 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 10 :
        return onLoveTipsChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onOverviewChanged(ObservableField<String> ModelOverview, int fieldId) {
    // fieldId 0 is the whole-value notification that ObservableField sends from set, and other ids
    // are ignored. Example: setting overview raises 0x1, which only 0x1801 matches, so textContent
    // alone is rewritten.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onCautionChanged(ObservableField<String> ModelCaution, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 is tested against 0x1804, which drives textDesc.
   */
  public final boolean onTempChanged(ObservableField<String> ModelTemp, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onAdviceChanged(ObservableField<String> ModelAdvice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 is tested against 0x1810, which drives imageBackground.
   */
  public final boolean onBackgroundChanged(ObservableField<Drawable> ModelBackground, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 is tested against 0x1820, which drives the progress bar's visibility.
   */
  public final boolean onVisibilityChanged(ObservableField<Integer> ModelVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onFirstIconChanged(ObservableField<Drawable> ModelFirstIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80 is tested against 0x1880, which rewrites the inherited titleText.
   */
  public final boolean onResultChanged(ObservableField<String> ModelResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onDateChanged(ObservableField<String> ModelDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSubtitleChanged(ObservableField<String> ModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400 is tested against 0x1c00, which drives textTitle.
   */
  public final boolean onLoveTipsChanged(ObservableField<String> ModelLoveTips, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets changes that land mid-pass set new bits
      // for a later pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ConstellationPairViewModel model = this.model;
    java.lang.String modelOverviewGet = null;
    java.lang.String modelCautionGet = null;
    CloseClickListener modelOnCloseClickListener = null;
    ChooseStarClickListener modelOnChooseStarClickListener = null;
    java.lang.String modelTempGet = null;
    java.lang.String modelAdviceGet = null;
    Drawable modelBackgroundGet = null;
    int modelVisibilityGet = 0;
    Drawable modelFirstIconGet = null;
    java.lang.String modelResultGet = null;
    java.lang.String modelDateGet = null;
    java.lang.String modelSubtitleGet = null;
    java.lang.String modelLoveTipsGet = null;

    // 0x1fff covers all thirteen bits, so any pending change enters the read phase.
    if ((dirtyFlags & 0x1fffL) != 0) {

        if ((dirtyFlags & 0x1801L) != 0) {

                // read model.overview.get()
                ObservableField<String> modelOverview = (model != null) ? model.overview : null;
                updateRegistration(0, modelOverview);
                modelOverviewGet = (modelOverview != null) ? modelOverview.get() : null;
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                // read model.caution.get()
                ObservableField<String> modelCaution = (model != null) ? model.caution : null;
                updateRegistration(1, modelCaution);
                modelCautionGet = (modelCaution != null) ? modelCaution.get() : null;
        }
        // Without a model both listener locals stay null, and the 0x1800 block below then clears
        // the close and bottom listeners.
        if ((dirtyFlags & 0x1800L) != 0 && model != null) {
                // read model::onCloseClick
                modelOnCloseClickListener = (((closeClickListener == null) ? (closeClickListener = new CloseClickListener()): closeClickListener).setValue(model));
                // read model::onChooseStarClick
                modelOnChooseStarClickListener = (((chooseStarClickListener == null) ? (chooseStarClickListener = new ChooseStarClickListener()): chooseStarClickListener).setValue(model));
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                // read model.analysis.get()
                ObservableField<String> modelTemp = (model != null) ? model.analysis : null;
                // Registered under slot 2 even though the value comes from model.analysis, so
                // changes to analysis raise the temp bit 0x4.
                updateRegistration(2, modelTemp);
                modelTempGet = (modelTemp != null) ? modelTemp.get() : null;
        }
        if ((dirtyFlags & 0x1808L) != 0) {

                // read model.advice.get()
                ObservableField<String> modelAdvice = (model != null) ? model.advice : null;
                updateRegistration(3, modelAdvice);
                modelAdviceGet = (modelAdvice != null) ? modelAdvice.get() : null;
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                // read model.secondIcon.get()
                ObservableField<Drawable> modelBackground = (model != null) ? model.secondIcon : null;
                updateRegistration(4, modelBackground);
                modelBackgroundGet = (modelBackground != null) ? modelBackground.get() : null;
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                // read model.progressVisibility.get()
                ObservableField<Integer> modelVisibility = (model != null) ? model.progressVisibility : null;
                updateRegistration(5, modelVisibility);
                // safeUnbox turns a missing field or a null value into 0, which is View.VISIBLE,
                // so the progress bar shows when the model gives no visibility.
                modelVisibilityGet = safeUnbox((modelVisibility != null) ? modelVisibility.get() : null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                // read model.firstIcon.get()
                ObservableField<Drawable> modelFirstIcon = (model != null) ? model.firstIcon : null;
                updateRegistration(6, modelFirstIcon);
                modelFirstIconGet = (modelFirstIcon != null) ? modelFirstIcon.get() : null;
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                // read model.result.get()
                ObservableField<String> modelResult = (model != null) ? model.result : null;
                updateRegistration(7, modelResult);
                modelResultGet = (modelResult != null) ? modelResult.get() : null;
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                // read model.firstSign.get()
                ObservableField<String> modelDate = (model != null) ? model.firstSign : null;
                updateRegistration(8, modelDate);
                // Example: a firstSign change raises 0x100. 0x100 & 0x1900 is non-zero, so this
                // read runs and textTime is updated, while 0x1a00, 0x1c00 and the other masks give
                // zero.
                modelDateGet = (modelDate != null) ? modelDate.get() : null;
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

                // read model.secondSign.get()
                ObservableField<String> modelSubtitle = (model != null) ? model.secondSign : null;
                updateRegistration(9, modelSubtitle);
                modelSubtitleGet = (modelSubtitle != null) ? modelSubtitle.get() : null;
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

                // read model.loveTips.get()
                ObservableField<String> modelLoveTips = (model != null) ? model.loveTips : null;
                updateRegistration(10, modelLoveTips);
                modelLoveTipsGet = (modelLoveTips != null) ? modelLoveTips.get() : null;
        }
    }
    if ((dirtyFlags & 0x1800L) != 0) {

        // closeButton is inherited from the superclass. Passing a null listener removes any
        // earlier one.
        this.closeButton.setOnClickListener(modelOnCloseClickListener);
        this.layoutBottom.setOnClickListener(modelOnChooseStarClickListener);
    }
    // View names differ from the fields they show. advice fills textCity, loveTips fills textTitle,
    // temp fills textDesc, date fills textTime and subtitle fills textDate.
    if ((dirtyFlags & 0x1808L) != 0) {

        TextViewBindingAdapter.setText(this.textCity, modelAdviceGet);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {

        TextViewBindingAdapter.setText(this.textTitle, modelLoveTipsGet);
    }
    if ((dirtyFlags & 0x1804L) != 0) {

        TextViewBindingAdapter.setText(this.textDesc, modelTempGet);
    }
    if ((dirtyFlags & 0x1820L) != 0) {

        // The unboxed value is passed to setVisibility as it stands, without any check against the
        // View visibility constants.
        this.progress.setVisibility(modelVisibilityGet);
    }
    if ((dirtyFlags & 0x1840L) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.imageIcon, modelFirstIconGet);
    }
    if ((dirtyFlags & 0x1900L) != 0) {

        TextViewBindingAdapter.setText(this.textTime, modelDateGet);
    }
    if ((dirtyFlags & 0x1810L) != 0) {

        // imageBackground shows model.secondIcon, observed through slot 4.
        ImageViewBindingAdapter.setImageDrawable(this.imageBackground, modelBackgroundGet);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {

        TextViewBindingAdapter.setText(this.textDate, modelSubtitleGet);
    }
    if ((dirtyFlags & 0x1801L) != 0) {

        TextViewBindingAdapter.setText(this.textContent, modelOverviewGet);
    }
    if ((dirtyFlags & 0x1802L) != 0) {

        TextViewBindingAdapter.setText(this.textUpdate, modelCautionGet);
    }
    if ((dirtyFlags & 0x1880L) != 0) {

        // titleText is the inherited view and shows model.result, observed through slot 7.
        TextViewBindingAdapter.setText(this.titleText, modelResultGet);
    }
  }

  /**
   * Forwards layoutBottom clicks to model.onChooseStarClick. Only one instance exists per binding.
   */
  public static class ChooseStarClickListener implements android.view.View.OnClickListener{
      /**
       * Holds the model from the last setValue. setValue returns null for a null model, so no
       * listener is attached in that case.
       */
      public ConstellationPairViewModel value;
      public ChooseStarClickListener setValue(ConstellationPairViewModel value){
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
              // value is the model this listener was attached with, because it is only attached
              // after setValue received a non-null model.
              this.value.onChooseStarClick(arg0); 
              }
  }

  /**
   * Forwards closeButton clicks to model.onCloseClick and follows the same null rule as
   * ChooseStarClickListener.
   */
  public static class CloseClickListener implements android.view.View.OnClickListener{
      public ConstellationPairViewModel value;
      public CloseClickListener setValue(ConstellationPairViewModel value){
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
              // value is non-null here for the same reason as in ChooseStarClickListener.
              this.value.onCloseClick(arg0); 
              }
  }
}
