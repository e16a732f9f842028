/*
 * Binds a city item view model and a card click listener to a clickable row with one title text.
 * Setters store the value, set a dirty bit and request a rebind; executeBindings reads and clears
 * the bits and writes only what they cover. Root-layout clicks reach onItemClick through the
 * ClickItemListener made in the constructor, which reads the listener and item at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ClickableTextBinding extends ClickableTextBindingBase implements app.ui.click.ClickItemListener.ClickCallback {


    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // dirty flag
    public  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): weatherInfo
        flag 1 (0x2L): forecast
        flag 2 (0x4L): null
    flag mapping end*/
    public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has two bound slots: index 0 is the root layout and index 1 the title text,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ClickableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, lets setItemData observe the item view model.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click.ClickItemListener(this, 1);
        // Marks everything dirty so the first binding pass installs the click listener and sets
        // the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it lies in both masks that executeBindings tests,
                // 0x4 and 0x5.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemClickListener((app.ui.callback.OnCardClickListener) variable);
        }
        else if (2 == variableId) {
            setItemData((app.viewmodel.CityItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable app.ui.callback.OnCardClickListener ItemClickListener) {
        // Bit 0x2 is in no mask that executeBindings tests, so no view is rewritten; onItemClick
        // picks up the new listener on the next click.
        this.forecast = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemData(@Nullable app.viewmodel.CityItemViewModel ItemData) {
        // Observes the item under local field id 0, so its change notices come back through
        // onFieldChange.
        updateRegistration(0, ItemData);
        this.weatherInfo = ItemData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((app.viewmodel.CityItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemData(app.viewmodel.CityItemViewModel ItemData, int fieldId) {
        // Only field id 0 marks the item dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change made while views are being
        // written sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.viewmodel.CityItemViewModel itemData = this.weatherInfo;
        java.lang.String itemDataCityName = null;

        // 0x5 is item or full rebind: after setItemData the flags are 0x1, 0x1 & 0x5 = 1, so the
        // title is refreshed, while 0x1 & 0x4 = 0 leaves the click listener as it is.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemData != null) {
                    // read ItemData.cityName
                    itemDataCityName = itemData.getCityName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null item leaves the city name null, so null text is passed to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDataCityName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads both fields once per click; with no listener the click is dropped, and the item is
        // passed on even when null.
        app.ui.callback.OnCardClickListener forecast = this.forecast;
        app.viewmodel.CityItemViewModel weatherInfo = this.weatherInfo;
        boolean forecastJavaLangObjectNull = false;



        forecastJavaLangObjectNull = (forecast) != (null);
        if (forecastJavaLangObjectNull) {


            forecast.onCardClick(view, weatherInfo);
        }
    }
}
