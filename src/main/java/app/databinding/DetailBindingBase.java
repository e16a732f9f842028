package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DetailViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Abstract base for a detail screen with ten image buttons, three text buttons, an input field,
 * nine icons, nine relative-layout panels and a title.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final ImageButton homeButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageButton refreshButton;
    @NonNull
    public final ImageButton searchButton;
    @NonNull
    public final ImageButton locationButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final Button okButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final CustomImageView iconOne;
    @NonNull
    public final CustomImageView iconTwo;
    @NonNull
    public final CustomImageView iconThree;
    @NonNull
    public final CustomImageView iconFour;
    @NonNull
    public final CustomImageView iconFive;
    @NonNull
    public final CustomImageView iconSix;
    @NonNull
    public final CustomImageView iconSeven;
    @NonNull
    public final CustomImageView iconEight;
    @NonNull
    public final CustomImageView iconNine;
    @NonNull
    public final RelativeLayout panelOne;
    @NonNull
    public final RelativeLayout panelTwo;
    @NonNull
    public final RelativeLayout panelThree;
    @NonNull
    public final RelativeLayout panelFour;
    @NonNull
    public final RelativeLayout panelFive;
    @NonNull
    public final RelativeLayout panelSix;
    @NonNull
    public final RelativeLayout panelSeven;
    @NonNull
    public final RelativeLayout panelEight;
    @NonNull
    public final RelativeLayout panelNine;
    @NonNull
    public final TextView titleText3;
    /**
     * Bindable field that the views read only during a bind pass, so a direct assignment shows
     * nothing until the next rebind.
     */
    @Bindable
    public DetailViewModel viewModel;

    public DetailBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton menuButton, ImageButton homeButton, ImageButton backButton, ImageButton settingsButton, ImageButton shareButton, ImageButton refreshButton, ImageButton searchButton, ImageButton locationButton, ImageButton closeButton, ImageButton moreButton, Button okButton, Button cancelButton, Button retryButton, EditText inputField, CustomImageView iconOne, CustomImageView iconTwo, CustomImageView iconThree, CustomImageView iconFour, CustomImageView iconFive, CustomImageView iconSix, CustomImageView iconSeven, CustomImageView iconEight, CustomImageView iconNine, CustomImageView splashIcon, CustomImageView searchIcon, LinearLayout cityListContainer, RelativeLayout panelOne, RelativeLayout panelTwo, RelativeLayout panelThree, RelativeLayout panelFour, RelativeLayout panelFive, RelativeLayout panelSix, RelativeLayout panelSeven, RelativeLayout panelEight, RelativeLayout panelNine, ConstraintLayout mainLayout, View footerDivider, TextView tipText, TextView footerText, TextView titleText3) {
        super(bindingComponent, root, localFieldCount);
        this.menuButton = menuButton;
        this.homeButton = homeButton;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.shareButton = shareButton;
        this.refreshButton = refreshButton;
        this.searchButton = searchButton;
        this.locationButton = locationButton;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
        this.inputField = inputField;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.panelEight = panelEight;
        this.panelNine = panelNine;
        this.titleText3 = titleText3;
    }

    /**
     * Setting viewModel directly skips notifyPropertyChanged and the dirty bit. Route model
     * changes through this method so the views update.
     */
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
