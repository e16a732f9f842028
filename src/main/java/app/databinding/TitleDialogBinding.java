/*
 * Holds references to a title bar's six views and binds no data: it takes no variables and
 * observes nothing, so its one dirty bit only records that the first pass has yet to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public class TitleDialogBinding extends TitleBarBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Five ids take slots 1 to 5 of the 6-slot array, slot 0 being the root RelativeLayout;
        // the constructor passes slots 1 to 5 to the superclass as image button, button, two image
        // views and title text.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_bg, 1);
        VIEW_IDS.put(R.id.btn_back, 2);
        VIEW_IDS.put(R.id.txt_title, 3);
        VIEW_IDS.put(R.id.img_bottom, 4);
        VIEW_IDS.put(R.id.btn_ok, 5);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public TitleDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    public TitleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindingMap) {
        // 0 observable slots, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ImageButton) bindingMap[2]
                , (Button) bindingMap[5]
                , (CustomImageView) bindingMap[1]
                , (CustomImageView) bindingMap[4]
                , (TextView) bindingMap[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindingMap[0];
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The only bit ever set is 0x1 from invalidateAll; clearing it is all a pass does, after
        // which hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
