/*
 * Abstract binding base for a header layout that receives ten header views but keeps none of them;
 * it only passes the root view and localFieldCount on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class HeaderBinding2 extends ViewDataBinding {
    /**
     * None of the view parameters are stored, so a subclass that needs these views has to keep
     * them itself.
     */
    public HeaderBinding2(Object bindingComponent, View root, int localFieldCount, CustomImageView imgOption, LinearLayout headerTop, TextView txtCity1, TextView txtCity, TextView txtTemp, TextView txtAir, CustomFontTextView txtCurrentTemp1, CustomFontTextView txtCurrentType, TextView txtAirDesc, TextView txtDate) {
        super(bindingComponent, root, localFieldCount);
    }
}
