/*
 * Abstract binding for a title bar that stores the back button, share button and logo image in
 * final fields so code can reach them directly; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class TitleBarBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final CustomImageView logoImage;

    /**
     * Stores three of the five passed views once ViewDataBinding's constructor has run.
     */
    public TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button shareButton, CustomImageView logoImage, CustomImageView leftImage, TextView titleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.logoImage = logoImage;
    }
}
