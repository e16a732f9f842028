/*
 * Abstract binding base whose constructor passes only the binding component, root and local field
 * count to ViewDataBinding and keeps none of the five views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button cancelBtn, TextView logView, TextView tvContent, Button confirmBtn, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
