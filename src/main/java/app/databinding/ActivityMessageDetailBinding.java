/*
 * Data binding for the message detail header; the class comment lists the dirty bits.
 * setViewModel, or a set() on either observed field, marks bits and asks for a rebind.
 * executeBindings takes and clears the bits, then re-reads only what they cover. Each field is
 * registered again on every pass that touches it, so the fields of a replaced model no longer
 * update the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.CardViewModel2;
import cn.teldero.xingyunweather.R;

/**
 * Binds a CardViewModel2 (variable id 2) to the message detail page: the back button calls
 * onClick, the title and subtitle texts follow the model's fields. Bit 0x1 means title changed,
 * 0x2 subtitle changed, 0x4 a new model, 0x8 full invalidation.
 */
public class ActivityMessageDetailBinding extends HeaderBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is found by id; slots 0 to 3 come from layout tags.
        sViewsWithIds.put(R.id.layout_title, 4);
    }
    // variables
    public BackClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 right away.
     */
    public long mDirtyFlags = -1L;

    public ActivityMessageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the back button, 2 the title, 3 the subtitle and 4 the
        // title layout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageButton) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the views.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside all three masks, so the next pass rebinds the listener and both
                // texts.
                mDirtyFlags = 0x8L;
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
        // Only id 2 is known; any other id returns false, so the caller knows the value was not
        // applied.
        if (2 == variableId) {
            setViewModel((CardViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 alone is enough, because it is inside the masks 0xd, 0xe and 0xc, so the title,
            // subtitle and listener are all rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.title, 1 is viewModel.subtitle; fieldId 0 is a set().
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            if (localFieldId == 0) {
                mDirtyFlags |= 0x1L;
            } else if (localFieldId == 1) {
                mDirtyFlags |= 0x2L;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change made during the pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardViewModel2 viewModel = this.viewModel;
        BackClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelTitleGet = null;
        String viewModelSubtitleGet = null;

        // 0xd covers a title change, a new model or a full invalidation. For example, a subtitle
        // set() leaves only 0x2: 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only the subtitle is
        // re-read and set.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Observes the title field, or drops the observer when the field is null, so a
                // set() on it comes back as onFieldChange with local id 0.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        // 0xc covers only a new model or an invalidation, so text changes never touch the click
        // listener.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new BackClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            // A null model leaves the back button with no listener.
            this.backButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Sets a null text when the model or its field is null.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements View.OnClickListener{
        public CardViewModel2 value;
        public BackClickListener setValue(CardViewModel2 value) {
            this.value = value;
            // Returns null for a null model, so the button is cleared rather than left holding a
            // listener with nothing to call.
            return value == null ? null : this; }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); }
    }
}
