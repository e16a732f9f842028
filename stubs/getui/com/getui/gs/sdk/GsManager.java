// Stand-in for the Getui GS statistics SDK: answers as a phone that cannot reach the Getui service.
package com.getui.gs.sdk;

import android.content.Context;

public class GsManager {

    private static GsManager instance;

    public static synchronized GsManager getInstance() {
        if (instance == null) {
            instance = new GsManager();
        }
        return instance;
    }

    /**
     * Without the service nothing is collected or sent.
     */
    public void init(Context context) {
    }
}
