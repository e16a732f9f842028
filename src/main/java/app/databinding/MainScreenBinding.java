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
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.AwardViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Base binding for a screen driven by an AwardViewModel. It holds the view references and leaves
 * setViewModel to subclasses.
 */
public abstract class MainScreenBinding extends ViewDataBinding {

    // bindings
    @Bindable
    public AwardViewModel viewModel;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final ImageButton image;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final ImageButton navigateBackButton;
    @NonNull
    public final ImageButton tagImage;
    @NonNull
    public final ImageButton stopButton;
    @NonNull
    public final ImageButton pauseButton;
    @NonNull
    public final ImageButton editImage;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button uploadButton;
    @NonNull
    public final EditText descriptionInput;
    @NonNull
    public final CustomImageView backgroundImage;
    @NonNull
    public final CustomImageView attachImage;
    @NonNull
    public final CustomImageView coverImage;
    @NonNull
    public final CustomImageView userImage;
    @NonNull
    public final CustomImageView previousImage;
    @NonNull
    public final CustomImageView iconImage;
    @NonNull
    public final CustomImageView edgeImg;
    @NonNull
    public final CustomImageView editImg;
    @NonNull
    public final CustomImageView previewImage;
    @NonNull
    public final CustomImageView imageView11;
    @NonNull
    public final CustomImageView imageView13;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout bottomSheet;
    @NonNull
    public final RelativeLayout standardBottomSheet;
    @NonNull
    public final RelativeLayout relativeLayout5;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout relativeLayout7;
    @NonNull
    public final RelativeLayout relativeLayout8;
    @NonNull
    public final RelativeLayout relativeLayout9;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Many parameters share a type: eleven ImageButtons, thirteen CustomImageViews, ten
     * RelativeLayouts and four TextViews. A caller that passes them in the wrong order still
     * compiles but binds the wrong view to a field.
     */
    public MainScreenBinding(Object dataBindingComponent, View root, int localFieldCount,
                                ImageButton closeButton, ImageButton playButton, ImageButton leftButton,
                                ImageButton rightButton, ImageButton image, ImageButton imageButton,
                                ImageButton navigateBackButton, ImageButton tagImage, ImageButton stopButton,
                                ImageButton pauseButton, ImageButton editImage,
                                Button confirmButton, Button cancelButton, Button uploadButton,
                                EditText descriptionInput, CustomImageView backgroundImage,
                                CustomImageView attachImage, CustomImageView coverImage,
                                CustomImageView userImage, CustomImageView previousImage,
                                CustomImageView iconImage, CustomImageView edgeImg,
                                CustomImageView editImg, CustomImageView previewImage,
                                CustomImageView imageView10, CustomImageView imageView11,
                                CustomImageView imageView12, CustomImageView imageView13,
                                LinearLayout linearLayout,
                                RelativeLayout panelLayout, RelativeLayout rootLayout,
                                RelativeLayout bottomSheet, RelativeLayout standardBottomSheet,
                                RelativeLayout relativeLayout5, RelativeLayout topLayout,
                                RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
                                RelativeLayout relativeLayout9, RelativeLayout relativeLayout10,
                                ConstraintLayout navigationLayout, RecyclerView listView,
                                TextView subtitleText, TextView timeText,
                                TextView titleText, TextView titleNameText) {
        // Only the field count and root go to ViewDataBinding. localFieldCount sets how many
        // observable slots the binding may register.
        super(dataBindingComponent, root, localFieldCount);
        // Each stored argument keeps its parameter name. The fields are final and marked @NonNull,
        // so every stored view is expected to be non-null.
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.image = image;
        this.imageButton = imageButton;
        this.navigateBackButton = navigateBackButton;
        this.tagImage = tagImage;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        this.editImage = editImage;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.uploadButton = uploadButton;
        this.descriptionInput = descriptionInput;
        this.backgroundImage = backgroundImage;
        this.attachImage = attachImage;
        this.coverImage = coverImage;
        this.userImage = userImage;
        this.previousImage = previousImage;
        this.iconImage = iconImage;
        this.edgeImg = edgeImg;
        this.editImg = editImg;
        this.previewImage = previewImage;
        // imageView10, imageView12, linearLayout, relativeLayout10, navigationLayout, timeText and
        // titleNameText are accepted but not stored, so no field refers to those views.
        this.imageView11 = imageView11;
        this.imageView13 = imageView13;
        this.panelLayout = panelLayout;
        this.rootLayout = rootLayout;
        this.bottomSheet = bottomSheet;
        this.standardBottomSheet = standardBottomSheet;
        this.relativeLayout5 = relativeLayout5;
        this.topLayout = topLayout;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.relativeLayout9 = relativeLayout9;
        this.listView = listView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setViewModel( @Nullable AwardViewModel viewModel);
}
