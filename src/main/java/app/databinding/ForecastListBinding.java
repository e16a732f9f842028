/*
 * Abstract binding base declaring two bindable variables, a StarRatingItem and an
 * OnAdItemListener, whose setters subclasses implement, and keeping the layout's root
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StarRatingItem;
import app.ui.callback.OnAdItemListener;

public abstract class ForecastListBinding extends ViewDataBinding {

    // bindings
    @Bindable
    public StarRatingItem cityModel;
    @Bindable
    public OnAdItemListener itemModel;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Only the LinearLayout is stored; the first three arguments go to ViewDataBinding as they
     * are.
     */
    public ForecastListBinding(Object dataBindingComponent, View root, int localFieldCount,
                                  LinearLayout layout) {
        super(dataBindingComponent, root, localFieldCount);
        this.rootLayout = layout;
    }
    public abstract void setItemModel( @Nullable OnAdItemListener itemModel);

    public abstract void setCityModel( @Nullable StarRatingItem cityModel);
}
