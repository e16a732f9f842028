/*
 * Abstract binding base that stores only the back button of the views its constructor receives; a
 * concrete subclass supplies setters and rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
                             FrameLayout layoutLocation, TextView txtLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

}
