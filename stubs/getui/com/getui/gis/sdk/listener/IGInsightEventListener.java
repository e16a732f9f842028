// Stand-in for the Getui GInsight SDK: the listener of its initialisation.
package com.getui.gis.sdk.listener;

public interface IGInsightEventListener {

    void onSuccess(String giuid);

    void onError(String message);
}
