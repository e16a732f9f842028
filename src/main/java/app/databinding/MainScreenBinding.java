/*
 * Abstract binding base for a screen with nine pictureImage views and matching pictureLayout and
 * deletePictureButton fields, a description input, several buttons and a RecyclerView, plus one
 * bindable AwardViewModel that subclasses assign through setViewModel. It only holds view
 * references: the constructor copies each argument it keeps into a final field and binds nothing
 * itself. Seven arguments, imageView10, imageView12, linearLayout, relativeLayout10,
 * navigationLayout, timeText and titleNameText, are accepted but not stored anywhere.
 */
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

public abstract class MainScreenBinding extends ViewDataBinding {

    // bindings
    @Bindable
    public AwardViewModel viewModel;
    /**
     * The delete buttons are declared and passed in the order 9, 3, 1, 2, 6, 7, 8, 5, 4, with
     * navigateBackButton between 7 and 8; callers must follow the parameter order, not the
     * suffixes, since every ImageButton argument has the same type.
     */
    @NonNull
    public final ImageButton deletePictureButton9;
    @NonNull
    public final ImageButton deletePictureButton3;
    @NonNull
    public final ImageButton deletePictureButton1;
    @NonNull
    public final ImageButton deletePictureButton2;
    @NonNull
    public final ImageButton deletePictureButton6;
    @NonNull
    public final ImageButton deletePictureButton7;
    @NonNull
    public final ImageButton navigateBackButton;
    @NonNull
    public final ImageButton deletePictureButton8;
    @NonNull
    public final ImageButton deletePictureButton5;
    @NonNull
    public final ImageButton deletePictureButton4;
    @NonNull
    public final ImageButton publishButton;
    /**
     * confirmButton, cancelButton and addPictureButton are plain Buttons, unlike the ImageButton
     * fields above.
     */
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button addPictureButton;
    /**
     * descriptionInput is the only EditText; this class reads and writes no text in it.
     */
    @NonNull
    public final EditText descriptionInput;
    /**
     * pictureImage1 through pictureImage9 arrive in numeric order, unlike the delete buttons and
     * layouts.
     */
    @NonNull
    public final CustomImageView pictureImage1;
    @NonNull
    public final CustomImageView pictureImage2;
    @NonNull
    public final CustomImageView pictureImage3;
    @NonNull
    public final CustomImageView pictureImage4;
    @NonNull
    public final CustomImageView pictureImage5;
    @NonNull
    public final CustomImageView pictureImage6;
    @NonNull
    public final CustomImageView pictureImage7;
    @NonNull
    public final CustomImageView pictureImage8;
    @NonNull
    public final CustomImageView pictureImage9;
    /**
     * imageView11 and imageView13 are kept, while imageView10 and imageView12, passed beside them,
     * are dropped.
     */
    @NonNull
    public final CustomImageView imageView11;
    @NonNull
    public final CustomImageView imageView13;
    /**
     * The layouts come in the order 5, 1, 2, 3, 4, 6, 7, 8, 9, so pictureLayout5 is the first
     * RelativeLayout argument after linearLayout.
     */
    @NonNull
    public final RelativeLayout pictureLayout5;
    @NonNull
    public final RelativeLayout pictureLayout1;
    @NonNull
    public final RelativeLayout pictureLayout2;
    @NonNull
    public final RelativeLayout pictureLayout3;
    @NonNull
    public final RelativeLayout pictureLayout4;
    @NonNull
    public final RelativeLayout pictureLayout6;
    @NonNull
    public final RelativeLayout pictureLayout7;
    @NonNull
    public final RelativeLayout pictureLayout8;
    @NonNull
    public final RelativeLayout pictureLayout9;
    /**
     * listView is the only RecyclerView; nothing here attaches an adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView listView;
    /**
     * subtitleText and titleText are kept; timeText and titleNameText, passed around them, are
     * not.
     */
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public MainScreenBinding(Object dataBindingComponent, View root, int localFieldCount,
                                ImageButton deletePictureButton9, ImageButton deletePictureButton3, ImageButton deletePictureButton1,
                                ImageButton deletePictureButton2, ImageButton deletePictureButton6, ImageButton deletePictureButton7,
                                ImageButton navigateBackButton, ImageButton deletePictureButton8, ImageButton deletePictureButton5,
                                ImageButton deletePictureButton4, ImageButton publishButton,
                                Button confirmButton, Button cancelButton, Button addPictureButton,
                                EditText descriptionInput, CustomImageView pictureImage1,
                                CustomImageView pictureImage2, CustomImageView pictureImage3,
                                CustomImageView pictureImage4, CustomImageView pictureImage5,
                                CustomImageView pictureImage6, CustomImageView pictureImage7,
                                CustomImageView pictureImage8, CustomImageView pictureImage9,
                                CustomImageView imageView10, CustomImageView imageView11,
                                CustomImageView imageView12, CustomImageView imageView13,
                                LinearLayout linearLayout,
                                RelativeLayout pictureLayout5, RelativeLayout pictureLayout1,
                                RelativeLayout pictureLayout2, RelativeLayout pictureLayout3,
                                RelativeLayout pictureLayout4, RelativeLayout pictureLayout6,
                                RelativeLayout pictureLayout7, RelativeLayout pictureLayout8,
                                RelativeLayout pictureLayout9, RelativeLayout relativeLayout10,
                                ConstraintLayout navigationLayout, RecyclerView listView,
                                TextView subtitleText, TextView timeText,
                                TextView titleText, TextView titleNameText) {
        // localFieldCount sizes the observation slots in ViewDataBinding; this class registers
        // nothing itself.
        super(dataBindingComponent, root, localFieldCount);
        this.deletePictureButton9 = deletePictureButton9;
        this.deletePictureButton3 = deletePictureButton3;
        this.deletePictureButton1 = deletePictureButton1;
        this.deletePictureButton2 = deletePictureButton2;
        this.deletePictureButton6 = deletePictureButton6;
        this.deletePictureButton7 = deletePictureButton7;
        this.navigateBackButton = navigateBackButton;
        this.deletePictureButton8 = deletePictureButton8;
        this.deletePictureButton5 = deletePictureButton5;
        this.deletePictureButton4 = deletePictureButton4;
        this.publishButton = publishButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.addPictureButton = addPictureButton;
        this.descriptionInput = descriptionInput;
        this.pictureImage1 = pictureImage1;
        this.pictureImage2 = pictureImage2;
        this.pictureImage3 = pictureImage3;
        this.pictureImage4 = pictureImage4;
        this.pictureImage5 = pictureImage5;
        this.pictureImage6 = pictureImage6;
        this.pictureImage7 = pictureImage7;
        this.pictureImage8 = pictureImage8;
        this.pictureImage9 = pictureImage9;
        this.imageView11 = imageView11;
        this.imageView13 = imageView13;
        this.pictureLayout5 = pictureLayout5;
        this.pictureLayout1 = pictureLayout1;
        this.pictureLayout2 = pictureLayout2;
        this.pictureLayout3 = pictureLayout3;
        this.pictureLayout4 = pictureLayout4;
        this.pictureLayout6 = pictureLayout6;
        this.pictureLayout7 = pictureLayout7;
        this.pictureLayout8 = pictureLayout8;
        this.pictureLayout9 = pictureLayout9;
        this.listView = listView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    /**
     * The subclass decides how the AwardViewModel is stored and what it binds; the viewModel field
     * above starts as null.
     */
    public abstract void setViewModel( @Nullable AwardViewModel viewModel);
}
