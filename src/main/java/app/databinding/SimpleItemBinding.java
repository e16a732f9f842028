/*
 * Abstract binding with one bindable SettingsViewModel and no view fields. The subclass implements
 * setModel and does all the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SettingsViewModel;

public abstract class SimpleItemBinding extends ViewDataBinding {

    @Bindable
    public SettingsViewModel model;

    public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable SettingsViewModel model);

}
