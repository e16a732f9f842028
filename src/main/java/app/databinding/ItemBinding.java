/*
 * Abstract list-item binding that keeps the root LinearLayout and two bindable variables, a click
 * listener and a SpreadViewModel, which concrete subclasses set through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.OnItemClickListener;
import app.viewmodel.SpreadViewModel;

public abstract class ItemBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@Bindable
	public OnItemClickListener itemModel;

	@Bindable
	public SpreadViewModel viewModel;

	public abstract void setItemModel(@Nullable OnItemClickListener itemModel);
	public abstract void setViewModel(@Nullable SpreadViewModel viewModel);

	/**
	 * The first three arguments go unchanged to ViewDataBinding; only the layout is stored here.
	 */
	public ItemBinding(Object bindingComponent, View localFieldCount, int localFieldCountValue, LinearLayout rootLayout) {
		super(bindingComponent, localFieldCount, localFieldCountValue);
		this.rootLayout = rootLayout;
	}

}
