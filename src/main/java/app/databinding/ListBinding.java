/*
 * Abstract list-screen binding exposing a back button, a write button and a RecyclerView, plus a
 * bindable MoodDetailPresenter that a concrete subclass assigns through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MoodDetailPresenter;

import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class ListBinding extends ViewDataBinding {
	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final Button writeButton;

	@NonNull
	public final RecyclerView recyclerView;

	@Bindable
	public MoodDetailPresenter viewModel;

	public abstract void setViewModel(@Nullable MoodDetailPresenter viewModel);

	/**
	 * Arguments map by position: the 4th is backButton, the 5th writeButton and the 7th
	 * recyclerView. The CustomImageView and TextView are not stored.
	 */
	public ListBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, Button writeButton, CustomImageView backgroundImage, RecyclerView recyclerView,
			TextView titleText) {
		// Java requires the super call first, so the root view and int count are forwarded before
		// each final field is assigned exactly once.
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.writeButton = writeButton;
		this.recyclerView = recyclerView;
	}

}
