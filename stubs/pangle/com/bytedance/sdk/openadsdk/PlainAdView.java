// Stand-in for the TT/Pangle ad SDK (com.bytedance.sdk.openadsdk): the plain view every ad of this stand-in shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

class PlainAdView extends FrameLayout {

    final TextView label;
    final TextView close;

    PlainAdView(Context context, String text, String closeText, float widthDp, float heightDp) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        close = new TextView(context);
        close.setTextColor(Color.BLACK);
        close.setText(closeText);
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        int w = widthDp > 0 ? dp(widthDp) : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = heightDp > 0 ? dp(heightDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(new ViewGroup.LayoutParams(w, h));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
