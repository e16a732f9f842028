/*
 * Binds a constellation detail screen to a ConstellationDetailView. Seven ObservableField strings
 * of the view model feed seven text views, and four click listeners route back, save and share
 * taps to the model. Each source has its own bit in dirtyFlags: 0x1 to 0x40 for the fields in
 * observable slots 0 to 6, 0x80 for a new view model and 0x100 for a full invalidate. Setters and
 * field callbacks only set bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, re-reads and re-registers just the affected fields, then pushes the values to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.ConstellationDetailView;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.LineCircleChart;

public class WeatherDetailBinding2 extends WeatherDetailBinding {

    /**
     * 有关包含的布局数据绑定的声明
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * 视图 ID 到绑定数组下标的映射
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids fill slots 12 to 24. Slot 0 is the root and slots 1 to 11 are the views whose tags
        // the constructor clears, giving the 25 slots passed to mapBindings.
        viewIdMap.put(R.id.txt_title, 12);
        viewIdMap.put(R.id.scroll, 13);
        viewIdMap.put(R.id.layout_share, 14);
        viewIdMap.put(R.id.layout_inside, 15);
        viewIdMap.put(R.id.layout_love_star, 16);
        viewIdMap.put(R.id.love_LineChar, 17);
        viewIdMap.put(R.id.layout_money_star, 18);
        viewIdMap.put(R.id.money_LineChar, 19);
        viewIdMap.put(R.id.layout_work_star, 20);
        viewIdMap.put(R.id.work_LineChar, 21);
        viewIdMap.put(evvitra.cn.game.R.id.img_logo, 22);
        viewIdMap.put(R.id.txt_name, 23);
        viewIdMap.put(R.id.img_scan, 24);
    }

    // 视图
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final TextView moneySummaryText;
    @NonNull
    public final TextView workSummaryText;
    @NonNull
    public final LinearLayout saveImageLayout;
    @NonNull
    public final LinearLayout shareFriendLayout;
    @NonNull
    public final LinearLayout shareMomentsLayout;
    @NonNull
    public final CustomFontTextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView loveSummaryText;

    // 点击事件
    public ShareFriendClickListener shareFriendClickListener;
    /**
     * These four listener objects are created on the first bind that has a non-null view model and
     * are reused afterwards; each rebind only points them at the current model.
     */
    public ShareMomentsClickListener shareMomentsClickListener;
    public SaveImageClickListener saveImageClickListener;
    public BackClickListener backClickListener;

    public WeatherDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap));
    }

    public WeatherDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 7 matches the observable slots 0 to 6 used by updateRegistration in
        // executeBindings. Each slot index is cast to the view type the superclass expects at that
        // position.
        super(bindingComponent, root, 7/* localFieldCount */
                , (ImageButton) bindings[1]
                , (CustomImageView) bindings[22]
                , (CustomImageView) bindings[24]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[18]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[20]
                , (LineCircleChart) bindings[17]
                , (LineCircleChart) bindings[19]
                , (ScrollView) bindings[13]
                , (TextView) bindings[23]
                , (TextView) bindings[12]
                , (LineCircleChart) bindings[21]);

        // Clearing the tags that mapBindings used leaves each bound view with a null tag.
        this.backButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneySummaryText = (TextView) bindings[10];
        this.moneySummaryText.setTag(null);
        this.workSummaryText = (TextView) bindings[11];
        this.workSummaryText.setTag(null);
        this.saveImageLayout = (LinearLayout) bindings[2];
        this.saveImageLayout.setTag(null);
        this.shareFriendLayout = (LinearLayout) bindings[3];
        this.shareFriendLayout.setTag(null);
        this.shareMomentsLayout = (LinearLayout) bindings[4];
        this.shareMomentsLayout.setTag(null);
        this.titleText = (CustomFontTextView) bindings[5];
        this.titleText.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.summaryText = (TextView) bindings[8];
        this.summaryText.setTag(null);
        this.loveSummaryText = (TextView) bindings[9];
        this.loveSummaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask checked in executeBindings, so the next pass re-reads
            // all fields and resets all listeners and texts.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setViewModel((ConstellationDetailView) variable);
        } else variableSet = false;

        return variableSet;
    }


    @Override
    public void setViewModel(@Nullable ConstellationDetailView viewModel) {
        // The view model itself is not registered as observable, so swapping one of its field
        // objects without calling this setter goes unseen. Bit 0x80 makes the next pass re-read
        // all seven fields and rebind the listeners.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration: 0 totalIndex, 1
        // workSummary, 2 horoscopeSummary, 3 colorName, 4 moneySummary, 5 matchSign, 6
        // loveSummary. Each helper sets its slot's bit whatever its name; for example, a set on
        // workSummary reaches onChangeHumidityField and sets 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeTempField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeHumidityField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeCityField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeTipField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeDescriptionField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTempField(ObservableField<String> temp, int fieldId) {
        // ObservableField reports a new value with field id 0, so only that case marks the bit and
        // returns true to request a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHumidityField(ObservableField<String> humidity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCityField(ObservableField<String> city, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitleField(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleField(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTipField(ObservableField<String> tip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDescriptionField(ObservableField<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local names differ from the fields they hold: tip is totalIndex, humidity
        // workSummary, city horoscopeSummary, subtitle colorName, title moneySummary, description
        // matchSign and temp loveSummary.
        String title = null;
        String city = null;
        String tip = null;
        String humidity = null;
        ConstellationDetailView viewModel = this.mViewModel;
        String subtitle = null;
        String description = null;
        String temp = null;
        ObservableField<String> description1 = null;
        ObservableField<String> humidity1 = null;
        ObservableField<String> title1 = null;
        ShareMomentsClickListener shareMomentsClickListener = null;
        ObservableField<String> city1 = null;
        ShareFriendClickListener shareFriendClickListener = null;
        SaveImageClickListener saveImageClickListener = null;
        ObservableField<String> tip1 = null;
        BackClickListener backClickListener = null;
        ObservableField<String> temp1 = null;
        ObservableField<String> subtitle1 = null;

        // 0x1ff covers all nine bits, so any pending change enters the read phase. The view writes
        // below sit outside it but use locals that stay null unless this phase filled them.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each mask is the field's own bit plus 0x80 and 0x100. For example, 0x181 = 0x100 |
            // 0x80 | 0x1, so totalIndex is re-read after invalidateAll, a new view model, or a set
            // on that field.
            if ((dirtyFlags & 0x181L) != 0) {

                // read viewModel.totalIndex
                if (viewModel != null) {
                    tip1 = viewModel.totalIndex;
                }
                // Registration runs even when the field is null, which drops the listener on the
                // previous model's field so it no longer marks this binding dirty.
                updateRegistration(0, tip1);

                if (tip1 != null) {
                    // read viewModel.totalIndex.get()
                    tip = tip1.get();
                }
            }
            // workSummary uses slot 1 and bit 0x2, so mask 0x182 re-reads it; its text goes to
            // workSummaryText.
            if ((dirtyFlags & 0x182L) != 0) {

                // read viewModel.workSummary
                if (viewModel != null) {
                    humidity1 = viewModel.workSummary;
                }
                updateRegistration(1, humidity1);


                if (humidity1 != null) {
                    // read viewModel.workSummary.get()
                    humidity = humidity1.get();
                }
            }
            // Listeners are rebound only for a new view model or a full invalidate, not for field
            // changes. With a null view model all four locals stay null, and the views below lose
            // their click listeners.
            if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // bind the click handlers of viewModel
                    if (this.backClickListener == null) {
                        this.backClickListener = new BackClickListener();
                    }
                    // bindModel returns the listener itself for a non-null model and null
                    // otherwise; the model is non-null here, so the listener comes back.
                    backClickListener = this.backClickListener.bindModel(viewModel);
                    if (this.shareFriendClickListener == null) {
                        this.shareFriendClickListener = new ShareFriendClickListener();
                    }
                    shareFriendClickListener = this.shareFriendClickListener.bindModel(viewModel);
                    if (this.saveImageClickListener == null) {
                        this.saveImageClickListener = new SaveImageClickListener();
                    }
                    saveImageClickListener = this.saveImageClickListener.bindModel(viewModel);
                    if (this.shareMomentsClickListener == null) {
                        this.shareMomentsClickListener = new ShareMomentsClickListener();
                    }
                    shareMomentsClickListener = this.shareMomentsClickListener.bindModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                // read viewModel.horoscopeSummary
                if (viewModel != null) {
                    city1 = viewModel.horoscopeSummary;
                }
                updateRegistration(2, city1);

                if (city1 != null) {
                    // read viewModel.horoscopeSummary.get()
                    city = city1.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                // read viewModel.colorName
                if (viewModel != null) {
                    subtitle1 = viewModel.colorName;
                }
                updateRegistration(3, subtitle1);

                if (subtitle1 != null) {
                    // read viewModel.colorName.get()
                    subtitle = subtitle1.get();
                }
            }
            // moneySummary is slot 4, bit 0x10, and lands in moneySummaryText.
            if ((dirtyFlags & 0x190L) != 0) {

                // read viewModel.moneySummary
                if (viewModel != null) {
                    title1 = viewModel.moneySummary;
                }
                updateRegistration(4, title1);


                if (title1 != null) {
                    // read viewModel.moneySummary.get()
                    title = title1.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.matchSign
                if (viewModel != null) {
                    description1 = viewModel.matchSign;
                }
                updateRegistration(5, description1);


                if (description1 != null) {
                    // read viewModel.matchSign.get()
                    description = description1.get();
                }
            }
            // Same pattern for loveSummary in slot 6 with bit 0x40; its text goes to
            // loveSummaryText.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    temp1 = viewModel.loveSummary;
                }
                updateRegistration(6, temp1);

                if (temp1 != null) {
                    temp = temp1.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            //点击监听事件
            this.backButton.setOnClickListener(backClickListener);
            this.saveImageLayout.setOnClickListener(saveImageClickListener);
            this.shareFriendLayout.setOnClickListener(shareFriendClickListener);
            this.shareMomentsLayout.setOnClickListener(shareMomentsClickListener);
        }
        // Each view is updated under the same mask that read its value, so a text view is set only
        // when its string was freshly read. A null string, from a null model or field, is passed
        // to setText as is.
        if ((dirtyFlags & 0x190L) != 0) {
            // money summary
            TextViewBindingAdapter.setText(this.moneySummaryText, title);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.workSummaryText, humidity);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // totalIndex is shown in titleText, a CustomFontTextView.
            TextViewBindingAdapter.setText(this.titleText, tip);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, subtitle);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // 描述
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // summary
            TextViewBindingAdapter.setText(this.summaryText, city);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.loveSummaryText,temp);
        }
    }

    /**
     * Attached to a view only after bindModel received a non-null model. The binding detaches it
     * by setting null listeners once the view model becomes null. Clicks go to onBackClick.
     */
    public static class BackClickListener implements View.OnClickListener {
        public ConstellationDetailView model;

        public WeatherDetailBinding2.BackClickListener bindModel(ConstellationDetailView model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onBackClick(arg0);
        }
    }

    /**
     * Follows the same attach rule; taps on saveImageLayout reach onSaveImageClick.
     */
    public static class SaveImageClickListener implements View.OnClickListener {
        public ConstellationDetailView model;

        public WeatherDetailBinding2.SaveImageClickListener bindModel(ConstellationDetailView model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onSaveImageClick(arg0);
        }
    }

    /**
     * Same attach rule as BackClickListener. Forwards clicks to shareMomentsClick.
     */
    public static class ShareMomentsClickListener implements View.OnClickListener {
        public ConstellationDetailView model;

        public WeatherDetailBinding2.ShareMomentsClickListener bindModel(ConstellationDetailView model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.shareMomentsClick(arg0);
        }
    }

    /**
     * Same attach rule; taps on shareFriendLayout reach onShareFriendClick.
     */
    public static class ShareFriendClickListener implements View.OnClickListener {
        public ConstellationDetailView model;

        public WeatherDetailBinding2.ShareFriendClickListener bindModel(ConstellationDetailView model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onShareFriendClick(arg0);
        }
    }

}
