package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PhoneLoginViewModel;

/**
 * Abstract: subclasses implement setViewModel for the bindable mViewModel.
 */
public abstract class InputDialogBinding extends ViewDataBinding {
  @Bindable
  public PhoneLoginViewModel mViewModel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final Button helpButton;

  /**
   * Parameters come as cancel, confirm, help, then contentInput, unlike the field order. Arguments
   * are matched by position.
   */
  public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, Button helpButton, EditText contentInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.helpButton = helpButton;
    this.contentInput = contentInput;
  }

  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);
}
