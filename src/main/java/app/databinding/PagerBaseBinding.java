/*
 * Abstract binding base that only holds a LinearLayout container and a ViewPagerFixed. It declares
 * no bindable variable, so subclasses supply all binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.view.components.ViewPagerFixed;

public abstract class PagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ViewPagerFixed viewPager;

    public PagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ViewPagerFixed viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.viewPager = viewPager;
    }
}
