/*
 * Abstract base for a top bar binding. It keeps only the back button from the views it receives
 * and declares a bindable SettingViewModel named page, which a subclass sets through setPage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SettingViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class TopBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    /**
     * Written only by the subclass's setPage implementation.
     */
    @Bindable
    public SettingViewModel page;

    public TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , CustomImageView settingIcon
        , CustomImageView titleIcon1
        , CustomImageView titleIcon2
        , CustomImageView titleIcon3
        , CustomImageView titleIcon
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The settings icon, four title icons and the title text are accepted but not stored, so
        // they are reachable only through the root view.
        this.backButton = backButton;
    }
    public abstract void setPage(@Nullable SettingViewModel Page);
}
