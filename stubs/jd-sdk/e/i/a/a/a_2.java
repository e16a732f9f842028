// Stand-in for the JD ad SDK (com.jd.ad.sdk, obfuscated package e.i.a.a): the SDK's entry point.
package e.i.a.a;

import android.app.Application;

import app.core.SdkCore;

public class a_2 {

    public static b config;

    /** starts the SDK with the app id; the ad server address is the app's jad_server_url setting */
    public static void a(Application application, b settings) {
        if (application == null || settings == null) {
            throw new IllegalArgumentException("application and settings must not be null");
        }
        config = settings;
        SdkCore.init(application, settings.appId);
    }
}
