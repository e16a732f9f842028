/*
 * Abstract binding holder for a frame layout screen: the constructor passes the binding
 * bookkeeping to ViewDataBinding and stores the top layout and the frame layout, not the root
 * layout argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout topLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout topLayout, android.widget.RelativeLayout rootLayout, android.widget.FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.frameLayout = frameLayout;
    }
}
