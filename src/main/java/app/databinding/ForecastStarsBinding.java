/*
 * Binds a ConstellationViewModel to a forecast screen: nine observable fields of the model feed
 * eight text views and one visibility, and six listener classes forward view clicks to model
 * methods. All coordination goes through the dirtyFlags bit set: bits 0x1 to 0x100 mark which
 * observable changed (local ids 0 to 8), 0x200 marks a new view model, and 0x400 marks a full
 * invalidation. Setters and change callbacks only set bits and request a rebind. executeBindings
 * later takes and clears the bits and touches only the views whose masks match. The constructor
 * must store every view before invalidateAll schedules the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.ConstellationViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomScrollView;
import cn.teldero.xingyunweather.view.components.LineCircleChart;
import cn.teldero.xingyunweather.view.components.VerticalSwipeRefreshLayout;

public class ForecastStarsBinding extends StarFragmentBinding {

    /**
     * Null means mapBindings is told this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = null;
        // Maps each listed view id to a slot in the 27-slot array that mapBindings fills; these
        // ids take slots 18 to 26, which the constructor hands to the superclass as the title
        // text, refresh layout, scroll view, three star layouts and three charts.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.txt_title, 18);
        VIEW_ID_MAP.put(R.id.refresh_layout, 19);
        VIEW_ID_MAP.put(R.id.scroll, 20);
        VIEW_ID_MAP.put(R.id.layout_love_star, 21);
        VIEW_ID_MAP.put(R.id.love_LineChar, 22);
        VIEW_ID_MAP.put(R.id.layout_money_star, 23);
        VIEW_ID_MAP.put(R.id.money_LineChar, 24);
        VIEW_ID_MAP.put(R.id.layout_work_star, 25);
        VIEW_ID_MAP.put(R.id.work_LineChar, 26);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final CustomFontTextView cityText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final View footerDivider;
    /**
     * Guarded by synchronized(this) everywhere it is touched: 0x1 to 0x100 follow local field ids
     * 0 to 8, 0x200 is the view model and 0x400 a full rebind; zero means nothing is pending.
     */
    public long dirtyFlags;
    /**
     * These listener instances are created lazily on the first pass that has a non-null view model
     * and reused afterwards, with setValue pointing them at the current model.
     */
    public FriendsButtonClickListener friendsButtonClickListener;
    public FriendsLayoutClickListener friendsLayoutClickListener;
    public ChooseStarClickListener chooseStarClickListener;
    public ShareClickListener shareClickListener;
    public PlaceholderClickListener placeholderClickListener;
    public PairClickListener pairClickListener;


    public ForecastStarsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the slot array, one more than the highest slot index 26 read in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public ForecastStarsBinding(DataBindingComponent bindingComponent, View root, Object[] bindingMap) {
        // 9 is the number of observable slots the base class tracks, matching the local ids 0 to 8
        // used by updateRegistration and switched on in onFieldChange; the other arguments are
        // views cast from fixed slots, so a slot number and its cast must change together.
        super(bindingComponent, root, 9, (Button) bindingMap[3]
                , (LinearLayout) bindingMap[15]
                , (LinearLayout) bindingMap[21]
                , (LinearLayout) bindingMap[23]
                , (LinearLayout) bindingMap[25]
                , (LineCircleChart) bindingMap[22]
                , (LineCircleChart) bindingMap[24]
                , (VerticalSwipeRefreshLayout) bindingMap[19]
                , (CustomScrollView) bindingMap[20]
                , (LinearLayout) bindingMap[1]
                , (TextView) bindingMap[18]
                , (LineCircleChart) bindingMap[26]);
        // This all-ones value is overwritten at the end of the constructor, where invalidateAll
        // writes 0x400.
        this.dirtyFlags = -1L;
        // button, firstPanel and footerPanel are superclass fields filled by the super call above.
        this.button.setTag(null);
        this.firstPanel.setTag(null);
        this.rootLayout = (RelativeLayout) bindingMap[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindingMap[10];
        this.titleText2.setTag(null);
        this.dividerOne = (View) bindingMap[11];
        this.dividerOne.setTag(null);
        this.subtitleText = (TextView) bindingMap[12];
        this.subtitleText.setTag(null);
        this.dividerTwo = (View) bindingMap[13];
        this.dividerTwo.setTag(null);
        this.detailText = (TextView) bindingMap[14];
        this.detailText.setTag(null);
        this.leftLayout = (LinearLayout) bindingMap[16];
        this.leftLayout.setTag(null);
        this.rightLayout = (LinearLayout) bindingMap[17];
        this.rightLayout.setTag(null);
        this.valueText = (TextView) bindingMap[2];
        this.valueText.setTag(null);
        this.cityText = (CustomFontTextView) bindingMap[4];
        this.cityText.setTag(null);
        this.descText = (TextView) bindingMap[5];
        this.descText.setTag(null);
        this.bottomLayout = (LinearLayout) bindingMap[6];
        this.bottomLayout.setTag(null);
        this.tipText = (TextView) bindingMap[7];
        this.tipText.setTag(null);
        this.levelText = (TextView) bindingMap[8];
        this.levelText.setTag(null);
        this.footerDivider = (View) bindingMap[9];
        this.footerDivider.setTag(null);
        this.footerPanel.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Must come last: it schedules the first executeBindings, which reads every view field
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 alone is enough because every mask in executeBindings
            // includes it, so all nine fields are reread, all listeners reattached and every bound
            // view rewritten.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including one set by a field change that has not been bound
            // yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id leaves the state unchanged and returns false so the
        // caller knows nothing was applied. A wrong object type for id 2 fails in the cast.
        if (2 == variableId) {
            setViewModel((ConstellationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConstellationViewModel viewModel) {
        // The model is stored before its bit is set, so a pass that sees 0x200 reads the new
        // model. Null is accepted: the next pass registers no fields and sets null text, null
        // click listeners and visibility 0 on firstPanel.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is part of every field mask and of the listener mask, so a new model causes
            // all nine observables to be re-registered against it and all listeners to be rebound.
            dirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding under id 2, then schedules a pass that will see bit
        // 0x200.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case n
        // handles the field registered under n and its handler sets bit 1 << n; for example case 5
        // sets 0x20. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onCityFieldChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleFieldChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onDetailFieldChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onTipFieldChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onLevelFieldChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onValueFieldChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onSummaryFieldChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onIconFieldChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onScoreFieldChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onCityFieldChanged(ObservableField<String> field1, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false and leaves dirtyFlags
        // unchanged. The other eight handlers keep the same rule for their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleFieldChanged(ObservableField<String> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDetailFieldChanged(ObservableField<String> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTipFieldChanged(ObservableField<String> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLevelFieldChanged(ObservableField<String> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onValueFieldChanged(ObservableField<String> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSummaryFieldChanged(ObservableField<String> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIconFieldChanged(ObservableField<String> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is the one the 0x700 mask checks before setting firstPanel's visibility.
     */
    public final boolean onScoreFieldChanged(ObservableField<Integer> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change that arrives while views are
        // being set adds fresh bits and stays pending for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String cityFieldGet = null;
        java.lang.String summaryFieldGet = null;
        java.lang.String subtitleFieldGet = null;
        int scoreFieldGet = 0;
        java.lang.String tipFieldGet = null;
        java.lang.String iconFieldGet = null;
        java.lang.String detailFieldGet = null;
        java.lang.String levelFieldGet = null;
        // The model is read once into a local so the whole pass works on one model even if
        // setViewModel runs meanwhile; that call sets 0x200 again and a later pass picks it up.
        ConstellationViewModel viewModel = this.viewModel;
        ObservableField<String> cityField = null;
        java.lang.String valueFieldGet = null;
        ForecastStarsBinding.ShareClickListener viewModelOnClickShareAndroidViewViewAndroidViewViewOnClickListener = null;
        ForecastStarsBinding.PlaceholderClickListener viewModelOnClickPlaceholderAndroidViewViewAndroidViewViewOnClickListener = null;
        ForecastStarsBinding.FriendsLayoutClickListener viewModelOnClickFriendsLayoutAndroidViewViewAndroidViewViewOnClickListener = null;
        ForecastStarsBinding.ChooseStarClickListener viewModelOnClickChooseStarAndroidViewViewAndroidViewViewOnClickListener = null;
        ForecastStarsBinding.PairClickListener viewModelOnClickPairAndroidViewViewAndroidViewViewOnClickListener = null;
        ForecastStarsBinding.FriendsButtonClickListener viewModelOnClickFriendsButtonAndroidViewViewAndroidViewViewOnClickListener = null;
        ObservableField<Integer> scoreField = null;
        ObservableField<String> valueField = null;
        ObservableField<String> subtitleField = null;
        ObservableField<String> detailField = null;
        ObservableField<String> levelField = null;
        ObservableField<String> tipField = null;
        ObservableField<String> iconField = null;
        ObservableField<String> summaryField = null;

        // 0x7ff covers all eleven bits, so the block is skipped only when no bit is set; the
        // locals then stay null or 0, but every write below is guarded by a mask that is also
        // zero.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block reads its field when its own bit, the model bit 0x200 or the invalidate
            // bit 0x400 is set. Example: after only loveSummary changes, dirtyFlags is 0x80; 0x80
            // & 0x680 is nonzero, so loveSummary is reread and titleText2 rewritten, while 0x80 &
            // 0x601 is zero, so cityText is left as it is.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalIndex
                        cityField = viewModel.totalIndex;
                    }
                    // Registering under local id 0 routes later changes of this field to
                    // onFieldChange case 0; with a null model null is registered, so the previous
                    // model's field no longer drives this binding.
                    updateRegistration(0, cityField);


                if (cityField != null) {
                    // read viewModel.totalIndex.get()
                    cityFieldGet = cityField.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workSummary
                        subtitleField = viewModel.workSummary;
                    }
                    updateRegistration(1, subtitleField);


                if (subtitleField != null) {
                    // read viewModel.workSummary.get()
                    subtitleFieldGet = subtitleField.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.horoscopeSummary
                        detailField = viewModel.horoscopeSummary;
                    }
                    updateRegistration(2, detailField);


                if (detailField != null) {
                    // read viewModel.horoscopeSummary.get()
                    detailFieldGet = detailField.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        tipField = viewModel.title;
                    }
                    updateRegistration(3, tipField);


                if (tipField != null) {
                    // read viewModel.title.get()
                    tipFieldGet = tipField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        levelField = viewModel.color;
                    }
                    updateRegistration(4, levelField);


                if (levelField != null) {
                    // read viewModel.color.get()
                    levelFieldGet = levelField.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moneySummary
                        valueField = viewModel.moneySummary;
                    }
                    updateRegistration(5, valueField);


                if (valueField != null) {
                    // read viewModel.moneySummary.get()
                    valueFieldGet = valueField.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.matchSign
                        summaryField = viewModel.matchSign;
                    }
                    updateRegistration(6, summaryField);


                if (summaryField != null) {
                    // read viewModel.matchSign.get()
                    summaryFieldGet = summaryField.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loveSummary
                        iconField = viewModel.loveSummary;
                    }
                    updateRegistration(7, iconField);


                if (iconField != null) {
                    // read viewModel.loveSummary.get()
                    iconFieldGet = iconField.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backToTopVisibility
                        scoreField = viewModel.backToTopVisibility;
                    }
                    updateRegistration(8, scoreField);


                if (scoreField != null) {
                    // read viewModel.backToTopVisibility.get(), used directly as a visibility value
                    scoreFieldGet = ViewDataBinding.safeUnbox(scoreField.get());
                }
            }
            // Listeners depend only on the model, so they are rebound on the 0x200 or 0x400 bits
            // and never on a single field change.
            if ((dirtyFlags & 0x600L) != 0) {


                if (viewModel != null) {
                    // click listeners are created once and rebound to the current view model
                    viewModelOnClickFriendsButtonAndroidViewViewAndroidViewViewOnClickListener = ((friendsButtonClickListener == null) ? (friendsButtonClickListener = new ForecastStarsBinding.FriendsButtonClickListener()) : friendsButtonClickListener).setValue(viewModel);
                    viewModelOnClickFriendsLayoutAndroidViewViewAndroidViewViewOnClickListener = ((friendsLayoutClickListener == null) ? (friendsLayoutClickListener = new ForecastStarsBinding.FriendsLayoutClickListener()) : friendsLayoutClickListener).setValue(viewModel);
                    viewModelOnClickChooseStarAndroidViewViewAndroidViewViewOnClickListener = ((chooseStarClickListener == null) ? (chooseStarClickListener = new ForecastStarsBinding.ChooseStarClickListener()) : chooseStarClickListener).setValue(viewModel);
                    viewModelOnClickShareAndroidViewViewAndroidViewViewOnClickListener = ((shareClickListener == null) ? (shareClickListener = new ForecastStarsBinding.ShareClickListener()) : shareClickListener).setValue(viewModel);
                    viewModelOnClickPlaceholderAndroidViewViewAndroidViewViewOnClickListener = ((placeholderClickListener == null) ? (placeholderClickListener = new ForecastStarsBinding.PlaceholderClickListener()) : placeholderClickListener).setValue(viewModel);
                    viewModelOnClickPairAndroidViewViewAndroidViewViewOnClickListener = ((pairClickListener == null) ? (pairClickListener = new ForecastStarsBinding.PairClickListener()) : pairClickListener).setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // With a null model these locals are still null, which removes the click listeners
            // from the views. The single PlaceholderClickListener instance is set on dividerOne,
            // dividerTwo and footerDivider.
            this.button.setOnClickListener(viewModelOnClickFriendsButtonAndroidViewViewAndroidViewViewOnClickListener);
            this.dividerOne.setOnClickListener(viewModelOnClickPlaceholderAndroidViewViewAndroidViewViewOnClickListener);
            this.dividerTwo.setOnClickListener(viewModelOnClickPlaceholderAndroidViewViewAndroidViewViewOnClickListener);
            this.leftLayout.setOnClickListener(viewModelOnClickFriendsLayoutAndroidViewViewAndroidViewViewOnClickListener);
            this.rightLayout.setOnClickListener(viewModelOnClickShareAndroidViewViewAndroidViewViewOnClickListener);
            this.bottomLayout.setOnClickListener(viewModelOnClickPairAndroidViewViewAndroidViewViewOnClickListener);
            this.footerDivider.setOnClickListener(viewModelOnClickPlaceholderAndroidViewViewAndroidViewViewOnClickListener);
            this.footerPanel.setOnClickListener(viewModelOnClickChooseStarAndroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The value must already be a View visibility constant; it is applied without any
            // mapping.
            this.firstPanel.setVisibility(scoreFieldGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Each write uses the same mask as the read that produced its value, so a view is
            // written only when its value was just read. Pairs: loveSummary to titleText2,
            // moneySummary to subtitleText, workSummary to detailText, title to valueText,
            // totalIndex to cityText, color to descText, matchSign to tipText, horoscopeSummary to
            // levelText.
            TextViewBindingAdapter.setText(this.titleText2, iconFieldGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, valueFieldGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, subtitleFieldGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, tipFieldGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.cityText, cityFieldGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.descText, levelFieldGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.tipText, summaryFieldGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.levelText, detailFieldGet);
        }
    }


    /**
     * Forwards a click to onClickFriendsButton on the model given last to setValue.
     */
    public static class FriendsButtonClickListener implements View.OnClickListener {
        /**
         * Replaced on every listener pass; setValue returns this only for a non-null model, so the
         * caller gets null and clears the view's listener when there is no model.
         */
        public ConstellationViewModel value;

        public FriendsButtonClickListener setValue(ConstellationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Calls the model that is current at click time, because setValue updates this shared
            // instance in place.
            this.value.onClickFriendsButton(view);
        }
    }

    /**
     * Same pattern as FriendsButtonClickListener, calling onClickFriendsLayout.
     */
    public static class FriendsLayoutClickListener implements View.OnClickListener {
        public ConstellationViewModel value;

        public FriendsLayoutClickListener setValue(ConstellationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickFriendsLayout(view);
        }
    }

    /**
     * Same pattern as FriendsButtonClickListener, calling onClickChooseStar.
     */
    public static class ChooseStarClickListener implements View.OnClickListener {
        public ConstellationViewModel value;

        public ChooseStarClickListener setValue(ConstellationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickChooseStar(view);
        }
    }

    /**
     * Same pattern as FriendsButtonClickListener, calling onClickShare.
     */
    public static class ShareClickListener implements View.OnClickListener {
        public ConstellationViewModel value;

        public ShareClickListener setValue(ConstellationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickShare(view);
        }
    }

    /**
     * Same pattern as FriendsButtonClickListener, calling onClickPlaceholder. One instance serves
     * three views.
     */
    public static class PlaceholderClickListener implements View.OnClickListener {
        public ConstellationViewModel value;

        public PlaceholderClickListener setValue(ConstellationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Since one instance sits on three views, the view argument is the only thing that
            // differs between their calls.
            this.value.onClickPlaceholder(view);
        }
    }

    /**
     * Same pattern as FriendsButtonClickListener, calling onClickPair.
     */
    public static class PairClickListener implements View.OnClickListener {
        public ConstellationViewModel value;

        public PairClickListener setValue(ConstellationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickPair(view);
        }
    }
}
