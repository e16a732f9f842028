/*
 * Keeps a message-list panel in step with a MessageListViewModel. Changes arrive either from
 * setViewModel or from the observers that updateRegistration installs on the model's two
 * visibility fields. Each path sets a bit in dirtyFlags and leads to a rebind. executeBindings
 * copies and clears the flags, then updates only the views whose mask matches. The constructor
 * maps six views and forces a full first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MessageListViewModel;
import cn.teldero.xingyunweather.R;

/**
 * Message-list panel binding. Progress-bar and empty-layout visibility follow two
 * ObservableField<Integer> values on the view model, and the back button calls onBackClick.
 */
public class RecyclerPanelBinding2 extends RecyclerPanelBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 4 and 5 are found by id; slots 0 to 3 (root, back button, progress bar, empty layout)
     * are filled by mapBindings without this table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    // Bit 1: empty visibility, bit 2: loading visibility, bit 4: view model, bit 8: full rebind
    public long dirtyFlags;
    /**
     * Created lazily; one instance is reused and rebound to each new view model.
     */
    public BackClickListener clickListener;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout emptyLayout;

    public RecyclerPanelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, for slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, RecyclerPanelBinding2.INCLUDES, RecyclerPanelBinding2.VIEWS_WITH_IDS));
    }

    @Override
    public void setViewModel(@Nullable MessageListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is part of masks 12, 13 and 14, so a new model rewires the back button and
            // re-reads both visibility fields.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Runs for local field 0, the emptyVisibility field. ObservableField reports a new value with
     * field id 0, which marks only the empty layout dirty; returning true asks the library to
     * rebind.
     */
    public final boolean onFirstFieldChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Works like onFirstFieldChanged for local field 1, loadingVisibility, but sets bit 2. For
     * example, loadingVisibility.set(View.GONE) leads to onFieldChange(1, field, 0) and bit 2; on
     * the next pass 2 & 14 is non-zero while 2 & 13 and 2 & 12 are zero, so only the progress bar
     * changes.
     */
    public final boolean onSecondFieldChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both default to 0 and are applied only under the same masks that compute them, so a 0
        // that was never recomputed never reaches a view.
        int emptyVisibility = 0;
        int loadingVisibility = 0;
        MessageListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 15L) != 0L) {
            BackClickListener clickListener = null;
            // Mask 12 means a model change or a full rebind; field-only changes leave the listener
            // alone.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                if (this.clickListener == null) {
                    clickListener = new BackClickListener();
                    this.clickListener = clickListener;
                }
                clickListener = this.clickListener.bind(viewModel);
            }

            ObservableField<Integer> pObservableField;
            Integer pInteger;
            if ((dirtyFlags & 13L) != 0L) {
                pObservableField = null;
                if (viewModel != null) {
                    pObservableField = viewModel.emptyVisibility;
                }

                // Moves observer slot 0 to the current model's field, or clears it when there is
                // no model, so the field of a replaced model stops marking this binding dirty.
                this.updateRegistration(0, pObservableField);
                if (pObservableField != null) {
                    pInteger = pObservableField.get();
                } else {
                    pInteger = null;
                }

                // safeUnbox turns null into 0, which is View.VISIBLE. With no model or an unset
                // field, the empty layout is shown.
                emptyVisibility = ViewDataBinding.safeUnbox(pInteger);
            }

            if ((dirtyFlags & 14L) != 0L) {
                pObservableField = null;
                if (viewModel != null) {
                    pObservableField = viewModel.loadingVisibility;
                }

                // Slot 1 tracks loadingVisibility the same way slot 0 tracks emptyVisibility.
                this.updateRegistration(1, pObservableField);
                if (pObservableField != null) {
                    pInteger = pObservableField.get();
                } else {
                    pInteger = null;
                }

                // A null field or a null value also gives 0, View.VISIBLE, so the progress bar
                // shows when no model is set.
                loadingVisibility = ViewDataBinding.safeUnbox(pInteger);
            }

            if ((dirtyFlags & 12L) != 0L) {
                // clickListener is still null here when the model is null, which removes any
                // earlier listener.
                this.backButton.setOnClickListener(clickListener);
            }

            if ((dirtyFlags & 14L) != 0L) {
                this.progressBar.setVisibility(loadingVisibility);
            }
        }

        // Mask 13 lies inside 15, so checking it outside the block gives the same result as
        // checking it inside.
        if ((dirtyFlags & 13L) != 0L) {
            this.emptyLayout.setVisibility(emptyVisibility);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask (12, 13, 14 and 15), so this forces every view update.
            this.dirtyFlags = 8L;
        }

        super.requestRebind();
    }

    /**
     * Local field ids match the slots passed to updateRegistration: 0 for emptyVisibility and 1
     * for loadingVisibility.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onFirstFieldChanged((ObservableField) object, fieldId);
            case 1:
                return this.onSecondFieldChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts variable id 2 only and casts the value to MessageListViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((MessageListViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.txt_title, 4);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 5);
    }

    public RecyclerPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observer slots used in executeBindings.
        super(bindingComponent, root, 2, (ImageButton) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[4]);
        // All bits are set, so the binding stays pending until invalidateAll narrows the flags to
        // bit 8.
        this.dirtyFlags = -1L;
        this.backButton.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag((Object) null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static class BackClickListener implements View.OnClickListener {
        public MessageListViewModel item;

        public BackClickListener() {
        }

        /**
         * Returns null for a null model, so executeBindings attaches nothing; otherwise it returns
         * this instance with its model replaced.
         */
        public RecyclerPanelBinding2.BackClickListener bind(MessageListViewModel value) {
            this.item = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.item.onBackClick(arg0);
        }
    }
}
