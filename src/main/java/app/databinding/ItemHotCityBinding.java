/*
 * Binds a hot-city list item. The title shows the city name of a CityItemViewModel held in
 * forecast. A click anywhere on the root goes through a ClickItemListener to onItemClick, which
 * hands the view and that view model to the OnCardClickListener held in location. The view model
 * itself is registered as an observable, so its whole-object change notifications set bit 0x1 and
 * refresh the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ClickItemListener;
import app.viewmodel.CityItemViewModel;
import app.ui.callback.OnCardClickListener;

public class ItemHotCityBinding extends WeatherBinding implements ClickItemListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views, the root and the title, are found through their binding tags in the
     * 2-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /* flag mapping
        flag 0 (0x1L): forecast
        flag 1 (0x2L): location
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemHotCityBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemHotCityBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observable slot, used for the view model registered in setForecast.
        super(bindingComponent, root, 1,
                (RelativeLayout) bindings[0],
                (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once with id 1, which onItemClick receives as its first argument; it is
        // installed only on a full invalidate because it reads both fields when clicked.
        this.mCallback1 = new ClickItemListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in both masks tested in executeBindings, so the next pass sets the
            // click listener and the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is location and id 2 is forecast, the same ids the setters pass to
        // notifyPropertyChanged; other ids return false.
        if (1 == variableId) {
            setLocation((OnCardClickListener) variable);
        } else if (2 == variableId) {
            setForecast((CityItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForecast(@Nullable CityItemViewModel Forecast) {
        // Registers the new view model in slot 0, replacing any earlier one, so only its change
        // callbacks reach onFieldChange.
        updateRegistration(0, Forecast);
        this.forecast = Forecast;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLocation(@Nullable OnCardClickListener Location) {
        this.location = Location;
        synchronized (this) {
            // Bit 0x2 matches neither mask in executeBindings, so nothing is redrawn; the new
            // listener takes effect through onItemClick, which reads this field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((CityItemViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelField(CityItemViewModel ViewModelField, int fieldId) {
        // Only field id 0, the whole-object change, marks the title dirty; a change reported with
        // a single property id returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCityNameGet = null;
        CityItemViewModel viewModel = forecast;

        // 0x5 is a new forecast or a full invalidate; with no view model the title is set to null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (viewModel != null) {
                // read viewModel.cityName
                viewModelCityNameGet = viewModel.getCityName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCityNameGet);
        }
    }

    /**
     * The id argument is not checked, since this layout has a single callback.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // location
        OnCardClickListener location = this.location;
        // forecast
        CityItemViewModel forecast = this.forecast;


        // location != null
        boolean locationJavaLangObjectNull = (location) != (null);
        // A null location makes the click do nothing; forecast is passed on even when it is null.
        if (locationJavaLangObjectNull) {


            location.onCardClick(v, forecast);
        }
    }
}
