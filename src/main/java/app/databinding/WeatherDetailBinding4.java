/*
 * Binds the observable fields of an app.viewmodel.FriendShare model onto the views of one layout,
 * using Android data binding. The constructors map 37 view slots, keep the bound views in fields
 * and call invalidateAll, so the first executeBindings pass fills every view. Each ObservableField
 * the pass reads is registered under a local id from 0 to 23; a change to it comes back through
 * onFieldChange, whose handler sets that id's bit in mDirtyFlags and reports that a rebind is
 * needed. The next executeBindings pass re-reads only the fields whose bits are set and writes
 * only their views, while setViewModel and invalidateAll set bits that every pass mask includes.
 * Every method here reads or writes mDirtyFlags inside synchronized(this), because change notices
 * and binding passes can run at different times.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.teldero.xingyunweather.R;

/**
 * Adds 24 views of its own to the buttons and text views the superclass constructor receives, and
 * fills all of them from one FriendShare held in the viewModel field that setViewModel writes.
 */
public class WeatherDetailBinding4 extends HomeBinding2  {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that have an id but no binding expression, keyed by id, with their slot
     * numbers 26 to 36, so mapBindings can place them in the bindings array without a tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 10; takes two independent bindings, its background from viewModel.airQualityDrawable
     * (local id 10) and its text from viewModel.friendLocation (local id 20), each written only
     * when its own bit is dirty.
     */
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Slot 12; its drawable comes from viewModel.weatherIcon, local id 19, bit 0x80000.
     */
    @NonNull
    public final cn.teldero.xingyunweather.view.components.CustomImageView iconView;
    /**
     * Slot 14; shows viewModel.randomSlogan, local id 3, bit 0x8.
     */
    @NonNull
    public final android.widget.TextView dateView;
    /**
     * Slot 15; shows viewModel.airQuality, local id 11, bit 0x800.
     */
    @NonNull
    public final android.widget.TextView locationView;
    /**
     * Slot 16; shows viewModel.weatherText, local id 2, bit 0x4.
     */
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * Slot 17; shows viewModel.temperature, local id 15, bit 0x8000.
     */
    @NonNull
    public final android.widget.TextView feelsLikeView;
    /**
     * Slot 18; shows viewModel.detail, local id 0, bit 0x1.
     */
    @NonNull
    public final android.widget.TextView cityView;
    /**
     * Slot 19; shows viewModel.todayTemperature, local id 12, bit 0x1000.
     */
    @NonNull
    public final android.widget.TextView uvView;
    /**
     * Slot 20; shows viewModel.todayWeather, local id 22, bit 0x400000.
     */
    @NonNull
    public final android.widget.TextView airView;
    /**
     * Slot 21; shows viewModel.todayAirQuality, local id 14, bit 0x4000.
     */
    @NonNull
    public final cn.teldero.xingyunweather.view.components.CustomFontTextView descriptionView;
    /**
     * Slot 22; shows viewModel.tomorrowTemperature, local id 17, bit 0x20000.
     */
    @NonNull
    public final android.widget.TextView pressureView;
    /**
     * Slot 23; shows viewModel.tomorrowWeather.
     */
    @NonNull
    public final android.widget.TextView rainView;
    /**
     * Slot 24; shows viewModel.tomorrowAirQuality, local id 1, bit 0x2.
     */
    @NonNull
    public final android.widget.TextView visibilityView;
    /**
     * Slot 25; its visibility, not its progress, is bound, from the Integer in
     * viewModel.loadingVisibility (local id 4, bit 0x10).
     */
    @NonNull
    public final android.widget.ProgressBar progressView;
    /**
     * Slot 4; shows viewModel.constellation, local id 6, bit 0x40.
     */
    @NonNull
    public final android.widget.TextView humidityView;
    /**
     * Slot 5; shows viewModel.starTotalIndex, local id 16, bit 0x10000.
     */
    @NonNull
    public final android.widget.TextView windView;
    /**
     * Slot 6; shows viewModel.starColor, local id 21, bit 0x200000.
     */
    @NonNull
    public final android.widget.TextView temperatureView;
    /**
     * Slot 7; shows viewModel.starMatchSign, local id 18, bit 0x40000.
     */
    @NonNull
    public final android.widget.TextView adviceView;
    /**
     * Slot 9; shows viewModel.starDescription, local id 9, bit 0x200.
     */
    @NonNull
    public final android.widget.TextView tipView;
    // variables
    @Nullable
    public ShareClickListenerImpl mViewModelShareClickListener;
    /**
     * This and the share listener above are created on the first binding pass that has a non-null
     * model and are kept after that; a later pass with a null model leaves them in place but
     * passes null to the buttons instead.
     */
    @Nullable
    public BackClickListenerImpl mViewModelBackClickListener;

    /**
     * Click listener for the left button. One instance is cached in mViewModelBackClickListener
     * and reused across rebinds; only its viewModel field is replaced.
     */
    public static class BackClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Written by setViewModel; onClick reads it with no null check, and executeBindings
         * attaches this listener only after giving it a non-null model.
         */
        public app.viewmodel.FriendShare viewModel;

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the model's onBackClick.
            this.viewModel.onBackClick( arg0);
        }

        /**
         * Stores the argument first, null or not, then returns this only for a non-null model;
         * executeBindings calls it only inside its viewModel != null branch.
         */
        public BackClickListenerImpl setViewModel( app.viewmodel.FriendShare viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
    /**
     * Click listener for the right button, cached in mViewModelShareClickListener and reused the
     * same way.
     */
    public static class ShareClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Written by setViewModel and read by onClick without a null check, so it must be set
         * before the listener can be clicked.
         */
        public app.viewmodel.FriendShare viewModel;

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the model's onShareClick.
            this.viewModel.onShareClick( arg0);
        }

        /**
         * Same null rule as BackClickListenerImpl.setViewModel: a null model yields a null
         * listener, which detaches it from the button.
         */
        public ShareClickListenerImpl setViewModel( app.viewmodel.FriendShare viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    static {
        sIncludes = null;
        // Slots 0 to 25 hold the views placed by tag, so these id-only views take 26 upward; 36 is
        // the highest slot, which is why the constructor asks mapBindings for 37.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 26);
        sViewsWithIds.put(R.id.scroll, 27);
        sViewsWithIds.put(R.id.layout_data, 28);
        sViewsWithIds.put(R.id.layout_user, 29);
        sViewsWithIds.put(R.id.layout_user_icon, 30);
        sViewsWithIds.put(R.id.img_user, 31);
        sViewsWithIds.put(R.id.layout_area, 32);
        sViewsWithIds.put(R.id.img_loc, 33);
        sViewsWithIds.put(R.id.layout_weather, 34);
        sViewsWithIds.put(R.id.layout_weather_top, 35);
        sViewsWithIds.put(R.id.txt_temperature_du, 36);
    }

    /**
     * Inflation entry point: mapBindings walks the view tree under root and returns a 37-element
     * array, which the other constructor unpacks.
     */
    public WeatherDetailBinding4(@Nullable androidx.databinding.DataBindingComponent context, @NonNull View root) {
        this(context, root, mapBindings(context, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type this binding expects; if a view in the layout has another type,
     * the cast throws ClassCastException here, before any field is bound.
     */
    public WeatherDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 matches the local ids 0 to 23 that executeBindings passes to updateRegistration;
        // the slots after it go to the superclass in the order of its constructor's parameters.
        super(bindingComponent, root, 24
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[33]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (cn.teldero.xingyunweather.view.components.CustomFontTextView) bindings[11]
            , (cn.teldero.xingyunweather.view.components.CustomFontTextView) bindings[36]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // mapBindings has already used the tags to place each view, so every bound view, including
        // those the superclass holds, has its tag set back to null.
        this.buttonLeft.setTag(null);
        this.buttonRight.setTag(null);
        // Each own view is cast from its slot, stored and then untagged; the slot numbers must
        // agree with the ones the layout assigns, or a view of the wrong kind is bound.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[10];
        this.titleView.setTag(null);
        this.iconView = (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[12];
        this.iconView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[14];
        this.dateView.setTag(null);
        this.locationView = (android.widget.TextView) bindings[15];
        this.locationView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[16];
        this.subtitleView.setTag(null);
        this.feelsLikeView = (android.widget.TextView) bindings[17];
        this.feelsLikeView.setTag(null);
        this.cityView = (android.widget.TextView) bindings[18];
        this.cityView.setTag(null);
        this.uvView = (android.widget.TextView) bindings[19];
        this.uvView.setTag(null);
        this.airView = (android.widget.TextView) bindings[20];
        this.airView.setTag(null);
        this.descriptionView = (cn.teldero.xingyunweather.view.components.CustomFontTextView) bindings[21];
        this.descriptionView.setTag(null);
        this.pressureView = (android.widget.TextView) bindings[22];
        this.pressureView.setTag(null);
        this.rainView = (android.widget.TextView) bindings[23];
        this.rainView.setTag(null);
        this.visibilityView = (android.widget.TextView) bindings[24];
        this.visibilityView.setTag(null);
        this.progressView = (android.widget.ProgressBar) bindings[25];
        this.progressView.setTag(null);
        this.humidityView = (android.widget.TextView) bindings[4];
        this.humidityView.setTag(null);
        this.windView = (android.widget.TextView) bindings[5];
        this.windView.setTag(null);
        this.temperatureView = (android.widget.TextView) bindings[6];
        this.temperatureView.setTag(null);
        this.adviceView = (android.widget.TextView) bindings[7];
        this.adviceView.setTag(null);
        this.tipView = (android.widget.TextView) bindings[9];
        this.tipView.setTag(null);
        // These four text views come from the superclass; their tags are cleared here like the
        // others, and executeBindings writes their text.
        this.titleText.setTag(null);
        this.cityText.setTag(null);
        this.tempText.setTag(null);
        this.descText.setTag(null);
        // Records this binding on the root view, so the library can return this binding when asked
        // for the one attached to root.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass; without this call the views stay unbound until a model is set
        // or a field changes.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing: 0x2000000 falls inside every mask in executeBindings, so any
     * other pending bit would add nothing to the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000l;
        }
        // Called outside the lock, so the flag update is finished before a pass is scheduled.
        requestRebind();
    }

    /**
     * True while any bit is set, whether from a field change, a new model or invalidateAll; it
     * turns false as soon as executeBindings copies and clears the flags, even before that pass
     * has finished writing the views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the model variable, the same id setViewModel passes to
     * notifyPropertyChanged; the cast is unchecked, so a non-FriendShare object for id 2 throws,
     * while null is accepted and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((app.viewmodel.FriendShare) variable);
        }
        else {
            // Any other id is rejected without touching the binding, and the false result tells
            // the caller the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field before setting the flag, so the pass it schedules reads the new model; bit
     * 0x1000000 falls in every field mask, so all 24 fields are read again and re-registered. For
     * example, with a null model every field reference stays null, updateRegistration(id, null)
     * drops the old model's observers, every text view gets null text and progressView gets
     * visibility 0.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel.FriendShare ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000l;
        }
        // Tells any listeners on this binding that variable 2 changed, after the dirty bit is
        // already set.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * Dispatches a change from one registered observable. localFieldId is the id passed to
     * updateRegistration in executeBindings; each case sets bit 1 << localFieldId, which is the
     * bit that pass tests for the field registered under that id. For example, local id 13 sets
     * 0x2000, and that bit drives viewModel.tomorrowWeather and rainView. An id outside 0 to 23 returns
     * false, so nothing is rebound.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler names do not follow the fields they serve; the ids come from
        // executeBindings, where id 0 is viewModel.detail, id 8 is viewModel.title and id 19 is
        // viewModel.weatherIcon. Each cast is unchecked and matches the field type registered
        // under that id.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLocationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onTemperatureChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onHumidityChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onWindSpeedChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onPressureChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onRainChanceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onCloudinessChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onUvIndexChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onCityChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onTipChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onFeelsLikeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onWeatherDescChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onWarningChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onSunsetChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onIconChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 20 :
                return onAirQualityChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onAdviceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onDressingChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onAlertChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local id 0, viewModel.detail, which feeds cityView. Only fieldId 0, the code
     * ObservableField uses when its whole value changes, marks the field dirty; any other fieldId
     * returns false and triggers no rebind. The other handlers below follow the same rule.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 1, viewModel.tomorrowAirQuality; bit 0x2 leads to visibilityView.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 2, viewModel.weatherText; bit 0x4 leads to subtitleView.
     */
    public final boolean onDateChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 3, viewModel.randomSlogan; bit 0x8 leads to dateView.
     */
    public final boolean onLocationChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 4, viewModel.loadingVisibility, the one Integer field; bit 0x10 leads to
     * progressView's visibility.
     */
    public final boolean onVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoadingVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 5, viewModel.yearMonth; bit 0x20 leads to descText.
     */
    public final boolean onTemperatureChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWeatherIconPlaceholder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 6, viewModel.constellation; bit 0x40 leads to humidityView.
     */
    public final boolean onHumidityChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWindDirection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 7, viewModel.greeting; bit 0x80 leads to tempText.
     */
    public final boolean onWindSpeedChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHumidity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 8, viewModel.title; bit 0x100 leads to titleText.
     */
    public final boolean onPressureChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelGreeting, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 9, viewModel.starDescription; bit 0x200 leads to tipView.
     */
    public final boolean onRainChanceChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperature, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 10, viewModel.airQualityDrawable; bit 0x400 leads to titleView's background,
     * leaving its text alone.
     */
    public final boolean onBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 11, viewModel.airQuality; bit 0x800 leads to locationView.
     */
    public final boolean onCloudinessChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWeatherIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 12, viewModel.todayTemperature; bit 0x1000 leads to uvView.
     */
    public final boolean onUvIndexChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWeatherDesc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 13, viewModel.tomorrowWeather, feeding rainView.
     */
    public final boolean onCityChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAirQuality, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 14, viewModel.todayAirQuality; bit 0x4000 leads to descriptionView.
     */
    public final boolean onTipChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRainChance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 15, viewModel.temperature; bit 0x8000 leads to feelsLikeView.
     */
    public final boolean onFeelsLikeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSunrise, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 16, viewModel.starTotalIndex; bit 0x10000 leads to windView.
     */
    public final boolean onWeatherDescChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSunset, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 17, viewModel.tomorrowTemperature; bit 0x20000 leads to pressureView.
     */
    public final boolean onWarningChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 18, viewModel.starMatchSign; bit 0x40000 leads to adviceView.
     */
    public final boolean onSunsetChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWeatherText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 19, viewModel.weatherIcon, a Drawable field; bit 0x80000 leads to iconView.
     */
    public final boolean onIconChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelWeatherIconPlaceholder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 20, viewModel.friendLocation; bit 0x100000 leads to titleView's text, leaving its
     * background alone.
     */
    public final boolean onAirQualityChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 21, viewModel.starColor; bit 0x200000 leads to temperatureView.
     */
    public final boolean onAdviceChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWarning, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 22, viewModel.todayWeather; bit 0x400000 leads to airView.
     */
    public final boolean onDressingChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 23, viewModel.dayOfMonth, the highest id; bit 0x800000 leads to cityText.
     */
    public final boolean onAlertChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAirQualityLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being written sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once, so the whole pass works from one model even if setViewModel
        // runs part way through.
        app.viewmodel.FriendShare viewModel = this.viewModel;
        // Every local starts null, and stays null when the model or one of its fields is null, so
        // the matching view receives null text, a null drawable or visibility 0.
        androidx.databinding.ObservableField<java.lang.String> viewModelDetail = null;
        java.lang.String viewModelDetailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTomorrowAirQuality = null;
        java.lang.String viewModelTomorrowAirQualityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeatherText = null;
        java.lang.String viewModelWeatherTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRandomSlogan = null;
        java.lang.String viewModelRandomSloganGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoadingVisibility = null;
        java.lang.Integer viewModelLoadingVisibilityGet = null;
        int viewModelLoadingVisibilitySafeUnbox = 0;
        ShareClickListenerImpl viewModelShareClickListener = null;
        BackClickListenerImpl viewModelBackClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYearMonth = null;
        java.lang.String viewModelYearMonthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConstellation = null;
        java.lang.String viewModelConstellationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGreeting = null;
        java.lang.String viewModelGreetingGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStarDescription = null;
        java.lang.String viewModelStarDescriptionGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelAirQualityDrawable = null;
        android.graphics.drawable.Drawable viewModelAirQualityDrawableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAirQuality = null;
        java.lang.String viewModelAirQualityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTodayTemperature = null;
        java.lang.String viewModelTodayTemperatureGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTomorrowWeather = null;
        java.lang.String viewModelTomorrowWeatherGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTodayAirQuality = null;
        java.lang.String viewModelTodayAirQualityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperature = null;
        java.lang.String viewModelTemperatureGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStarTotalIndex = null;
        java.lang.String viewModelStarTotalIndexGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTomorrowTemperature = null;
        java.lang.String viewModelTomorrowTemperatureGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStarMatchSign = null;
        java.lang.String viewModelStarMatchSignGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFriendLocation = null;
        java.lang.String viewModelFriendLocationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStarColor = null;
        java.lang.String viewModelStarColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTodayWeather = null;
        java.lang.String viewModelTodayWeatherGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDayOfMonth = null;
        java.lang.String viewModelDayOfMonthGet = null;

        // 0x3ffffff spans bits 0 to 25, every bit any mask tests; when none is set, no field is
        // read and no registration changes.
        if ((dirtyFlags & 0x3ffffffl) != 0) {


            // Each block tests its own field bit together with 0x3000000. For example, if only
            // viewModel.title changes, the flags are 0x100, so only the 0x3000100 block reads
            // title and only titleText is written; after setViewModel the flags hold 0x1000000,
            // which matches every block.
            if ((dirtyFlags & 0x3000001l) != 0) {

                    if (viewModel != null) {
                        viewModelDetail = viewModel.detail;
                    }
                    // Runs even when the field reference is null, which drops whatever observable
                    // was registered under id 0 before, such as the same field of an earlier
                    // model.
                    updateRegistration(0, viewModelDetail);


                    if (viewModelDetail != null) {
                        viewModelDetailGet = viewModelDetail.get();
                    }
            }
            if ((dirtyFlags & 0x3000002l) != 0) {

                    if (viewModel != null) {
                        viewModelTomorrowAirQuality = viewModel.tomorrowAirQuality;
                    }
                    updateRegistration(1, viewModelTomorrowAirQuality);


                    if (viewModelTomorrowAirQuality != null) {
                        viewModelTomorrowAirQualityGet = viewModelTomorrowAirQuality.get();
                    }
            }
            if ((dirtyFlags & 0x3000004l) != 0) {

                    if (viewModel != null) {
                        viewModelWeatherText = viewModel.weatherText;
                    }
                    updateRegistration(2, viewModelWeatherText);


                    if (viewModelWeatherText != null) {
                        viewModelWeatherTextGet = viewModelWeatherText.get();
                    }
            }
            if ((dirtyFlags & 0x3000008l) != 0) {

                    if (viewModel != null) {
                        viewModelRandomSlogan = viewModel.randomSlogan;
                    }
                    updateRegistration(3, viewModelRandomSlogan);


                    if (viewModelRandomSlogan != null) {
                        viewModelRandomSloganGet = viewModelRandomSlogan.get();
                    }
            }
            if ((dirtyFlags & 0x3000010l) != 0) {

                    if (viewModel != null) {
                        viewModelLoadingVisibility = viewModel.loadingVisibility;
                    }
                    updateRegistration(4, viewModelLoadingVisibility);


                    if (viewModelLoadingVisibility != null) {
                        viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                    }


                    // safeUnbox turns a null Integer into 0, so an unset loadingVisibility makes
                    // progressView visible (View.VISIBLE is 0) instead of throwing.
                    viewModelLoadingVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibilityGet);
            }
            // This mask holds no field bit, so the listeners are bound again only after a new
            // model or a full rebind, never after a field change.
            if ((dirtyFlags & 0x3000000l) != 0) {

                    if (viewModel != null) {
                        // Created once and reused, so a new model costs no new listener object.
                        if (mViewModelShareClickListener == null) {
                            mViewModelShareClickListener = new ShareClickListenerImpl();
                        }
                        // The returned listener is kept in a local and given to the button later
                        // in this pass.
                        viewModelShareClickListener = mViewModelShareClickListener.setViewModel(viewModel);
                        if (mViewModelBackClickListener == null) {
                            mViewModelBackClickListener = new BackClickListenerImpl();
                        }
                        viewModelBackClickListener = mViewModelBackClickListener.setViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x3000020l) != 0) {

                    if (viewModel != null) {
                        viewModelYearMonth = viewModel.yearMonth;
                    }
                    updateRegistration(5, viewModelYearMonth);


                    if (viewModelYearMonth != null) {
                        viewModelYearMonthGet = viewModelYearMonth.get();
                    }
            }
            if ((dirtyFlags & 0x3000040l) != 0) {

                    if (viewModel != null) {
                        viewModelConstellation = viewModel.constellation;
                    }
                    updateRegistration(6, viewModelConstellation);


                    if (viewModelConstellation != null) {
                        viewModelConstellationGet = viewModelConstellation.get();
                    }
            }
            if ((dirtyFlags & 0x3000080l) != 0) {

                    if (viewModel != null) {
                        viewModelGreeting = viewModel.greeting;
                    }
                    updateRegistration(7, viewModelGreeting);


                    if (viewModelGreeting != null) {
                        viewModelGreetingGet = viewModelGreeting.get();
                    }
            }
            if ((dirtyFlags & 0x3000100l) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(8, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x3000200l) != 0) {

                    if (viewModel != null) {
                        viewModelStarDescription = viewModel.starDescription;
                    }
                    updateRegistration(9, viewModelStarDescription);


                    if (viewModelStarDescription != null) {
                        viewModelStarDescriptionGet = viewModelStarDescription.get();
                    }
            }
            if ((dirtyFlags & 0x3000400l) != 0) {

                    if (viewModel != null) {
                        viewModelAirQualityDrawable = viewModel.airQualityDrawable;
                    }
                    // Only this drawable is read here; it becomes titleView's background further
                    // down.
                    updateRegistration(10, viewModelAirQualityDrawable);


                    if (viewModelAirQualityDrawable != null) {
                        viewModelAirQualityDrawableGet = viewModelAirQualityDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x3000800l) != 0) {

                    if (viewModel != null) {
                        viewModelAirQuality = viewModel.airQuality;
                    }
                    updateRegistration(11, viewModelAirQuality);


                    if (viewModelAirQuality != null) {
                        viewModelAirQualityGet = viewModelAirQuality.get();
                    }
            }
            if ((dirtyFlags & 0x3001000l) != 0) {

                    if (viewModel != null) {
                        viewModelTodayTemperature = viewModel.todayTemperature;
                    }
                    updateRegistration(12, viewModelTodayTemperature);


                    if (viewModelTodayTemperature != null) {
                        viewModelTodayTemperatureGet = viewModelTodayTemperature.get();
                    }
            }
            if ((dirtyFlags & 0x3002000l) != 0) {

                    if (viewModel != null) {
                        viewModelTomorrowWeather = viewModel.tomorrowWeather;
                    }
                    updateRegistration(13, viewModelTomorrowWeather);


                    if (viewModelTomorrowWeather != null) {
                        viewModelTomorrowWeatherGet = viewModelTomorrowWeather.get();
                    }
            }
            if ((dirtyFlags & 0x3004000l) != 0) {

                    if (viewModel != null) {
                        viewModelTodayAirQuality = viewModel.todayAirQuality;
                    }
                    updateRegistration(14, viewModelTodayAirQuality);


                    if (viewModelTodayAirQuality != null) {
                        viewModelTodayAirQualityGet = viewModelTodayAirQuality.get();
                    }
            }
            if ((dirtyFlags & 0x3008000l) != 0) {

                    if (viewModel != null) {
                        viewModelTemperature = viewModel.temperature;
                    }
                    updateRegistration(15, viewModelTemperature);


                    if (viewModelTemperature != null) {
                        viewModelTemperatureGet = viewModelTemperature.get();
                    }
            }
            if ((dirtyFlags & 0x3010000l) != 0) {

                    if (viewModel != null) {
                        viewModelStarTotalIndex = viewModel.starTotalIndex;
                    }
                    updateRegistration(16, viewModelStarTotalIndex);


                    if (viewModelStarTotalIndex != null) {
                        viewModelStarTotalIndexGet = viewModelStarTotalIndex.get();
                    }
            }
            if ((dirtyFlags & 0x3020000l) != 0) {

                    if (viewModel != null) {
                        viewModelTomorrowTemperature = viewModel.tomorrowTemperature;
                    }
                    updateRegistration(17, viewModelTomorrowTemperature);


                    if (viewModelTomorrowTemperature != null) {
                        viewModelTomorrowTemperatureGet = viewModelTomorrowTemperature.get();
                    }
            }
            if ((dirtyFlags & 0x3040000l) != 0) {

                    if (viewModel != null) {
                        viewModelStarMatchSign = viewModel.starMatchSign;
                    }
                    updateRegistration(18, viewModelStarMatchSign);


                    if (viewModelStarMatchSign != null) {
                        viewModelStarMatchSignGet = viewModelStarMatchSign.get();
                    }
            }
            if ((dirtyFlags & 0x3080000l) != 0) {

                    if (viewModel != null) {
                        // The local is named viewModelIcon, but the field read is
                        // viewModel.weatherIcon.
                        viewModelIcon = viewModel.weatherIcon;
                    }
                    updateRegistration(19, viewModelIcon);


                    if (viewModelIcon != null) {
                        viewModelIconGet = viewModelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x3100000l) != 0) {

                    if (viewModel != null) {
                        // friendLocation is the text of titleView, the same view whose background
                        // comes from id 10.
                        viewModelFriendLocation = viewModel.friendLocation;
                    }
                    updateRegistration(20, viewModelFriendLocation);


                    if (viewModelFriendLocation != null) {
                        viewModelFriendLocationGet = viewModelFriendLocation.get();
                    }
            }
            if ((dirtyFlags & 0x3200000l) != 0) {

                    if (viewModel != null) {
                        viewModelStarColor = viewModel.starColor;
                    }
                    updateRegistration(21, viewModelStarColor);


                    if (viewModelStarColor != null) {
                        viewModelStarColorGet = viewModelStarColor.get();
                    }
            }
            if ((dirtyFlags & 0x3400000l) != 0) {

                    if (viewModel != null) {
                        viewModelTodayWeather = viewModel.todayWeather;
                    }
                    updateRegistration(22, viewModelTodayWeather);


                    if (viewModelTodayWeather != null) {
                        viewModelTodayWeatherGet = viewModelTodayWeather.get();
                    }
            }
            if ((dirtyFlags & 0x3800000l) != 0) {

                    if (viewModel != null) {
                        viewModelDayOfMonth = viewModel.dayOfMonth;
                    }
                    updateRegistration(23, viewModelDayOfMonth);


                    if (viewModelDayOfMonth != null) {
                        viewModelDayOfMonthGet = viewModelDayOfMonth.get();
                    }
            }
        }
        // With a null model both locals are still null here, so both buttons lose their click
        // listeners.
        if ((dirtyFlags & 0x3000000l) != 0) {

            this.buttonLeft.setOnClickListener(viewModelBackClickListener);
            this.buttonRight.setOnClickListener(viewModelShareClickListener);
        }
        if ((dirtyFlags & 0x3000400l) != 0) {

            // Background and text of titleView sit under separate masks, so a change to either one
            // leaves the other as it was.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, viewModelAirQualityDrawableGet);
        }
        if ((dirtyFlags & 0x3100000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFriendLocationGet);
        }
        if ((dirtyFlags & 0x3080000l) != 0) {

            // A null drawable, from a null model or an unset field, clears the icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelIconGet);
        }
        if ((dirtyFlags & 0x3000008l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelRandomSloganGet);
        }
        if ((dirtyFlags & 0x3000800l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, viewModelAirQualityGet);
        }
        if ((dirtyFlags & 0x3000004l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelWeatherTextGet);
        }
        if ((dirtyFlags & 0x3008000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feelsLikeView, viewModelTemperatureGet);
        }
        if ((dirtyFlags & 0x3000001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityView, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x3001000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uvView, viewModelTodayTemperatureGet);
        }
        if ((dirtyFlags & 0x3400000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airView, viewModelTodayWeatherGet);
        }
        if ((dirtyFlags & 0x3004000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelTodayAirQualityGet);
        }
        if ((dirtyFlags & 0x3020000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pressureView, viewModelTomorrowTemperatureGet);
        }
        if ((dirtyFlags & 0x3002000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rainView, viewModelTomorrowWeatherGet);
        }
        if ((dirtyFlags & 0x3000002l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visibilityView, viewModelTomorrowAirQualityGet);
        }
        if ((dirtyFlags & 0x3000010l) != 0) {

            // Passes the model's int straight through, so loadingVisibility must hold one of the
            // View visibility constants.
            this.progressView.setVisibility(viewModelLoadingVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0x3000040l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidityView, viewModelConstellationGet);
        }
        if ((dirtyFlags & 0x3010000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windView, viewModelStarTotalIndexGet);
        }
        if ((dirtyFlags & 0x3200000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureView, viewModelStarColorGet);
        }
        if ((dirtyFlags & 0x3040000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adviceView, viewModelStarMatchSignGet);
        }
        if ((dirtyFlags & 0x3000200l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, viewModelStarDescriptionGet);
        }
        // titleText, cityText, tempText and descText are held by the superclass but written here
        // like the views this class holds.
        if ((dirtyFlags & 0x3000100l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x3800000l) != 0) {

            // cityText shows viewModel.dayOfMonth, not a city, and is written only when bit
            // 0x800000 or a model or full-rebind bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, viewModelDayOfMonthGet);
        }
        if ((dirtyFlags & 0x3000080l) != 0) {

            // tempText shows viewModel.greeting, written only when bit 0x80 or a model or
            // full-rebind bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempText, viewModelGreetingGet);
        }
        if ((dirtyFlags & 0x3000020l) != 0) {

            // The last write of the pass; descText shows viewModel.yearMonth and is written only
            // when bit 0x20 or a model or full-rebind bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelYearMonthGet);
        }
    }
    // dirty flag: bits 0-23 follow the observed fields by local id, 0x1000000 the view model, 0x2000000 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffl;
}
