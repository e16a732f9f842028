// Stand-in for the JD ad SDK (com.jd.ad.sdk): base of a splash adapter, which holds its ad until shown.
package com.jd.ad.sdk.imp.splash;

import android.view.ViewGroup;

import com.jd.ad.sdk.core.event.CustomAdEvent;

public abstract class CustomSplashEvent extends CustomAdEvent {

    public abstract boolean isReady();

    public abstract void show(ViewGroup container);
}
