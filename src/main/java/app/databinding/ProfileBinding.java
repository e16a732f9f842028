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
    @Bindable
    public UserCenterViewModel viewModel;

    @NonNull
    public final Button button;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final CustomImageView backgroundImage;
    @NonNull
    public final CustomFontTextView nameText;
    @NonNull
    public final TextView cashText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView weekText;

    /**
     * Parameter order must match the subclass's super call. Many neighbouring parameters share a
     * type, such as CustomImageView, CardView and TextView, so a swap would still compile and bind
     * the wrong view.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageButton backButton, ImageButton shareButton, CustomImageView hatImage, CircleImageView avatarImage, CustomImageView iconImage, CustomImageView titleImage, CustomImageView fontImage, CardView clickLayout, CardView detailLayout, LinearLayout headerLayout, CardView cardView, RelativeLayout topLayout, RelativeLayout bottomLayout, LinearLayout contentLayout, SwipeRefreshLayout refreshLayout, CustomImageView backgroundImage, CustomImageView heroImage, CustomFontTextView nameText, TextView cashText, TextView cityText, TextView dateText, TextView weekText, TextView systemText, TextView hotText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.backgroundImage = backgroundImage;
        this.nameText = nameText;
        this.cashText = cashText;
        this.cityText = cityText;
        this.dateText = dateText;
        this.weekText = weekText;
    }

    public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

    public static ProfileBinding bindProfileView(@NonNull View view) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return bindProfileViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding bindProfileViewWithComponent(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_profile layout, or the cast to ProfileBinding fails.
        return (ProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
