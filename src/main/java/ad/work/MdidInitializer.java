/*
 * Starts the MSA identifier SDK when its classes are present and keeps a static oaid string that
 * starts empty.
 */
package ad.work;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IdSupplier;

public class MdidInitializer {

    public static void init(Context context) {
        // the MSA SDK is optional; skip initialization when it is not on the classpath
        boolean hasJLibrary = true;
        try {
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
        } catch (ClassNotFoundException cl) {
            hasJLibrary = false;
        }

        if (hasJLibrary) {
            JLibrary.InitEntry(context);
            // The listener only sets oaid back to an empty string.
            MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                    oaid = "";
                }
            });
        }
    }

    /**
     * Static and shared; nothing shown here sets it to anything but empty.
     */
    public static String oaid = "";

}
