/*
 * Keeps the views of a phone login screen in step with the PhoneLoginViewModel held in the
 * inherited mViewModel. Changes reach executeBindings as bits in mDirtyFlags. Each of the eight
 * observable fields owns one low bit, set from onFieldChange; setViewModel sets 0x100 and
 * invalidateAll sets 0x200. executeBindings takes and clears the bits under the object lock,
 * re-reads and re-registers only the fields whose mask matches, then writes those values to the
 * views. The nested listener classes forward view events back to the model, and the constructor
 * must end with invalidateAll so the first pass writes every view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

/**
 * Binds the phone login view model to eight views: four inherited from InputDialogBinding
 * (clearCodeButton, sendCodeButton, clearPhoneButton, codeInput) plus the four declared here.
 * Each entry of mDirtyFlags marks one part of the screen that must be written again.
 */
public class FormBinding extends InputDialogBinding  {

    /**
     * Null means the layout declares no included layouts, and mapBindings receives it as is.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra views are looked up by id, so the bindings array holds just the eight
     * views the constructor casts.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.EditText phoneInput;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final Button loginButton;
    // listeners
    public FormBinding.SendCodeClickListener sendCodeClickListener;
    /**
     * Each listener field starts null and is created on the first pass that has a non-null view
     * model. Later passes reuse the same object and only re-point it through setValue.
     */
    public FormBinding.BackClickListener backClickListener;
    public FormBinding.LoginClickListener loginClickListener;
    public FormBinding.CodeClearClickListener codeClearClickListener;
    public FormBinding.PhoneTextChangedListener phoneTextChangedListener;
    public FormBinding.CodeTextChangedListener codeTextChangedListener;
    public FormBinding.PhoneClearClickListener phoneClearClickListener;
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings collects 8 views under root into an array, and the second
     * constructor casts them by index.
     */
    public FormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The index to view mapping is fixed: 0 container, 1 backButton, 2 clearPhoneButton, 3
     * phoneInput, 4 sendCodeButton, 5 clearCodeButton, 6 codeInput, 7 loginButton. Reordering the
     * casts attaches values to the wrong views.
     */
    public FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first four casts go to InputDialogBinding, which owns those fields. The superclass
        // must store them before the setTag calls below read them back through this.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[5], (android.widget.Button) bindings[4], (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[6]);
        // Every view taken from bindings has its tag reset to null once it is held in a field,
        // here or further down.
        this.clearCodeButton.setTag(null);
        this.sendCodeButton.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.codeInput.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[3];
        this.phoneInput.setTag(null);
        this.loginButton = (Button) bindings[7];
        this.loginButton.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Until this runs, mDirtyFlags still holds -1L from its initializer. invalidateAll
        // replaces that with 0x200 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of ORing loses nothing: 0x200 is part of every mask in
        // executeBindings, so any bits it overwrites would be rewritten anyway.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a model, a field or a full
            // invalidation. executeBindings zeroes the field, so this returns false after a pass
            // until a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing. An object that
        // isn't a PhoneLoginViewModel passed under id 2 throws ClassCastException.
        if (2 == variableId) {
            setViewModel((app.viewmodel.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.PhoneLoginViewModel ViewModel) {
        // The model is stored before the bit is set, so a pass triggered by that bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every mask, so a new model, or null, rewrites all views, listeners and
            // field registrations in the next pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each case
        // must match it. For example, id 2 is registered for viewModel.phone, so case 2 sets 0x4,
        // and the 0x304 mask turns that into a write of phoneInput's text. Unknown ids return
        // false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTextColorChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onInputChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onHintChanged((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSecondVisibilityChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onFirstVisibilityChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onActionEnabledChanged((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableField.set reports, meaning the whole value changed. Other
     * fieldIds are ignored and return false, while true asks for a rebind. Id 0 is registered for
     * sendEnabled, so bit 0x1 drives sendCodeButton's enabled state.
     */
    public final boolean onEnabledChanged(ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is registered for getCodeColor; bit 0x2 matches mask 0x302 and rewrites
     * sendCodeButton's text color.
     */
    public final boolean onTextColorChanged(ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is registered for phone; bit 0x4 matches mask 0x304 and rewrites phoneInput's text.
     */
    public final boolean onInputChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is registered for getCodeText; bit 0x8 matches mask 0x308 and rewrites sendCodeButton's
     * text.
     */
    public final boolean onTitleChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is registered for code; bit 0x10 matches mask 0x310 and rewrites codeInput's text.
     */
    public final boolean onHintChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is registered for phoneClearVisibility; bit 0x20 matches mask 0x320 and rewrites
     * clearPhoneButton's visibility.
     */
    public final boolean onSecondVisibilityChanged(ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is registered for codeClearVisibility; bit 0x40 matches mask 0x340 and rewrites
     * clearCodeButton's visibility.
     */
    public final boolean onFirstVisibilityChanged(ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 is registered for loginEnabled; bit 0x80 matches mask 0x380 and rewrites loginButton's
     * enabled state.
     */
    public final boolean onActionEnabledChanged(ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a change that arrives during the pass sets a
        // fresh bit and calls for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false and keeps that when viewModel is null. For
        // example, with no model, safeUnbox gives 0 for both visibilities, which is View.VISIBLE,
        // and false for both enabled states. So both clear buttons show while send and login are
        // disabled.
        java.lang.String viewModelPhone = null;
        java.lang.Integer viewModelGetCodeColorGet = null;
        java.lang.String viewModelGetCodeTextGet = null;
        java.lang.Boolean viewModelLoginEnabled = null;
        java.lang.String viewModelCode = null;
        java.lang.Integer viewModelCodeClearVisibilityGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetCodeColorGet = 0;
        java.lang.Integer viewModelPhoneClearVisibilityGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoginEnabled = false;
        // The model is read once so the whole pass works against one model even if setViewModel
        // swaps it meanwhile.
        app.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneClearVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCodeClearVisibilityGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSendEnabledGet = false;
        java.lang.Boolean viewModelSendEnabledGet = null;
        FormBinding.SendCodeClickListener viewModelOnSendCodeClick = null;
        FormBinding.CodeClearClickListener viewModelOnCodeClearClick = null;
        FormBinding.PhoneClearClickListener viewModelOnPhoneClearClick = null;
        FormBinding.CodeTextChangedListener viewModelOnCodeTextChanged = null;
        FormBinding.PhoneTextChangedListener viewModelOnPhoneTextChanged = null;
        FormBinding.LoginClickListener viewModelOnLoginClick = null;
        FormBinding.BackClickListener viewModelOnBackClick = null;
        // Listeners depend only on which model is bound, not on its fields, so they are rebuilt
        // only for bits 0x100 or 0x200. With a null model this block leaves every listener local
        // null, and the views below receive null listeners.
        if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onSendCodeClick
                    viewModelOnSendCodeClick = (((sendCodeClickListener == null) ? (sendCodeClickListener = new SendCodeClickListener()) : sendCodeClickListener).setValue(viewModel));
                    // read viewModel::onCodeClearClick
                    viewModelOnCodeClearClick = (((codeClearClickListener == null) ? (codeClearClickListener = new CodeClearClickListener()) : codeClearClickListener).setValue(viewModel));
                    // read viewModel::onPhoneClearClick
                    viewModelOnPhoneClearClick = (((phoneClearClickListener == null) ? (phoneClearClickListener = new PhoneClearClickListener()) : phoneClearClickListener).setValue(viewModel));
                    // read viewModel::onCodeTextChanged
                    viewModelOnCodeTextChanged = (((codeTextChangedListener == null) ? (codeTextChangedListener = new CodeTextChangedListener()) : codeTextChangedListener).setValue(viewModel));
                    // read viewModel::onPhoneTextChanged
                    viewModelOnPhoneTextChanged = (((phoneTextChangedListener == null) ? (phoneTextChangedListener = new PhoneTextChangedListener()) : phoneTextChangedListener).setValue(viewModel));
                    // read viewModel::onLoginClick
                    viewModelOnLoginClick = (((loginClickListener == null) ? (loginClickListener = new LoginClickListener()) : loginClickListener).setValue(viewModel));
                    // read viewModel::onBackClick
                    viewModelOnBackClick = (((backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener).setValue(viewModel));
                }
            }
        // Each mask is the field's own bit plus 0x300. Example: sendEnabled changes, bit 0x1 is
        // set, and 0x301 matches, so only sendCodeButton's enabled state is rewritten.
        if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<java.lang.Boolean> viewModelSendEnabledField = null;
                if (viewModel != null) {
                    // read viewModel.sendEnabled
                    viewModelSendEnabledField = viewModel.sendEnabled;
                }
                // The id here must match case 0 of onFieldChange. This runs for the field's own
                // bit, re-registering the same object, and for 0x100 or 0x200, where the field may
                // belong to a new model or be null.
                updateRegistration(0, viewModelSendEnabledField);
                if (viewModelSendEnabledField != null) {
                    // A field holding null leaves this null too; safeUnbox on the next line turns
                    // that into false.
                    viewModelSendEnabledGet = viewModelSendEnabledField.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendEnabled.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSendEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendEnabledGet);
            }
        if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<java.lang.String> viewModelGetCodeTextField = null;
                if (viewModel != null) {
                    // read viewModel.getCodeText
                    viewModelGetCodeTextField = viewModel.getCodeText;
                }
                // Id 3 ties getCodeText to onTitleChanged. The text stays null when the model or
                // field is missing, and setText below then receives null.
                updateRegistration(3, viewModelGetCodeTextField);
                if (viewModelGetCodeTextField != null) {
                    viewModelGetCodeTextGet = viewModelGetCodeTextField.get();
                }
            }
        if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<java.lang.String> viewModelPhoneField = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhoneField = viewModel.phone;
                }
                // Id 2 ties phone to onInputChanged, whose bit 0x4 is the only field bit that
                // reaches phoneInput.
                updateRegistration(2, viewModelPhoneField);
                if (viewModelPhoneField != null) {
                    viewModelPhone = viewModelPhoneField.get();
                }
            }
        if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<java.lang.Integer> viewModelPhoneClearVisibilityField = null;
                if (viewModel != null) {
                    // read viewModel.phoneClearVisibility
                    viewModelPhoneClearVisibilityField = viewModel.phoneClearVisibility;
                }
                // Id 5 ties phoneClearVisibility to onSecondVisibilityChanged. A missing value
                // unboxes to 0, which is View.VISIBLE.
                updateRegistration(5, viewModelPhoneClearVisibilityField);
                if (viewModelPhoneClearVisibilityField != null) {
                    viewModelPhoneClearVisibilityGet = viewModelPhoneClearVisibilityField.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneClearVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneClearVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneClearVisibilityGet);
            }
        if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<java.lang.String> viewModelCodeField = null;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCodeField = viewModel.code;
                }
                // Id 4 ties code to onHintChanged, whose bit 0x10 is the only field bit that
                // reaches codeInput.
                updateRegistration(4, viewModelCodeField);
                if (viewModelCodeField != null) {
                    viewModelCode = viewModelCodeField.get();
                }
            }
        if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<java.lang.Integer> viewModelCodeClearVisibilityField = null;
                if (viewModel != null) {
                    // read viewModel.codeClearVisibility
                    viewModelCodeClearVisibilityField = viewModel.codeClearVisibility;
                }
                // Id 6 ties codeClearVisibility to onFirstVisibilityChanged. A missing value
                // unboxes to 0, which is View.VISIBLE.
                updateRegistration(6, viewModelCodeClearVisibilityField);
                if (viewModelCodeClearVisibilityField != null) {
                    viewModelCodeClearVisibilityGet = viewModelCodeClearVisibilityField.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.codeClearVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCodeClearVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCodeClearVisibilityGet);
            }
        if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<java.lang.Integer> viewModelGetCodeColorField = null;
                if (viewModel != null) {
                    // read viewModel.getCodeColor
                    viewModelGetCodeColorField = viewModel.getCodeColor;
                }
                // Id 1 ties getCodeColor to onTextColorChanged.
                updateRegistration(1, viewModelGetCodeColorField);
                if (viewModelGetCodeColorField != null) {
                    // A missing color unboxes to 0, which as a color int is fully transparent.
                    viewModelGetCodeColorGet = viewModelGetCodeColorField.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCodeColor.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetCodeColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetCodeColorGet);
            }
        if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<java.lang.Boolean> viewModelLoginEnabledField = null;
                if (viewModel != null) {
                    // read viewModel.loginEnabled
                    viewModelLoginEnabledField = viewModel.loginEnabled;
                }
                // Id 7 ties loginEnabled to onActionEnabledChanged; a missing value unboxes to
                // false.
                updateRegistration(7, viewModelLoginEnabledField);
                if (viewModelLoginEnabledField != null) {
                    viewModelLoginEnabled = viewModelLoginEnabledField.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginEnabled.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoginEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginEnabled);
            }
        // All writes come after all reads, and each write is guarded by the same mask as the read
        // that produced its value. A view is therefore touched only when its source changed.
        if ((dirtyFlags & 0x340L) != 0) {
            this.clearCodeButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCodeClearVisibilityGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // With a null model these three are null, so the buttons lose their click callbacks.
            this.clearCodeButton.setOnClickListener(viewModelOnCodeClearClick);
            this.sendCodeButton.setOnClickListener(viewModelOnSendCodeClick);
            this.clearPhoneButton.setOnClickListener(viewModelOnPhoneClearClick);
            // Installs only the on-text-changed callback for codeInput. With a null listener,
            // the other slots are cleared along with it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnCodeTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , (androidx.databinding.InverseBindingListener) null);
            // Null with no model, like the other listeners set in this block.
            this.backButton.setOnClickListener(viewModelOnBackClick);
            // Same as for codeInput, but routes phoneInput edits to the phone callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnPhoneTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , (androidx.databinding.InverseBindingListener) null);
            // Null with no model, so loginButton then has no click callback from this binding.
            this.loginButton.setOnClickListener(viewModelOnLoginClick);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // TextViewBindingAdapter.setText compares against the current text and skips the write
            // when it is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, viewModelGetCodeTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.sendCodeButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelGetCodeColorGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.sendCodeButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.clearPhoneButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneClearVisibilityGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Because unchanged text is skipped, a model value equal to what the user just typed
            // isn't written back. No second onTextChanged fires and the caret stays put.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCode);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Same as codeInput: an echo of the user's own typing into phone is not written back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Uses the unboxed value, so a missing loginEnabled disables the button.
            this.loginButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoginEnabled);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * Set by setValue and read on every click. The binding installs this listener only after
         * setValue received a non-null model.
         */
        public app.viewmodel.PhoneLoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
                value.onBackClick(arg0);
        }

        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener. The same object is reused on every pass; only value changes.
         */
        public app.databinding.FormBinding.BackClickListener setValue(app.viewmodel.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards loginButton clicks, passing the clicked view unchanged to onLoginClick.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.PhoneLoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
                value.onLoginClick(arg0);
        }

        /**
         * Same contract as BackClickListener.setValue: this for a model, null for none.
         */
        public app.databinding.FormBinding.LoginClickListener setValue(app.viewmodel.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards sendCodeButton clicks to onSendCodeClick.
     */
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.PhoneLoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
                value.onSendCodeClick(arg0);
        }

        /**
         * Returns null for a null model, so sendCodeButton is left without a callback.
         */
        public app.databinding.FormBinding.SendCodeClickListener setValue(app.viewmodel.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clearCodeButton clicks to onCodeClearClick.
     */
    public static class CodeClearClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.PhoneLoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
                value.onCodeClearClick(arg0);
        }

        /**
         * Returns null for a null model, so clearCodeButton is left without a callback.
         */
        public app.databinding.FormBinding.CodeClearClickListener setValue(app.viewmodel.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clearPhoneButton clicks to onPhoneClearClick.
     */
    public static class PhoneClearClickListener implements android.view.View.OnClickListener{
        public app.viewmodel.PhoneLoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
                value.onPhoneClearClick(arg0);
        }

        /**
         * Returns null for a null model, so clearPhoneButton is left without a callback.
         */
        public app.databinding.FormBinding.PhoneClearClickListener setValue(app.viewmodel.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Receives codeInput's text, start, before and count from the adapter's watcher and hands them
     * to onCodeTextChanged in the same order.
     */
    public static class CodeTextChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public app.viewmodel.PhoneLoginViewModel value;
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
                value.onCodeTextChanged(arg0, arg1, arg2, arg3);
        }

        /**
         * A null result makes setTextWatcher install no callback for codeInput.
         */
        public app.databinding.FormBinding.CodeTextChangedListener setValue(app.viewmodel.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Receives phoneInput's text, start, before and count and hands them to onPhoneTextChanged in
     * the same order.
     */
    public static class PhoneTextChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public app.viewmodel.PhoneLoginViewModel value;
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
                value.onPhoneTextChanged(arg0, arg1, arg2, arg3);
        }

        /**
         * A null result makes setTextWatcher install no callback for phoneInput.
         */
        public app.databinding.FormBinding.PhoneTextChangedListener setValue(app.viewmodel.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
