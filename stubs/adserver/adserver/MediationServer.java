// Stand-in for the ad-mediation service (waterfalls per slot, scene rules, own-platform ads, tracking).
package adserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers on loopback from its state: the waterfall of each slot (POST /mulad), the scene rules of the
 * app (POST /rule), the own platform's ad of a slot (POST /vl); GET /track/... records a tracking hit.
 */
public class MediationServer {
    private final Gson gson = new Gson();
    private final Map<String, List<Map<String, Object>>> waterfalls = new HashMap<>();
    private final Map<String, Map<String, Object>> ownAds = new HashMap<>();
    private final List<Map<String, Object>> sceneRules = new ArrayList<>();
    private final List<Map<String, Object>> gameRules = new ArrayList<>();
    private final List<String> tracked = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public MediationServer() throws IOException {
        this(0);
    }

    /** On the given loopback port (0: any free one). */
    public MediationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mulad", exchange -> reply(exchange, mulAd(form(exchange))));
        server.createContext("/rule", exchange -> reply(exchange, rule(form(exchange))));
        server.createContext("/vl", exchange -> reply(exchange, ownAd(form(exchange))));
        server.createContext("/track/", exchange -> {
            tracked.add(exchange.getRequestURI().getPath().substring("/track/".length()));
            reply(exchange, "");
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** One waterfall entry: a network (sdkname, or the numeric sdkid in a signal group) and its ids. */
    public static Map<String, Object> entry(String sdk, String appId, String slotId) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put(sdk.matches("\\d+") ? "sdkid" : "sdkname", sdk);
        entry.put("appid", appId);
        entry.put("slotid", slotId);
        return entry;
    }

    /** Tracking urls of an entry point back here, named by event and slot. */
    public Map<String, Object> tracked(Map<String, Object> entry) {
        for (String event : new String[]{"req", "resp", "imp", "clk"}) {
            entry.put(event + "_tracking", Collections.singletonList(url() + "/track/" + event + "_" + entry.get("slotid")));
        }
        return entry;
    }

    @SafeVarargs
    public final void setWaterfall(String tagId, Map<String, Object>... entries) {
        waterfalls.put(tagId, new ArrayList<>(List.of(entries)));
    }

    public void setOwnAd(String slotId, String title, String video, String clickUrl) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("status", 0);
        ad.put("title", title);
        ad.put("video", video);
        ad.put("clk", clickUrl);
        ownAds.put(slotId, ad);
    }

    /** Scene sceneId maps to slot tagId for ad type adType. */
    public void addSceneRule(String sceneId, int adType, String appId, String tagId) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("adt", String.valueOf(adType));
        item.put("appid", appId);
        item.put("tagid", tagId);
        Map<String, Object> scene = new LinkedHashMap<>();
        scene.put("c", sceneId);
        scene.put("list", Collections.singletonList(item));
        sceneRules.add(scene);
    }

    /** Game scene sceneId maps to media mediaId. */
    public void addGameRule(String sceneId, String mediaId) {
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("c", sceneId);
        game.put("v", mediaId);
        gameRules.add(game);
    }

    public List<String> trackedEvents() {
        return new ArrayList<>(tracked);
    }

    private Map<String, Object> status(int status) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        return body;
    }

    private String mulAd(Map<String, String> form) {
        // 2: the request's token does not match its ids, the way ParameterUtil signs them
        String expected = md5(form.get("sdk_ver") + "evvitra" + form.get("appid") + "evvitra" + form.get("tagid")
                + "evvitra" + form.get("timestamp"));
        if (!expected.equals(form.get("token"))) {
            return gson.toJson(status(2));
        }
        List<Map<String, Object>> waterfall = waterfalls.get(form.get("tagid"));
        if (waterfall == null) {
            return gson.toJson(status(1));
        }
        Map<String, Object> body = status(0);
        body.put("data", waterfall);
        return gson.toJson(body);
    }

    private String rule(Map<String, String> form) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ads", sceneRules);
        data.put("game", gameRules);
        Map<String, Object> body = status(0);
        body.put("data", data);
        return gson.toJson(body);
    }

    private String ownAd(Map<String, String> form) {
        Map<String, Object> ad = ownAds.get(form.get("tagid"));
        return gson.toJson(ad == null ? status(1) : ad);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toString(StandardCharsets.UTF_8);
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
