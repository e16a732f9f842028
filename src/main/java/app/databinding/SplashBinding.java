/*
 * Binds the splash layout. The two-argument constructor gathers the root and two id-tagged views
 * through mapBindings, and the array constructor passes them to FrameBinding. setVariable routes a
 * single variable id to a setViewModel that stores nothing, and the dirty flags only record
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.EmptyViewModel;

import cn.teldero.xingyunweather.R;

/**
 * 欢迎页布局的数据绑定
 */
public class SplashBinding extends FrameBinding {
	@Nullable
	public static final IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.layout_splash, 1);
		sViewsWithIds.put(R.id.splash_container, 2);
	}

	/**
	 * All bits are set at construction, so hasPendingBindings is true until executeBindings clears
	 * the flags to 0.
	 */
	public long mDirtyFlags = -1L;
	
	public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
			// Any non-zero value keeps hasPendingBindings true until the scheduled executeBindings
			// resets it.
			mDirtyFlags = 2L;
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
		// Only id 2 is accepted. A non-null value that is not an EmptyViewModel throws
		// ClassCastException at this cast, and every other id returns false.
		if (2 == variableId) {
			setViewModel((app.viewmodel.EmptyViewModel) variable);
		}
		else {
			updated = false;
		}
		return updated;
	}

	public void setViewModel(@Nullable EmptyViewModel viewModel) {
		// 此布局不绑定该变量
	}

	public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RelativeLayout) bindings[1], (FrameLayout) bindings[2]);
		this.topLayout.setTag(null);
		super.setRootTag(root);
		invalidateAll();
	}

}
