/*
 * Abstract base for the scroll-image binding, holding the image view, root layout and scroll view
 * that a subclass passes in; the constructor hands the binding bookkeeping to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollImageBinding extends ViewDataBinding {

    @NonNull
    public final cn.teldero.xingyunweather.view.components.CustomImageView imageView;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * Argument order is image, root, scroll; ScrollBinding passes slots 2, 0 and 1 in that order.
     */
    public ScrollImageBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.teldero.xingyunweather.view.components.CustomImageView imageView, android.widget.RelativeLayout rootLayout, android.widget.ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
    }
}
