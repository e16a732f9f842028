/*
 * Abstract binding holder for a banner layout: the constructor hands the component, root and local
 * field count to ViewDataBinding and stores only the container layout among its view arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout containerLayout;

    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner topBanner, android.widget.RelativeLayout containerLayout, androidx.constraintlayout.widget.ConstraintLayout weatherLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }
}
