/*
 * Connects the views of a card layout to a CardViewModel through the data-binding runtime. Setting
 * the model, or a change in one of its three observable fields, only sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the lock and writes
 * only the views whose bits are set. Each observable is registered again under its local id (0
 * right visibility, 1 title, 2 left visibility) every time it is read, so onFieldChange can route
 * a later change back to the matching bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.CardViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Binds a CardViewModel. Its three observable fields drive the title text and two image
 * visibilities, and the close button calls the model's onClickClose.
 */
public class ActivityGetSuipianBinding extends CardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views have an id but no binding expression, so mapBindings places them by id
        // in slots 5 and 6; slots 0 to 4 hold the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.img_title, 5);
        sViewsWithIds.put(R.id.express_container, 6);
    }

    // bits 0-2: observable fields, bit 3: view model, bit 4: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Created once and then reused: each executeBindings that sees a new model or a full rebind
     * binds this handler to the current model again.
     */
    public ClickHandler clickHandler;

    public ActivityGetSuipianBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, which matches the highest index used below (6) plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public ActivityGetSuipianBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable ids (0 to 2) used by updateRegistration and
        // onFieldChange; bindings[5] is passed as imageInfo, which the base constructor does not
        // keep.
        super(bindingComponent, root, 3, (ImageButton) bindings[4], (FrameLayout) bindings[6],
                (CustomImageView) bindings[2], (CustomImageView) bindings[3], (CustomImageView) bindings[5],
                (ScrollView) bindings[0], (TextView) bindings[1]);
        this.closeButton.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // invalidateAll sets the full-rebind bit, so the first executeBindings reads every field
        // and writes every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops any partial bits; that is harmless because
            // 16 is part of every mask tested in executeBindings (25, 26, 24 and 28).
            this.mDirtyFlags = 16L;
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
        // Id 2 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (2 == variableId) {
            this.setViewModel((CardViewModel) variableValue);
        } else {
            isBound = false;
        }

        return isBound;
    }

    @Override
    public void setViewModel(@Nullable CardViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 3 (8) is included in every mask below, so a new model rewrites all views and
            // re-registers all three observables from it.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is registered with viewModel.rightVisibility in executeBindings, so a
                // change there marks bit 0 whatever this method is called.
                return this.onBadgeChanged((ObservableField<Integer>) observable, fieldId);
            case 1:
                return this.onTitleChanged((ObservableField<String>) observable, fieldId);
            case 2:
                return this.onImageChanged((ObservableField<Integer>) observable, fieldId);
            default:
                return false;
        }
    }

    public final boolean onBadgeChanged(ObservableField<Integer> data, int fieldId) {
        // Only fieldId 0 (the whole value changed) marks the view dirty; any other id returns
        // false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onTitleChanged(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onImageChanged(ObservableField<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int rightVisibility = 0;
        ClickHandler clickHandler = null;
        int leftVisibility = 0;
        String viewModelTitleGet = null;
        CardViewModel viewModel = this.viewModel;
        ObservableField<Integer> rightVisibilityObservType = null;
        // The mask is 31 (bits 0 to 4); when none of these bits is set, nothing is read from the
        // model.
        long FLAG_TEST = 1 | 2 | 4 | 8 | 16;
        ObservableField<String> viewModelTitleObsv = null;
        ObservableField<Integer> leftVisibilityObservType = null;
        if ((dirtyFlags & FLAG_TEST) != 0L) {

            // 25 is 16|8|1. With a null model, null is registered, safeUnbox is never called and
            // rightVisibility stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    rightVisibilityObservType = viewModel.rightVisibility;
                }

                this.updateRegistration(0, rightVisibilityObservType);
                if (rightVisibilityObservType != null) {
                    Integer rightVisibilityObservTypeGet = rightVisibilityObservType.get();
                    rightVisibility = ViewDataBinding.safeUnbox(rightVisibilityObservTypeGet);
                }
            }

            // 26 is 16|8|2. With a null model or a null title, the title stays null and is still
            // written at the end.
            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    viewModelTitleObsv = viewModel.title;
                }
                updateRegistration(1, viewModelTitleObsv);

                if (viewModelTitleObsv != null) {
                    viewModelTitleGet = viewModelTitleObsv.get();
                }
            }

            // 24 is 16|8. With a null model the local clickHandler stays null, so the close
            // button's listener is cleared below.
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                if (this.clickHandler == null) {
                    this.clickHandler = new ClickHandler();
                }

                clickHandler = this.clickHandler.bind(viewModel);
            }

            // 28 is 16|8|4. This works the same way as the right-hand block, so a missing model
            // leaves the left image visible.
            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    leftVisibilityObservType = viewModel.leftVisibility;
                }

                this.updateRegistration(2, leftVisibilityObservType);

                if (leftVisibilityObservType != null) {
                    Integer leftVisibilityObservTypeGet = leftVisibilityObservType.get();
                    leftVisibility = ViewDataBinding.safeUnbox(leftVisibilityObservTypeGet);
                }
            }
        }

        if ((dirtyFlags & 24L) != 0L) {
            this.closeButton.setOnClickListener(clickHandler);
        }

        if ((dirtyFlags & 25L) != 0L) {
            this.imageRight.setVisibility(rightVisibility);
            // The title text follows the right image's visibility, not a field of its own.
            this.titleText.setVisibility(rightVisibility);
        }

        if ((dirtyFlags & 28L) != 0L) {
            this.imageLeft.setVisibility(leftVisibility);
        }

        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }

    }

    public static class ClickHandler implements View.OnClickListener {
        public CardViewModel viewModel;

        public ClickHandler bind(CardViewModel value) {
            this.viewModel = value;
            // Returns null for a null model, so setOnClickListener removes the listener instead of
            // installing one that has no model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // This relies on bind having received a non-null model; executeBindings only binds a
            // handler when the model is non-null.
            this.viewModel.onClickClose(view);
        }
    }
}
