/*
 * Binds a weather screen's layout to a WeatherHomeViewModel. It stores the mapped views in fields,
 * watches 28 observable fields of the model, and copies their values into text, backgrounds, an
 * image, visibility and click listeners. Each observable has a local id from 0 to 27 and a
 * matching bit in mDirtyFlags. Bit 28 marks a new model from setData and bit 29 marks
 * invalidateAll. A change reaches onFieldChange, whose handler sets the bit, and the rebind that
 * follows runs executeBindings, which snapshots the flags, rereads only the marked fields,
 * re-registers their observers and writes only the affected views. Ten forwarding listener classes
 * turn view taps into calls on the current model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.viewmodel.WeatherHomeViewModel;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * The long mDirtyFlags holds one bit per watched observable: local id n uses bit 1L << n, so id 0
 * is 0x1 and id 27 is 0x8000000. Bit 28 (0x10000000) means the model object was replaced, and bit
 * 29 (0x20000000) means invalidateAll. Every mask in executeBindings combines one field bit with
 * 0x30000000, so either high bit makes every block run. In this class, every read and write of the
 * flags happens inside synchronized(this).
 */
public class WeatherDetailBinding3 extends WeatherFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings has no child bindings to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array for views that are found by id.
     * This covers slots 39 to 69; the lower slots are filled from the views' binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The array is filled once when the class loads. Each index must stay below the array size
        // of 70 passed to mapBindings, and each id must be unique, because a second put for the
        // same id overwrites the first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_user_icon, 39);
        sViewsWithIds.put(R.id.img_user, 40);
        sViewsWithIds.put(R.id.refresh_layout, 41);
        sViewsWithIds.put(R.id.scroll, 42);
        sViewsWithIds.put(R.id.img_friend1, 43);
        sViewsWithIds.put(R.id.img_icon_friend1, 44);
        sViewsWithIds.put(R.id.txt_friend1, 45);
        sViewsWithIds.put(R.id.img_friend2, 46);
        sViewsWithIds.put(R.id.img_icon_friend2, 47);
        sViewsWithIds.put(R.id.txt_friend2, 48);
        sViewsWithIds.put(R.id.img_friend3, 49);
        sViewsWithIds.put(R.id.img_icon_friend3, 50);
        sViewsWithIds.put(R.id.txt_friend3, 51);
        sViewsWithIds.put(R.id.img_friend4, 52);
        sViewsWithIds.put(R.id.img_icon_friend4, 53);
        sViewsWithIds.put(R.id.txt_friend4, 54);
        sViewsWithIds.put(R.id.img_friend5, 55);
        sViewsWithIds.put(R.id.img_icon_friend5, 56);
        sViewsWithIds.put(R.id.txt_friend5, 57);
        sViewsWithIds.put(R.id.layout_weather, 58);
        sViewsWithIds.put(R.id.layout_weather_top, 59);
        sViewsWithIds.put(R.id.txt_temperature_du, 60);
        sViewsWithIds.put(R.id.layout_list, 61);
        sViewsWithIds.put(R.id.express_container, 62);
        sViewsWithIds.put(R.id.recycler_hour, 63);
        sViewsWithIds.put(R.id.scroll_15days, 64);
        sViewsWithIds.put(R.id.layout_15_day, 65);
        sViewsWithIds.put(R.id.layout_15, 66);
        sViewsWithIds.put(R.id.mLineChar, 67);
        sViewsWithIds.put(R.id.line_15_day, 68);
        // Slot 69 is the highest index used, which is why mapBindings is asked for 70 slots.
        sViewsWithIds.put(R.id.img_window_bg, 69);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Slot bindings[1]. Its image is the drawable from data.weatherIcon (bit 11).
     */
    @NonNull
    public final CustomImageView imageBackground;
    /**
     * Slot bindings[16]. Its text comes from data.airQualityText (bit 24) and its background from
     * data.airQualityIcon (bit 4), and each is refreshed only by its own bit.
     */
    @NonNull
    public final TextView textCity;
    /**
     * Slot bindings[17]. It shows data.windText (bit 16).
     */
    @NonNull
    public final TextView textTemperature;
    /**
     * Slot bindings[19]. It shows data.temperatureRangeText (bit 5).
     */
    @NonNull
    public final TextView textDate;
    /**
     * Slot bindings[20]. It is one of the views that has both a background binding and a text
     * binding.
     */
    @NonNull
    public final TextView textWind;
    /**
     * Slot bindings[21]. It shows data.weatherSummaryText (bit 7).
     */
    @NonNull
    public final TextView textHumidity;
    /**
     * Slot bindings[22]. It shows data.tomorrowTemperatureRangeText (bit 13).
     */
    @NonNull
    public final TextView textAir;
    /**
     * Slot bindings[23]. Like textWind, both its background and its text are bound, each to a
     * different observable.
     */
    @NonNull
    public final TextView textDescription;
    /**
     * Slot bindings[24]. It shows data.tomorrowWeatherSummaryText (bit 10).
     */
    @NonNull
    public final TextView textPm;
    /**
     * Slot bindings[26]. It shows data.dressingBriefText (bit 1).
     */
    @NonNull
    public final TextView textTitle;
    /**
     * Slot bindings[27]. It shows data.dressingDetailText (bit 9).
     */
    @NonNull
    public final TextView textAlert;
    /**
     * Slot bindings[28]. It shows data.humidityText (bit 15).
     */
    @NonNull
    public final TextView textUv;
    /**
     * Slot bindings[29]. It shows data.sunscreenBriefText (bit 21).
     */
    @NonNull
    public final TextView textSunrise;
    /**
     * Slot bindings[3]. Only its visibility is bound, from data.loginVisibility (bit 26); its text
     * is never set here.
     */
    @NonNull
    public final TextView textRainWarning;
    /**
     * Slot bindings[30]. It shows data.umbrellaBriefText (bit 0).
     */
    @NonNull
    public final TextView textWeather;
    /**
     * Slot bindings[31]. It shows data.firstDayDateText (bit 8).
     */
    @NonNull
    public final TextView textFeelsLike;
    /**
     * Slot bindings[32]. It shows data.solarTermText (bit 14).
     */
    @NonNull
    public final TextView textPressure;
    /**
     * Slot bindings[33]. It shows data.fluBriefText (bit 20).
     */
    @NonNull
    public final TextView textDewPoint;
    /**
     * Slot bindings[34]. Its only binding is a click listener that calls onNoopClick on the model.
     */
    @NonNull
    public final View dividerView;
    /**
     * Slot bindings[35]. Its visibility comes from data.overlayVisibility (bit 23), and its taps
     * go to onIgnoredClick.
     */
    @NonNull
    public final RelativeLayout overlayPanelLayout;
    /**
     * Slot bindings[38]. Its taps go to onDialogDismissClick.
     */
    @NonNull
    public final ImageButton closeButton;
    /**
     * Slot bindings[4]. Its visibility comes from data.friendPanel (bit 17).
     */
    @NonNull
    public final LinearLayout friendPanelLayout;
    /**
     * Slot bindings[5]. It shows data.greetingText (bit 3).
     */
    @NonNull
    public final TextView textNote;
    /**
     * Slot bindings[6]. It shows data.constellationIndexText (bit 22).
     */
    @NonNull
    public final TextView textSubtitle;
    // listeners
    public OnClickListenerImpl mClickForwarder1;
    /**
     * mClickForwarder1 to mClickForwarder10 each hold one reusable forwarder for one model click
     * method. They start null and are created on the first pass that has bit 28 or 29 and a
     * non-null model. After that they are only re-pointed, never set back to null.
     */
    public OnClickListenerImpl10 mClickForwarder10;
    public OnClickListenerImpl2 mClickForwarder2;
    public OnClickListenerImpl3 mClickForwarder3;
    public OnClickListenerImpl4 mClickForwarder4;
    public OnClickListenerImpl5 mClickForwarder5;
    public OnClickListenerImpl6 mClickForwarder6;
    public OnClickListenerImpl7 mClickForwarder7;
    public OnClickListenerImpl8 mClickForwarder8;
    public OnClickListenerImpl9 mClickForwarder9;

    /**
     * This is the inflation entry point. mapBindings walks the view tree under root and fills a
     * 70-slot array, placing views by their binding tags and by sViewsWithIds; the other
     * constructor then unpacks that array.
     */
    public WeatherDetailBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below assume each slot holds the stated view type. Changing a view's type in the
     * layout means changing its cast here, or construction fails with a ClassCastException.
     */
    public WeatherDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 28 is the number of observable registrations, local ids 0 to 27, that
        // updateRegistration and onFieldChange work with. The remaining arguments follow the
        // superclass constructor's parameter order, so both the slot indexes and their order must
        // match it.
        super(bindingComponent, root, 28
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.FrameLayout) bindings[62]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[13]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[18]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[25]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[43]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[46]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[49]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[52]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[55]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[44]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[47]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[50]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[53]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[56]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[40]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[69]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.view.View) bindings[68]
            , (com.github.mikephil.charting.charts.LineChart) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (cn.teldero.xingyunweather.view.components.VerticalSwipeRefreshLayout) bindings[41]
            , (android.widget.ScrollView) bindings[42]
            , (android.widget.HorizontalScrollView) bindings[64]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (cn.teldero.xingyunweather.view.components.CustomFontTextView) bindings[14]
            , (cn.teldero.xingyunweather.view.components.CustomFontTextView) bindings[60]
            , (android.widget.TextView) bindings[15]
            );
        // Views found by binding tag have that tag cleared once they are stored, so a later getTag
        // on them returns null rather than the binding marker.
        this.overlayActivityButton.setTag(null);
        this.topActivityIcon.setTag(null);
        this.bannerActivityIcon.setTag(null);
        this.bottomActivityIcon.setTag(null);
        // rowLayout2 to rowLayout4, dailyLayout and rowLayout6 keep the tags "1" to "5" while the
        // other views are cleared. All five get the same friend-slot listener, so the tag on the
        // view passed to onClick is the only thing that differs between them.
        this.rowLayout2.setTag("1");
        this.rowLayout3.setTag("2");
        this.rowLayout4.setTag("3");
        this.dailyLayout.setTag("4");
        this.rowLayout6.setTag("5");
        // The user-centre and overlay-activity layouts are cleared like the others; only the five
        // friend rows keep a tag.
        this.userCenterLayout.setTag(null);
        this.overlayActivityLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageBackground = (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[1];
        this.imageBackground.setTag(null);
        this.textCity = (android.widget.TextView) bindings[16];
        this.textCity.setTag(null);
        this.textTemperature = (android.widget.TextView) bindings[17];
        this.textTemperature.setTag(null);
        this.textDate = (android.widget.TextView) bindings[19];
        this.textDate.setTag(null);
        this.textWind = (android.widget.TextView) bindings[20];
        this.textWind.setTag(null);
        this.textHumidity = (android.widget.TextView) bindings[21];
        this.textHumidity.setTag(null);
        this.textAir = (android.widget.TextView) bindings[22];
        this.textAir.setTag(null);
        this.textDescription = (android.widget.TextView) bindings[23];
        this.textDescription.setTag(null);
        this.textPm = (android.widget.TextView) bindings[24];
        this.textPm.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[26];
        this.textTitle.setTag(null);
        this.textAlert = (android.widget.TextView) bindings[27];
        this.textAlert.setTag(null);
        this.textUv = (android.widget.TextView) bindings[28];
        this.textUv.setTag(null);
        this.textSunrise = (android.widget.TextView) bindings[29];
        this.textSunrise.setTag(null);
        this.textRainWarning = (android.widget.TextView) bindings[3];
        this.textRainWarning.setTag(null);
        this.textWeather = (android.widget.TextView) bindings[30];
        this.textWeather.setTag(null);
        this.textFeelsLike = (android.widget.TextView) bindings[31];
        this.textFeelsLike.setTag(null);
        this.textPressure = (android.widget.TextView) bindings[32];
        this.textPressure.setTag(null);
        this.textDewPoint = (android.widget.TextView) bindings[33];
        this.textDewPoint.setTag(null);
        this.dividerView = (android.view.View) bindings[34];
        this.dividerView.setTag(null);
        this.overlayPanelLayout = (android.widget.RelativeLayout) bindings[35];
        this.overlayPanelLayout.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[38];
        this.closeButton.setTag(null);
        this.friendPanelLayout = (android.widget.LinearLayout) bindings[4];
        this.friendPanelLayout.setTag(null);
        this.textNote = (android.widget.TextView) bindings[5];
        this.textNote.setTag(null);
        this.textSubtitle = (android.widget.TextView) bindings[6];
        this.textSubtitle.setTag(null);
        // These three text views are superclass fields. Only their tags are cleared here; their
        // text and listeners are set in executeBindings.
        this.cityText.setTag(null);
        this.titleText.setTag(null);
        this.updateText.setTag(null);
        // Links this binding to root so the binding can later be looked up from that view.
        setRootTag(root);
        // Sets bit 29 and schedules the first executeBindings, which fills every bound view and
        // attaches every listener. Until that pass runs, the views show only their layout
        // defaults.
        invalidateAll();
    }

    /**
     * Forces every view and listener to be refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than ORing it in, so any pending field bits are
                // dropped. That loses nothing, because bit 29 alone matches every mask in
                // executeBindings.
                mDirtyFlags = 0x20000000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the pass lead to a single pass.
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed, meaning at least one bit is set. For example, after
     * setData the flags are 0x10000000, so this returns true until executeBindings zeroes them.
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
     * Id 2 is the data variable, the same id that setData announces through notifyPropertyChanged.
     * The cast throws ClassCastException for anything other than a WeatherHomeViewModel or null.
     * Every other id returns false without touching the binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((app.viewmodel.WeatherHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The old model's observables stay registered until the next pass, when updateRegistration
     * moves each local id over to the new model's field. Until then, changes on the old model only
     * set bits.
     */
    @Override
    public void setData(@Nullable app.viewmodel.WeatherHomeViewModel Data) {
        // data is written before the flag is set, so the rebind triggered below reads the new
        // object.
        this.data = Data;
        synchronized(this) {
            // Bit 28 alone is enough, because every mask in executeBindings includes it. As a
            // result, all 28 fields and all listeners are refreshed on the next pass.
            mDirtyFlags |= 0x10000000L;
        }
        // Tells observers of this binding that variable 2 has changed.
        notifyPropertyChanged(2);
        // Only schedules the pass; setData never runs executeBindings itself.
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change, and routes it to the handler for that
     * local id. A true result marks the binding dirty, and the base class then requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, not the field the
        // handler is named after. For example, id 0 is data.umbrellaBriefText and id 13 is
        // data.tomorrowTemperatureRangeText. The casts are unchecked. The Integer casts (17, 23,
        // 26) and Drawable casts (4, 11, 12, 19) match the field types registered under those ids,
        // so changing a registration means changing its case here too.
        switch (localFieldId) {
            case 0 :
                return onWeatherChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onWindChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onNoteChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCityBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onHumidityChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onFeelsLikeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onAlertChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onPmChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onImageBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onWindBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 13 :
                return onAirChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onPressureChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onUvChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onTemperatureChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onFriendPanelChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onMainTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onDescriptionBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 20 :
                return onDewPointChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onSunriseChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onOverlayVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 24 :
                return onCityTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onRainWarningChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 27 :
                return onHeadlineChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 27 marks nothing and returns false, so no rebind follows.
        return false;
    }
    /**
     * Local id 0 is data.umbrellaBriefText, shown in textWeather. fieldId 0 is what an
     * ObservableField reports when its value is replaced. Any other fieldId returns false and
     * marks nothing.
     */
    public final boolean onWeatherChanged(androidx.databinding.ObservableField<java.lang.String> WeatherText, int fieldId) {
        if (fieldId == 0) {
            // The lock keeps this OR from racing with executeBindings' read-and-clear. Without it,
            // a bit set between the read and the zeroing could be lost.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true is what makes the base class schedule executeBindings; the view
            // itself is written only during that pass.
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is data.dressingBriefText, shown in textTitle.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is data.todayAirQualityText, which is textWind's text. A change sets bit 0x4,
     * which is 1L << 2.
     */
    public final boolean onWindChanged(androidx.databinding.ObservableField<java.lang.String> WindText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is data.greetingText, shown in textNote. A change sets bit 0x8.
     */
    public final boolean onNoteChanged(androidx.databinding.ObservableField<java.lang.String> NoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is data.airQualityIcon, a Drawable used as textCity's background. A change sets
     * bit 0x10.
     */
    public final boolean onCityBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> CityBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is data.temperatureRangeText, shown in textDate. A change sets bit 0x20.
     */
    public final boolean onDateChanged(androidx.databinding.ObservableField<java.lang.String> DateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is data.lunarDateText, which is textDescription's text. A change sets bit 0x40.
     */
    public final boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> DescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is data.weatherSummaryText, shown in textHumidity. A change sets bit 0x80.
     */
    public final boolean onHumidityChanged(androidx.databinding.ObservableField<java.lang.String> HumidityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is data.firstDayDateText, shown in textFeelsLike. A change sets bit 0x100.
     */
    public final boolean onFeelsLikeChanged(androidx.databinding.ObservableField<java.lang.String> FeelsLikeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 is data.dressingDetailText, shown in textAlert. A change sets bit 0x200.
     */
    public final boolean onAlertChanged(androidx.databinding.ObservableField<java.lang.String> AlertText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 is data.tomorrowWeatherSummaryText, shown in textPm. A change sets bit 0x400.
     */
    public final boolean onPmChanged(androidx.databinding.ObservableField<java.lang.String> PmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 is data.weatherIcon, the Drawable shown as imageBackground's image. A change
     * sets bit 0x800.
     */
    public final boolean onImageBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ImageBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 is data.todayAirQualityIcon, used as textWind's background. A change sets bit
     * 0x1000, which is 1L << 12.
     */
    public final boolean onWindBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> WindBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 is data.tomorrowTemperatureRangeText, shown in textAir.
     */
    public final boolean onAirChanged(androidx.databinding.ObservableField<java.lang.String> AirText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 is data.solarTermText, shown in textPressure. A change sets bit 0x4000.
     */
    public final boolean onPressureChanged(androidx.databinding.ObservableField<java.lang.String> PressureText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15 is data.humidityText, shown in textUv. A change sets bit 0x8000.
     */
    public final boolean onUvChanged(androidx.databinding.ObservableField<java.lang.String> UvText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 is data.windText, shown in textTemperature. A change sets bit 0x10000.
     */
    public final boolean onTemperatureChanged(androidx.databinding.ObservableField<java.lang.String> TemperatureText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17 is data.friendPanel, which sets friendPanelLayout's visibility.
     */
    public final boolean onFriendPanelChanged(androidx.databinding.ObservableField<java.lang.Integer> FriendPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18 is data.currentWeatherDescription, shown in updateText. A change sets bit
     * 0x40000.
     */
    public final boolean onMainTextChanged(androidx.databinding.ObservableField<java.lang.String> MainText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19 is data.tomorrowWeatherIcon, used as textDescription's background. A change sets
     * bit 0x80000.
     */
    public final boolean onDescriptionBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> DescriptionBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20 is data.fluBriefText, shown in textDewPoint. A change sets bit 0x100000.
     */
    public final boolean onDewPointChanged(androidx.databinding.ObservableField<java.lang.String> DewPointText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 21 is data.sunscreenBriefText, shown in textSunrise. A change sets bit 0x200000.
     */
    public final boolean onSunriseChanged(androidx.databinding.ObservableField<java.lang.String> SunriseText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22 is data.constellationIndexText, shown in textSubtitle. A change sets bit
     * 0x400000.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23 is data.overlayVisibility, which sets overlayPanelLayout's visibility.
     */
    public final boolean onOverlayVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> OverlayVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 24 is data.airQualityText, which is textCity's text. A change sets bit 0x1000000,
     * which is 1L << 24.
     */
    public final boolean onCityTextChanged(androidx.databinding.ObservableField<java.lang.String> CityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 25 is data.cityLabel, which is cityText's text. A change sets bit 0x2000000.
     */
    public final boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 26 is data.loginVisibility, an Integer passed to textRainWarning.setVisibility. A
     * change sets bit 0x4000000.
     */
    public final boolean onRainWarningChanged(androidx.databinding.ObservableField<java.lang.Integer> RainWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 27 is data.currentTemperatureText, shown in titleText. It is the highest bit,
     * 0x8000000, below the data and invalidate bits.
     */
    public final boolean onHeadlineChanged(androidx.databinding.ObservableField<java.lang.String> HeadlineText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the scheduled pass. It takes the dirty bits, rereads the marked observables from the
     * current model, re-registers their observers, and then writes only the views whose bits were
     * set. For example, after umbrellaBriefText.set the flags are 0x1: only the id 0 block reads,
     * only textWeather is written, and the listeners are skipped because 0x1 & 0x30000000 is 0.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock. A change that arrives during the pass
            // therefore sets its bit again and gets its own later pass, instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data is read once, outside the lock. A setData arriving mid-pass is picked up on the
        // next pass through bit 28.
        WeatherHomeViewModel data = this.data;
        // Every local starts as null or 0. A local is filled only inside a block whose mask
        // matched, and it is written to a view only under that same mask.
        OnClickListenerImpl dataClickEventHandlerBottomActivityClick = null;
        OnClickListenerImpl2 dataClickEventHandlerIgnoredClick = null;
        OnClickListenerImpl3 dataClickEventHandlerFriendSlotClick = null;
        OnClickListenerImpl4 dataClickEventHandlerOverlayActivityClick = null;
        OnClickListenerImpl5 dataClickEventHandlerDialogDismissClick = null;
        OnClickListenerImpl6 dataClickEventHandlerTopActivityClick = null;
        OnClickListenerImpl7 dataClickEventHandlerNoopClick = null;
        OnClickListenerImpl8 dataClickEventHandlerUserCenterClick = null;
        OnClickListenerImpl9 dataClickEventHandlerActivityBannerClick = null;
        OnClickListenerImpl10 dataClickEventHandlerCityClick = null;
        java.lang.String dataUmbrellaBriefTextGet = null;
        java.lang.String dataDressingBriefTextGet = null;
        java.lang.String dataTodayAirQualityTextGet = null;
        java.lang.String dataGreetingTextGet = null;
        android.graphics.drawable.Drawable dataAirQualityIconGet = null;
        java.lang.String dataTemperatureRangeTextGet = null;
        java.lang.String dataLunarDateTextGet = null;
        java.lang.String dataWeatherSummaryTextGet = null;
        java.lang.String dataFirstDayDateTextGet = null;
        java.lang.String dataDressingDetailTextGet = null;
        java.lang.String dataTomorrowWeatherSummaryTextGet = null;
        android.graphics.drawable.Drawable dataWeatherIconGet = null;
        android.graphics.drawable.Drawable dataTodayAirQualityIconGet = null;
        java.lang.String dataTomorrowTemperatureRangeTextGet = null;
        java.lang.String dataSolarTermTextGet = null;
        java.lang.String dataHumidityTextGet = null;
        java.lang.String dataWindTextGet = null;
        // The int visibility locals default to 0, which is View.VISIBLE.
        int friendPanelGetValue = 0;
        java.lang.String dataCurrentWeatherDescriptionGet = null;
        android.graphics.drawable.Drawable dataTomorrowWeatherIconGet = null;
        java.lang.String dataFluBriefTextGet = null;
        java.lang.String dataSunscreenBriefTextGet = null;
        java.lang.String dataConstellationIndexTextGet = null;
        int overlayVisibilityGetValue = 0;
        java.lang.String dataAirQualityTextGet = null;
        java.lang.String dataCityLabelGet = null;
        int loginVisibilityGetValue = 0;
        java.lang.String dataCurrentTemperatureTextGet = null;

        // 0x3fffffff covers bits 0 to 29, meaning every field bit plus the data and invalidate
        // bits. When none of them is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x3fffffffL) != 0) {

            // Listeners change only when the model may have changed, which is signalled by bit 28
            // from setData or bit 29 from invalidateAll.
            if ((dirtyFlags & 0x30000000L) != 0) {
                // With a null model, every listener local stays null, so the views below receive
                // null click listeners. The forwarder objects keep the model they last held but
                // are no longer attached to any view.
                if (data != null) {
                    // listeners are created once and re-pointed at the current data
                    if (mClickForwarder1 == null) {
                        mClickForwarder1 = new OnClickListenerImpl();
                    }
                    // setValue with a non-null model returns the forwarder itself, so the same
                    // instance is reattached on every such pass.
                    dataClickEventHandlerBottomActivityClick = mClickForwarder1.setValue(data);
                    if (mClickForwarder2 == null) {
                        mClickForwarder2 = new OnClickListenerImpl2();
                    }
                    dataClickEventHandlerIgnoredClick = mClickForwarder2.setValue(data);
                    if (mClickForwarder3 == null) {
                        mClickForwarder3 = new OnClickListenerImpl3();
                    }
                    dataClickEventHandlerFriendSlotClick = mClickForwarder3.setValue(data);
                    if (mClickForwarder4 == null) {
                        mClickForwarder4 = new OnClickListenerImpl4();
                    }
                    dataClickEventHandlerOverlayActivityClick = mClickForwarder4.setValue(data);
                    if (mClickForwarder5 == null) {
                        mClickForwarder5 = new OnClickListenerImpl5();
                    }
                    dataClickEventHandlerDialogDismissClick = mClickForwarder5.setValue(data);
                    if (mClickForwarder6 == null) {
                        mClickForwarder6 = new OnClickListenerImpl6();
                    }
                    dataClickEventHandlerTopActivityClick = mClickForwarder6.setValue(data);
                    if (mClickForwarder7 == null) {
                        mClickForwarder7 = new OnClickListenerImpl7();
                    }
                    dataClickEventHandlerNoopClick = mClickForwarder7.setValue(data);
                    if (mClickForwarder8 == null) {
                        mClickForwarder8 = new OnClickListenerImpl8();
                    }
                    dataClickEventHandlerUserCenterClick = mClickForwarder8.setValue(data);
                    if (mClickForwarder9 == null) {
                        mClickForwarder9 = new OnClickListenerImpl9();
                    }
                    dataClickEventHandlerActivityBannerClick = mClickForwarder9.setValue(data);
                    if (mClickForwarder10 == null) {
                        mClickForwarder10 = new OnClickListenerImpl10();
                    }
                    dataClickEventHandlerCityClick = mClickForwarder10.setValue(data);
                }
            }
            // Each field block tests its own bit plus bits 28 and 29. For example, 0x30000001 =
            // 0x1 | 0x10000000 | 0x20000000, so umbrellaBriefText is reread when it changed,
            // when data was replaced, or after invalidateAll. The view update at the end tests the
            // same mask, so a local left null here is never written to a view.
            if ((dirtyFlags & 0x30000001L) != 0) {
                ObservableField<String> umbrellaBriefText = null;
                if (data != null) {
                    // read data.umbrellaBriefText
                    umbrellaBriefText = data.umbrellaBriefText;
                }
                // updateRegistration points local id 0 at this observable and drops the observer
                // on any previous one. Passing null, as happens when data is null, leaves id 0
                // with no registration.
                updateRegistration(0, umbrellaBriefText);

                if (umbrellaBriefText != null) {
                    // get can return null, in which case textWeather is given null text.
                    dataUmbrellaBriefTextGet = umbrellaBriefText.get();
                }
            }
            if ((dirtyFlags & 0x30000002L) != 0) {
                ObservableField<String> dressingBriefText = null;
                if (data != null) {
                    // read data.dressingBriefText
                    dressingBriefText = data.dressingBriefText;
                }
                updateRegistration(1, dressingBriefText);

                if (dressingBriefText != null) {
                    dataDressingBriefTextGet = dressingBriefText.get();
                }
            }
            if ((dirtyFlags & 0x30000004L) != 0) {
                ObservableField<String> todayAirQualityText = null;
                if (data != null) {
                    // read data.todayAirQualityText
                    todayAirQualityText = data.todayAirQualityText;
                }
                updateRegistration(2, todayAirQualityText);

                if (todayAirQualityText != null) {
                    dataTodayAirQualityTextGet = todayAirQualityText.get();
                }
            }
            if ((dirtyFlags & 0x30000008L) != 0) {
                ObservableField<String> greetingText = null;
                if (data != null) {
                    // read data.greetingText
                    greetingText = data.greetingText;
                }
                updateRegistration(3, greetingText);

                if (greetingText != null) {
                    dataGreetingTextGet = greetingText.get();
                }
            }
            if ((dirtyFlags & 0x30000010L) != 0) {
                ObservableField<Drawable> airQualityIcon = null;
                if (data != null) {
                    // read data.airQualityIcon
                    airQualityIcon = data.airQualityIcon;
                }
                // When data is replaced by null, this drawable stays null and textCity's
                // background is cleared on the write below.
                updateRegistration(4, airQualityIcon);

                if (airQualityIcon != null) {
                    dataAirQualityIconGet = airQualityIcon.get();
                }
            }
            if ((dirtyFlags & 0x30000020L) != 0) {
                ObservableField<String> temperatureRangeText = null;
                if (data != null) {
                    // read data.temperatureRangeText
                    temperatureRangeText = data.temperatureRangeText;
                }
                updateRegistration(5, temperatureRangeText);

                if (temperatureRangeText != null) {
                    dataTemperatureRangeTextGet = temperatureRangeText.get();
                }
            }
            if ((dirtyFlags & 0x30000040L) != 0) {
                ObservableField<String> lunarDateText = null;
                if (data != null) {
                    // read data.lunarDateText
                    lunarDateText = data.lunarDateText;
                }
                updateRegistration(6, lunarDateText);

                if (lunarDateText != null) {
                    dataLunarDateTextGet = lunarDateText.get();
                }
            }
            if ((dirtyFlags & 0x30000080L) != 0) {
                ObservableField<String> weatherSummaryText = null;
                if (data != null) {
                    // read data.weatherSummaryText
                    weatherSummaryText = data.weatherSummaryText;
                }
                updateRegistration(7, weatherSummaryText);

                if (weatherSummaryText != null) {
                    dataWeatherSummaryTextGet = weatherSummaryText.get();
                }
            }
            if ((dirtyFlags & 0x30000100L) != 0) {
                ObservableField<String> firstDayDateText = null;
                if (data != null) {
                    // read data.firstDayDateText
                    firstDayDateText = data.firstDayDateText;
                }
                updateRegistration(8, firstDayDateText);

                if (firstDayDateText != null) {
                    dataFirstDayDateTextGet = firstDayDateText.get();
                }
            }
            if ((dirtyFlags & 0x30000200L) != 0) {
                ObservableField<String> dressingDetailText = null;
                if (data != null) {
                    // read data.dressingDetailText
                    dressingDetailText = data.dressingDetailText;
                }
                updateRegistration(9, dressingDetailText);

                if (dressingDetailText != null) {
                    dataDressingDetailTextGet = dressingDetailText.get();
                }
            }
            if ((dirtyFlags & 0x30000400L) != 0) {
                ObservableField<String> tomorrowWeatherSummary = null;
                if (data != null) {
                    // read data.tomorrowWeatherSummaryText
                    tomorrowWeatherSummary = data.tomorrowWeatherSummaryText;
                }
                updateRegistration(10, tomorrowWeatherSummary);

                if (tomorrowWeatherSummary != null) {
                    dataTomorrowWeatherSummaryTextGet = tomorrowWeatherSummary.get();
                }
            }
            if ((dirtyFlags & 0x30000800L) != 0) {
                ObservableField<Drawable> weatherIcon = null;
                if (data != null) {
                    // read data.weatherIcon
                    weatherIcon = data.weatherIcon;
                }
                // weatherIcon feeds imageBackground; a null drawable clears the image.
                updateRegistration(11, weatherIcon);

                if (weatherIcon != null) {
                    dataWeatherIconGet = weatherIcon.get();
                }
            }
            if ((dirtyFlags & 0x30001000L) != 0) {
                ObservableField<Drawable> todayAirQualityIcon = null;
                if (data != null) {
                    // read data.todayAirQualityIcon
                    todayAirQualityIcon = data.todayAirQualityIcon;
                }
                updateRegistration(12, todayAirQualityIcon);

                if (todayAirQualityIcon != null) {
                    dataTodayAirQualityIconGet = todayAirQualityIcon.get();
                }
            }
            if ((dirtyFlags & 0x30002000L) != 0) {
                ObservableField<String> tomorrowTemperatureRange = null;
                if (data != null) {
                    // read data.tomorrowTemperatureRangeText
                    tomorrowTemperatureRange = data.tomorrowTemperatureRangeText;
                }
                updateRegistration(13, tomorrowTemperatureRange);

                if (tomorrowTemperatureRange != null) {
                    dataTomorrowTemperatureRangeTextGet = tomorrowTemperatureRange.get();
                }
            }
            if ((dirtyFlags & 0x30004000L) != 0) {
                ObservableField<String> solarTermText = null;
                if (data != null) {
                    // read data.solarTermText
                    solarTermText = data.solarTermText;
                }
                updateRegistration(14, solarTermText);

                if (solarTermText != null) {
                    dataSolarTermTextGet = solarTermText.get();
                }
            }
            if ((dirtyFlags & 0x30008000L) != 0) {
                ObservableField<String> humidityTextField = null;
                if (data != null) {
                    // read data.humidityText
                    humidityTextField = data.humidityText;
                }
                updateRegistration(15, humidityTextField);

                if (humidityTextField != null) {
                    dataHumidityTextGet = humidityTextField.get();
                }
            }
            if ((dirtyFlags & 0x30010000L) != 0) {
                ObservableField<String> windTextField = null;
                if (data != null) {
                    // read data.windText
                    windTextField = data.windText;
                }
                updateRegistration(16, windTextField);

                if (windTextField != null) {
                    dataWindTextGet = windTextField.get();
                }
            }
            if ((dirtyFlags & 0x30020000L) != 0) {
                ObservableField<Integer> friendPanel = null;
                if (data != null) {
                    // read data.friendPanel
                    friendPanel = data.friendPanel;
                }
                updateRegistration(17, friendPanel);

                // safeUnbox turns a null Integer into 0, and 0 is View.VISIBLE. A missing
                // friendPanel field or value therefore leaves friendPanelLayout shown rather than
                // hidden.
                friendPanelGetValue = ViewDataBinding.safeUnbox(friendPanel != null ? friendPanel.get() : null);
            }
            if ((dirtyFlags & 0x30040000L) != 0) {
                ObservableField<String> currentWeatherDescription = null;
                if (data != null) {
                    // read data.currentWeatherDescription
                    currentWeatherDescription = data.currentWeatherDescription;
                }
                updateRegistration(18, currentWeatherDescription);

                if (currentWeatherDescription != null) {
                    dataCurrentWeatherDescriptionGet = currentWeatherDescription.get();
                }
            }
            if ((dirtyFlags & 0x30080000L) != 0) {
                ObservableField<Drawable> tomorrowWeatherIcon = null;
                if (data != null) {
                    // read data.tomorrowWeatherIcon
                    tomorrowWeatherIcon = data.tomorrowWeatherIcon;
                }
                updateRegistration(19, tomorrowWeatherIcon);

                if (tomorrowWeatherIcon != null) {
                    dataTomorrowWeatherIconGet = tomorrowWeatherIcon.get();
                }
            }
            if ((dirtyFlags & 0x30100000L) != 0) {
                ObservableField<String> fluBriefText = null;
                if (data != null) {
                    // read data.fluBriefText
                    fluBriefText = data.fluBriefText;
                }
                updateRegistration(20, fluBriefText);

                if (fluBriefText != null) {
                    dataFluBriefTextGet = fluBriefText.get();
                }
            }
            if ((dirtyFlags & 0x30200000L) != 0) {
                ObservableField<String> sunscreenBriefText = null;
                if (data != null) {
                    // read data.sunscreenBriefText
                    sunscreenBriefText = data.sunscreenBriefText;
                }
                updateRegistration(21, sunscreenBriefText);

                if (sunscreenBriefText != null) {
                    dataSunscreenBriefTextGet = sunscreenBriefText.get();
                }
            }
            if ((dirtyFlags & 0x30400000L) != 0) {
                ObservableField<String> constellationIndexText = null;
                if (data != null) {
                    // read data.constellationIndexText
                    constellationIndexText = data.constellationIndexText;
                }
                updateRegistration(22, constellationIndexText);

                if (constellationIndexText != null) {
                    dataConstellationIndexTextGet = constellationIndexText.get();
                }
            }
            if ((dirtyFlags & 0x30800000L) != 0) {
                ObservableField<Integer> overlayVisibility = null;
                if (data != null) {
                    // read data.overlayVisibility
                    overlayVisibility = data.overlayVisibility;
                }
                updateRegistration(23, overlayVisibility);

                // As with friendPanel, a null overlayVisibility unboxes to 0, which keeps
                // overlayPanelLayout visible.
                overlayVisibilityGetValue = ViewDataBinding.safeUnbox(overlayVisibility != null ? overlayVisibility.get() : null);
            }
            if ((dirtyFlags & 0x31000000L) != 0) {
                ObservableField<String> airQualityText = null;
                if (data != null) {
                    // read data.airQualityText
                    airQualityText = data.airQualityText;
                }
                updateRegistration(24, airQualityText);

                if (airQualityText != null) {
                    dataAirQualityTextGet = airQualityText.get();
                }
            }
            if ((dirtyFlags & 0x32000000L) != 0) {
                ObservableField<String> cityLabel = null;
                if (data != null) {
                    // read data.cityLabel
                    cityLabel = data.cityLabel;
                }
                updateRegistration(25, cityLabel);

                if (cityLabel != null) {
                    dataCityLabelGet = cityLabel.get();
                }
            }
            if ((dirtyFlags & 0x34000000L) != 0) {
                ObservableField<Integer> loginVisibility = null;
                if (data != null) {
                    // read data.loginVisibility
                    loginVisibility = data.loginVisibility;
                }
                updateRegistration(26, loginVisibility);

                // loginVisibility unboxes the same way: null gives 0, so textRainWarning stays
                // visible when the field or its value is missing.
                loginVisibilityGetValue = ViewDataBinding.safeUnbox(loginVisibility != null ? loginVisibility.get() : null);
            }
            if ((dirtyFlags & 0x38000000L) != 0) {
                ObservableField<String> currentTemperatureText = null;
                if (data != null) {
                    // read data.currentTemperatureText
                    currentTemperatureText = data.currentTemperatureText;
                }
                // Id 27 uses the top field bit, 0x8000000, and its mask 0x38000000 is that bit
                // plus 0x30000000.
                updateRegistration(27, currentTemperatureText);

                if (currentTemperatureText != null) {
                    dataCurrentTemperatureTextGet = currentTemperatureText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30000000L) != 0) {
            // overlayActivityButton and overlayActivityLayout share the overlay-activity listener,
            // so a click on either runs the same model method.
            this.overlayActivityButton.setOnClickListener(dataClickEventHandlerOverlayActivityClick);
            // Each icon gets its own forwarder, so a tap on it calls exactly one model method.
            this.topActivityIcon.setOnClickListener(dataClickEventHandlerTopActivityClick);
            this.bannerActivityIcon.setOnClickListener(dataClickEventHandlerActivityBannerClick);
            this.bottomActivityIcon.setOnClickListener(dataClickEventHandlerBottomActivityClick);
            this.rowLayout2.setOnClickListener(dataClickEventHandlerFriendSlotClick);
            this.rowLayout3.setOnClickListener(dataClickEventHandlerFriendSlotClick);
            this.rowLayout4.setOnClickListener(dataClickEventHandlerFriendSlotClick);
            this.dailyLayout.setOnClickListener(dataClickEventHandlerFriendSlotClick);
            this.rowLayout6.setOnClickListener(dataClickEventHandlerFriendSlotClick);
            this.userCenterLayout.setOnClickListener(dataClickEventHandlerUserCenterClick);
            this.overlayActivityLayout.setOnClickListener(dataClickEventHandlerOverlayActivityClick);
            // The divider, the overlay panel and the close button each route to a separate model
            // method: onNoopClick, onIgnoredClick and onDialogDismissClick.
            this.dividerView.setOnClickListener(dataClickEventHandlerNoopClick);
            this.overlayPanelLayout.setOnClickListener(dataClickEventHandlerIgnoredClick);
            this.closeButton.setOnClickListener(dataClickEventHandlerDialogDismissClick);
            // cityText's click goes to onCityClick. Its text comes from cityLabel at
            // 1121.
            this.cityText.setOnClickListener(dataClickEventHandlerCityClick);
        }
        // This uses the same mask as the weatherIcon read block, so dataWeatherIconGet has always
        // been read freshly whenever this branch runs.
        if ((dirtyFlags & 0x30000800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageBackground, dataWeatherIconGet);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {
            ViewBindingAdapter.setBackground(this.textCity, dataAirQualityIconGet);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // text.
            TextViewBindingAdapter.setText(this.textCity, dataAirQualityTextGet);
        }
        if ((dirtyFlags & 0x30010000L) != 0) {
            TextViewBindingAdapter.setText(this.textTemperature, dataWindTextGet);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {
            TextViewBindingAdapter.setText(this.textDate, dataTemperatureRangeTextGet);
        }
        if ((dirtyFlags & 0x30001000L) != 0) {
            // textWind's background comes from todayAirQualityIcon (bit 12) and its text from
            // todayAirQualityText (bit 2) below. Changing one leaves the other untouched.
            ViewBindingAdapter.setBackground(this.textWind, dataTodayAirQualityIconGet);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {
            TextViewBindingAdapter.setText(this.textWind, dataTodayAirQualityTextGet);
        }
        if ((dirtyFlags & 0x30000080L) != 0) {
            TextViewBindingAdapter.setText(this.textHumidity, dataWeatherSummaryTextGet);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {
            TextViewBindingAdapter.setText(this.textAir, dataTomorrowTemperatureRangeTextGet);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {
            // textDescription's background follows tomorrowWeatherIcon (bit 19) and its text
            // follows lunarDateText (bit 6).
            ViewBindingAdapter.setBackground(this.textDescription, dataTomorrowWeatherIconGet);
        }
        if ((dirtyFlags & 0x30000040L) != 0) {
            TextViewBindingAdapter.setText(this.textDescription, dataLunarDateTextGet);
        }
        if ((dirtyFlags & 0x30000400L) != 0) {
            TextViewBindingAdapter.setText(this.textPm, dataTomorrowWeatherSummaryTextGet);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, dataDressingBriefTextGet);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {
            TextViewBindingAdapter.setText(this.textAlert, dataDressingDetailTextGet);
        }
        if ((dirtyFlags & 0x30008000L) != 0) {
            TextViewBindingAdapter.setText(this.textUv, dataHumidityTextGet);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {
            TextViewBindingAdapter.setText(this.textSunrise, dataSunscreenBriefTextGet);
        }
        // The Integer from loginVisibility is passed through unchanged; setVisibility expects
        // View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x34000000L) != 0) {
            this.textRainWarning.setVisibility(loginVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {
            TextViewBindingAdapter.setText(this.textWeather, dataUmbrellaBriefTextGet);
        }
        if ((dirtyFlags & 0x30000100L) != 0) {
            TextViewBindingAdapter.setText(this.textFeelsLike, dataFirstDayDateTextGet);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {
            TextViewBindingAdapter.setText(this.textPressure, dataSolarTermTextGet);
        }
        if ((dirtyFlags & 0x30100000L) != 0) {
            TextViewBindingAdapter.setText(this.textDewPoint, dataFluBriefTextGet);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {
            this.overlayPanelLayout.setVisibility(overlayVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30020000L) != 0) {
            // friendPanelLayout takes its visibility from friendPanel (bit 17). overlayPanelLayout
            // follows overlayVisibility (bit 23) at 1109.
            this.friendPanelLayout.setVisibility(friendPanelGetValue);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {
            TextViewBindingAdapter.setText(this.textNote, dataGreetingTextGet);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, dataConstellationIndexTextGet);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, dataCityLabelGet);
        }
        // titleText shows currentTemperatureText (bit 27), and updateText below shows
        // currentWeatherDescription (bit 18).
        if ((dirtyFlags & 0x38000000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dataCurrentTemperatureTextGet);
        }
        if ((dirtyFlags & 0x30040000L) != 0) {
            // This is the last write of the pass. Once it returns, hasPendingBindings reports
            // false unless a change arrived during the pass.
            TextViewBindingAdapter.setText(this.updateText, dataCurrentWeatherDescriptionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that onClick calls. It is set by setValue on each pass that has bit 28 or 29
         * and a non-null model, and this class never clears it.
         */
        public app.viewmodel.WeatherHomeViewModel value;
        /**
         * Stores the model and returns this, or returns null for a null model so that the caller
         * attaches no listener. executeBindings calls it only with a non-null model.
         */
        public OnClickListenerImpl setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view, bottomActivityIcon, to onBottomActivityClick. value is
            // non-null whenever executeBindings has attached this listener.
            this.value.onBottomActivityClick(arg0);
        }
    }
    /**
     * Forwards cityText taps to onCityClick, passing along the tapped view.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        public app.viewmodel.WeatherHomeViewModel value;
        public OnClickListenerImpl10 setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCityClick(arg0);
        }
    }
    /**
     * Forwards overlayPanelLayout taps to onIgnoredClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public app.viewmodel.WeatherHomeViewModel value;
        public OnClickListenerImpl2 setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIgnoredClick(arg0);
        }
    }
    /**
     * Forwards taps on any of the five friend rows to onFriendSlotClick; the view argument carries
     * that row's slot tag.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public app.viewmodel.WeatherHomeViewModel value;
        public OnClickListenerImpl3 setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFriendSlotClick(arg0);
        }
    }
    /**
     * Forwards taps on both overlayActivityButton and overlayActivityLayout to
     * onOverlayActivityClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public app.viewmodel.WeatherHomeViewModel value;
        public OnClickListenerImpl4 setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOverlayActivityClick(arg0);
        }
    }
    /**
     * Forwards closeButton taps to onDialogDismissClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public app.viewmodel.WeatherHomeViewModel value;
        public OnClickListenerImpl5 setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDialogDismissClick(arg0);
        }
    }
    /**
     * Forwards topActivityIcon taps to onTopActivityClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public app.viewmodel.WeatherHomeViewModel value;
        public OnClickListenerImpl6 setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTopActivityClick(arg0);
        }
    }
    /**
     * Forwards dividerView taps to onNoopClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        public app.viewmodel.WeatherHomeViewModel value;
        public OnClickListenerImpl7 setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNoopClick(arg0);
        }
    }
    /**
     * Forwards userCenterLayout taps to onUserCenterClick.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        public app.viewmodel.WeatherHomeViewModel value;
        public OnClickListenerImpl8 setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUserCenterClick(arg0);
        }
    }
    /**
     * Forwards bannerActivityIcon taps to onActivityBannerClick.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        public app.viewmodel.WeatherHomeViewModel value;
        public OnClickListenerImpl9 setValue(app.viewmodel.WeatherHomeViewModel value) {
            this.value = value;
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActivityBannerClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
