/*
 * A native ad as handed to the host. It holds either a View ready to place or NativeFeeds material
 * to lay out, plus single icon and image URL strings and two exposure callbacks. One callback
 * takes no arguments; the other is given a container and a view. Every field is a plain holder
 * with a getter and setter, and any of them may be null.
 */
package evvitra.cn.inter.javabean;

import android.view.View;

import evvitra.cn.inter.vlionnative.NativeExposuredCallback;
import evvitra.cn.inter.vlionnative.NativeSelfRenderExposuredCallback;

/**
 * 返回给宿主的一条原生广告
 */
public class NativeFeedsData {
    /**
     * The ready View for a layout-ready ad; null when only material is given.
     */
    private View nativeView;
    private NativeFeeds nativead;
    /**
     * icon and imgurl are single URL strings kept apart from the lists inside NativeFeeds.
     */
    private String icon;
    private String imgurl;
    /**
     * The two callbacks differ only in arguments: this one takes none.
     */
    private NativeExposuredCallback nativeExposuredCallback;
    private NativeSelfRenderExposuredCallback nativeSelfRenderExposuredCallback;

    public View getNativeView() {
        return nativeView;
    }

    public void setNativeView(View nativeView) {
        this.nativeView = nativeView;
    }

    public NativeFeeds getNativead() {
        return nativead;
    }

    public void setNativead(NativeFeeds nativead) {
        this.nativead = nativead;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public NativeExposuredCallback getNativeExposuredCallback() {
        return nativeExposuredCallback;
    }

    public void setNativeExposuredCallback(NativeExposuredCallback nativeExposuredCallback) {
        this.nativeExposuredCallback = nativeExposuredCallback;
    }

    public NativeSelfRenderExposuredCallback getNativeSelfRenderExposuredCallback() {
        return nativeSelfRenderExposuredCallback;
    }

    /**
     * This variant is given the ViewGroup and View the ad was laid out in.
     */
    public void setNativeSelfRenderExposuredCallback(NativeSelfRenderExposuredCallback callback) {
        this.nativeSelfRenderExposuredCallback = callback;
    }
}
