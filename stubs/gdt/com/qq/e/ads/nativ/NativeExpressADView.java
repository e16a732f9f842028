// Stand-in for the GDT (Tencent ad network) SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;

/** One express ad: a plain coloured view once rendered. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * In this stub rendering always succeeds, while the SDK can report onRenderFail instead.
     */
    public void render() {
        GDTADManager.post(() -> {
            removeAllViews();
            View ad = new View(getContext());
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setOnClickListener(v -> listener.onADClicked(this));
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }
}
