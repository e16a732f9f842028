/*
 * Abstract binding base for a bar that keeps back, delete-friend and share ImageButtons,
 * cancelSexButton and confirmSexButton, a CircleImageView and two TextViews, together with one
 * bindable ProfileEditViewModel that a subclass assigns through setViewModel. The constructor
 * stores eight of its twelve view arguments into final fields and binds nothing to them.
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

import app.viewmodel.ProfileEditViewModel;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class NavigationBarBinding extends ViewDataBinding {

    // bindings
    @Bindable
    public ProfileEditViewModel viewModel;
    /**
     * Fields are declared in a different order from the constructor parameters; only the parameter
     * order matters to callers.
     */
    @NonNull
    public final Button cancelSexButton;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final ImageButton navigateBackButton;
    @NonNull
    public final ImageButton deleteFriendButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final Button confirmSexButton;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final TextView titleView;

    public NavigationBarBinding(Object dataBindingComponent, View root, int localFieldCount,
                                   ImageButton navigateBackButton, Button cancelSexButton, ImageButton deleteFriendButton,
                                   ImageButton shareButton, Button confirmSexButton,
                                   CustomImageView backgroundOne,
                                   CustomImageView backgroundTwo, CustomImageView backgroundSeven,
                                   CustomImageView numberSeven, CircleImageView badgeIconButton,
                                   TextView sexText, TextView titleView) {
        super(dataBindingComponent, root, localFieldCount);
        // badgeIconButton is stored under another name, avatarView. The four CustomImageView
        // arguments are not kept.
        // Several parameters share a type, so arguments passed in the wrong order still compile.
        this.navigateBackButton = navigateBackButton;
        this.cancelSexButton = cancelSexButton;
        this.deleteFriendButton = deleteFriendButton;
        this.shareButton = shareButton;
        this.confirmSexButton = confirmSexButton;
        this.avatarView = badgeIconButton;
        this.sexText = sexText;
        this.titleView = titleView;
    }
    /**
     * The ProfileEditViewModel field above starts as null; the subclass implements how it is
     * assigned and what it binds.
     */
    public abstract void setViewModel( @Nullable ProfileEditViewModel viewModel);
}
