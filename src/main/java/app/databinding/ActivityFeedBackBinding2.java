/*
 * Connects the feedback screen's views to a FeedbackViewModel held in searchInfo. Changes arrive
 * in two ways. setSearchInfo replaces the view model, and the three observable fields report to
 * onFieldChange, which routes each one to a handler that sets a bit in mDirtyFlags. Both paths end
 * in a rebind request. executeBindings later takes and clears those bits under the lock, re-reads
 * only the affected values, moves its field observers to the current objects, and writes text,
 * enabled state and listeners to the views. The nested listener classes keep a view model
 * reference and forward clicks and text edits to it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FeedbackViewModel;
import cn.teldero.xingyunweather.R;

/**
 * The dirty bits used throughout are 0x1 for feedbackText, 0x2 for contactText, 0x4 for
 * submitEnabled, 0x8 for the searchInfo variable and 0x10 for a full invalidation. Every mask in
 * executeBindings (0x18, 0x19, 0x1a, 0x1c) contains 0x18, so replacing the view model or
 * invalidating refreshes every view.
 */
public class ActivityFeedBackBinding2 extends ActivityFeedBackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the title is found by resource id, into slot 5. The other five views are found
        // through their binding tags, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.txt_title, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final Button submitButton;
    // listeners
    public app.databinding.ActivityFeedBackBinding2.SubmitClickListener mSearchInfoSubmitAndroidViewViewOnClickListener;
    public app.databinding.ActivityFeedBackBinding2.FeedbackWatcher feedbackWatcher;
    public app.databinding.ActivityFeedBackBinding2.BackClickListener mSearchInfoBackAndroidViewViewOnClickListener;
    public app.databinding.ActivityFeedBackBinding2.ContactWatcher contactWatcher;
    /**
     * The field starts with every bit set. The constructor's invalidateAll then replaces it with
     * 0x10, which still matches every mask in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityFeedBackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 covers slots 0 to 5: root layout, back button, feedback input, contact
        // input, submit button and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityFeedBackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch. It matches registration
        // slots 0, 1 and 2 used by updateRegistration in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.backButton.setTag(null);
        this.contactInput.setTag(null);
        this.feedbackInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass. If no view model is set by then, both inputs bind to null
        // text, submit is disabled and no listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts. Any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setSearchInfo((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchInfo(@Nullable FeedbackViewModel SearchInfo) {
        this.searchInfo = SearchInfo;
        synchronized(this) {
            // Bit 0x8 selects the listeners and all three field reads, because each field belongs
            // to the view model being replaced.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is feedbackText, 1 is
        // contactText and 2 is submitEnabled. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onFeedbackTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onContactTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFeedbackTextChanged(androidx.databinding.ObservableField<java.lang.String> searchInfoFeedbackText, int fieldId) {
        // Only fieldId 0, the whole-value notification an ObservableField sends when set, marks
        // the bit. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContactTextChanged(androidx.databinding.ObservableField<java.lang.String> searchInfoContactText, int fieldId) {
        // Follows the same rule as the feedback handler, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(ObservableField<Boolean> searchInfoSubmitEnabled, int fieldId) {
        // Follows the same rule, using bit 0x4, which later drives submitButton's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messagesearchInfoFeedbackTextGet = null;
        boolean searchInfoSubmitEnabledGet = false;
        java.lang.Boolean searchInfoSubmitEnabledBoxedGet = null;
        app.viewmodel.FeedbackViewModel searchInfo = this.searchInfo;
        androidx.databinding.ObservableField<java.lang.String> searchInfoFeedbackText = null;
        androidx.databinding.ObservableField<java.lang.String> searchInfoContactText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> searchInfoSubmitEnabled = null;
        java.lang.String messagesearchInfoContactTextGet = null;
        app.databinding.ActivityFeedBackBinding2.SubmitClickListener searchInfoSubmitAndroidViewViewOnClickListenerSearchInfo = null;
        app.databinding.ActivityFeedBackBinding2.FeedbackWatcher searchInfoFeedbackTextAndroidxSearchInfo = null;
        app.databinding.ActivityFeedBackBinding2.BackClickListener searchInfoBackAndroidViewViewOnClickListenerSearchInfo = null;
        app.databinding.ActivityFeedBackBinding2.ContactWatcher searchInfoContactTextAndroidxSearchInfo = null;

        // When searchInfo is null, all four listener locals stay null, so the views below have
        // their listeners removed.
        if ((dirtyFlags & 0x18L) != 0) {

                if (searchInfo != null) {
                    // read searchInfo::onSubmitClick
                    searchInfoSubmitAndroidViewViewOnClickListenerSearchInfo = (((mSearchInfoSubmitAndroidViewViewOnClickListener == null) ? (mSearchInfoSubmitAndroidViewViewOnClickListener = new app.databinding.ActivityFeedBackBinding2.SubmitClickListener()) : mSearchInfoSubmitAndroidViewViewOnClickListener).setValue(searchInfo));
                    // read searchInfo::onFeedbackChanged
                    searchInfoFeedbackTextAndroidxSearchInfo = (((feedbackWatcher == null) ? (feedbackWatcher = new app.databinding.ActivityFeedBackBinding2.FeedbackWatcher()) : feedbackWatcher).setValue(searchInfo));
                    // read searchInfo::onBackClick
                    searchInfoBackAndroidViewViewOnClickListenerSearchInfo = (((mSearchInfoBackAndroidViewViewOnClickListener == null) ? (mSearchInfoBackAndroidViewViewOnClickListener = new app.databinding.ActivityFeedBackBinding2.BackClickListener()) : mSearchInfoBackAndroidViewViewOnClickListener).setValue(searchInfo));
                    // read searchInfo::onContactChanged
                    searchInfoContactTextAndroidxSearchInfo = (((contactWatcher == null) ? (contactWatcher = new app.databinding.ActivityFeedBackBinding2.ContactWatcher()) : contactWatcher).setValue(searchInfo));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (searchInfo != null) {
                    // read searchInfo.feedbackText
                    searchInfoFeedbackText = searchInfo.feedbackText;
                }
                // This runs even when the field is null. That drops the observer on any earlier
                // feedbackText object, so an old view model no longer triggers rebinds.
                updateRegistration(0, searchInfoFeedbackText);


                if (searchInfoFeedbackText != null) {
                    // read searchInfo.feedbackText.get()
                    messagesearchInfoFeedbackTextGet = searchInfoFeedbackText.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (searchInfo != null) {
                    // read searchInfo.contactText
                    searchInfoContactText = searchInfo.contactText;
                }
                // This does the same for slot 1: it moves or drops the observer on contactText
                // before reading it.
                updateRegistration(1, searchInfoContactText);


                if (searchInfoContactText != null) {
                    // read searchInfo.contactText.get()
                    messagesearchInfoContactTextGet = searchInfoContactText.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (searchInfo != null) {
                    // read searchInfo.submitEnabled
                    searchInfoSubmitEnabled = searchInfo.submitEnabled;
                }
                // This does the same for slot 2, the submitEnabled field.
                updateRegistration(2, searchInfoSubmitEnabled);


                if (searchInfoSubmitEnabled != null) {
                    // read searchInfo.submitEnabled.get()
                    searchInfoSubmitEnabledBoxedGet = searchInfoSubmitEnabled.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(searchInfo.submitEnabled.get())
                searchInfoSubmitEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(searchInfoSubmitEnabledBoxedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.backButton.setOnClickListener(searchInfoBackAndroidViewViewOnClickListenerSearchInfo);
            // contactInput shows contactText and reports edits to onContactChanged. feedbackInput does
            // the same with feedbackText and onFeedbackChanged. Only OnTextChanged is set; the
            // before and after hooks and the inverse listener stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)searchInfoContactTextAndroidxSearchInfo, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)searchInfoFeedbackTextAndroidxSearchInfo, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.submitButton.setOnClickListener(searchInfoSubmitAndroidViewViewOnClickListenerSearchInfo);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or contactText field writes null text into contactInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInput, messagesearchInfoContactTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Likewise, feedbackInput gets null text when feedbackText cannot be read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackInput, messagesearchInfoFeedbackTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.submitButton.setEnabled(searchInfoSubmitEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class ContactWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public FeedbackViewModel value;
        /**
         * Returning null for a null view model makes executeBindings hand null to the view, which
         * detaches the listener. The cached object stores the argument in either case.
         */
        public ContactWatcher setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2,
        int arg3) {
            // This relies on the view holding this object only when setValue returned it, which
            // happens only for a non-null view model.
            this.value.onContactChanged(arg0, arg1, arg2, arg3);
        }
    }
    public static class FeedbackWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public FeedbackViewModel value;
        public FeedbackWatcher setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2,
        int arg3) {
            // The callback's four arguments are passed through unchanged to onFeedbackChanged.
            this.value.onFeedbackChanged(arg0, arg1, arg2, arg3);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        public FeedbackViewModel value;
        public BackClickListener setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the back button's click, along with the clicked view, to onBackClick.
            this.value.onBackClick(arg0);
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        public FeedbackViewModel value;
        public SubmitClickListener setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the submit click to onSubmitClick. While submitEnabled binds to false, the
            // disabled button does not deliver clicks.
            this.value.onSubmitClick(arg0);
        }
    }
}
