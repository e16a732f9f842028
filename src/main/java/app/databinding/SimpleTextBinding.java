/*
 * Abstract binding base that only forwards to ViewDataBinding; the TextView argument one is
 * accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding{

    public SimpleTextBinding(Object bindingComponent, View root, int localFieldCount,
                             TextView one) {
        super(bindingComponent, root, localFieldCount);
    }

}
