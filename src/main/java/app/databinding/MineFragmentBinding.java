/*
 * Binds a user-center screen to a UserCenterViewModel: nine observable fields drive texts,
 * visibilities and one drawable, and the view model also receives the clicks. Each field sits in
 * its own observer slot 0 to 8. A change in slot n sets bit 1 << n of mDirtyFlags, while 0x200
 * marks a new view model and 0x400 a full invalidation. executeBindings snapshots those bits. It
 * re-reads and re-registers only the fields whose own bit, 0x200 or 0x400 is set, then writes the
 * matching views. The nested listener classes are created lazily, pointed at the current view
 * model through setValue, and each forwards a click to one view-model method.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.UserCenterViewModel;
import cn.teldero.xingyunweather.R;

public class MineFragmentBinding extends ProfileBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseViewIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its index in the bindings array, filling indices 18 to 31.
        // mapBindings uses the map to place views found by id; executeBindings never writes to any
        // of them.
        sparseViewIds.put(R.id.refresh_layout, 18);
        sparseViewIds.put(R.id.top_bg, 19);
        sparseViewIds.put(R.id.layout_user_icon, 20);
        // This id is taken from a different R class than the other entries.
        sparseViewIds.put(evvitra.cn.game.R.id.img_icon, 21);
        sparseViewIds.put(R.id.layout_info, 22);
        sparseViewIds.put(R.id.layout_getcash, 23);
        sparseViewIds.put(R.id.txt_xingyun_title, 24);
        sparseViewIds.put(R.id.txt_yang, 25);
        sparseViewIds.put(R.id.layout_act, 26);
        sparseViewIds.put(R.id.layout_data, 27);
        sparseViewIds.put(R.id.img_my_notification, 28);
        sparseViewIds.put(R.id.img_star, 29);
        sparseViewIds.put(R.id.img_feedback, 30);
        sparseViewIds.put(R.id.img_setting, 31);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * notifyLayout, readerLayout and the layouts below are held here rather than in
     * ProfileBinding; each only receives a click listener.
     */
    @NonNull
    public final LinearLayout notifyLayout;
    @NonNull
    public final LinearLayout readerLayout;
    @NonNull
    public final RelativeLayout welfareLayout;
    @NonNull
    public final RelativeLayout gameLayout;
    @NonNull
    public final RelativeLayout widgetLayout;
    /**
     * Its visibility follows the loadingVisibility field, observer slot 4, bit 0x10.
     */
    @NonNull
    public final ProgressBar loadingBar;
    // listeners
    public MineFragmentBinding.GameClickListener gameClickListener;
    /**
     * The listener fields start null. Each is created in executeBindings the first time a non-null
     * view model is bound, then reused through setValue for every later view model.
     */
    public MineFragmentBinding.LoginClickListener loginClickListener;
    public MineFragmentBinding.WidgetClickListener widgetClickListener;
    public MineFragmentBinding.ReaderClickListener readerClickListener;
    public MineFragmentBinding.WelfareClickListener welfareClickListener;
    public MineFragmentBinding.NotifyClickListener notifyClickListener;
    public MineFragmentBinding.WithdrawClickListener withdrawClickListener;
    public MineFragmentBinding.SettingClickListener settingClickListener;
    public MineFragmentBinding.FeedbackClickListener feedbackClickListener;
    public MineFragmentBinding.HeaderClickListener headerClickListener;
    public MineFragmentBinding.MessageClickListener messageClickListener;
    public MineFragmentBinding.SwitchClickListener switchClickListener;
    /**
     * Bits 0x1 to 0x100 are the nine observer slots, 0x200 is setViewModel and 0x400 is
     * invalidateAll. The initial -1 marks everything pending until the constructor's invalidateAll
     * replaces it.
     */
    public long mDirtyFlags = -1L;

    public MineFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array. Tagged views fill indices 0 to 17 and the
        // sparseViewIds entries fill 18 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includedLayouts, sparseViewIds));
    }
    public MineFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observer slots, matching the local field ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[30]
            , (cn.teldero.xingyunweather.view.components.CircleImageView) bindings[21]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[28]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[31]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[13]
            , (cn.teldero.xingyunweather.view.components.CustomImageView) bindings[19]
            , (cn.teldero.xingyunweather.view.components.CustomFontTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.button.setTag(null);
        this.messageButton.setTag(null);
        this.feedbackButton.setTag(null);
        this.personDataLayout.setTag(null);
        this.settingLayout.setTag(null);
        // Views this class holds itself come from indices 0, 11, 12 and 14 to 17. The casts throw
        // ClassCastException if the layout puts another view type there.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notifyLayout = (android.widget.LinearLayout) bindings[11];
        this.notifyLayout.setTag(null);
        this.readerLayout = (android.widget.LinearLayout) bindings[12];
        this.readerLayout.setTag(null);
        this.welfareLayout = (android.widget.RelativeLayout) bindings[14];
        this.welfareLayout.setTag(null);
        this.gameLayout = (android.widget.RelativeLayout) bindings[15];
        this.gameLayout.setTag(null);
        this.widgetLayout = (android.widget.RelativeLayout) bindings[16];
        this.widgetLayout.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[17];
        this.loadingBar.setTag(null);
        this.noticeSwitchImage.setTag(null);
        this.balanceText.setTag(null);
        this.cashText.setTag(null);
        this.loginText.setTag(null);
        this.messageText.setTag(null);
        this.constellationText.setTag(null);
        setRootTag(root);
        // The first pass runs every block even before a view model is set. With no model, the
        // visibilities unbox to 0, the texts and the drawable become null, and no click listeners
        // are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x400 alone satisfies every mask in executeBindings,
                // so any partial bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from a field change until the next
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and changes nothing, and an
        // object that is not a UserCenterViewModel fails the cast.
        if (2 == variableId) {
            setViewModel((app.viewmodel.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.UserCenterViewModel ViewModel) {
        // The view model itself is not observed, only its fields, and their registrations are
        // refreshed in executeBindings. 0x200 makes every field block and the listener block run
        // on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, so slot 0 sets 0x1, slot 4 sets 0x10 and slot 8 sets 0x100.
        // Which field a slot holds comes from the updateRegistration calls in executeBindings. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onBadgeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onCoinsChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onNoticeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onCounterChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds switchDrawable. As in every handler below, only field id 0 marks the bit;
     * ObservableField.set reports its change with that id. Any other id returns false and no
     * rebind is scheduled.
     */
    public final boolean onIconChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> iconFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds loginVisibility; sets 0x2.
     */
    public final boolean onBadgeChanged(androidx.databinding.ObservableField<Integer> CurrentBadgeFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds userInfoVisibility; sets 0x4.
     */
    public final boolean onCoinsChanged(androidx.databinding.ObservableField<Integer> CoinsDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds badgeText; sets 0x8.
     */
    public final boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> namegFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds loadingVisibility; sets 0x10.
     */
    public final boolean onVisibilityChanged(androidx.databinding.ObservableField<Integer> versionFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 holds loginText; sets 0x20.
     */
    public final boolean onNoticeChanged(androidx.databinding.ObservableField<java.lang.String> notice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds balance; sets 0x40.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> titleFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 holds constellation; sets 0x80.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> subtitleFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 holds badgeVisibility; sets 0x100.
     */
    public final boolean onCounterChanged(androidx.databinding.ObservableField<java.lang.Integer> counterFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a field change that arrives during the pass
            // set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single view model even if setViewModel
        // runs during it.
        app.viewmodel.UserCenterViewModel viewModel = this.viewModel;
        Drawable viewModelSwitchDrawableGet = null;
        MineFragmentBinding.SettingClickListener viewModelSettingClickListener = null;
        MineFragmentBinding.WidgetClickListener viewModelWidgetClickListener = null;
        MineFragmentBinding.LoginClickListener viewModelLoginClickListener = null;
        MineFragmentBinding.ReaderClickListener viewModelReaderClickListener = null;
        MineFragmentBinding.WithdrawClickListener viewModelWithdrawClickListener = null;
        MineFragmentBinding.GameClickListener viewModelGameClickListener = null;
        MineFragmentBinding.WelfareClickListener viewModelWelfareClickListener = null;
        MineFragmentBinding.SwitchClickListener viewModelSwitchClickListener = null;
        MineFragmentBinding.MessageClickListener viewModelMessageClickListener = null;
        MineFragmentBinding.FeedbackClickListener viewModelFeedbackClickListener = null;
        MineFragmentBinding.HeaderClickListener viewModelHeaderClickListener = null;
        MineFragmentBinding.NotifyClickListener viewModelNotifyClickListener = null;
        // These defaults reach a view only when the matching read block ran. Each apply check
        // below uses the same mask as its read block, so a skipped read never overwrites a view.
        int viewModelLoginVisibilityGet = 0;
        int viewModelUserInfoVisibilityGet = 0;
        String viewModelBadgeTextGet = null;
        int viewModelLoadingVisibilityGet = 0;
        String viewModelLoginTextGet = null;
        String viewModelBalanceGet = null;
        String viewModelConstellationGet = null;
        int viewModelBadgeVisibilityGet = 0;

        // 0x7ff covers all eleven bits, so the read phase is skipped entirely when nothing is
        // pending.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each read block runs for its own slot bit or for 0x200 or 0x400. Example: flags 0x10
            // from a loadingVisibility change pass only the 0x610 checks, so only slot 4 is
            // re-read and only loadingBar is touched.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Drawable> viewModelSwitchDrawable = null;
                if (viewModel != null) {
                    // read viewModel.switchDrawable
                    viewModelSwitchDrawable = viewModel.switchDrawable;
                }
                // Re-registering on each run moves the slot's observer to the current view model's
                // field. Passing null when there is no view model drops the old observer, so the
                // previous model stops triggering rebinds.
                updateRegistration(0, viewModelSwitchDrawable);
                if (viewModelSwitchDrawable != null) {
                    viewModelSwitchDrawableGet = viewModelSwitchDrawable.get();
                }
            }
            // the click listeners are created once and then rebound to the current view model
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                if (settingClickListener == null) {
                    settingClickListener = new MineFragmentBinding.SettingClickListener();
                }
                // The view model is non-null here, so setValue returns the listener itself and
                // never null.
                viewModelSettingClickListener = settingClickListener.setValue(viewModel);
                if (widgetClickListener == null) {
                    widgetClickListener = new MineFragmentBinding.WidgetClickListener();
                }
                viewModelWidgetClickListener = widgetClickListener.setValue(viewModel);
                if (loginClickListener == null) {
                    loginClickListener = new MineFragmentBinding.LoginClickListener();
                }
                viewModelLoginClickListener = loginClickListener.setValue(viewModel);
                if (readerClickListener == null) {
                    readerClickListener = new MineFragmentBinding.ReaderClickListener();
                }
                viewModelReaderClickListener = readerClickListener.setValue(viewModel);
                if (withdrawClickListener == null) {
                    withdrawClickListener = new MineFragmentBinding.WithdrawClickListener();
                }
                viewModelWithdrawClickListener = withdrawClickListener.setValue(viewModel);
                if (gameClickListener == null) {
                    gameClickListener = new MineFragmentBinding.GameClickListener();
                }
                viewModelGameClickListener = gameClickListener.setValue(viewModel);
                if (welfareClickListener == null) {
                    welfareClickListener = new MineFragmentBinding.WelfareClickListener();
                }
                viewModelWelfareClickListener = welfareClickListener.setValue(viewModel);
                if (switchClickListener == null) {
                    switchClickListener = new MineFragmentBinding.SwitchClickListener();
                }
                viewModelSwitchClickListener = switchClickListener.setValue(viewModel);
                if (messageClickListener == null) {
                    messageClickListener = new MineFragmentBinding.MessageClickListener();
                }
                viewModelMessageClickListener = messageClickListener.setValue(viewModel);
                if (feedbackClickListener == null) {
                    feedbackClickListener = new MineFragmentBinding.FeedbackClickListener();
                }
                viewModelFeedbackClickListener = feedbackClickListener.setValue(viewModel);
                if (headerClickListener == null) {
                    headerClickListener = new MineFragmentBinding.HeaderClickListener();
                }
                viewModelHeaderClickListener = headerClickListener.setValue(viewModel);
                if (notifyClickListener == null) {
                    notifyClickListener = new MineFragmentBinding.NotifyClickListener();
                }
                viewModelNotifyClickListener = notifyClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<Integer> viewModelLoginVisibility = null;
                if (viewModel != null) {
                    // read viewModel.loginVisibility
                    viewModelLoginVisibility = viewModel.loginVisibility;
                }
                updateRegistration(1, viewModelLoginVisibility);
                // safeUnbox turns a missing or null Integer into 0, which is View.VISIBLE, so
                // cashText is shown when there is no value.
                viewModelLoginVisibilityGet = ViewDataBinding.safeUnbox(viewModelLoginVisibility != null ? viewModelLoginVisibility.get() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<Integer> viewModelUserInfoVisibility = null;
                if (viewModel != null) {
                    // read viewModel.userInfoVisibility
                    viewModelUserInfoVisibility = viewModel.userInfoVisibility;
                }
                updateRegistration(2, viewModelUserInfoVisibility);
                // One value drives messageButton, feedbackButton and constellationText in the
                // apply step.
                viewModelUserInfoVisibilityGet = ViewDataBinding.safeUnbox(viewModelUserInfoVisibility != null ? viewModelUserInfoVisibility.get() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> viewModelBadgeText = null;
                if (viewModel != null) {
                    // read viewModel.badgeText
                    viewModelBadgeText = viewModel.badgeText;
                }
                updateRegistration(3, viewModelBadgeText);
                // A null field leaves the text null, and that null is then written to messageText.
                if (viewModelBadgeText != null) {
                    // read viewModel.badgeText.get()
                    viewModelBadgeTextGet = viewModelBadgeText.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<Integer> viewModelLoadingVisibility = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.loadingVisibility;
                }
                updateRegistration(4, viewModelLoadingVisibility);
                // Absent values unbox to 0 here as well, which leaves loadingBar visible.
                viewModelLoadingVisibilityGet = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.get() : null);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> viewModelLoginText = null;
                if (viewModel != null) {
                    // read viewModel.loginText
                    viewModelLoginText = viewModel.loginText;
                }
                updateRegistration(5, viewModelLoginText);
                // Same null handling as badgeText: a missing field writes null to loginText.
                if (viewModelLoginText != null) {
                    // read viewModel.loginText.get()
                    viewModelLoginTextGet = viewModelLoginText.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> viewModelBalance = null;
                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.balance;
                }
                updateRegistration(6, viewModelBalance);
                // balanceText receives this string unchanged.
                if (viewModelBalance != null) {
                    // read viewModel.balance.get()
                    viewModelBalanceGet = viewModelBalance.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> viewModelConstellation = null;
                if (viewModel != null) {
                    // read viewModel.constellation
                    viewModelConstellation = viewModel.constellation;
                }
                updateRegistration(7, viewModelConstellation);
                // constellationText receives this string, while its visibility comes from slot 2.
                if (viewModelConstellation != null) {
                    // read viewModel.constellation.get()
                    viewModelConstellationGet = viewModelConstellation.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<Integer> viewModelBadgeVisibility = null;
                if (viewModel != null) {
                    // read viewModel.badgeVisibility
                    viewModelBadgeVisibility = viewModel.badgeVisibility;
                }
                updateRegistration(8, viewModelBadgeVisibility);
                // Unboxed like the other visibilities, so a null badgeVisibility shows
                // messageText.
                viewModelBadgeVisibilityGet = ViewDataBinding.safeUnbox(viewModelBadgeVisibility != null ? viewModelBadgeVisibility.get() : null);
            }
        }

        // Runs for a new view model or a full invalidation. The same listener objects are
        // reattached each time, and a null local clears that view's listener.
        if ((dirtyFlags & 0x600L) != 0) {
            this.button.setOnClickListener(viewModelWithdrawClickListener);
            this.messageButton.setOnClickListener(viewModelMessageClickListener);
            this.feedbackButton.setOnClickListener(viewModelFeedbackClickListener);
            this.personDataLayout.setOnClickListener(viewModelHeaderClickListener);
            this.settingLayout.setOnClickListener(viewModelSettingClickListener);
            this.notifyLayout.setOnClickListener(viewModelNotifyClickListener);
            this.readerLayout.setOnClickListener(viewModelReaderClickListener);
            this.welfareLayout.setOnClickListener(viewModelWelfareClickListener);
            this.gameLayout.setOnClickListener(viewModelGameClickListener);
            this.widgetLayout.setOnClickListener(viewModelWidgetClickListener);
            this.noticeSwitchImage.setOnClickListener(viewModelSwitchClickListener);
            this.loginText.setOnClickListener(viewModelLoginClickListener);
            this.messageText.setOnClickListener(viewModelMessageClickListener);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.messageButton.setVisibility(viewModelUserInfoVisibilityGet);
            this.feedbackButton.setVisibility(viewModelUserInfoVisibilityGet);
            this.constellationText.setVisibility(viewModelUserInfoVisibilityGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.loadingBar.setVisibility(viewModelLoadingVisibilityGet);
        }
        // The drawable is passed as read, including null.
        if ((dirtyFlags & 0x601L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.noticeSwitchImage, viewModelSwitchDrawableGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, viewModelBalanceGet);
        }
        // cashText's visibility comes from slot 1, not from slot 2, which drives the user-info
        // views.
        if ((dirtyFlags & 0x602L) != 0) {
            this.cashText.setVisibility(viewModelLoginVisibilityGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.loginText, viewModelLoginTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelBadgeTextGet);
        }
        // The text and visibility of messageText come from separate fields with separate bits (0x8
        // and 0x100), so each updates without the other.
        if ((dirtyFlags & 0x700L) != 0) {
            this.messageText.setVisibility(viewModelBadgeVisibilityGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.constellationText, viewModelConstellationGet);
        }
    }
    // Listener Stub Implementations
    public static class NotifyClickListener implements View.OnClickListener {
        /**
         * onClick dereferences this directly; executeBindings attaches the listener only after
         * calling setValue with a non-null view model.
         */
        public UserCenterViewModel value;

        // returns null for a null view model so that no listener gets attached
        public NotifyClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The click reaches the view model set at the last binding pass, because setValue
            // replaces value in place; the view passed is notifyLayout.
            this.value.onNotifyClick(view);
        }
    }

    /**
     * Same pattern as NotifyClickListener, forwarding to onHeaderClick.
     */
    public static class HeaderClickListener implements View.OnClickListener {
        /**
         * Holds the view model that receives clicks on personDataLayout.
         */
        public UserCenterViewModel value;

        public HeaderClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The view passed on is personDataLayout, the only view this listener is attached to.
            this.value.onHeaderClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onFeedbackClick. One instance serves the feedback button.
     */
    public static class FeedbackClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public FeedbackClickListener setValue(UserCenterViewModel value) {
            // Returning this lets executeBindings store and attach the result in one step.
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives feedbackButton, whose visibility follows userInfoVisibility.
            this.value.onFeedbackClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onMessageClick. One instance is attached to both messageButton
     * and messageText.
     */
    public static class MessageClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public MessageClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The view passed may be messageButton or messageText, so onMessageClick gets
            // whichever was tapped.
            this.value.onMessageClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onSwitchClick.
     */
    public static class SwitchClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public SwitchClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives noticeSwitchImage, whose drawable comes from switchDrawable in slot 0.
            this.value.onSwitchClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onWelfareClick.
     */
    public static class WelfareClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public WelfareClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives welfareLayout.
            this.value.onWelfareClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onGameClick.
     */
    public static class GameClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public GameClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives gameLayout.
            this.value.onGameClick(view);
        }
    }

    /**
     * Same pattern as the other stubs, forwarding to onWithdrawClick; it is attached to button.
     */
    public static class WithdrawClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public WithdrawClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            // Returns null only for a null view model, a case executeBindings never passes because
            // its listener block requires a non-null model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives button, the one view this listener is set on.
            this.value.onWithdrawClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onReaderClick.
     */
    public static class ReaderClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public ReaderClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives readerLayout.
            this.value.onReaderClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onLoginClick. It is attached to loginText.
     */
    public static class LoginClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public LoginClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives loginText, whose text comes from slot 5.
            this.value.onLoginClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onWidgetClick.
     */
    public static class WidgetClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public WidgetClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives widgetLayout.
            this.value.onWidgetClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onSettingClick.
     */
    public static class SettingClickListener implements View.OnClickListener {
        public UserCenterViewModel value;

        public SettingClickListener setValue(UserCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives settingLayout, the one view this listener is set on.
            this.value.onSettingClick(view);
        }
    }
}
