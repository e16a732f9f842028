/*
 * Abstract binding base for the profile layout. It holds sixteen view references and a bindable
 * UserCenterViewModel, and leaves setViewModel to subclasses. The two static methods bind an
 * already inflated view by asking ViewDataBinding.bind for the binding of the profile layout and
 * casting the result to this type. The first method only supplies the default DataBindingComponent
 * to the second.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.UserCenterViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class ProfileBinding extends ViewDataBinding {
    /**
     * Bindable, so notifying its property id signals that a different view model was set.
     */
    @Bindable
    public UserCenterViewModel viewModel;

    @NonNull
    public final Button button;
    @NonNull
    public final ImageButton messageButton;
    @NonNull
    public final ImageButton feedbackButton;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LinearLayout personDataLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final LinearLayout settingLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final CustomImageView noticeSwitchImage;
    @NonNull
    public final CustomFontTextView balanceText;
    @NonNull
    public final TextView cashText;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView constellationText;

    /**
     * Each kept view comes in as its own parameter and lands in a final field. The local field
     * count is passed up to size the observable slots.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageButton messageButton, ImageButton feedbackButton, CustomImageView hatImage, CircleImageView avatarImage, CustomImageView iconImage, CustomImageView titleImage, CustomImageView fontImage, CardView clickLayout, CardView detailLayout, LinearLayout personDataLayout, CardView cardView, RelativeLayout topLayout, RelativeLayout bottomLayout, LinearLayout settingLayout, SwipeRefreshLayout refreshLayout, CustomImageView noticeSwitchImage, CustomImageView heroImage, CustomFontTextView balanceText, TextView cashText, TextView loginText, TextView messageText, TextView constellationText, TextView systemText, TextView hotText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.messageButton = messageButton;
        this.feedbackButton = feedbackButton;
        this.avatarImage = avatarImage;
        this.personDataLayout = personDataLayout;
        this.cardView = cardView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.settingLayout = settingLayout;
        this.refreshLayout = refreshLayout;
        this.noticeSwitchImage = noticeSwitchImage;
        this.balanceText = balanceText;
        this.cashText = cashText;
        this.loginText = loginText;
        this.messageText = messageText;
        this.constellationText = constellationText;
    }

    public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

    public static ProfileBinding bindProfileView(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent returns the component set with setDefaultComponent,
        // or null if none was set.
        return bindProfileViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding bindProfileViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
