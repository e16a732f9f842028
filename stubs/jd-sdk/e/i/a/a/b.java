// Stand-in for the JD ad SDK (com.jd.ad.sdk, obfuscated package e.i.a.a): the SDK's start settings and their builder.
package e.i.a.a;

public class b {

    public String appId;
    public boolean enableLog;

    /** builder */
    public static class a_2 {
        public final b config = new b();

        /** app id the platform gave the app */
        public a_2 b(String appId) {
            config.appId = appId;
            return this;
        }

        /** log switch */
        public a_2 c(boolean enableLog) {
            config.enableLog = enableLog;
            return this;
        }

        public b a() {
            return config;
        }
    }
}
