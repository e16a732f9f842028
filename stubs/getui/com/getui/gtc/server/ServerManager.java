// Stand-in for the getui GTC SDK's server list (com.getui.gtc.server): per name, the hosts from the setting gtc.servers.<name>.
package com.getui.gtc.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerManager {

    private static final Map<String, List<String>> servers = new HashMap<>();

    private static synchronized List<String> list(String name) {
        List<String> list = servers.get(name);
        if (list == null) {
            list = new ArrayList<>();
            String value = System.getProperty("gtc.servers." + name, "");
            for (String s : Arrays.asList(value.split(","))) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
            servers.put(name, list);
        }
        return list;
    }

    /** The current server for the name, or null when none is left. */
    public static synchronized String getServer(String name) {
        List<String> list = list(name);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Drops the failed server; true when another one is left to try. */
    public static synchronized boolean switchServer(String name, String failed) {
        List<String> list = list(name);
        list.remove(failed);
        return !list.isEmpty();
    }

    /** Keeps the server that answered in front. */
    public static synchronized void confirmServer(String name, String server) {
        List<String> list = list(name);
        list.remove(server);
        list.add(0, server);
    }
}
