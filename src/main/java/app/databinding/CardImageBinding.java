/*
 * Binds one image card: an ImageItem supplies the URL loaded into the card's CustomImageView, and
 * an OnItemLongClickListener receives taps on that image. Setters and the item's change callback
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and applies just the matching updates. Bit 0x1 stands for the card model,
 * 0x2 for the click target and 0x4 for invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickItemListener;
import app.viewmodel.ImageItem;
import app.ui.callback.OnItemLongClickListener;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class CardImageBinding extends WeatherCardBinding implements ClickItemListener.ClickCallback {

    /**
     * 有关包含的布局数据绑定的声明
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * 视图 ID 到绑定数组下标的映射
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 becomes the CardView passed up; slot 0 is the root and slot 1 the image view.
        sViewsWithIds.put(R.id.card_img, 2);
    }

    public long dirtyFlags = -1;

    // 视图
    @NonNull
    public final CustomImageView cardImage;
    @Nullable
    public final View.OnClickListener clickListener;

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1/* localFieldCount */
                , (CardView) bindings[2]
                , (ConstraintLayout) bindings[0]);

        this.rootLayout.setTag(null);
        this.cardImage = (CustomImageView) bindings[1];
        this.cardImage.setTag(null);

        setRootTag(root);
        // Built once here; executeBindings attaches it only when bit 0x4 is set, so it is wired on
        // the first bind and left alone by model changes.
        this.clickListener = new ClickItemListener(this, 1);
        invalidateAll();
    }

    /**
     * 实现抽像方法，处理ui组件的点击事件
     */
    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read at tap time, so the current listener and model are used. A null
        // listener makes the tap do nothing, while a null card model is passed on as is.
        final OnItemLongClickListener itemModel = this.itemModel;
        final ImageItem cardModel = this.cardModel;

        boolean itemModelNonNull = itemModel != null;
        if (itemModelNonNull) {
            itemModel.onViewPicture(view, cardModel);
        }
    }

    @Override
    public void setItemModel(@Nullable OnItemLongClickListener itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // No update in executeBindings depends on bit 0x2 alone; it only keeps
            // hasPendingBindings true until the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCardModel(@Nullable ImageItem cardModel) {
        // Registers the item as observable slot 0 so its changes reach onChangeImageField; passing
        // null drops the earlier registration.
        updateRegistration(0, cardModel);
        this.cardModel = cardModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final boolean onChangeImageField(ImageItem image, int fieldId) {
        // Field id 0 means the whole object changed; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageItem cardModel = this.cardModel;
        String model = null;

        // Mask 0x5 is the model bit plus the initial bit. Flags of 0x1 from setCardModel re-read
        // the URL and reload the image, 0x2 alone skips this step, and a null model loads a null
        // URL.
        if ((dirtyFlags & 0x5L) != 0) {

            if (cardModel != null) {
                // read cardModel.image
                model = cardModel.getImageUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ImageItem.loadImage(this.cardImage, model);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardImage.setOnClickListener(this.clickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageField((ImageItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemModel((OnItemLongClickListener) variable);
        } else if (2 == variableId) {
            setCardModel((ImageItem) variable);
        } else variableSet = false;
        return variableSet;
    }
}
