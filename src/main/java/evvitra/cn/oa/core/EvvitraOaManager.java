/*
 * Obtains the device's OAID through the MSA identifier SDK and passes it to an EvvitraOaListener.
 * A lazily created singleton holds no state besides its log tag. init sets up the SDK library with
 * the application, then registers a callback that reports support and the identifier. Any
 * throwable raised during that setup is turned into an onError call instead of reaching the
 * caller.
 */
package evvitra.cn.oa.core;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import evvitra.cn.oa.inter.EvvitraOaListener;

public class EvvitraOaManager {
    private static EvvitraOaManager instance;
    private String tag = EvvitraOaManager.class.getName();

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized EvvitraOaManager getInstance() {
        if (instance == null) {
            instance = new EvvitraOaManager();
        }
        return instance;
    }


    public void init(Application application, final EvvitraOaListener listener) {
        try {
            JLibrary.InitEntry(application);
            MdidSdkHelper.InitSdk(application, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean b, IdSupplier idSupplier) {
                    // The listener is told even when the device is unsupported; a null supplier is
                    // reported as an empty string instead of null.
                    listener.onSupport(b, idSupplier == null ? "" : idSupplier.getOAID());
                    // Only the log depends on support and a non-empty identifier; the listener
                    // call above does not.
                    if (b && idSupplier != null && !TextUtils.isEmpty(idSupplier.getOAID())) {
                        Log.e(tag, "getOAID=" + idSupplier.getOAID());

                    }
                }
            });


        } catch (RuntimeException e) {
            listener.onError(e.toString());
            Log.e(tag, "EvvitraOaManager RuntimeException" + e.toString());
        } catch (NoClassDefFoundError e) {
            listener.onError(e.toString());
            Log.e(tag, "EvvitraOaManager NoClassDefFoundError  Exception" + e.toString());
        } catch (Throwable e) {
            listener.onError(e.toString());
            Log.e(tag, "EvvitraOaManager Throwable  Exception" + e.toString());
        }
    }
}
