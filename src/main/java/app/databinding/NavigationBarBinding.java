package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileEditViewModel;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Base binding for a navigation bar driven by a ProfileEditViewModel. It keeps the view references
 * and leaves setViewModel to subclasses.
 */
public abstract class NavigationBarBinding extends ViewDataBinding {

    // bindings
    @Bindable
    public ProfileEditViewModel viewModel;
    @NonNull
    public final Button addButton;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final ImageButton navigateBackButton;
    @NonNull
    public final ImageButton refreshIcon;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView subtitleView;

    public NavigationBarBinding(Object dataBindingComponent, View root, int localFieldCount,
                                   ImageButton navigateBackButton, Button addButton, ImageButton refreshIcon,
                                   ImageButton settingsButton, Button confirmButton,
                                   CustomImageView backgroundOne,
                                   CustomImageView backgroundTwo, CustomImageView backgroundSeven,
                                   CustomImageView numberSeven, CircleImageView badgeIconButton,
                                   TextView nameView, TextView subtitleView) {
        super(dataBindingComponent, root, localFieldCount);
        // Some parameters are stored under other names: confirmButton becomes closeButton and
        // badgeIconButton becomes avatarView. The four CustomImageView arguments are not kept.
        // Several parameters share a type, so arguments passed in the wrong order still compile.
        this.navigateBackButton = navigateBackButton;
        this.addButton = addButton;
        this.refreshIcon = refreshIcon;
        this.settingsButton = settingsButton;
        this.closeButton = confirmButton;
        this.avatarView = badgeIconButton;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel( @Nullable ProfileEditViewModel viewModel);
}
