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

import app.viewmodel.PostDetailViewModel2;
import app.ui.callback.ViewGestureListener;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Base for the main screen binding. It holds fifteen views plus the gesture listener (summary) and
 * the PostDetailViewModel2 (weather).
 */
public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final Button refreshButton;
    @NonNull
    public final CardView card;
    @NonNull
    public final CustomImageView mainImage;
    @NonNull
    public final CircleImageView firstCircle;
    @NonNull
    public final CircleImageView secondCircle;
    @NonNull
    public final CircleImageView thirdCircle;
    @NonNull
    public final CircleImageView fourthCircle;
    @NonNull
    public final CircleImageView fifthCircle;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView highTempText;
    @NonNull
    public final TextView lowTempText;
    @NonNull
    public final TextView windText;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final TextView summaryText;
    @Bindable
    public ViewGestureListener summary;
    @Bindable
    public PostDetailViewModel2 weather;

    /**
     * The argument order must match what the concrete binding passes. circleImage and rootView are
     * accepted but not stored, yet their positions still fix where each later view lands.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button refreshButton
        , CardView card
        , CustomImageView mainImage
        , CircleImageView circleImage
        , CircleImageView firstCircle
        , CircleImageView secondCircle
        , CircleImageView thirdCircle
        , CircleImageView fourthCircle
        , CircleImageView fifthCircle
        , RelativeLayout header
        , View rootView
        , TextView dateText
        , TextView highTempText
        , TextView lowTempText
        , TextView windText
        , TextView humidityText
        , TextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshButton = refreshButton;
        this.card = card;
        this.mainImage = mainImage;
        this.firstCircle = firstCircle;
        this.secondCircle = secondCircle;
        this.thirdCircle = thirdCircle;
        this.fourthCircle = fourthCircle;
        this.fifthCircle = fifthCircle;
        this.header = header;
        this.dateText = dateText;
        this.highTempText = highTempText;
        this.lowTempText = lowTempText;
        this.windText = windText;
        this.humidityText = humidityText;
        this.summaryText = summaryText;
    }
    public abstract void setSummary(@Nullable ViewGestureListener Summary);
    public abstract void setWeather(@Nullable PostDetailViewModel2 Weather);
}
