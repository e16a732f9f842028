/*
 * Keeps typed references to the views of a post-composing screen together with a bindable
 * DetailViewModel, for a generated subclass to fill. The nine picture slots are held as three
 * parallel sets of numbered fields: a delete button, an image and a layout for each number from 1
 * to 9, all taken from the constructor in that same order. The constructor only assigns fields,
 * and setViewModel is left to the subclass. No arrays are built, so code that walks the slots has
 * to name each numbered field.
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

import app.viewmodel.DetailViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Abstract base for a detail screen with ten image buttons, three text buttons, an input field,
 * nine picture images, nine picture layouts and a title.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    /**
     * deletePictureButton1 to deletePictureButton9 share their number with pictureImageN and
     * pictureLayoutN; the names are the only link between them in this class.
     */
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
    /**
     * The three text buttons are publish, remove topic and choose topic; topicText, the last
     * field, is the only text view kept.
     */
    @NonNull
    public final Button publishButton;
    @NonNull
    public final Button removeTopicButton;
    @NonNull
    public final Button chooseTopicButton;
    /**
     * The single text input of the screen; this class attaches no listener to it.
     */
    @NonNull
    public final EditText inputField;
    /**
     * There are nine separate final image fields rather than an array, so adding a tenth slot
     * means a new field, a new constructor parameter and a new assignment.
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
     * The nine layout fields are assigned in the same numbered order as the image fields.
     */
    @NonNull
    public final RelativeLayout pictureLayout1;
    @NonNull
    public final RelativeLayout pictureLayout2;
    @NonNull
    public final RelativeLayout pictureLayout3;
    @NonNull
    public final RelativeLayout pictureLayout4;
    @NonNull
    public final RelativeLayout pictureLayout5;
    @NonNull
    public final RelativeLayout pictureLayout6;
    @NonNull
    public final RelativeLayout pictureLayout7;
    @NonNull
    public final RelativeLayout pictureLayout8;
    @NonNull
    public final RelativeLayout pictureLayout9;
    @NonNull
    public final TextView topicText;
    /**
     * Set through the subclass's setViewModel and read by its executeBindings.
     */
    @Bindable
    public DetailViewModel viewModel;

    /**
     * The constructor takes 40 views and stores 33 of them. splashIcon, searchIcon,
     * cityListContainer, mainLayout, footerDivider, tipText and footerText are received but not
     * kept, so any code that needs them must hold its own reference.
     */
    public DetailBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageButton deletePictureButton1, ImageButton deletePictureButton2, ImageButton deletePictureButton3, ImageButton deletePictureButton4, ImageButton deletePictureButton5, ImageButton deletePictureButton6, ImageButton deletePictureButton7, ImageButton deletePictureButton8, ImageButton deletePictureButton9, Button publishButton, Button removeTopicButton, Button chooseTopicButton, EditText inputField, CustomImageView pictureImage1, CustomImageView pictureImage2, CustomImageView pictureImage3, CustomImageView pictureImage4, CustomImageView pictureImage5, CustomImageView pictureImage6, CustomImageView pictureImage7, CustomImageView pictureImage8, CustomImageView pictureImage9, CustomImageView splashIcon, CustomImageView searchIcon, LinearLayout cityListContainer, RelativeLayout pictureLayout1, RelativeLayout pictureLayout2, RelativeLayout pictureLayout3, RelativeLayout pictureLayout4, RelativeLayout pictureLayout5, RelativeLayout pictureLayout6, RelativeLayout pictureLayout7, RelativeLayout pictureLayout8, RelativeLayout pictureLayout9, ConstraintLayout mainLayout, View footerDivider, TextView tipText, TextView footerText, TextView topicText) {
        // localFieldCount is forwarded to ViewDataBinding, which sizes the slots for observables
        // the subclass registers.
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
        this.pictureImage1 = pictureImage1;
        this.pictureImage2 = pictureImage2;
        this.pictureImage3 = pictureImage3;
        this.pictureImage4 = pictureImage4;
        this.pictureImage5 = pictureImage5;
        this.pictureImage6 = pictureImage6;
        this.pictureImage7 = pictureImage7;
        this.pictureImage8 = pictureImage8;
        this.pictureImage9 = pictureImage9;
        this.pictureLayout1 = pictureLayout1;
        this.pictureLayout2 = pictureLayout2;
        this.pictureLayout3 = pictureLayout3;
        this.pictureLayout4 = pictureLayout4;
        this.pictureLayout5 = pictureLayout5;
        this.pictureLayout6 = pictureLayout6;
        this.pictureLayout7 = pictureLayout7;
        this.pictureLayout8 = pictureLayout8;
        this.pictureLayout9 = pictureLayout9;
        this.topicText = topicText;
    }

    /**
     * Left to the subclass, which decides how the model is stored and when the views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
