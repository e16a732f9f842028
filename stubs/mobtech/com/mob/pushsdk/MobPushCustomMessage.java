// Stand-in for the MobTech push SDK (MobPush): a custom (in-app) push message.
package com.mob.pushsdk;

public class MobPushCustomMessage {

    private String content;

    /**
     * Nothing sets content here, so this always gives null.
     */
    public String getContent() {
        return content;
    }
}
