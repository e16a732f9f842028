/*
 * Contract for one loaded ad: load it for an Activity and slot, bind or find its view, and set one
 * AdEventListener that is told of show, click, close, completion and failure, each with the
 * AdObject.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import app.model.AdSlot2;
import app.model.bean.AdObject;

public interface AdHandler {

    void load(Activity activity, AdSlot2 adSlot);

    void bindView(View rootView);

    View findView(Activity activity, int layoutId);

    void setEventListener(AdEventListener listener);

    /**
     * 广告事件监听
     */
    interface AdEventListener {

        void onAdShow(View view, AdObject adObject);

        void onAdClick(View view, AdObject adObject);

        void onAdClose(View view, AdObject adObject);

        void onAdComplete(View view, AdObject adObject);

        void onAdFail(View view, AdObject adObject, int errorCode, String errorMsg);
    }
}
