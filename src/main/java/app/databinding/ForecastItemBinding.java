/*
 * Keeps one forecast row in step with its two variables. Setting the SpreadViewModel, or a
 * whole-object change it reports, marks flag 0x1, and the next executeBindings reloads the icon
 * and title from it; setting the click listener marks 0x2, which repaints nothing. A single
 * ClickItemListener is made in the constructor and attached to rootLayout only on a pass where 0x4
 * is set, which only invalidateAll does. On a click, onItemClick hands the view and the current
 * SpreadViewModel to the OnItemClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ClickItemListener;
import app.viewmodel.SpreadViewModel;
import app.ui.callback.OnItemClickListener;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Binds one forecast row. The icon and title come from a SpreadViewModel, and row clicks go to the
 * OnItemClickListener.
 */
public class ForecastItemBinding extends ItemBinding implements ClickItemListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final CustomImageView iconView;
    @NonNull
    public final TextView titleView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public ForecastItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both lookup tables are null, so mapBindings finds all three views by their binding tags;
        // the constructor's casts show index 0 is the root, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ForecastItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0, which setViewModel uses for the
        // SpreadViewModel.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.iconView = (CustomImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickItemListener(this, 1);
        // Sets the flags to 0x4 so the first pass wires the click listener and also fills the icon
        // and title, since 0x4 & 0x5 is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemModel((OnItemClickListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((SpreadViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable OnItemClickListener itemModel) {
        // itemModel is not observed, and no block in executeBindings tests 0x2, so changing it
        // repaints nothing. onItemClick reads the current value at click time.
        this.itemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SpreadViewModel viewModel) {
        // Moves observation slot 0 to the new SpreadViewModel, so changes it reports on itself
        // come back through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SpreadViewModel) object, fieldId);
        }
        return false ;
    }

    /**
     * Only a change reported with id 0, which stands for all properties, marks 0x1; a change to
     * any single property id returns false and schedules nothing.
     */
    public final boolean onChangeViewModel(SpreadViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs after this point leaves its
            // flag for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpreadViewModel viewModel = this.viewModel;
        java.lang.String imageUrl = null;
        java.lang.String title = null;

        // Example: after setViewModel alone dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so icon and
        // title refresh, while 0x1 & 0x4 is zero, so the click listener stays as it is. A null
        // viewModel passes null to both.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                imageUrl = viewModel.getPictureUrl();
                title = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            SpreadViewModel.loadImage(this.iconView, imageUrl);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }


    /**
     * The position argument is ignored; the row's current SpreadViewModel is passed instead, and
     * the click does nothing while no OnItemClickListener is set.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        OnItemClickListener itemModel = this.itemModel;
        SpreadViewModel viewModel = this.viewModel;

        if (itemModel != null) {
            itemModel.onItemClick(view, viewModel);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 itemModel, 0x4 everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
