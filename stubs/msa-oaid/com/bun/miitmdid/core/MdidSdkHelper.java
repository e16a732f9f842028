// Stand-in for the MSA device-identifier SDK (OAID): answers as a phone whose system offers no identifier service.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {

    /** The SDK's answer for a device without an identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * Reports that the device gives no identifiers (no supplier) and returns the matching code.
     */
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        // Context and isGetOAID are ignored; the real SDK asks the system and gives a supplier
        // where it is supported.
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
