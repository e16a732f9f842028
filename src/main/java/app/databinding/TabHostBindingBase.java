/*
 * Abstract binding for the tab-host layout; of the views passed in, only the root RelativeLayout
 * and the FragmentTabHost are stored, in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

public abstract class TabHostBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FragmentTabHost tabHost;

    /**
     * TabHostBinding passes the views in this parameter order, taken from its bindings array
     * slots.
     */
    public TabHostBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, FrameLayout realTabContent, FrameLayout FrameLayout01, FragmentTabHost tabHost, TabWidget tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabHost = tabHost;
    }
}
