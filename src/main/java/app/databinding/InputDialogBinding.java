/*
 * Declares the typed buttons and code input of a dialog layout and a bindable PhoneLoginViewModel.
 * A concrete subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PhoneLoginViewModel;

public abstract class InputDialogBinding extends ViewDataBinding {
  /**
   * Holds the phone-login model that this layout's bindings read. It starts null.
   */
  @Bindable
  public PhoneLoginViewModel mViewModel;

  @NonNull
  public final Button clearCodeButton;

  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button clearPhoneButton;

  /**
   * Parameters come as clearCode, sendCode, clearPhone, then codeInput, unlike the field order.
   * Arguments are matched by position.
   */
  public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearCodeButton, Button sendCodeButton, Button clearPhoneButton, EditText codeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCodeButton = clearCodeButton;
    this.sendCodeButton = sendCodeButton;
    this.clearPhoneButton = clearPhoneButton;
    this.codeInput = codeInput;
  }

  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);
}
