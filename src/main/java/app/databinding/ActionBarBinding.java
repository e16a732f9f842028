package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WechatLoginViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

/**
 * Base for a layout with a back button and a WeChat login layout that takes a WechatLoginViewModel
 * variable.
 * logoView and contentLayout are accepted but not kept.
 */
public abstract class ActionBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @Bindable
    public WechatLoginViewModel mViewModel;

    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton backButton, CustomImageView logoView, LinearLayout contentLayout, LinearLayout wechatLoginLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.wechatLoginLayout = wechatLoginLayout;
    }

    /**
     * Subclasses store the model here and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable WechatLoginViewModel viewModel);

    @NonNull
    public final LinearLayout wechatLoginLayout;
}
