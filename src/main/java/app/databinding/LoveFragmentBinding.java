/*
 * Abstract binding base for the layout fragment_love. It holds eight of that layout's views as
 * public final fields, plus a bindable MoodCalendarPresenter model. A subclass supplies every view
 * through the constructor and implements setModel. Callers get an instance for an already inflated
 * view through bind, which resolves the binding for that layout id.
 */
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
    public final TextView walletAmountText;
    @NonNull
    public final ImageButton prevMonthButton;
    @NonNull
    public final ImageButton nextMonthButton;
    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final RelativeLayout getCashLayout;
    @NonNull
    public final ScrollView scrollView;


    /**
     * Only the two month buttons, the share button, the calendar view, the title and wallet texts,
     * the cash layout and the scroll view are stored. calendarLayout, headerTitle, title5, title6,
     * headerImage, moneyLayout and titleLayout are accepted without being kept.
     */
    public LoveFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageButton nextMonthButton,
                               ImageButton prevMonthButton,
                               ImageButton shareButton,
                               CalendarLayout calendarLayout,
                               CalendarView calendarView,
                               TextView headerTitle,
                               TextView titleText,
                               TextView title5,
                               TextView title6,
                               CustomImageView headerImage,
                               LinearLayout moneyLayout,
                               RelativeLayout getCashLayout,
                               RelativeLayout titleLayout,
                               ScrollView scrollView,
                               TextView walletAmountText) {
        super(bindingComponent, root, localFieldCount);
        this.nextMonthButton = nextMonthButton;
        this.prevMonthButton = prevMonthButton;
        this.shareButton = shareButton;
        this.calendarView = calendarView;
        this.titleText = titleText;
        this.walletAmountText = walletAmountText;
        this.getCashLayout = getCashLayout;
        this.scrollView = scrollView;
    }

    /**
     * Delegates with whatever DataBindingUtil.getDefaultComponent returns, which may be null.
     */
    public static LoveFragmentBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoveFragmentBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // The layout id tells the binding lookup which generated class to create for root. The
        // cast throws ClassCastException if the binding returned is not a LoveFragmentBinding.
        return (LoveFragmentBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_love);
    }
    /**
     * The model is declared nullable, so implementations and the bindable field must accept null.
     */
    public abstract void setModel(@Nullable MoodCalendarPresenter model);
}
