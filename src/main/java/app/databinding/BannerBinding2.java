/*
 * Binds a banner layout that has no bindable variables. The two-argument constructor uses
 * mapBindings to collect the root and two id-tagged views into an array, and the array constructor
 * passes them to BannerBinding. The dirty-flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.teldero.xingyunweather.R;

import com.youth.banner.Banner;

/**
 * Banner布局的数据绑定
 */
public class BannerBinding2 extends BannerBinding {
	@Nullable
	public static final IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Each value is a slot in the array that mapBindings returns, with slot 0 the root, so
		// three slots are requested below.
		sViewsWithIds.put(R.id.layout_banner, 1);
		sViewsWithIds.put(R.id.banner, 2);
	}

	public long mDirtyFlags = -1L;

	public BannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
		boolean updated = true;
		return updated;
	}

	public BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass order: the banner comes from slot 2, the root
		// RelativeLayout from slot 0 and the ConstraintLayout from slot 1.
		super(bindingComponent, root, 0, (Banner) bindings[2], (RelativeLayout) bindings[0], (ConstraintLayout) bindings[1]);
		this.containerLayout.setTag(null);
		super.setRootTag(root);
		invalidateAll();
	}

}
