/*
 * Abstract base for a message-list panel binding that stores the back button, the recycler view
 * and a bindable MessageListViewModel, leaving the update logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MessageListViewModel;

public abstract class RecyclerPanelBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public MessageListViewModel viewModel;

    public RecyclerPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, RecyclerView recyclerView, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by RecyclerPanelBinding2, which stores the model, marks it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable MessageListViewModel viewModel);
}
