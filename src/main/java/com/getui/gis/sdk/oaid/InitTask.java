/*
 * A Runnable for the executor passed to OaidManager.start: it initializes the manager with the
 * context, then reports availability and the identifier to the stored callback.
 */
package com.getui.gis.sdk.oaid;

import android.content.Context;

public class InitTask implements Runnable {

    public final OaidManager oaidManager;

    public final Context context;

    public InitTask(OaidManager oaidManager, Context context) {
        this.oaidManager = oaidManager;
        this.context = context;
    }

    @Override
    public void run() {
        OaidManager.initFor(oaidManager, context);
        OaidManager.getCallback(oaidManager).onResult(OaidManager.isAvailable(), OaidManager.getOaid(oaidManager));
    }
}
