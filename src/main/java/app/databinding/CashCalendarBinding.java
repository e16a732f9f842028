/*
 * Keeps the calendar screen in step with a MoodCalendarPresenter: the wallet amount text, the
 * title text and the click handlers of four views. setModel, the two observable callbacks and
 * invalidateAll only set dirty bits under the binding's lock and request a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose bits are set. Local fields 0
 * and 1 watch the presenter's walletAmount and title, so a change to either reaches onFieldChange
 * and refreshes only its own text. The four listener objects are made on first use and kept, and
 * each is re-pointed at the current non-null presenter whenever the model bit or full invalidation
 * is processed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.MoodCalendarPresenter;
import cn.teldero.xingyunweather.R;

/**
 * Binds a MoodCalendarPresenter to the calendar screen. Dirty bits: 0x1 is model.walletAmount, 0x2
 * is model.title, 0x4 is the model itself and 0x8 is full invalidation. Each view update is
 * guarded by the bits it depends on; for example walletAmountText uses 0xd = 0x1 | 0x4 | 0x8.
 */
public class CashCalendarBinding extends LoveFragmentBinding {

    public static final IncludedLayouts includedLayouts = null;
    /**
     * Gives the bindings-array slots for views that are located by id alone, here slots 7 to 15.
     * Slots 0 to 6 are filled from the binding tags set on those views in the layout.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        idToIndexMap.put(R.id.layout_top, 7);
        idToIndexMap.put(R.id.scroll, 8);
        idToIndexMap.put(R.id.img_bottom, 9);
        idToIndexMap.put(R.id.layout_getcash, 10);
        idToIndexMap.put(R.id.getcash_1, 11);
        idToIndexMap.put(R.id.getcash_3, 12);
        idToIndexMap.put(R.id.getcash_4, 13);
        idToIndexMap.put(R.id.calendarLayout, 14);
        idToIndexMap.put(R.id.calendarView, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    public CashCalendarBinding.PrevClickListener prevListener;
    /**
     * Each listener field starts null and is created the first time a non-null model is bound.
     * Later rebinds reuse it rather than replace it.
     */
    public CashCalendarBinding.CashClickListener cashListener;
    public CashCalendarBinding.ShareClickListener shareListener;
    public CashCalendarBinding.NextClickListener nextListener;
    // dirty flag
    public long dirtyFlags = -1;

    /**
     * mapBindings walks the view tree under root and fills a 16-slot array, indices 0 to 15, which
     * matches the highest index, 15, in idToIndexMap.
     */
    public CashCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, idToIndexMap));
    }
    public CashCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count. Field 0 is registered on model.walletAmount and field 1 on
        // model.title, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageButton) bindings[4]
                , (com.haibin.calendarview.CalendarLayout) bindings[14]
                , (com.haibin.calendarview.CalendarView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.ScrollView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        // These views were found through their binding tags, and the tags are cleared once the
        // array has been built.
        this.shareButton.setTag(null);
        this.nextMonthButton.setTag(null);
        this.prevMonthButton.setTag(null);
        this.walletAmountText.setTag(null);
        this.getCashLayout.setTag(null);
        // Slot 0 is the layout root. It is the only view this class keeps in its own field; the
        // rest go to the superclass constructor.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 0x8, so the first executeBindings pass runs every guarded
        // update once through the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable MoodCalendarPresenter model) {
        // The field is written before 0x4 is set, so a pass that picks up 0x4 reads this
        // presenter.
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 2 is also the variable id that setVariable routes here, so observers of this binding
        // learn that the model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. 0x8 alone is enough, because each guard mask in executeBindings
     * (0xd, 0xc and 0xe) includes it.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. fieldId is the
        // property id inside that ObservableField, and the handlers check it.
        switch (localFieldId) {
            case 0 :
                return onWalletAmountChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        // Any other slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Called for local field 0, which executeBindings registers on model.walletAmount. Only fieldId
     * 0 sets 0x1 and returns true; any other fieldId is ignored.
     */
    public final boolean onWalletAmountChanged(ObservableField<String> WalletAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for local field 1, registered on model.title; only fieldId 0 sets 0x2.
     */
    public final boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the model, is handled. A value that is not a MoodCalendarPresenter fails at
        // the cast, and any other id returns false with nothing stored.
        if (2 == variableId) {
            setModel((MoodCalendarPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the bits in one locked step. A change that arrives while the views
        // below are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelWalletAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelWalletAmount = null;
        CashCalendarBinding.PrevClickListener modelPresenterOnPrevClick = null;
        CashCalendarBinding.CashClickListener modelPresenterOnCashClick = null;
        CashCalendarBinding.NextClickListener modelPresenterOnNextClick = null;
        CashCalendarBinding.ShareClickListener modelPresenterOnShareClick = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        // The model is read once, so every step of this pass uses the same presenter even if
        // setModel runs meanwhile.
        app.viewmodel.MoodCalendarPresenter model = this.model;

        // 0xf covers all four bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            // read model.walletAmount
                            modelWalletAmount = model.walletAmount;
                        }
                        // Runs even when model is null and passes null, so field 0 stops watching
                        // a previous model's walletAmount.
                        updateRegistration(0, modelWalletAmount);
                        // With no model or no walletAmount, the text stays null and setText below
                        // clears the wallet view.
                        if (modelWalletAmount != null) {
                            // read model.walletAmount.get()
                            modelWalletAmountGet = modelWalletAmount.get();
                        }
                }
                // 0xc means the model changed or everything was invalidated. A walletAmount or
                // title change alone leaves the listeners untouched.
                if ((dirtyFlags & 0xcL) != 0) {
                        // A null model leaves all four locals null, so the setOnClickListener
                        // calls below remove the old handlers.
                        if (model != null) {
                            // read model::onPrevClick
                            modelPresenterOnPrevClick = (((prevListener == null) ? (prevListener = new CashCalendarBinding.PrevClickListener()) : prevListener).setValue(model));
                            // read model::onCashClick
                            modelPresenterOnCashClick = (((cashListener == null) ? (cashListener = new CashCalendarBinding.CashClickListener()) : cashListener).setValue(model));
                            // read model::onNextClick
                            modelPresenterOnNextClick = (((nextListener == null) ? (nextListener = new CashCalendarBinding.NextClickListener()) : nextListener).setValue(model));
                            // read model::onShareClick
                            modelPresenterOnShareClick = (((shareListener == null) ? (shareListener = new CashCalendarBinding.ShareClickListener()) : shareListener).setValue(model));
                        }
                }
                // 0xe is 0x2 | 0x4 | 0x8. For a title-only change the bits are 0x2; 0x2 & 0xd and
                // 0x2 & 0xc are both 0, so the wallet text and the listeners are left alone and
                // only this block and the title update run.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (model != null) {
                            // read model.title
                            modelTitle = model.title;
                        }
                        // updateRegistration replaces whatever field 1 watched before with the
                        // current title, or with nothing when the title is null.
                        updateRegistration(1, modelTitle);
                        if (modelTitle != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.shareButton.setOnClickListener(modelPresenterOnShareClick);
            this.nextMonthButton.setOnClickListener(modelPresenterOnNextClick);
            this.prevMonthButton.setOnClickListener(modelPresenterOnPrevClick);
            this.getCashLayout.setOnClickListener(modelPresenterOnCashClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so repeated passes do not reset the view.
            TextViewBindingAdapter.setText(this.walletAmountText, modelWalletAmountGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class CashClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.MoodCalendarPresenter value;
        /**
         * Points the shared listener at a presenter and returns itself, or returns null for a null
         * presenter. The caller can then hand the result straight to setOnClickListener.
         */
        public CashClickListener setValue(app.viewmodel.MoodCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever presenter setValue stored last.
            this.value.onCashClick(arg0); 
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.MoodCalendarPresenter value;
        /**
         * Follows the same contract as the other setValue methods: a null presenter in gives a
         * null listener out.
         */
        public ShareClickListener setValue(app.viewmodel.MoodCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }
    }
    public static class PrevClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.MoodCalendarPresenter value;
        public PrevClickListener setValue(app.viewmodel.MoodCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrevClick(arg0); 
        }
    }
    public static class NextClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.MoodCalendarPresenter value;
        public NextClickListener setValue(app.viewmodel.MoodCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): model.walletAmount
//   flag 1 (0x2L): model.title
//   flag 2 (0x4L): model
//   flag 3 (0x8L): null
//flag mapping end
