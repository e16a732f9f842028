/*
 * Abstract base holding nine views of an item layout (a button, three round avatars, a container
 * and four text views) and two bindable variables: a CommentItemViewModel and an
 * OnPostActionListener. A subclass implements setItem and setActionHandler and writes the views
 * from these variables in its own executeBindings. The constructor only stores the views it is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CommentItemViewModel;
import app.ui.callback.OnPostActionListener;
import cn.teldero.xingyunweather.view.components.CircleImageView;

public abstract class CardBindingBase extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CircleImageView avatarOne;
    @NonNull
    public final CircleImageView avatarTwo;
    @NonNull
    public final CircleImageView avatarThree;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView footerText;
    /**
     * Holds the CommentItemViewModel variable; the subclass's setItem is the setter that fills it.
     */
    @Bindable
    public CommentItemViewModel cityViewModel;
    /**
     * Holds the OnPostActionListener variable, which setActionHandler is expected to fill.
     */
    @Bindable
    public OnPostActionListener itemViewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observables the subclass may
     * register by local id.
     */
    public CardBindingBase(Object bindingComponent, View root, int localFieldCount, Button actionButton, CircleImageView avatarOne, CircleImageView avatarTwo, CircleImageView avatarThree, RelativeLayout container, TextView labelText, TextView valueText, TextView tipText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
        this.tipText = tipText;
        this.footerText = footerText;
    }

    public abstract void setActionHandler(@Nullable OnPostActionListener actionHandler);

    public abstract void setItem(@Nullable CommentItemViewModel item);
}
