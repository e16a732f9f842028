/*
 * Abstract binding holder for a layout with a title row: the constructor passes the binding
 * bookkeeping to ViewDataBinding and stores only the content layout among its view arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout contentLayout, android.widget.LinearLayout titleLayout, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }
}
