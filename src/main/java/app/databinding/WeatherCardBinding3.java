/*
 * Binds a profile-editing screen's views to a ProfileEditViewModel through Android data binding.
 * It covers texts, drawables, visibilities, the save button's enabled state and all click
 * handlers. Each of fourteen ObservableFields on the model is watched under a local id from 0 to
 * 13, and a change sets that field's bit in mDirtyFlags through onFieldChange before a rebind is
 * requested. executeBindings then takes and clears the dirty bits under the object lock, re-reads
 * only the fields whose bits are set and pushes the values into their views. Every mask it tests
 * includes bits 0x4000 and 0x8000, so replacing the model or calling invalidateAll refreshes every
 * field and re-points every cached click listener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.ProfileEditViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Extends NavigationBarBinding, which receives the views passed up in the constructor and holds
 * the viewModel field that setViewModel writes and executeBindings reads; names such as
 * navigateBackButton, sexText and titleView come from that parent.
 */
public class WeatherCardBinding3 extends app.databinding.NavigationBarBinding {
    
    /**
     * Passed unchanged to mapBindings; null means no included layouts are collected into the
     * bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    
    /**
     * Maps view resource ids to slots in the bindings array for views located by id; the four
     * arrow images land in slots 26 to 29, which the constructor hands to the parent.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.img_arrow_nick, 26);
        VIEW_IDS.put(R.id.img_arrow_sex, 27);
        VIEW_IDS.put(R.id.img_arrow_star, 28);
        VIEW_IDS.put(R.id.img_arrow_loc, 29);
    }
    
    /**
     * Listener instances are created lazily in executeBindings the first time a non-null model is
     * bound, and then reused; each later full rebind only re-points them at the current model
     * through setValue.
     */
    public FemaleClickListener mFemaleClickListener;
    public ConstellationClickListener mConstellationClickListener;
    public NicknameClickListener mNicknameClickListener;
    public MaleClickListener mMaleClickListener;
    public SexConfirmClickListener mSexConfirmClickListener;
    public ShareClickListener mShareClickListener;
    public LocationClickListener mLocationClickListener;
    public DeleteFriendClickListener mDeleteFriendClickListener;
    public AvatarClickListener mAvatarClickListener;
    public SexCancelClickListener mSexCancelClickListener;
    public BackClickListener mBackClickListener;
    public SexClickListener mSexClickListener;
    public SaveClickListener mSaveClickListener;
    
    // one bit per observable field (0x1 - 0x2000), 0x4000 for the view model itself
    public long mDirtyFlags = -1L;
    
    /**
     * Root view in slot 0; in this class it is only un-tagged, and no value or listener is bound
     * to it.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    
    /**
     * Shows the sexIcon drawable, refreshed when bit 0x1 or a full-refresh bit is set.
     */
    @NonNull
    public final CustomImageView mboundView11;
    
    /**
     * Row whose clicks go to onConstellationClick on the current model.
     */
    @NonNull
    public final RelativeLayout mboundView12;
    
    /**
     * Shows constellationText, guarded by bit 0x100.
     */
    @NonNull
    public final TextView mboundView13;
    
    /**
     * Row whose clicks go to onLocationClick on the current model.
     */
    @NonNull
    public final RelativeLayout mboundView14;
    
    /**
     * Shows locationText, guarded by bit 0x80.
     */
    @NonNull
    public final TextView mboundView15;
    
    /**
     * Save button: clicks go to onSaveClick and its enabled state follows saveEnabled (bit 0x2); a
     * null Boolean unboxes to false, so it stays disabled until the model holds a value.
     */
    @NonNull
    public final Button mboundView16;
    
    /**
     * Hidden or shown by shareVisibility, bit 0x20.
     */
    @NonNull
    public final TextView mboundView17;
    
    /**
     * Visibility follows sexPickerVisibility (bit 0x400), and a click on it calls hideSexPicker.
     */
    @NonNull
    public final RelativeLayout mboundView18;
    
    /**
     * Clicks on this container and on mboundView20 both reach onMaleSelected.
     */
    @NonNull
    public final LinearLayout mboundView19;
    
    /**
     * Shows maleIcon (bit 0x40) and also forwards clicks to onMaleSelected.
     */
    @NonNull
    public final CustomImageView mboundView20;
    
    /**
     * Clicks on this container and on mboundView22 both reach onFemaleSelected.
     */
    @NonNull
    public final LinearLayout mboundView21;
    
    /**
     * Shows femaleIcon (bit 0x2000) and also forwards clicks to onFemaleSelected.
     */
    @NonNull
    public final CustomImageView mboundView22;
    
    /**
     * Progress indicator whose visibility follows loadingVisibility, bit 0x8.
     */
    @NonNull
    public final ProgressBar mboundView25;
    
    /**
     * Visibility follows friendOnlyVisibility, bit 0x800.
     */
    @NonNull
    public final TextView mboundView6;
    
    /**
     * Row whose clicks go to onNicknameClick.
     */
    @NonNull
    public final RelativeLayout mboundView7;
    
    /**
     * Shows nicknameText, guarded by bit 0x1000.
     */
    @NonNull
    public final TextView mboundView8;
    
    /**
     * Row whose clicks go to onSexClick; the chosen value appears in the inherited sexText view.
     */
    @NonNull
    public final RelativeLayout mboundView9;
    
    /**
     * Builds the 30-slot bindings array (slots 0 to 29) from the inflated root using view tags
     * plus VIEW_IDS, then delegates to the array constructor.
     */
    public WeatherCardBinding3(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 30, INCLUDES, VIEW_IDS));
    }
    
    public WeatherCardBinding3(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 14 is the number of local observable ids, matching the fourteen cases in
        // onFieldChange and the updateRegistration ids 0 to 13; each slot is cast to its view
        // class, so a layout whose view at that slot has another class fails here with
        // ClassCastException.
        super(bindingComponent, root, 14
                ,
                (ImageButton) bindings[1],
                (Button) bindings[23],
                (ImageButton) bindings[3],
                (ImageButton) bindings[4],
                (Button) bindings[24]
                ,
                (CustomImageView) bindings[29],
                (CustomImageView) bindings[26],
                (CustomImageView) bindings[27],
                (CustomImageView) bindings[28]
                ,
                (CircleImageView) bindings[5]
                ,
                (TextView) bindings[10]
                ,
                (TextView) bindings[2]
        );
        // Clears the tag on each bound view once it has been mapped into the bindings array.
        this.navigateBackButton.setTag(null);
        this.cancelSexButton.setTag(null);
        this.deleteFriendButton.setTag(null);
        this.shareButton.setTag(null);
        this.confirmSexButton.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (CustomImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (CustomImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (CustomImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (ProgressBar) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sexText.setTag(null);
        this.titleView.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view and registers every observable
        // field.
        invalidateAll();
    }
    
    /**
     * Replaces, rather than ORs, the dirty bits with 0x8000; that bit is in every mask
     * executeBindings tests (0xc001 up to 0xe000), so one pass rewrites all views and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it inline, so several changes before the
        // next pass are handled together.
        requestRebind();
    }
    
    /**
     * True between any change and the next executeBindings, which zeroes the flags; the read is
     * locked because field callbacks may set bits from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Only variable id 2 is accepted and routed to setViewModel; any other id returns false and
     * changes nothing, and a non-ProfileEditViewModel object for id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * Stores the model before setting bit 0x4000, so the rebind it requests sees the new one; that
     * pass re-registers all fourteen ids on the new model's fields and re-points every listener.
     * With null, texts and drawables are cleared, visibilities become 0, save is disabled and
     * click listeners are removed.
     */
    @Override
    public void setViewModel(@Nullable ProfileEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    /**
     * Called when a registered observable fires; localFieldId is the id given to
     * updateRegistration, so case N must stay paired with updateRegistration(N, ...) in
     * executeBindings. True means a dirty bit was set; unknown ids return false and cause no
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSexIcon((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelSaveEnabled((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelDeleteFriendVisibility((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingVisibility((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelTitleText((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelShareVisibility((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelMaleIcon((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelLocationText((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelConstellationText((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelSexText((ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelSexPickerVisibility((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelFriendOnlyVisibility((ObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelNicknameText((ObservableField) object, fieldId);
            case 13 :
                return onChangeViewModelFemaleIcon((ObservableField) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * fieldId 0 is what an ObservableField sends from set(), meaning the whole value changed; any
     * other id is ignored and returns false, so no rebind follows.
     */
    public final boolean onChangeViewModelSexIcon(ObservableField<Drawable> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the setEnabled call on the save button.
     */
    public final boolean onChangeViewModelSaveEnabled(ObservableField<Boolean> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives only deleteFriendButton's visibility.
     */
    public final boolean onChangeViewModelDeleteFriendVisibility(ObservableField<Integer> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the progress bar's visibility.
     */
    public final boolean onChangeViewModelLoadingVisibility(ObservableField<Integer> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives only titleView's text.
     */
    public final boolean onChangeViewModelTitleText(ObservableField<String> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives both shareButton and mboundView17.
     */
    public final boolean onChangeViewModelShareVisibility(ObservableField<Integer> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the male icon image.
     */
    public final boolean onChangeViewModelMaleIcon(ObservableField<Drawable> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the location text.
     */
    public final boolean onChangeViewModelLocationText(ObservableField<String> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 drives only the constellation text.
     */
    public final boolean onChangeViewModelConstellationText(ObservableField<String> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 drives only sexText's text.
     */
    public final boolean onChangeViewModelSexText(ObservableField<String> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 drives only the sex picker container's visibility.
     */
    public final boolean onChangeViewModelSexPickerVisibility(ObservableField<Integer> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 drives only mboundView6's visibility.
     */
    public final boolean onChangeViewModelFriendOnlyVisibility(ObservableField<Integer> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only the nickname text.
     */
    public final boolean onChangeViewModelNicknameText(ObservableField<String> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 drives only the female icon image.
     */
    public final boolean onChangeViewModelFemaleIcon(ObservableField<Drawable> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Copies the dirty bits, reads every needed observable into locals, and only then writes to
     * views. Example: a nicknameText change sets 0x1000; 0x1000 & 0xd000 is nonzero so only the
     * nickname block reads, 0x1000 & 0xc000 is zero so listeners stay as they are, and only
     * mboundView8's text is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change that arrives afterwards sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        ProfileEditViewModel viewModel = this.viewModel;
        // These defaults reach the views when the model or a field is null: null text and
        // drawables, false for save, and 0 for every visibility.
        Drawable viewModelSexIconGet = null;
        boolean viewModelSaveEnabledGet = false;
        int viewModelDeleteFriendVisibilityGet = 0;
        int viewModelLoadingVisibilityGet = 0;
        String viewModelTitleTextGet = null;
        int viewModelShareVisibilityGet = 0;
        Drawable viewModelMaleIconGet = null;
        String viewModelLocationTextGet = null;
        String viewModelConstellationTextGet = null;
        String viewModelSexTextGet = null;
        int viewModelSexPickerVisibilityGet = 0;
        int viewModelFriendOnlyVisibilityGet = 0;
        String viewModelNicknameTextGet = null;
        Drawable viewModelFemaleIconGet = null;
        FemaleClickListener viewModelFemaleClickListener = null;
        ConstellationClickListener viewModelConstellationClickListener = null;
        NicknameClickListener viewModelNicknameClickListener = null;
        MaleClickListener viewModelMaleClickListener = null;
        SexConfirmClickListener viewModelSexConfirmClickListener = null;
        ShareClickListener viewModelShareClickListener = null;
        LocationClickListener viewModelLocationClickListener = null;
        DeleteFriendClickListener viewModelDeleteFriendClickListener = null;
        AvatarClickListener viewModelAvatarClickListener = null;
        SexCancelClickListener viewModelSexCancelClickListener = null;
        BackClickListener viewModelBackClickListener = null;
        SexClickListener viewModelSexClickListener = null;
        SaveClickListener viewModelSaveClickListener = null;

        // 0xffff covers bits 0x1 through 0x8000, so any pending bit enters the reading section.
        if ((dirtyFlags & 0xffffL) != 0) {
                // 0xc001 is 0x8000 | 0x4000 | 0x1: runs on a full invalidate, a model change or a
                // sexIcon change.
                if ((dirtyFlags & 0xc001L) != 0) {
                        ObservableField<Drawable> viewModelSexIcon = null;
                        if (viewModel != null) {
                            // read viewModel.sexIcon
                            viewModelSexIcon = viewModel.sexIcon;
                        }
                        // Moves the watch for id 0 onto this observable, dropping the one on a
                        // previous model's field; with null it only unregisters, so a null model
                        // leaves nothing observed.
                        updateRegistration(0, viewModelSexIcon);

                        if (viewModelSexIcon != null) {
                            // read viewModel.sexIcon.get()
                            viewModelSexIconGet = viewModelSexIcon.get();
                        }
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                        ObservableField<Boolean> viewModelSaveEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.saveEnabled
                            viewModelSaveEnabled = viewModel.saveEnabled;
                        }
                        // safeUnbox turns a null Boolean into false.
                        updateRegistration(1, viewModelSaveEnabled);

                        // read safeUnbox(viewModel.saveEnabled.get())
                        viewModelSaveEnabledGet = ViewDataBinding.safeUnbox(viewModelSaveEnabled != null ? viewModelSaveEnabled.get() : null);
                }
                // Listeners are refreshed only on a full or model change; with a null model the
                // locals stay null, so every setOnClickListener below removes the handler.
                if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                        if (mFemaleClickListener == null) {
                            mFemaleClickListener = new FemaleClickListener();
                        }
                        // setValue returns the listener itself for a non-null model, so the local
                        // holds the cached instance now pointing at this model.
                        viewModelFemaleClickListener = mFemaleClickListener.setValue(viewModel);
                        if (mConstellationClickListener == null) {
                            mConstellationClickListener = new ConstellationClickListener();
                        }
                        viewModelConstellationClickListener = mConstellationClickListener.setValue(viewModel);
                        if (mNicknameClickListener == null) {
                            mNicknameClickListener = new NicknameClickListener();
                        }
                        viewModelNicknameClickListener = mNicknameClickListener.setValue(viewModel);
                        if (mMaleClickListener == null) {
                            mMaleClickListener = new MaleClickListener();
                        }
                        viewModelMaleClickListener = mMaleClickListener.setValue(viewModel);
                        if (mSexConfirmClickListener == null) {
                            mSexConfirmClickListener = new SexConfirmClickListener();
                        }
                        viewModelSexConfirmClickListener = mSexConfirmClickListener.setValue(viewModel);
                        if (mShareClickListener == null) {
                            mShareClickListener = new ShareClickListener();
                        }
                        viewModelShareClickListener = mShareClickListener.setValue(viewModel);
                        if (mLocationClickListener == null) {
                            mLocationClickListener = new LocationClickListener();
                        }
                        viewModelLocationClickListener = mLocationClickListener.setValue(viewModel);
                        if (mDeleteFriendClickListener == null) {
                            mDeleteFriendClickListener = new DeleteFriendClickListener();
                        }
                        viewModelDeleteFriendClickListener = mDeleteFriendClickListener.setValue(viewModel);
                        if (mAvatarClickListener == null) {
                            mAvatarClickListener = new AvatarClickListener();
                        }
                        viewModelAvatarClickListener = mAvatarClickListener.setValue(viewModel);
                        if (mSexCancelClickListener == null) {
                            mSexCancelClickListener = new SexCancelClickListener();
                        }
                        viewModelSexCancelClickListener = mSexCancelClickListener.setValue(viewModel);
                        if (mBackClickListener == null) {
                            mBackClickListener = new BackClickListener();
                        }
                        viewModelBackClickListener = mBackClickListener.setValue(viewModel);
                        if (mSexClickListener == null) {
                            mSexClickListener = new SexClickListener();
                        }
                        viewModelSexClickListener = mSexClickListener.setValue(viewModel);
                        if (mSaveClickListener == null) {
                            mSaveClickListener = new SaveClickListener();
                        }
                        viewModelSaveClickListener = mSaveClickListener.setValue(viewModel);
                }
                // A null Integer unboxes to 0, which is View.VISIBLE, so without a value the
                // delete-friend button is shown, not hidden.
                if ((dirtyFlags & 0xc004L) != 0) {
                        ObservableField<Integer> viewModelDeleteFriendVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.deleteFriendVisibility
                            viewModelDeleteFriendVisibility = viewModel.deleteFriendVisibility;
                        }
                        // A null Integer becomes 0 here as well for loading, share, sex picker and
                        // friend-only visibility.
                        updateRegistration(2, viewModelDeleteFriendVisibility);

                        // read safeUnbox(viewModel.deleteFriendVisibility.get())
                        viewModelDeleteFriendVisibilityGet = ViewDataBinding.safeUnbox(viewModelDeleteFriendVisibility != null ? viewModelDeleteFriendVisibility.get() : null);
                }
                if ((dirtyFlags & 0xc008L) != 0) {
                        ObservableField<Integer> viewModelLoadingVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.loadingVisibility
                            viewModelLoadingVisibility = viewModel.loadingVisibility;
                        }
                        // Id 3 pairs with case 3 in onFieldChange and bit 0x8.
                        updateRegistration(3, viewModelLoadingVisibility);

                        // read safeUnbox(viewModel.loadingVisibility.get())
                        viewModelLoadingVisibilityGet = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.get() : null);
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                        ObservableField<String> viewModelTitleText = null;
                        if (viewModel != null) {
                            // read viewModel.titleText
                            viewModelTitleText = viewModel.titleText;
                        }
                        updateRegistration(4, viewModelTitleText);

                        if (viewModelTitleText != null) {
                            // read viewModel.titleText.get()
                            viewModelTitleTextGet = viewModelTitleText.get();
                        }
                }
                if ((dirtyFlags & 0xc020L) != 0) {
                        ObservableField<Integer> viewModelShareVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.shareVisibility
                            viewModelShareVisibility = viewModel.shareVisibility;
                        }
                        updateRegistration(5, viewModelShareVisibility);

                        // read safeUnbox(viewModel.shareVisibility.get())
                        viewModelShareVisibilityGet = ViewDataBinding.safeUnbox(viewModelShareVisibility != null ? viewModelShareVisibility.get() : null);
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                        ObservableField<Drawable> viewModelMaleIcon = null;
                        if (viewModel != null) {
                            // read viewModel.maleIcon
                            viewModelMaleIcon = viewModel.maleIcon;
                        }
                        updateRegistration(6, viewModelMaleIcon);

                        if (viewModelMaleIcon != null) {
                            // read viewModel.maleIcon.get()
                            viewModelMaleIconGet = viewModelMaleIcon.get();
                        }
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                        ObservableField<String> viewModelLocationText = null;
                        if (viewModel != null) {
                            // read viewModel.locationText
                            viewModelLocationText = viewModel.locationText;
                        }
                        updateRegistration(7, viewModelLocationText);

                        if (viewModelLocationText != null) {
                            // read viewModel.locationText.get()
                            viewModelLocationTextGet = viewModelLocationText.get();
                        }
                }
                if ((dirtyFlags & 0xc100L) != 0) {
                        ObservableField<String> viewModelConstellationText = null;
                        if (viewModel != null) {
                            // read viewModel.constellationText
                            viewModelConstellationText = viewModel.constellationText;
                        }
                        updateRegistration(8, viewModelConstellationText);

                        if (viewModelConstellationText != null) {
                            // read viewModel.constellationText.get()
                            viewModelConstellationTextGet = viewModelConstellationText.get();
                        }
                }
                if ((dirtyFlags & 0xc200L) != 0) {
                        ObservableField<String> viewModelSexText = null;
                        if (viewModel != null) {
                            // read viewModel.sexText
                            viewModelSexText = viewModel.sexText;
                        }
                        // Id 9 pairs with case 9 and bit 0x200, which ends in the setText call on
                        // sexText.
                        updateRegistration(9, viewModelSexText);

                        if (viewModelSexText != null) {
                            // read viewModel.sexText.get()
                            viewModelSexTextGet = viewModelSexText.get();
                        }
                }
                if ((dirtyFlags & 0xc400L) != 0) {
                        ObservableField<Integer> viewModelSexPickerVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.sexPickerVisibility
                            viewModelSexPickerVisibility = viewModel.sexPickerVisibility;
                        }
                        updateRegistration(10, viewModelSexPickerVisibility);

                        // read safeUnbox(viewModel.sexPickerVisibility.get())
                        viewModelSexPickerVisibilityGet = ViewDataBinding.safeUnbox(viewModelSexPickerVisibility != null ? viewModelSexPickerVisibility.get() : null);
                }
                if ((dirtyFlags & 0xc800L) != 0) {
                        ObservableField<Integer> viewModelFriendOnlyVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.friendOnlyVisibility
                            viewModelFriendOnlyVisibility = viewModel.friendOnlyVisibility;
                        }
                        updateRegistration(11, viewModelFriendOnlyVisibility);

                        // read safeUnbox(viewModel.friendOnlyVisibility.get())
                        viewModelFriendOnlyVisibilityGet = ViewDataBinding.safeUnbox(viewModelFriendOnlyVisibility != null ? viewModelFriendOnlyVisibility.get() : null);
                }
                // 0xd000 combines the full-refresh bits 0xc000 with nicknameText's 0x1000.
                if ((dirtyFlags & 0xd000L) != 0) {
                        ObservableField<String> viewModelNicknameText = null;
                        if (viewModel != null) {
                            // read viewModel.nicknameText
                            viewModelNicknameText = viewModel.nicknameText;
                        }
                        updateRegistration(12, viewModelNicknameText);

                        if (viewModelNicknameText != null) {
                            // read viewModel.nicknameText.get()
                            viewModelNicknameTextGet = viewModelNicknameText.get();
                        }
                }
                // 0xe000 combines the full-refresh bits 0xc000 with femaleIcon's 0x2000.
                if ((dirtyFlags & 0xe000L) != 0) {
                        ObservableField<Drawable> viewModelFemaleIcon = null;
                        if (viewModel != null) {
                            // read viewModel.femaleIcon
                            viewModelFemaleIcon = viewModel.femaleIcon;
                        }
                        updateRegistration(13, viewModelFemaleIcon);

                        if (viewModelFemaleIcon != null) {
                            // read viewModel.femaleIcon.get()
                            viewModelFemaleIconGet = viewModelFemaleIcon.get();
                        }
                }
        }
        // Each view write is guarded by the same mask that read its value, so a default local
        // never overwrites a view whose field did not change.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.navigateBackButton.setOnClickListener(viewModelBackClickListener);
            // cancelSexButton and mboundView18 share one listener, so both call hideSexPicker().
            this.cancelSexButton.setOnClickListener(viewModelSexCancelClickListener);
            this.deleteFriendButton.setOnClickListener(viewModelDeleteFriendClickListener);
            this.shareButton.setOnClickListener(viewModelShareClickListener);
            this.confirmSexButton.setOnClickListener(viewModelSexConfirmClickListener);
            this.avatarView.setOnClickListener(viewModelAvatarClickListener);
            this.mboundView12.setOnClickListener(viewModelConstellationClickListener);
            this.mboundView14.setOnClickListener(viewModelLocationClickListener);
            this.mboundView16.setOnClickListener(viewModelSaveClickListener);
            this.mboundView18.setOnClickListener(viewModelSexCancelClickListener);
            this.mboundView19.setOnClickListener(viewModelMaleClickListener);
            this.mboundView20.setOnClickListener(viewModelMaleClickListener);
            this.mboundView21.setOnClickListener(viewModelFemaleClickListener);
            this.mboundView22.setOnClickListener(viewModelFemaleClickListener);
            this.mboundView7.setOnClickListener(viewModelNicknameClickListener);
            this.mboundView9.setOnClickListener(viewModelSexClickListener);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // Uses the unboxed int directly as the visibility constant.
            this.deleteFriendButton.setVisibility(viewModelDeleteFriendVisibilityGet);
        }
        // shareButton and mboundView17 are driven by the same shareVisibility value and always show
        // or hide together.
        if ((dirtyFlags & 0xc020L) != 0) {
            this.shareButton.setVisibility(viewModelShareVisibilityGet);
            this.mboundView17.setVisibility(viewModelShareVisibilityGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // A null drawable clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, viewModelSexIconGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // The adapter skips the call when the new text equals the current one.
            TextViewBindingAdapter.setText(this.mboundView13, viewModelConstellationTextGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelLocationTextGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Applies the unboxed saveEnabled value; false when the field or the model is null.
            this.mboundView16.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // The same container also carries the cancel listener set above, so it can hide itself
            // when clicked.
            this.mboundView18.setVisibility(viewModelSexPickerVisibilityGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView20, viewModelMaleIconGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // Uses the 0xe000 mask, matching the read of femaleIcon.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView22, viewModelFemaleIconGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // Drives the progress bar from loadingVisibility, shown when the value is 0.
            this.mboundView25.setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.mboundView6.setVisibility(viewModelFriendOnlyVisibilityGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Uses the 0xd000 mask, matching the read of nicknameText.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelNicknameTextGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.sexText, viewModelSexTextGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // Title text refreshes only under bit 0x10 or a full refresh.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGet);
        }
    }

    /**
     * Attached to the save button; forwards clicks to onSaveClick on the model last given to
     * setValue.
     */
    public static class SaveClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        /**
         * Returns null for a null model, so the view is left without a listener rather than one
         * holding no model.
         */
        public SaveClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on executeBindings attaching this listener only after setValue received a
            // non-null model.
            value.onSaveClick(view);
        }
    }

    /**
     * Attached to mboundView9; forwards clicks to onSexClick.
     */
    public static class SexClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public SexClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSexClick(view);
        }
    }

    /**
     * Attached to navigateBackButton; forwards clicks to onBackClick.
     */
    public static class BackClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public BackClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onBackClick(view);
        }
    }

    /**
     * The one instance is attached to both cancelSexButton and the picker container mboundView18.
     */
    public static class SexCancelClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public SexCancelClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.hideSexPicker(view);
        }
    }

    /**
     * Attached to avatarView; forwards clicks to onAvatarClick.
     */
    public static class AvatarClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public AvatarClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onAvatarClick(view);
        }
    }

    /**
     * Attached to deleteFriendButton, whose visibility comes from deleteFriendVisibility.
     */
    public static class DeleteFriendClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public DeleteFriendClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onDeleteFriendClick(view);
        }
    }

    /**
     * Attached to mboundView14; forwards clicks to onLocationClick.
     */
    public static class LocationClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public LocationClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onLocationClick(view);
        }
    }

    /**
     * Attached to shareButton, which is shown or hidden by shareVisibility.
     */
    public static class ShareClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public ShareClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onShareClick(view);
        }
    }

    /**
     * Attached to confirmSexButton; forwards clicks to onSexConfirm.
     */
    public static class SexConfirmClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public SexConfirmClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSexConfirm(view);
        }
    }

    /**
     * One instance serves both mboundView19 and mboundView20, so either view calls onMaleSelected.
     */
    public static class MaleClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public MaleClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onMaleSelected(view);
        }
    }

    /**
     * Attached to mboundView7; forwards clicks to onNicknameClick.
     */
    public static class NicknameClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public NicknameClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onNicknameClick(view);
        }
    }

    /**
     * Attached to mboundView12; forwards clicks to onConstellationClick.
     */
    public static class ConstellationClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public ConstellationClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onConstellationClick(view);
        }
    }

    /**
     * One instance serves both mboundView21 and mboundView22, so either view calls
     * onFemaleSelected.
     */
    public static class FemaleClickListener implements View.OnClickListener {
        public ProfileEditViewModel value;

        public FemaleClickListener setValue(ProfileEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Receives the clicked view, which is one of those two views.
            value.onFemaleSelected(view);
        }
    }
}
