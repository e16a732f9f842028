/*
 * Concrete binding for a pager image page with a photo view and a progress bar, but no variables
 * or observed fields. The views are mapped into the PagerItemImageBinding fields. invalidateAll
 * sets a single pending bit, which executeBindings clears without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.mob.secverify.R;

public class NewsImageBinding extends PagerItemImageBinding {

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
        // The progress bar id comes from a different R class than news_image. mapBindings fills a
        // slot only for a view that carries that id in this layout, so a slot whose id is absent
        // stays null.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(cn.teldero.xingyunweather.R.id.news_image, 2);
    }

    public long dirtyFlags = -1;

    public NewsImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public NewsImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, slot 2 the PhotoView and slot 1 the ProgressBar,
        // passed in the order the superclass constructor takes them.
        super(bindingComponent, root, 0/* localFieldCount */
                , (RelativeLayout) bindings[0]
                , (PhotoView) bindings[2]
                , (ProgressBar) bindings[1]);

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;

        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
