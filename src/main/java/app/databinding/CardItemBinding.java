/*
 * Holds the views of a card list item and two bindable variables, an OnItemActionListener and a
 * MoodViewModel, for a concrete subclass to bind. The constructor only stores view references.
 * setTrendModel and setCardModel are left to that subclass, which decides how the variables reach
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MoodViewModel;
import app.ui.callback.OnItemActionListener;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * Despite its name, this holds an OnItemActionListener. The subclass's setTrendModel assigns
     * it.
     */
    @Bindable
    public OnItemActionListener trendModel;

    @Bindable
    public MoodViewModel cardModel;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final CustomImageView iconView;

    @NonNull
    public final CustomImageView badgeIcon;

    @NonNull
    public final CustomImageView logoIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView footerText;

    /**
     * Parameters are stored under other names: imgIcon becomes iconView, imgTop badgeIcon,
     * imgTopRight logoIcon, layoutCard headerLayout, txtDesc subtitleText, txtMonth footerText,
     * txtNumber valueText and txtTitle titleText.
     */
    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          Button deleteButton, CardView cardView, RelativeLayout cardLayout, CustomImageView imgIcon,
          CustomImageView imgTop, CustomImageView imgTopRight, RelativeLayout layoutCard,
          RelativeLayout layoutLeft, TextView txtDesc, TextView txtMonth,
          TextView txtNumber, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.cardView = cardView;
        this.iconView = imgIcon;
        this.badgeIcon = imgTop;
        this.logoIcon = imgTopRight;
        this.headerLayout = layoutCard;
        this.subtitleText = txtDesc;
        this.footerText = txtMonth;
        this.valueText = txtNumber;
        this.titleText = txtTitle;
    }

    public abstract void setTrendModel(@Nullable OnItemActionListener trendModel);

    public abstract void setCardModel(@Nullable MoodViewModel cardModel);

}
