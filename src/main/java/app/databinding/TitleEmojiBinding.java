/*
 * Binds a titled layout that has no bindable variables. mapBindings fills a three-slot array with
 * the root, the title text in slot 1 and a LinearLayout in slot 2. The array constructor passes
 * these to LinearTextBinding, and invalidateAll then schedules a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.teldero.xingyunweather.R;

/**
 * 带标题的布局
 */
public class TitleEmojiBinding extends LinearTextBinding {
	@Nullable
	public static final IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.txt_title, 1);
		sViewsWithIds.put(R.id.layout_biaoqing, 2);
	}

	/**
	 * Non-zero means a rebind is pending; executeBindings resets it to 0 and invalidateAll sets it
	 * to 1.
	 */
	public long mDirtyFlags = -1L;

	public TitleEmojiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for every id without storing the value.
		boolean updated = true;
		return updated;
	}

	public TitleEmojiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass takes the LinearLayout from slot 2 before the TextView from slot 1, so
		// the arguments follow its parameter order rather than slot order.
		super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[1]);
		this.contentLayout.setTag(null);
		super.setRootTag(root);
		invalidateAll();
	}

}
