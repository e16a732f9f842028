/*
 * Base binding whose constructor accepts the no and yes buttons, the text view and the no-button
 * layout but keeps none of them. Only the component, root and field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLayoutBinding extends ViewDataBinding {
    public DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button dialogNoButton
        , TextView dialogText
        , Button dialogYesButton
        , RelativeLayout layoutNoButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
