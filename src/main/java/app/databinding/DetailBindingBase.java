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
    public final ImageButton backButton;
    @NonNull
    public final ImageButton deletePictureButton1;
    @NonNull
    public final ImageButton deletePictureButton2;
    @NonNull
    public final ImageButton deletePictureButton3;
    @NonNull
    public final ImageButton deletePictureButton4;
    @NonNull
    public final ImageButton deletePictureButton5;
    @NonNull
    public final ImageButton deletePictureButton6;
    @NonNull
    public final ImageButton deletePictureButton7;
    @NonNull
    public final ImageButton deletePictureButton8;
    @NonNull
    public final ImageButton deletePictureButton9;
    @NonNull
    public final Button publishButton;
    @NonNull
    public final Button removeTopicButton;
    @NonNull
    public final Button chooseTopicButton;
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
    public final TextView topicText;
    /**
     * Bindable field that the views read only during a bind pass, so a direct assignment shows
     * nothing until the next rebind.
     */
    @Bindable
    public DetailViewModel viewModel;

    public DetailBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageButton deletePictureButton1, ImageButton deletePictureButton2, ImageButton deletePictureButton3, ImageButton deletePictureButton4, ImageButton deletePictureButton5, ImageButton deletePictureButton6, ImageButton deletePictureButton7, ImageButton deletePictureButton8, ImageButton deletePictureButton9, Button publishButton, Button removeTopicButton, Button chooseTopicButton, EditText inputField, CustomImageView iconOne, CustomImageView iconTwo, CustomImageView iconThree, CustomImageView iconFour, CustomImageView iconFive, CustomImageView iconSix, CustomImageView iconSeven, CustomImageView iconEight, CustomImageView iconNine, CustomImageView splashIcon, CustomImageView searchIcon, LinearLayout cityListContainer, RelativeLayout panelOne, RelativeLayout panelTwo, RelativeLayout panelThree, RelativeLayout panelFour, RelativeLayout panelFive, RelativeLayout panelSix, RelativeLayout panelSeven, RelativeLayout panelEight, RelativeLayout panelNine, ConstraintLayout mainLayout, View footerDivider, TextView tipText, TextView footerText, TextView topicText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.deletePictureButton1 = deletePictureButton1;
        this.deletePictureButton2 = deletePictureButton2;
        this.deletePictureButton3 = deletePictureButton3;
        this.deletePictureButton4 = deletePictureButton4;
        this.deletePictureButton5 = deletePictureButton5;
        this.deletePictureButton6 = deletePictureButton6;
        this.deletePictureButton7 = deletePictureButton7;
        this.deletePictureButton8 = deletePictureButton8;
        this.deletePictureButton9 = deletePictureButton9;
        this.publishButton = publishButton;
        this.removeTopicButton = removeTopicButton;
        this.chooseTopicButton = chooseTopicButton;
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
        this.topicText = topicText;
    }

    /**
     * Setting viewModel directly skips notifyPropertyChanged and the dirty bit. Route model
     * changes through this method so the views update.
     */
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
