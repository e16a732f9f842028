// Stand-in for the MSA device-identifier SDK (OAID): its native-library entry.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    /**
     * The SDK loads its native part here; the stand-in has none to load.
     */
    public static void InitEntry(Context context) {
    }
}
