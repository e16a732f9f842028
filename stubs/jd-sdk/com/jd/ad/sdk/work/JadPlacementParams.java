// Stand-in for the JD ad SDK (com.jd.ad.sdk): the parameters of one ad placement (obfuscated member names as the callers use them).
package com.jd.ad.sdk.work;

import android.view.ViewGroup;

public class JadPlacementParams {

    public String placementId;
    public float width;
    public float height;
    public boolean supportDeepLink;
    public int tolerateTime;
    public ViewGroup container;

    /** placement id */
    public String b() {
        return placementId;
    }

    /** container the ad is shown in (splash), may be null */
    public ViewGroup c() {
        return container;
    }

    /** whether deep links may open */
    public boolean d() {
        return supportDeepLink;
    }

    /** placement key: the load time the placement tolerates, in seconds */
    public int e() {
        return tolerateTime;
    }

    /** width in dp */
    public float f() {
        return width;
    }

    /** height in dp */
    public float a() {
        return height;
    }

    /** extra handed to the adapters: the tolerated time in seconds */
    public Object g() {
        return tolerateTime;
    }

    /** builder */
    public static class b {
        public final JadPlacementParams params = new JadPlacementParams();

        public b b(String placementId) {
            params.placementId = placementId;
            return this;
        }

        public b c(int widthDp, int heightDp) {
            params.width = widthDp;
            params.height = heightDp;
            return this;
        }

        public b d(boolean supportDeepLink) {
            params.supportDeepLink = supportDeepLink;
            return this;
        }

        public b e(int tolerateTime) {
            params.tolerateTime = tolerateTime;
            return this;
        }

        public b f(ViewGroup container) {
            params.container = container;
            return this;
        }

        public JadPlacementParams a() {
            return params;
        }
    }
}
