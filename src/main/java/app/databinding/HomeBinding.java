/*
 * Binds a NoticeViewModel to the home screen: the back button and two icon buttons forward clicks
 * to the model, the progress bar follows an observed visibility value and the two icons follow
 * observed drawables. Each of the three ObservableFields is watched under its own local field id,
 * and changes arrive through onFieldChange as dirty bits. executeBindings snapshots the bits,
 * reads only the values their masks cover, re-registers the observers and then writes the views.
 * The three click wrappers are created once and rebound to the current model on each pass that
 * touches listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.NoticeViewModel;

import cn.teldero.xingyunweather.R;

public class HomeBinding extends WeatherListBinding  {

    /**
     * Reusable click wrapper: bind stores the model and returns null for a null model, so the
     * button ends up with no listener instead of one that forwards to null.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public NoticeViewModel value;
        public BackClickListener bind(NoticeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Same wrapper pattern as BackClickListener, forwarding to the model's horoscope switch
     * handler.
     */
    public static class HoroscopeSwitchClickListener implements android.view.View.OnClickListener{
        public NoticeViewModel value;
        public HoroscopeSwitchClickListener bind(NoticeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHoroscopeSwitchClick(arg0);
        }
    }
    /**
     * Same wrapper pattern, forwarding to the model's friend switch handler.
     */
    public static class FriendSwitchClickListener implements android.view.View.OnClickListener{
        public NoticeViewModel value;
        public FriendSwitchClickListener bind(NoticeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFriendSwitchClick(arg0);
        }
    }

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without bindings are found by id and put in slots 5 to 9 of the bindings array;
        // the bound views take slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.txt_weather_notify, 6);
        sViewsWithIds.put(R.id.recycler_weather, 7);
        sViewsWithIds.put(R.id.txt_star_notify, 8);
        sViewsWithIds.put(R.id.recycler_star, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    public HomeBinding.HoroscopeSwitchClickListener horoscopeSwitchListener;
    public HomeBinding.FriendSwitchClickListener friendSwitchListener;
    public HomeBinding.BackClickListener backListener;
    // dirty flag
    public  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.horoSwitchIcon
        flag 1 (0x2L): viewModel.progressVisibility
        flag 2 (0x4L): viewModel.friendSwitchIcon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 root, 1 back button, 2 and 3 the icons, 4 progress bar, and 5 to 9 the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The super call must list views in WeatherListBinding's parameter order, so slot 3 becomes
     * firstIcon and slot 2 secondIcon.
     */
    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: ids 0, 1 and 2 watch horoSwitchIcon, progressVisibility and
        // friendSwitchIcon, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            , (cn.teldero.xingyunweather.view.components.CustomRecyclerView) bindings[9]
            , (cn.teldero.xingyunweather.view.components.CustomRecyclerView) bindings[7]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[3]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.backButton.setTag(null);
        // The root layout and progress bar belong to this class rather than the base, so they are
        // taken from the array after the super call.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and lies in every mask executeBindings tests (0x1f,
                // 0x18, 0x19, 0x1a, 0x1c), so the first pass writes every view.
                dirtyFlags = 0x10L;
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
        // Only variable id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setViewModel((app.viewmodel.NoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.NoticeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 also lies in every mask, so a new model refreshes listeners, icons and progress
            // visibility together.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 horoscope
        // icon, 1 progress visibility, 2 friend icon; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHoroSwitchIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelFriendSwitchIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelHoroSwitchIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelHoroSwitchIcon, int fieldId) {
        // Only field id 0 sets the horoscope icon bit; other ids return false. The two handlers
        // below follow the same rule for bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFriendSwitchIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFriendSwitchIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a notification during the writes below sets bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelProgressVisibilityGet = 0;
        android.graphics.drawable.Drawable viewModelHoroSwitchIconGet = null;
        android.graphics.drawable.Drawable viewModelFriendSwitchIconGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelHoroSwitchIcon = null;
        app.databinding.HomeBinding.HoroscopeSwitchClickListener viewModelOnHoroscopeSwitchClickAndroidViewViewAndroidViewView = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelFriendSwitchIcon = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgressVisibility = null;
        app.databinding.HomeBinding.FriendSwitchClickListener viewModelOnFriendSwitchClickAndroidViewViewAndroidViewView = null;
        app.viewmodel.NoticeViewModel viewModel = this.viewModel;
        app.databinding.HomeBinding.BackClickListener viewModelOnBackClickAndroidViewViewAndroidViewView = null;

        // 0x1f is the union of all five bits; with no bit set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is model or full rebind, because the listeners depend only on which model is
            // set. An icon change alone sets 0x1, and 0x1 & 0x18 = 0, so the listeners stay put.
            if ((dirtyFlags & 0x18L) != 0) {

                // Each wrapper is made on first use and then rebound, so repeated passes reuse the
                // same three objects; with a null model all three results stay null.
                if (viewModel != null) {
                    // read (viewModel::onHoroscopeSwitchClick)
                    viewModelOnHoroscopeSwitchClickAndroidViewViewAndroidViewView = (((horoscopeSwitchListener == null) ? (horoscopeSwitchListener = new app.databinding.HomeBinding.HoroscopeSwitchClickListener()) : horoscopeSwitchListener).bind(viewModel));
                }
                if (viewModel != null) {
                    // read (viewModel::onFriendSwitchClick)
                    viewModelOnFriendSwitchClickAndroidViewViewAndroidViewView = (((friendSwitchListener == null) ? (friendSwitchListener = new app.databinding.HomeBinding.FriendSwitchClickListener()) : friendSwitchListener).bind(viewModel));
                }
                if (viewModel != null) {
                    // read (viewModel::onBackClick)
                    viewModelOnBackClickAndroidViewViewAndroidViewView = (((backListener == null) ? (backListener = new app.databinding.HomeBinding.BackClickListener()) : backListener).bind(viewModel));
                }
            }
            // 0x19 is horoscope icon, model or full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.horoSwitchIcon
                        viewModelHoroSwitchIcon = viewModel.horoSwitchIcon;
                    }
                    // Points local field 0 at the field object just read, so replacing the model
                    // or its field moves the observation to the new object.
                    updateRegistration(0, viewModelHoroSwitchIcon);


                    if (viewModelHoroSwitchIcon != null) {
                        // read viewModel.horoSwitchIcon.get()
                        viewModelHoroSwitchIconGet = viewModelHoroSwitchIcon.get();
                    }
            }
            // 0x1a is progress visibility, model or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    updateRegistration(1, viewModelProgressVisibility);


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE; a null model
                    // or field also leaves 0, so in all these cases the progress bar is shown.
                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibility.get());
                    }
            }
            // 0x1c is friend icon, model or full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.friendSwitchIcon
                        viewModelFriendSwitchIcon = viewModel.friendSwitchIcon;
                    }
                    // Same re-registration as above, for local field 2.
                    updateRegistration(2, viewModelFriendSwitchIcon);


                    if (viewModelFriendSwitchIcon != null) {
                        // read viewModel.friendSwitchIcon.get()
                        viewModelFriendSwitchIconGet = viewModelFriendSwitchIcon.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model the three wrappers were not bound, so null is set and the buttons'
            // previous listeners are removed.
            this.backButton.setOnClickListener(viewModelOnBackClickAndroidViewViewAndroidViewView);
            this.firstIcon.setOnClickListener(viewModelOnHoroscopeSwitchClickAndroidViewViewAndroidViewView);
            this.secondIcon.setOnClickListener(viewModelOnFriendSwitchClickAndroidViewViewAndroidViewView);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The value is passed straight to setVisibility, so the model must hold one of the
            // View visibility constants.
            this.progressBar.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null drawable clears the icon's image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, viewModelHoroSwitchIconGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, viewModelFriendSwitchIconGet);
        }
    }
}
