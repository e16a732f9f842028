/*
 * Holds typed references to a card layout's views plus two bindable variables, a PostItemViewModel
 * and an OnCardActionListener, for a concrete subclass to bind. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores eleven of the passed views
 * in final fields. Both setters are abstract, so the subclass decides how each value reaches the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PostItemViewModel;
import app.ui.callback.OnCardActionListener;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class CardDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CustomImageView iconImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView timeText;
    @Bindable
    public PostItemViewModel detailViewModel;
    /**
     * Typed as OnCardActionListener, whatever the field name suggests; setChartViewModel is its
     * setter.
     */
    @Bindable
    public OnCardActionListener chartViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register through
     * updateRegistration; the views are assigned only after the ViewDataBinding constructor has
     * run.
     */
    public CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton, CardView cardView, RelativeLayout headerLayout, CustomImageView iconImage, CircleImageView avatarImage, CircleImageView badgeImage, RelativeLayout container, LinearLayout footerLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView unitText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.timeText = timeText;
    }

    /**
     * Abstract, so what happens on set, including for null, comes from the subclass.
     */
    public abstract void setDetailViewModel(@Nullable PostItemViewModel viewModel);

    public abstract void setChartViewModel(@Nullable OnCardActionListener viewModel);
}
