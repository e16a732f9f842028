// Stand-in for the Getui GS statistics SDK: its settings.
package com.getui.gs.ias.core;

public class GsConfig {

    /**
     * Nothing is reported here, so the channel is not kept.
     */
    public static void setInstallChannel(String channel) {
    }
}
