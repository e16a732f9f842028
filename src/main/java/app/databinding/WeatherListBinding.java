/*
 * Abstract base for the home screen binding: it holds the back button, two recycler views and two
 * icons, plus the NoticeViewModel that the subclass sets and binds. The constructor hands the
 * binding bookkeeping to ViewDataBinding and stores five of its view arguments, not the three text
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NoticeViewModel;

public abstract class WeatherListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final cn.teldero.xingyunweather.view.components.CustomRecyclerView starRecycler;
    @NonNull
    public final cn.teldero.xingyunweather.view.components.CustomRecyclerView weatherRecycler;
    @NonNull
    public final cn.teldero.xingyunweather.view.components.CustomImageView firstIcon;
    @NonNull
    public final cn.teldero.xingyunweather.view.components.CustomImageView secondIcon;
    /**
     * Read by the subclass's executeBindings; setViewModel is the way to change it so that a
     * rebind is requested.
     */
    @Bindable
    public NoticeViewModel viewModel;

    public WeatherListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton backButton, cn.teldero.xingyunweather.view.components.CustomRecyclerView starRecycler, cn.teldero.xingyunweather.view.components.CustomRecyclerView weatherRecycler, cn.teldero.xingyunweather.view.components.CustomImageView firstIcon, cn.teldero.xingyunweather.view.components.CustomImageView secondIcon, android.widget.TextView noticeText, android.widget.TextView storeText, android.widget.TextView horoscopeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.starRecycler = starRecycler;
        this.weatherRecycler = weatherRecycler;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }
    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable NoticeViewModel viewModel);
}
