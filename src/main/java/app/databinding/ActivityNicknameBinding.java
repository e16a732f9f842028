/*
 * Binds a PhoneInputViewModel to a layout with an input field, a counter text, a submit button and
 * a back button. setData stores the model and requests a rebind. executeBindings registers three
 * observable fields of the model; when one changes, onFieldChange sets that field's dirty bit so
 * the next pass rewrites only the views that depend on it. Click and text-change events go through
 * small stub classes that forward to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.PhoneInputViewModel;
import cn.teldero.xingyunweather.R;

public class ActivityNicknameBinding extends SearchBarBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 0 to 4 are found by their binding tags. txt_title is found by id and lands in slot 5,
    // which is passed as option and not kept.
    sViewsWithIds.put(R.id.txt_title, 5);
  }

  /**
   * Slot 0 of the binding array; like the other tagged views, its tag is cleared once it has been
   * found.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Created the first time a non-null model is bound in executeBindings, then reused; only its
   * value is replaced.
   */
  @Nullable
  public InputTextWatcher textWatcher;

  @Nullable
  public BackClickListener backClickListener;

  @Nullable
  public SubmitClickListener submitClickListener;

  /**
   * Bits: 0x1 counterText, 0x2 submitEnabled, 0x4 inputText, 0x8 a new model and 0x10 a full
   * rebind. The starting -1 marks everything pending until the constructor narrows it.
   */
  public long mDirtyFlags = -1L;

  public ActivityNicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityNicknameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves three local field slots for the observables that executeBindings registers: 0
    // counterText, 1 submitEnabled and 2 inputText.
    super(bindingComponent, root, 3,
        (ImageButton) bindings[1],
        (EditText) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[5]);
    // Clears the binding tags by which mapBindings located these views.
    this.backButton.setTag(null);
    this.nicknameInput.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.submitButton = (Button) bindings[4];
    this.submitButton.setTag(null);
    this.counterView.setTag(null);
    setRootTag(root);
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
    // Only variable id 2 is accepted; any other id returns false, telling the caller this binding
    // does not hold it.
    if (2 == variableId) {
      setData((PhoneInputViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable PhoneInputViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Every mask in executeBindings includes 0x8, so a new model reruns all sections and moves
      // the registrations to the new model's fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the registration order in executeBindings, not the handler names: slot 0 is
    // counterText (bit 0x1), slot 1 is submitEnabled (0x2) and slot 2 is inputText (0x4).
    switch (localFieldId) {
      case 0 :
        return onNameChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onHintChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onNameChanged(ObservableField<String> content, int fieldId) {
    // Only fieldId 0, a change of the whole field value, marks the binding dirty; any other id
    // returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onEnabledChanged(ObservableField<Boolean> content, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onHintChanged(ObservableField<String> content, int fieldId) {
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
      // The flags are copied and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String counterTextGet = null;
    boolean submitEnabledGet = false;
    java.lang.String inputTextGet = null;
    app.viewmodel.PhoneInputViewModel data = mData;
    app.databinding.ActivityNicknameBinding.InputTextWatcher dataOnTextChangedAndroidDatabindingAdapterTextViewBindingAdapterOnTextChanged = null;
    app.databinding.ActivityNicknameBinding.BackClickListener dataOnBackClickAndroidViewViewOnClickListener = null;
    app.databinding.ActivityNicknameBinding.SubmitClickListener dataOnSubmitClickAndroidViewViewOnClickListener = null;
    androidx.databinding.ObservableField<java.lang.Boolean> dataSubmitEnabled = null;
    androidx.databinding.ObservableField<java.lang.String> dataInputText = null;
    androidx.databinding.ObservableField<java.lang.String> dataCounterText = null;

    // 0x1f is the union of all five bits, and each inner mask is one field's bit plus 0x8 and
    // 0x10. Example: a counterText change alone gives 0x1, which hits 0x19 but not 0x18, 0x1a or
    // 0x1c, so only counterView is rewritten.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

          if (data != null) {
            // read data.counterText
            dataCounterText = data.counterText;
          }
        // With a null model this registers null, which drops the listener from the previously
        // registered field, so an old model's changes no longer mark this binding dirty.
        updateRegistration(0, dataCounterText);


        if (dataCounterText != null) {
          // read data.counterText.get()
          counterTextGet = dataCounterText.get();
        }
      }
      // The listeners depend only on the model reference, so they are rebuilt only for a new model
      // or a full rebind.
      if ((dirtyFlags & 0x18L) != 0) {



          // setValue returns null for a null model, so when there is no model these locals stay
          // null and the views end up with no listener.
          if (data != null) {
            // read data::onTextChanged
            dataOnTextChangedAndroidDatabindingAdapterTextViewBindingAdapterOnTextChanged = ((textWatcher == null) ? (textWatcher = new InputTextWatcher()) : textWatcher).setValue(data);
            // read data::onBackClick
            dataOnBackClickAndroidViewViewOnClickListener = ((backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener).setValue(data);
            // read data::onSubmitClick
            dataOnSubmitClickAndroidViewViewOnClickListener = ((submitClickListener == null) ? (submitClickListener = new SubmitClickListener()) : submitClickListener).setValue(data);
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (data != null) {
            // read data.submitEnabled
            dataSubmitEnabled = data.submitEnabled;
          }
        updateRegistration(1, dataSubmitEnabled);


        // safeUnbox turns a missing Boolean into false, so the submit button is disabled when the
        // field or its value is null.
        if (dataSubmitEnabled != null) {
          // read safeUnbox(data.submitEnabled.get())
          submitEnabledGet = ViewDataBinding.safeUnbox(dataSubmitEnabled.get());
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (data != null) {
            // read data.inputText
            dataInputText = data.inputText;
          }
        updateRegistration(2, dataInputText);


        if (dataInputText != null) {
          // read data.inputText.get()
          inputTextGet = dataInputText.get();
        }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.backButton.setOnClickListener(dataOnBackClickAndroidViewViewOnClickListener);
      this.submitButton.setOnClickListener(dataOnSubmitClickAndroidViewViewOnClickListener);
      // Installs only the on-text-changed hook; the before, after and attribute-changed slots are
      // passed as null.
      TextViewBindingAdapter.setTextWatcher(this.nicknameInput, null, dataOnTextChangedAndroidDatabindingAdapterTextViewBindingAdapterOnTextChanged, null, null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameInput, inputTextGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.submitButton.setEnabled(submitEnabledGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterView, counterTextGet);
    }
  }
  // Listener Stub Implementations
  public static class InputTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
    public PhoneInputViewModel value;
    /**
     * Returns the stub itself, so one call both updates the stub and yields it. It returns null
     * when there is no model, so the caller clears the listener.
     */
    public InputTextWatcher setValue(PhoneInputViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
      // Forwards each text change unchanged to the model stored by the last setValue.
      this.value.onTextChanged(s, start, before, count);
    }
  }
  public static class BackClickListener implements android.view.View.OnClickListener{
    public PhoneInputViewModel value;
    public BackClickListener setValue(PhoneInputViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // This stub calls onBackClick and is set on backButton.
      this.value.onBackClick(arg0);
    }
  }
  public static class SubmitClickListener implements android.view.View.OnClickListener{
    public PhoneInputViewModel value;
    public SubmitClickListener setValue(PhoneInputViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards clicks on submitButton to the model's onSubmitClick.
      this.value.onSubmitClick(arg0);
    }
  }
}
