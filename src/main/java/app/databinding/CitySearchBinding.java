/*
 * Abstract base for the city search binding. It holds the views that subclasses bind and the
 * bindable search model, and leaves setSearchModel to subclasses such as ActivitySearchBinding.
 * The constructor takes sixteen views but keeps only ten; logoView, bannerView, footerLayout,
 * searchLayout, txtTip and txtHotTitle are accepted and dropped.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CitySearchViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class CitySearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final ImageButton clearInputButton;
    @NonNull
    public final Button locateButton;
    @NonNull
    public final EditText searchInput;
    /**
     * In ActivitySearchBinding, setSearchModel writes this field and executeBindings reads it;
     * null is allowed and clears the bound listeners and texts.
     */
    @Bindable
    public CitySearchViewModel mSearchModel;

    public CitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton backButton, Button clearButton, ImageButton clearInputButton, Button locateButton, EditText searchInput, CustomImageView logoView, CustomImageView bannerView, RelativeLayout contentLayout, RelativeLayout hotLayout, LinearLayout footerLayout, RelativeLayout searchLayout, RecyclerView hotList, RecyclerView resultList, TextView txtTip, TextView locationView, TextView txtHotTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.clearInputButton = clearInputButton;
        this.locateButton = locateButton;
        this.searchInput = searchInput;
        // These fields are declared below but assigned here. Java only requires each final field
        // to be assigned once before the constructor returns.
        this.contentLayout = contentLayout;
        this.hotLayout = hotLayout;
        this.hotList = hotList;
        this.resultList = resultList;
        this.locationView = locationView;
    }

    public abstract void setSearchModel(@Nullable CitySearchViewModel searchModel);

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout hotLayout;

    @NonNull
    public final RecyclerView hotList;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView locationView;
}
