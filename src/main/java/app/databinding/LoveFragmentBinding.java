package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MoodCalendarPresenter;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class LoveFragmentBinding extends ViewDataBinding{
    @Bindable
    public MoodCalendarPresenter model;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageButton loveButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;


    /**
     * Callers pass views in this parameter order. Eight of them are kept as fields; the others are
     * accepted but not stored.
     */
    public LoveFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageButton shareButton,
                               ImageButton loveButton,
                               ImageButton backButton,
                               CalendarLayout calendarLayout,
                               CalendarView calendarView,
                               TextView headerTitle,
                               TextView titleText,
                               TextView title5,
                               TextView title6,
                               CustomImageView headerImage,
                               LinearLayout moneyLayout,
                               RelativeLayout contentLayout,
                               RelativeLayout titleLayout,
                               ScrollView scrollView,
                               TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.shareButton = shareButton;
        this.loveButton = loveButton;
        this.backButton = backButton;
        this.calendarView = calendarView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    /**
     * Binds with the default component set on DataBindingUtil, which may be null.
     */
    public static LoveFragmentBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Prefer bind(View). The cast assumes root was inflated from R.layout.fragment_love, since
     * that layout id is what is bound.
     */
    @Deprecated
    public static LoveFragmentBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        return (LoveFragmentBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_love);
    }
    /**
     * Subclasses store the presenter and schedule a rebind.
     */
    public abstract void setModel(@Nullable MoodCalendarPresenter model);
}
