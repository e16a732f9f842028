/*
 * Abstract data-binding base for a calendar screen. A subclass passes in every view of the layout,
 * and this class keeps seven of them as public final fields. It also holds a bindable
 * CalendarShare model, which subclasses set through setModel. It has no binding logic of its own:
 * rebinding and flag tracking are left to ViewDataBinding and the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CalendarShare;
import cn.teldero.xingyunweather.view.components.CustomImageView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * 描述:Calendar相关的Fragment Binding类
 */
public abstract class CalendarFragmentBinding extends ViewDataBinding{

    @Bindable
    public CalendarShare model;

    @NonNull
    public final TextView noteText;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final LinearLayout shareButtonLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView titleTips;

    /**
     * The parameter order is the contract with the subclass constructor, which passes views in
     * exactly this order. calendarLayout, yearText, weekText, dateText, headImage, shareButton,
     * weekLayout, closeButton and titleText are accepted without being kept in any field, so only
     * the seven assigned below can be reached through this binding.
     */
    public CalendarFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageButton backButton,
                                   CalendarLayout calendarLayout,
                                   CalendarView calendarView,
                                   TextView yearText,
                                   TextView noteText,
                                   TextView weekText,
                                   TextView dateText,
                                   CustomImageView headImage,
                                   CustomImageView shareButton,
                                   LinearLayout weekLayout,
                                   RelativeLayout shareLayout,
                                   LinearLayout shareButtonLayout,
                                   RelativeLayout footerLayout,
                                   RelativeLayout closeButton,
                                   TextView titleText,
                                   TextView titleTips) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.calendarView = calendarView;
        this.noteText = noteText;
        this.shareLayout = shareLayout;
        this.shareButtonLayout = shareButtonLayout;
        this.footerLayout = footerLayout;
        this.titleTips = titleTips;
    }

    public abstract void setModel(@Nullable CalendarShare model);
}
