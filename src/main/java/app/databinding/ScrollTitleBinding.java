/*
 * Abstract binding base that keeps the close button and title text of a scrolling title layout. It
 * also holds a bindable ConstellationPairViewModel, which subclasses set through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ConstellationPairViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.CustomScrollView;

public abstract class ScrollTitleBinding extends ViewDataBinding{
    /**
     * May be null, since setModel accepts null.
     */
    @Bindable
    public ConstellationPairViewModel model;

    // 视图
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton closeButton;


    /**
     * imageLogoView, scrollView and scanTextView are accepted in this order from the subclass but
     * are not kept in any field.
     */
    public ScrollTitleBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageButton closeButton,
                              CustomImageView imageLogoView,
                              CustomScrollView scrollView,
                              TextView titleText,
                              TextView scanTextView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;

    }

    public abstract void setModel(@Nullable ConstellationPairViewModel model);

}
