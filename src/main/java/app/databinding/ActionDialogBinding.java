package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MenuViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Base for the action dialog. It keeps the close and login buttons and the root as fields; the image
 * view passed as customImage is not stored.
 */
public abstract class ActionDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final RelativeLayout dialogRoot;
    /**
     * Set through setInfo, which the concrete binding implements along with the rebind request.
     */
    @Bindable
    public MenuViewModel info;

    public ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button closeButton
        , Button loginButton
        , CustomImageView customImage
        , RelativeLayout dialogRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.loginButton = loginButton;
        this.dialogRoot = dialogRoot;
    }
    public abstract void setInfo(@Nullable MenuViewModel Info);
}
