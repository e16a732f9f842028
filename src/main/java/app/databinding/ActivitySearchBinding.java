/*
 * Binds a CitySearchViewModel to the city search layout, using the views held by
 * CitySearchBinding. Two observed string fields are tracked as local fields: 0 is locationText,
 * shown in locationView, and 1 is searchText, shown in searchInput. setSearchModel, changes to
 * either field, and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and uses the masks 0xc, 0xd and 0xe so that each view
 * is rewritten only when its own source or the model changed. The five click listeners and the
 * text watcher are created once, cached in fields and pointed at the current model on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CitySearchViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Binds a CitySearchViewModel: five click handlers, a text watcher on the search input, the
 * input's text from searchText, and locationView's text from locationText.
 */
public class ActivitySearchBinding extends CitySearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine views with ids but no binding expressions. mapBindings places them at indices 7 to
        // 15 of the sixteen-slot array; indices 0 to 6 hold the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.layout_search, 8);
        sViewsWithIds.put(R.id.img_search, 9);
        sViewsWithIds.put(R.id.recycler_result, 10);
        sViewsWithIds.put(R.id.layout_hot, 11);
        sViewsWithIds.put(R.id.layout_loc, 12);
        sViewsWithIds.put(R.id.img_loc, 13);
        sViewsWithIds.put(R.id.txt_hot_title, 14);
        sViewsWithIds.put(R.id.recycler_hot, 15);
    }

    /**
     * Cached wrappers, created on the first pass that has a non-null model and then reused.
     * textWatcher forwards searchInput's text changes to the model.
     */
    public OnLocationClickListener buttonClick;
    public OnClearInputClickListener buttonClick1;
    public OnBackClickListener buttonClick2;
    public OnClearClickListener buttonClick3;
    public OnLocateClickListener buttonClick4;
    public SearchTextWatcher textWatcher;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each observed string. The array slots go to the superclass in
        // its parameter order, so slot 5 becomes locationView and slot 0 becomes contentLayout.
        // Slot 14 fills txtTip and slot 7 fills txtHotTitle, and the superclass keeps neither of
        // them.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[1], (Button) bindings[2], (ImageButton) bindings[3], (Button) bindings[6], (EditText) bindings[4], (CustomImageView) bindings[13], (CustomImageView) bindings[9], (RelativeLayout) bindings[0], (RelativeLayout) bindings[11], (LinearLayout) bindings[12], (RelativeLayout) bindings[8], (RecyclerView) bindings[15], (RecyclerView) bindings[10], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[7]);
        // Clears the markers mapBindings used to find the seven tagged views.
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.clearInputButton.setTag(null);
        this.locateButton.setTag(null);
        this.searchInput.setTag(null);
        this.contentLayout.setTag(null);
        this.locationView.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate-all bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches all three masks (0xc, 0xd and 0xe), so a full pass rewrites every
            // listener and both texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones value that exists before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the search model; any other id returns false and changes nothing.
        if (2 == variableId) {
            setSearchModel((CitySearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchModel(@Nullable CitySearchViewModel searchModel) {
        // The model is stored before it is flagged so the pass reads the new one. Bit 0x4 matches
        // every mask, so all views and listeners are rebuilt.
        this.mSearchModel = searchModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners that searchModel changed, using the same id 2 as
        // setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 is
        // locationText and 1 is searchText.
        switch (localFieldId) {
            case 0: {
                return onPrimaryTextChanged((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onSecondaryTextChanged((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Handles local field 0, the locationText registration, by setting bit 0x1. Only fieldId 0
     * counts; other ids return false, so no rebind follows.
     */
    public final boolean onPrimaryTextChanged(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1, the searchText registration, by setting bit 0x2; other fieldIds are
     * ignored.
     */
    public final boolean onSecondaryTextChanged(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means a change that arrives during
        // this pass marks the next pass instead.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchModelLocationTextAndroidxDatabindingObservableFieldObjectGet = null;
        java.lang.String searchModelSearchTextAndroidxDatabindingObservableFieldObjectGet = null;
        CitySearchViewModel searchModel = null;
        OnBackClickListener searchModelOnBackClickAndroidViewViewOnClickListener = null;
        OnClearClickListener searchModelOnClearClickAndroidViewViewOnClickListener = null;
        ObservableField<String> searchModelSearchTextAndroidxDatabindingObservableFieldObject = null;
        ObservableField<String> searchModelLocationTextAndroidxDatabindingObservableFieldObject = null;
        OnClearInputClickListener searchModelOnClearInputClickAndroidViewViewOnClickListener = null;
        OnLocationClickListener searchModelOnLocationClickAndroidViewViewOnClickListener = null;
        OnLocateClickListener searchModelOnLocateClickAndroidViewViewOnClickListener = null;
        SearchTextWatcher searchModelOnSearchTextChangedAndroidxDatabindingAdapterTextViewBindingAdapterOnTextChanged = null;

        searchModel = mSearchModel;
        // 0xf covers every bit. With a null model the locals stay null, so the listeners and the
        // watcher are cleared, both registrations are dropped and both views get null text.
        if ((dirtyFlags & 0xfL) != 0) {

            // read searchModel != null
            boolean searchModelJavaLangObjectNull = (searchModel) == (null);
            if (!searchModelJavaLangObjectNull) {

                // The wrappers are re-pointed only when the model changed or everything was
                // invalidated; a change to one text field alone (0x1 or 0x2) leaves them
                // untouched.
                if ((dirtyFlags & 0xcL) != 0) {
                    // read searchModel.onBackClick(View)
                    searchModelOnBackClickAndroidViewViewOnClickListener = (((buttonClick2 == null) ? (buttonClick2 = new OnBackClickListener()) : buttonClick2).setValue(searchModel));
                    // read searchModel.onClearClick(View)
                    searchModelOnClearClickAndroidViewViewOnClickListener = (((buttonClick3 == null) ? (buttonClick3 = new OnClearClickListener()) : buttonClick3).setValue(searchModel));
                    // read searchModel.onClearInputClick(View)
                    searchModelOnClearInputClickAndroidViewViewOnClickListener = (((buttonClick1 == null) ? (buttonClick1 = new OnClearInputClickListener()) : buttonClick1).setValue(searchModel));
                    // read searchModel.onLocationClick(View)
                    searchModelOnLocationClickAndroidViewViewOnClickListener = (((buttonClick == null) ? (buttonClick = new OnLocationClickListener()) : buttonClick).setValue(searchModel));
                    // read searchModel.onLocateClick(View)
                    searchModelOnLocateClickAndroidViewViewOnClickListener = (((buttonClick4 == null) ? (buttonClick4 = new OnLocateClickListener()) : buttonClick4).setValue(searchModel));
                    // read searchModel::onSearchTextChanged
                    searchModelOnSearchTextChangedAndroidxDatabindingAdapterTextViewBindingAdapterOnTextChanged = (((textWatcher == null) ? (textWatcher = new SearchTextWatcher()) : textWatcher).setValue(searchModel));
                }

                // 0xd covers locationText, the model, and invalidate all. Example: a locationText
                // change alone sets 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xe is 0, so only
                // locationView's text is rewritten.
                if ((dirtyFlags & 0xdL) != 0) {

                    // read searchModel.locationText
                    searchModelLocationTextAndroidxDatabindingObservableFieldObject = searchModel.locationText;
                }
                // 0xe covers searchText, the model and invalidate all. Example: a searchText
                // change alone sets 0x2; 0x2 & 0xe is nonzero but 0x2 & 0xd is 0, so only
                // searchInput's text is rewritten.
                if ((dirtyFlags & 0xeL) != 0) {

                    // read searchModel.searchText
                    searchModelSearchTextAndroidxDatabindingObservableFieldObject = searchModel.searchText;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                // Re-registering on every pass moves observation to the current model's
                // locationText. Passing null ends observation of the previous field.
                updateRegistration(0, searchModelLocationTextAndroidxDatabindingObservableFieldObject);

                if (searchModelLocationTextAndroidxDatabindingObservableFieldObject != null) {
                    // read searchModel.locationText.get()
                    searchModelLocationTextAndroidxDatabindingObservableFieldObjectGet = searchModelLocationTextAndroidxDatabindingObservableFieldObject.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // Does the same for searchText under local field 1, so its changes reach
                // onSecondaryTextChanged.
                updateRegistration(1, searchModelSearchTextAndroidxDatabindingObservableFieldObject);

                if (searchModelSearchTextAndroidxDatabindingObservableFieldObject != null) {
                    // read searchModel.searchText.get()
                    searchModelSearchTextAndroidxDatabindingObservableFieldObjectGet = searchModelSearchTextAndroidxDatabindingObservableFieldObject.get();
                }
            }
        }
        // Handler mapping: clearButton runs onClearClick, clearInputButton runs onClearInputClick,
        // locateButton runs onLocateClick, locationView runs onLocationClick.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model all of these are null, which removes listeners set on earlier
            // passes.
            this.backButton.setOnClickListener(searchModelOnBackClickAndroidViewViewOnClickListener);
            this.clearButton.setOnClickListener(searchModelOnClearClickAndroidViewViewOnClickListener);
            this.clearInputButton.setOnClickListener(searchModelOnClearInputClickAndroidViewViewOnClickListener);
            this.locateButton.setOnClickListener(searchModelOnLocateClickAndroidViewViewOnClickListener);
            // Only the on-text-changed callback is supplied; the before and after callbacks and
            // the inverse listener are null. As a result, typed text reaches the model only
            // through onSearchTextChanged and is not written back into searchText by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) searchModelOnSearchTextChangedAndroidxDatabindingAdapterTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            this.locationView.setOnClickListener(searchModelOnLocationClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs when searchText, the model, or everything changed; a null model or null field
            // gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchModelSearchTextAndroidxDatabindingObservableFieldObjectGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs when locationText, the model, or everything changed, using the value read above
            // or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, searchModelLocationTextAndroidxDatabindingObservableFieldObjectGet);
        }
    }

    /**
     * Forwards each text change in searchInput, with its start, before and count arguments, to the
     * model's onSearchTextChanged.
     */
    public static class SearchTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        public CitySearchViewModel value;

        /**
         * A null model returns null, so no watcher is installed; otherwise it returns this.
         */
        public SearchTextWatcher setValue(CitySearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onSearchTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Runs onClearInputClick for clicks on clearInputButton.
     */
    public static class OnClearInputClickListener implements android.view.View.OnClickListener {
        public CitySearchViewModel value;

        /**
         * Returns null for a null model, so clearInputButton ends up with no listener.
         */
        public OnClearInputClickListener setValue(CitySearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearInputClick(arg0);
        }
    }

    /**
     * Calls onLocateClick on the stored model.
     */
    public static class OnLocateClickListener implements android.view.View.OnClickListener {
        public CitySearchViewModel value;

        /**
         * Follows the same null rule as the other wrappers; the listener is installed on
         * locateButton.
         */
        public OnLocateClickListener setValue(CitySearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLocateClick(arg0);
        }
    }

    /**
     * Runs onClearClick for clicks on clearButton.
     */
    public static class OnClearClickListener implements android.view.View.OnClickListener {
        public CitySearchViewModel value;

        /**
         * Returns null for a null model, so clearButton's listener is cleared.
         */
        public OnClearClickListener setValue(CitySearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0);
        }
    }

    /**
     * Runs onLocationClick for clicks on locationView.
     */
    public static class OnLocationClickListener implements android.view.View.OnClickListener {
        public CitySearchViewModel value;

        /**
         * Returns null for a null model, so locationView gets no click listener.
         */
        public OnLocationClickListener setValue(CitySearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLocationClick(arg0);
        }
    }

    /**
     * Runs onBackClick for clicks on backButton. It is separate from ActivityLoginBinding's class
     * of the same name because it holds a CitySearchViewModel.
     */
    public static class OnBackClickListener implements android.view.View.OnClickListener {
        public CitySearchViewModel value;

        public OnBackClickListener setValue(CitySearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }

    /* dirty flags
        flag 0 (0x1L): searchModel.locationText
        flag 1 (0x2L): searchModel.searchText
        flag 2 (0x4L): searchModel
        flag 3 (0x8L): invalidate all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
