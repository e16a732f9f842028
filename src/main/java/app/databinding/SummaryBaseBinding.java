/*
 * Abstract binding base that keeps only the root LinearLayout; the constructor accepts a
 * background image and a name view but stores neither.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class SummaryBaseBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Subclasses must pass the root layout as the fifth argument.
     */
    public SummaryBaseBinding(Object dataBindingComponent, View root, int localFieldCount,
                                 CustomImageView backgroundImage, LinearLayout rootLayout,
                                 TextView nameView) {
        super(dataBindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
