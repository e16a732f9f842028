/*
 * Abstract base that holds typed references to the views of a card layout and its bindable
 * CardViewModel; a generated subclass fills the views from the model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Abstract base for a layout with a close button, a scrolling body and a title. The subclass writes
 * the views from viewModel.
 */
public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CustomImageView imageLeft;
    @NonNull
    public final CustomImageView imageRight;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    /**
     * Written by the subclass's setViewModel and read back in its executeBindings.
     */
    @Bindable
    public CardViewModel viewModel;

    /**
     * imageInfo is accepted so the parameter list matches the bindings array, but it is not kept
     * as a field; localFieldCount is passed straight to ViewDataBinding.
     */
    public CardBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, FrameLayout container, CustomImageView imageLeft, CustomImageView imageRight, CustomImageView imageInfo, ScrollView scrollView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable CardViewModel viewModel);
}
