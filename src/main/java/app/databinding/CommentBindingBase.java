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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PostDetailViewModel;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.CustomScrollView;

/**
 * Abstract base holding the views of a post-detail layout: seven buttons, a search input, five
 * avatars, two lists, a scroll container and several text views.
 */
public abstract class CommentBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button addButton;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final CircleImageView avatarOne;
    @NonNull
    public final CircleImageView avatarTwo;
    @NonNull
    public final CircleImageView avatarThree;
    @NonNull
    public final CircleImageView avatarFour;
    @NonNull
    public final CircleImageView avatarFive;
    @NonNull
    public final LinearLayout cityListContainer;
    @NonNull
    public final RecyclerView cityRecycler;
    @NonNull
    public final RecyclerView favoriteRecycler;
    @NonNull
    public final CustomScrollView settingsScroll;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    /**
     * Set this through setViewModel rather than directly, so that change notification and a rebind
     * follow.
     */
    @Bindable
    public PostDetailViewModel viewModel;

    public CommentBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, Button saveButton, Button cancelButton, Button addButton, Button deleteButton, Button confirmButton, Button resetButton, EditText searchInput, CustomImageView searchIcon, CircleImageView avatarMain, CircleImageView avatarOne, CircleImageView avatarTwo, CircleImageView avatarThree, CircleImageView avatarFour, CircleImageView avatarFive, LinearLayout cityListContainer, RelativeLayout actionPanel, LinearLayout listContainer, RelativeLayout topBar, View divider, RecyclerView cityRecycler, RecyclerView favoriteRecycler, CustomScrollView settingsScroll, TextView titleText, TextView subtitleText, TextView tipText, TextView valueText, TextView labelText, TextView hintText, TextView footerText, TextView valueBadge) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
        this.searchInput = searchInput;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.avatarFour = avatarFour;
        this.avatarFive = avatarFive;
        this.cityListContainer = cityListContainer;
        this.cityRecycler = cityRecycler;
        this.favoriteRecycler = favoriteRecycler;
        this.settingsScroll = settingsScroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipText = tipText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * An override must store the model, set its dirty bit, call notifyPropertyChanged with the
     * variable id and then request a rebind. Otherwise the views keep showing the old model.
     */
    public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);
}
