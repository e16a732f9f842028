// Stand-in for the MobTech SDK core: takes the user's privacy-policy answer.
package com.mob;

public class MobSDK {

    /**
     * No MobTech service runs here that would act on the answer. The app passes no callback.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
