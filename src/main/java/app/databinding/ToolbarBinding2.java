/*
 * Abstract toolbar binding that keeps only the ImageButton passed fourth, as closeButton, and
 * drops the TextView. It also holds a bindable ActionViewModel that a concrete subclass sets
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ActionViewModel;

public abstract class ToolbarBinding2 extends ViewDataBinding {
	@NonNull
	public final ImageButton closeButton;

	@Bindable
	public ActionViewModel viewModel;

	public abstract void setViewModel(@Nullable ActionViewModel viewModel);

	public ToolbarBinding2(Object bindingComponent, View localFieldCount, int backButton, ImageButton titleText, TextView descText) {
		super(bindingComponent, localFieldCount, backButton);
		this.closeButton = titleText;
	}

}
