/*
 * Binds one list row to a StarRatingItem (cityModel) and an OnAdItemListener (itemModel), both
 * held in fields of the superclass. The item is registered as observable id 0, so a change in it
 * marks bit 0, and the next executeBindings writes the icon, sign name and time text again. A
 * click on the root layout goes through mCallback1 to onItemClick, which reads both variables at
 * click time and passes the current item to onStarClick. Setting the listener marks bit 1, but no
 * view write tests that bit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ClickItemListener;
import app.viewmodel.StarRatingItem;
import app.ui.callback.OnAdItemListener;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class ItemChooseStarBinding extends ForecastListBinding implements ClickItemListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once in the constructor with id 1, and installed only on a full rebind, so it never
     * needs replacing; it reads the current models when a click happens.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // bit 0: item data, bit 1: listener, bit 2: full rebind
    public long mDirtyFlags = -1L;

    @NonNull
    public final CustomImageView image;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;

    public ItemChooseStarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public ItemChooseStarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: only the StarRatingItem is observed, under id 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.image = (CustomImageView) bindings[1];
        this.image.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.descView = (TextView) bindings[3];
        this.descView.setTag(null);
        this.setRootTag(root);
        // The id 1 given here comes back as the position argument to onItemClick, which does not
        // use it.
        this.mCallback1 = new ClickItemListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both variables are read when the click happens; with no listener the click does nothing,
        // and a null item is passed through as it is.
        OnAdItemListener model = this.itemModel;
        StarRatingItem item = this.cityModel;
        boolean hasModel = model != null;
        if (hasModel) {
            model.onStarClick(view, item);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean isBound = true;
        // Ids 1 and 2 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (1 == variableId) {
            this.setItemModel((OnAdItemListener) variableValue);
        } else if (2 == variableId) {
            this.setCityModel((StarRatingItem) variableValue);
        } else {
            isBound = false;
        }

        return isBound;
    }

    @Override
    public void setItemModel(@Nullable OnAdItemListener itemModel) {
        this.itemModel = itemModel;

        synchronized (this) {
            // Bit 1 is not part of any mask in executeBindings, so a new listener causes a pass
            // that writes nothing; the click path reads the listener directly.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCityModel(@Nullable StarRatingItem cityModel) {
        // updateRegistration replaces whatever observable was held under id 0, so changes in the
        // previous item no longer reach this binding.
        this.updateRegistration(0, cityModel);

        this.cityModel = cityModel;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onDataChanged((StarRatingItem) observable, fieldId);
        }
    }

    public final boolean onDataChanged(StarRatingItem data, int fieldId) {
        // A fieldId of 0 means every property of the item changed; a single-property id returns
        // false and does not refresh the row.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StarRatingItem data = this.cityModel;
        String signName = null;
        String dataTimeText = null;
        Drawable mIcon = null;
        // The mask is 5 (bits 0 and 2): the item changed or a full rebind was requested.
        long FLAG_TEST = 1 | 4;
        if ((dirtyFlags & FLAG_TEST) != 0L) {
            // With a null item, the name, text and drawable all stay null, so the views are
            // cleared rather than left showing the old row.
            if (data != null) {
                signName = data.getSignName();
                dataTimeText = data.getTimeText();
                mIcon = data.getIcon();
            }
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The click listener is set only on a full rebind (bit 2), which invalidateAll causes
            // at construction.
            this.rootLayout.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & FLAG_TEST) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.image, mIcon);
            TextViewBindingAdapter.setText(this.titleView, signName);
            TextViewBindingAdapter.setText(this.descView, dataTimeText);
        }

    }
}
