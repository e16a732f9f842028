/*
 * Declares the views of a web page screen (back button, share button, title and WebView) and a
 * WebPagePresenter variable. A subclass implements setViewModel to store the presenter and bind it
 * to these views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WebPagePresenter;

public abstract class WebBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Bindable, so a setViewModel implementation can mark the binding dirty and notify observers
   * when the presenter changes.
   */
  @Bindable
  public WebPagePresenter viewModel;

  public WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Button shareButton, TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebPagePresenter viewModel);
}
