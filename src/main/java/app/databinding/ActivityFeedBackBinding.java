/*
 * Declares the three views and the bindable FeedbackViewModel that feedback-layout bindings share,
 * and leaves setSearchInfo to a subclass. The constructor passes the component, root and local
 * field count to ViewDataBinding and keeps the ImageButton and both EditTexts. It accepts the
 * TextView argument but does not store it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FeedbackViewModel;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText feedbackInput;

  @Bindable
  public FeedbackViewModel searchInfo;

  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, EditText contactInput, EditText feedbackInput, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contactInput = contactInput;
    this.feedbackInput = feedbackInput;
  }

  public abstract void setSearchInfo(@Nullable FeedbackViewModel searchInfo);
}
