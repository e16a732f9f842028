/*
 * Connects the settings screen layout to a SettingViewModel held in page. The back button and five
 * rows get listener objects that forward clicks to the view model. Four of the view model's
 * ObservableFields drive the value text colour, the version text, the progress bar visibility and
 * the cache size text. Setters and field-change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and writes
 * only to views whose bit mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.SettingViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class ActivitySettingBinding extends TopBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout accountRow;
    @NonNull
    public final RelativeLayout aboutRow;
    @NonNull
    public final RelativeLayout clearCacheRow;
    /* flag mapping
        flag 0 (0x1L): page.textColor
        flag 1 (0x2L): page.versionText
        flag 2 (0x4L): page.loadingVisibility
        flag 3 (0x8L): page.cacheSize
        flag 4 (0x10L): page
        flag 5 (0x20L): null
    flag mapping end*/
    public long mDirtyFlags;
    @NonNull
    public final TextView cacheSizeText;
    @NonNull
    public final RelativeLayout updateRow;
    /**
     * Created lazily in executeBindings and then reused for every later page, as are the other
     * five listener fields.
     */
    public AccountClickListener accountClickListener;
    public AboutClickListener aboutClickListener;
    @NonNull
    public final TextView versionText;
    public ClearCacheClickListener clearCacheClickListener;
    public UpdateClickListener updateClickListener;
    @NonNull
    public final RelativeLayout logoutRow;
    public LogoutClickListener logoutClickListener;
    @NonNull
    public final TextView valueText;
    public BackClickListener backClickListener;

    static {
        sViewsWithIds.put(R.id.txt_title, 11);
        sViewsWithIds.put(R.id.img_arrow_data, 12);
        sViewsWithIds.put(R.id.img_arrow_about, 13);
        sViewsWithIds.put(R.id.img_arrow_cash, 14);
        sViewsWithIds.put(R.id.img_arrow_update, 15);
        sViewsWithIds.put(R.id.img_arrow_safe, 16);
    }

    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated view tree into an array of 17 slots: views found by their
        // binding tags fill slots 0 to 10 and the ids listed above fill slots 11 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 tells the base class how many observable slots to track, matching the registration
        // slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4,
                (ImageButton) bindings[1],
                (CustomImageView) bindings[13],
                (CustomImageView) bindings[14],
                (CustomImageView) bindings[12],
                (CustomImageView) bindings[16],
                (CustomImageView) bindings[15],
                (TextView) bindings[11]);
        // -1L marks every bit for a moment; invalidateAll at the end of this constructor
        // overwrites it with 0x20.
        this.mDirtyFlags = -1L;
        // Clearing the tag removes the binding marker that mapBindings used to find the view;
        // every view taken from a tagged slot is cleared the same way.
        this.backButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.accountRow = (RelativeLayout) bindings[2];
        this.accountRow.setTag(null);
        this.aboutRow = (RelativeLayout) bindings[3];
        this.aboutRow.setTag(null);
        this.clearCacheRow = (RelativeLayout) bindings[4];
        this.clearCacheRow.setTag(null);
        this.cacheSizeText = (TextView) bindings[5];
        this.cacheSizeText.setTag(null);
        this.updateRow = (RelativeLayout) bindings[6];
        this.updateRow.setTag(null);
        this.versionText = (TextView) bindings[7];
        this.versionText.setTag(null);
        this.logoutRow = (RelativeLayout) bindings[8];
        this.logoutRow.setTag(null);
        this.valueText = (TextView) bindings[9];
        this.valueText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; the view model's fields stay unregistered until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough because every mask tested in
                // executeBindings contains it, so the next pass recomputes and applies all values.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made before that pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the next executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is page, the same id setPage passes to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setPage((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable SettingViewModel Page) {
        // Only the reference is stored here; the view model's four fields are registered for
        // change callbacks inside executeBindings, once the 0x10 bit below sends the pass through
        // those blocks.
        this.page = Page;
        synchronized(this) {
            // OR keeps bits already pending from field changes, so one pass handles both.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 textColor, 1 versionText,
        // 2 loadingVisibility, 3 cacheSize; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTextColorField((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVisibilityField((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers marks one field's bit, here 0x1 for textColor.
     * ObservableField.set reports its change with field id 0, so only that id counts; returning
     * true lets the base class request the rebind.
     */
    public final boolean onChangeTextColorField(ObservableField<Integer> TextColorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, registered with page.versionText, and marks bit 0x2, which executeBindings
     * uses for versionText.
     */
    public final boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, page.loadingVisibility, through bit 0x4, which gates the progress bar.
     */
    public final boolean onChangeVisibilityField(ObservableField<Integer> VisibilityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3, page.cacheSize, through bit 0x8, which gates cacheSizeText.
     */
    public final boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means a change arriving while this pass runs
        // sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one view model even if setPage runs meanwhile.
        SettingViewModel page = this.page;
        AboutClickListener pageAboutClick;
        BackClickListener pageBackClick;
        ClearCacheClickListener pageClearCacheClick;
        LogoutClickListener pageLogoutClick;
        UpdateClickListener pageUpdateClick;
        AccountClickListener pageAccountClick;
        int valuePageTextColorInt0;
        String pageCacheSizeGet;
        String pageVersionTextGet;
        int pageLoadingVisibilityInt;

        // 0x3f covers all six bits. When none are set, the defaults in the else branch are used,
        // but every apply mask below is a subset of 0x3f, so no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x30 means page was replaced or everything was invalidated; field-only changes
                // skip this block. A null page takes the else branch, and the nulls it yields
                // later clear every click handler.
                if ((dirtyFlags & 0x30L) != 0 && page != null) {
                        // listener objects are reused between rebinds
                        AboutClickListener aboutListener = this.aboutClickListener;
                        if (aboutListener == null) {
                            aboutListener = new AboutClickListener();
                            this.aboutClickListener = aboutListener;
                        }
                        // setValue points the shared listener at the current page and returns it,
                        // so the same object stays installed across page changes.
                        pageAboutClick = aboutListener.setValue(page);
                        BackClickListener backListener = this.backClickListener;
                        if (backListener == null) {
                            backListener = new BackClickListener();
                            this.backClickListener = backListener;
                        }
                        pageBackClick = backListener.setValue(page);
                        ClearCacheClickListener clearCacheListener = this.clearCacheClickListener;
                        if (clearCacheListener == null) {
                            clearCacheListener = new ClearCacheClickListener();
                            this.clearCacheClickListener = clearCacheListener;
                        }
                        pageClearCacheClick = clearCacheListener.setValue(page);
                        LogoutClickListener logoutListener = this.logoutClickListener;
                        if (logoutListener == null) {
                            logoutListener = new LogoutClickListener();
                            this.logoutClickListener = logoutListener;
                        }
                        pageLogoutClick = logoutListener.setValue(page);
                        UpdateClickListener updateListener = this.updateClickListener;
                        if (updateListener == null) {
                            updateListener = new UpdateClickListener();
                            this.updateClickListener = updateListener;
                        }
                        pageUpdateClick = updateListener.setValue(page);
                        AccountClickListener accountListener = this.accountClickListener;
                        if (accountListener == null) {
                            accountListener = new AccountClickListener();
                            this.accountClickListener = accountListener;
                        }
                        pageAccountClick = accountListener.setValue(page);
                } else {
                        pageAboutClick = null;
                        pageAccountClick = null;
                        pageBackClick = null;
                        pageLogoutClick = null;
                        pageUpdateClick = null;
                        pageClearCacheClick = null;
                }

                // Example: page.textColor.set(c) sets only 0x1, which matches 0x31 here and in the
                // apply step, so only valueText's colour changes; 0x1 & 0x30 is 0, so the
                // listeners are left alone.
                if ((dirtyFlags & 0x31L) != 0) {
                        ObservableField<Integer> pageTextColor;
                        if (page != null) {
                            pageTextColor = page.textColor;
                        } else {
                            pageTextColor = null;
                        }
                        // Re-registering on each pass moves slot 0 to the current page's field;
                        // with no page, null is passed and the old registration is dropped.
                        updateRegistration(0, pageTextColor);
                        // safeUnbox maps a missing field or a null value to 0.
                        valuePageTextColorInt0 = ViewDataBinding.safeUnbox(pageTextColor != null ? pageTextColor.get() : null);
                } else {
                        valuePageTextColorInt0 = 0;
                }

                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableField<String> pageVersionText;
                        if (page != null) {
                            pageVersionText = page.versionText;
                        } else {
                            pageVersionText = null;
                        }
                        // Same slot handling as above, here slot 1 for the version text.
                        updateRegistration(1, pageVersionText);
                        if (pageVersionText != null) {
                            pageVersionTextGet = pageVersionText.get();
                        } else {
                            pageVersionTextGet = null;
                        }
                } else {
                        pageVersionTextGet = null;
                }

                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableField<Integer> pageLoadingVisibility;
                        if (page != null) {
                            pageLoadingVisibility = page.loadingVisibility;
                        } else {
                            pageLoadingVisibility = null;
                        }
                        updateRegistration(2, pageLoadingVisibility);
                        // A null page or value unboxes to 0, which setVisibility treats as
                        // View.VISIBLE, so the progress bar shows in that case.
                        pageLoadingVisibilityInt = ViewDataBinding.safeUnbox(pageLoadingVisibility != null ? pageLoadingVisibility.get() : null);
                } else {
                        pageLoadingVisibilityInt = 0;
                }

                if ((dirtyFlags & 0x38L) != 0) {
                        ObservableField<String> pageCacheSize;
                        if (page != null) {
                            pageCacheSize = page.cacheSize;
                        } else {
                            pageCacheSize = null;
                        }
                        // Slot 3; a null page or value leaves cacheSizeText with null text.
                        updateRegistration(3, pageCacheSize);
                        if (pageCacheSize != null) {
                            pageCacheSizeGet = pageCacheSize.get();
                        } else {
                            pageCacheSizeGet = null;
                        }
                } else {
                        pageCacheSizeGet = null;
                }
        } else {
                pageCacheSizeGet = null;
                pageAboutClick = null;
                pageAccountClick = null;
                valuePageTextColorInt0 = 0;
                pageLoadingVisibilityInt = 0;
                pageBackClick = null;
                pageVersionTextGet = null;
                pageLogoutClick = null;
                pageUpdateClick = null;
                pageClearCacheClick = null;
        }
        // Applied only on page or full changes, so field updates never reinstall the click
        // handlers.
        if ((dirtyFlags & 0x30L) != 0) {

            this.backButton.setOnClickListener(pageBackClick);
            this.clearCacheRow.setOnClickListener(pageClearCacheClick);
            this.aboutRow.setOnClickListener(pageAboutClick);
            this.accountRow.setOnClickListener(pageAccountClick);
            this.updateRow.setOnClickListener(pageUpdateClick);
            this.logoutRow.setOnClickListener(pageLogoutClick);
        }
        // Each apply check uses the same mask as its compute block, so a value is written only
        // when it was just computed.
        if ((dirtyFlags & 0x34L) != 0) {
            this.progressBar.setVisibility(pageLoadingVisibilityInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.cacheSizeText, pageCacheSizeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, pageVersionTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.valueText.setTextColor(valuePageTextColorInt0);
        }
    }
    /**
     * Forwards a click to the view model's onAboutClick; the stored value is replaced each time
     * page is rebound.
     */
    public static class AboutClickListener implements View.OnClickListener{
        public SettingViewModel value;
        public AboutClickListener setValue(SettingViewModel value) {
            this.value = value;
            // Returning null for a null view model makes setOnClickListener(null) remove the
            // handler rather than install one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAboutClick(arg0); 
        }
    }
    /**
     * Same pattern for accountRow, forwarding to onAccountClick.
     */
    public static class AccountClickListener implements View.OnClickListener{
        public SettingViewModel value;
        public AccountClickListener setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAccountClick(arg0); 
        }
    }
    /**
     * Same pattern for backButton, forwarding to onBackClick.
     */
    public static class BackClickListener implements View.OnClickListener{
        public SettingViewModel value;
        public BackClickListener setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern for logoutRow, forwarding to onLogoutClick.
     */
    public static class LogoutClickListener implements View.OnClickListener{
        public SettingViewModel value;
        public LogoutClickListener setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLogoutClick(arg0); 
        }
    }
    /**
     * Same pattern for updateRow, forwarding to onUpdateClick.
     */
    public static class UpdateClickListener implements View.OnClickListener{
        public SettingViewModel value;
        public UpdateClickListener setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onUpdateClick(arg0); 
        }
    }
    /**
     * Same pattern for clearCacheRow, forwarding to onClearCacheClick.
     */
    public static class ClearCacheClickListener implements View.OnClickListener{
        public SettingViewModel value;
        public ClearCacheClickListener setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClearCacheClick(arg0); 
        }
    }
}
