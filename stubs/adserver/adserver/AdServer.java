// Stand-in for the JD ad SDK's ad server: answers the SDK configuration, a slot's ad and takes the uploaded events.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves under {base}: POST {base} the configuration (providers and placements from its state,
 * events going to {base}/events), POST {base}/ad/{slot} the ad object held for the slot (404 when
 * none), POST {base}/events stores the uploaded events. Binds to loopback on a free port.
 */
public class AdServer {

    public HttpServer server;
    public final JSONArray providers = new JSONArray();
    public final JSONArray placements = new JSONArray();
    public final Map<String, JSONObject> ads = Collections.synchronizedMap(new LinkedHashMap<String, JSONObject>());
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<String> adRequests = Collections.synchronizedList(new ArrayList<String>());
    public long uploadInterval;
    public long timeout = 5000;

    public AdServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/jad", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } catch (JSONException e) {
                    send(exchange, 400, e.getMessage());
                }
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/jad";
    }

    public AdServer addProvider(int id, String name, String key) throws JSONException {
        providers.put(new JSONObject().put("id", id).put("name", name).put("key", key));
        return this;
    }

    /**
     * format is the SDK's ReportFormat ordinal, sourceType its ReportChannel ordinal.
     */
    public AdServer addPlacement(String placementId, int providerId, int format, int sourceType) throws JSONException {
        placements.put(new JSONObject().put("placementId", placementId).put("providerId", providerId)
                .put("key", format).put("sourceType", sourceType).put("desc", placementId));
        return this;
    }

    /**
     * Holds one ad for the slot: its image, click url and tracking urls.
     */
    public AdServer putAd(String slot, String imageUrl, String clickUrl) throws JSONException {
        JSONObject item = new JSONObject().put("imageUrl", imageUrl).put("clickUrl", clickUrl)
                .put("materials", new JSONArray().put(new JSONObject().put("url", imageUrl).put("type", "0")))
                .put("clickUrls", new JSONArray()).put("exposureUrls", new JSONArray());
        JSONObject group = new JSONObject().put("itemSet", new JSONObject().put("items", new JSONArray().put(item)));
        ads.put(slot, new JSONObject().put("responseData", new JSONObject().put("groups", new JSONArray().put(group))));
        return this;
    }

    public List<JSONObject> eventsOfType(int type) {
        List<JSONObject> ret = new ArrayList<>();
        synchronized (events) {
            for (JSONObject e : events) {
                if (e.optInt("tp", -1) == type) {
                    ret.add(e);
                }
            }
        }
        return ret;
    }

    public void route(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        if (path.equals("/jad") || path.equals("/jad/")) {
            JSONObject config = new JSONObject().put("appKey", url() + "/events")
                    .put("uploadInterval", uploadInterval).put("timeout", timeout)
                    .put("providers", providers).put("placements", placements);
            send(exchange, 200, config.toString());
        } else if (path.startsWith("/jad/ad/")) {
            String slot = path.substring("/jad/ad/".length());
            adRequests.add(slot);
            JSONObject ad = ads.get(slot);
            if (ad == null) {
                send(exchange, 404, "no ad");
            } else {
                send(exchange, 200, ad.toString());
            }
        } else if (path.equals("/jad/events")) {
            JSONArray list = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("events");
            for (int i = 0; i < list.length(); i++) {
                events.add(new JSONObject(list.getString(i)));
            }
            send(exchange, 200, "{}");
        } else {
            send(exchange, 404, "unknown");
        }
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
