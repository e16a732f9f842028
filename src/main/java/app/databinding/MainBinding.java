/*
 * Abstract base for a post card binding. It keeps the card's button, image, icon, layout and text
 * views as public final fields and declares two bindable variables, summary and weather, whose
 * setters a subclass implements. The constructor stores each view it receives except circleImage
 * and rootView, which are accepted and dropped. A subclass must pass the views in the exact
 * parameter order, because several parameters share a type and a swap would compile but bind the
 * wrong views.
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

import app.viewmodel.PostDetailViewModel2;
import app.ui.callback.ViewGestureListener;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final CardView card;
    @NonNull
    public final CustomImageView mainImage;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final CircleImageView reportButton;
    @NonNull
    public final CircleImageView likeIcon;
    @NonNull
    public final CircleImageView sexIcon;
    @NonNull
    public final CircleImageView shareButton;
    @NonNull
    public final RelativeLayout itemRoot;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView topicText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView constellationText;
    @NonNull
    public final TextView createTimeText;
    /**
     * Gesture callback for the card. It is assigned only through the subclass's setSummary.
     */
    @Bindable
    public ViewGestureListener summary;
    /**
     * Post data shown on the card. It is assigned only through the subclass's setWeather.
     */
    @Bindable
    public PostDetailViewModel2 weather;

    /**
     * Five consecutive CircleImageView parameters share one type, so order alone decides which
     * view lands in avatarImage, reportButton, likeIcon, sexIcon and shareButton.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button deleteButton
        , CardView card
        , CustomImageView mainImage
        , CircleImageView circleImage
        , CircleImageView avatarImage
        , CircleImageView reportButton
        , CircleImageView likeIcon
        , CircleImageView sexIcon
        , CircleImageView shareButton
        , RelativeLayout itemRoot
        , View rootView
        , TextView commentCountText
        , TextView topicText
        , TextView likeCountText
        , TextView nicknameText
        , TextView constellationText
        , TextView createTimeText
    ) {
        // The field count passed here sets how many observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.card = card;
        this.mainImage = mainImage;
        this.avatarImage = avatarImage;
        this.reportButton = reportButton;
        this.likeIcon = likeIcon;
        this.sexIcon = sexIcon;
        this.shareButton = shareButton;
        // The itemRoot layout is stored, but the rootView parameter that follows is not.
        this.itemRoot = itemRoot;
        this.commentCountText = commentCountText;
        this.topicText = topicText;
        this.likeCountText = likeCountText;
        this.nicknameText = nicknameText;
        this.constellationText = constellationText;
        this.createTimeText = createTimeText;
    }
    /**
     * Both setters are abstract, so the subclass decides how a new value marks the binding dirty
     * and triggers a rebind.
     */
    public abstract void setSummary(@Nullable ViewGestureListener Summary);
    public abstract void setWeather(@Nullable PostDetailViewModel2 Weather);
}
