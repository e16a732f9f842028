/*
 * Starts the miitmdid identifier SDK with this object as its listener and passes the OAID it
 * reports on to a callback; some result codes from initialisation are passed to the application's
 * startup policy.
 */
package app.device.util;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.teldero.xingyunweather.application.WeatherApplication;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class OaidHelper implements IIdentifierListener {

	public OaidListener callback;

	public OaidHelper(OaidListener callback) {
		this.callback = callback;
	}

	@Override
	public void OnSupport(boolean isSupport, IdSupplier _supplier) {
		// A null supplier ends here, so the callback is not invoked at all in that case.
		if (_supplier == null) {
			return;
		}
		String oaid = _supplier.getOAID();
		if (callback != null) {
			callback.OnIdsAvalid(oaid);
		}
	}

	public final int initSdk(Context context) {
		return MdidSdkHelper.InitSdk(context, true, this);
	}

	public void fetchOaid(Context context) {
		long start = System.currentTimeMillis();
		// Each of the five listed result codes is passed on with false; any other code does
		// nothing here.
		int code = initSdk(context);
		long now = System.currentTimeMillis();
		if (code == 1008612) {
			WeatherApplication.applyStartupPolicy(false, code);
		} else if (code == 1008613) {
			WeatherApplication.applyStartupPolicy(false, code);
		} else if (code == 1008611) {
			WeatherApplication.applyStartupPolicy(false, code);
		} else if (code == 1008614) {
			WeatherApplication.applyStartupPolicy(false, code);
		} else if (code == 1008615) {
			WeatherApplication.applyStartupPolicy(false, code);
		}
	}

	public interface OaidListener {
		void OnIdsAvalid(@NonNull String oaid);
	}
}
