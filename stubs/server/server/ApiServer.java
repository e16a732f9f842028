// Stands in for the app's REST API server (the interfaces of app/network/api): a small in-memory replacement on the JDK's HTTP server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the API paths of app/network/api on a loopback port, plus the H5 pages the app opens
 * (h5/...) and the uploaded files (files/...). Every API answer is {"code":200,"msg":...,"data":...};
 * a failure carries one of the codes below and no data. Each call but file/image carries the Sign
 * header made with the secret; the login token travels in the "token" header.
 * <p>
 * Pages on the base URL (ApiClient's page URLs): h5/user-agreement, h5/privacy, h5/cash-withdraw,
 * h5/scratch-ticket, h5/post?id= and h5/mood?id= (a post), h5/friend-card (?base64= of the friend
 * card), h5/wechat-auth?redirect_uri= (stands in for WeChat's authorisation of the group share
 * link; adds &code= on return) and h5/add-friend?id= (its target: the WeChat user becomes a friend).
 * <p>
 * Start: {@code java -cp ... server.ApiServer 8080 [secret]}, or {@code ApiServer.start(0)} in a test.
 */
public final class ApiServer {

    /** The default of the Sign secret (ApiClient.appSecret on the app's side). */
    public static final String DEFAULT_SECRET = "YOUR_APP_SECRET";
    /** The request header that carries the login token. */
    public static final String TOKEN_HEADER = "token";

    public static final int OK = 200;
    public static final int BAD_PARAM = 4000;
    public static final int LOGIN_EXPIRED = 401;
    public static final int BAD_SIGN = 4002;
    public static final int POST_GONE = 4003;
    public static final int NOT_FOUND = 4004;
    public static final int BAD_CODE = 4005;
    public static final int NOT_OWNER = 4006;
    public static final int COMMENT_POST_GONE = 4021;
    public static final int RED_ENVELOPE_TAKEN = 5001;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String secret;
    /** The server's state; tests read what arrived through it. */
    public final Store store;
    private final Pages pages;

    private ApiServer(HttpServer http, String secret) {
        this.http = http;
        this.secret = secret;
        this.store = new Store(new Forecast(), "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        this.pages = new Pages(store);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    public static ApiServer start(int port) throws IOException {
        return start(port, DEFAULT_SECRET);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the given Sign secret. */
    public static ApiServer start(int port, String secret) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http, secret);
        http.start();
        log("listening on " + server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_SECRET);
    }

    /** The API base URL, ending in "/". */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The SMS code last sent to this phone (also written to the log), null when none is pending. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** Signs in by phone the way the app does (sms, then user/login) and answers the token. */
    public String login(String phone) throws IOException {
        return store.loginByPhone(phone);
    }

    /** Issues a one-time WeChat authorisation code for a WeChat account, as WeChat's OAuth would. */
    public String wechatCode(String openid) {
        return store.wechatCode(openid);
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
    }

    // ---- requests ----

    /** One parsed request: query, body fields (multipart or form) and uploaded files. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> body = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        String sign;
        String token;

        /** A body field, else a query parameter, else null. */
        String param(String name) {
            String v = body.get(name);
            return v != null ? v : query.get(name);
        }

        boolean has(String name) {
            return body.containsKey(name) || query.containsKey(name);
        }
    }

    static final class Upload {
        String field;
        String name;
        String type;
        byte[] bytes;
    }

    /** What a page or file request answers. */
    record Reply(int status, String type, byte[] body, String location) {
        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        static Reply redirect(String url) {
            return new Reply(302, "text/plain", new byte[0], url);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            if (r.path.startsWith("h5/")) {
                send(ex, pages.render(r));
            } else if (r.path.startsWith("files/")) {
                Upload f = store.file(r.path.substring("files/".length()));
                send(ex, f == null ? new Reply(404, "text/plain", new byte[0], null)
                        : new Reply(200, f.type, f.bytes, null));
            } else {
                send(ex, api(r));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null));
        } finally {
            ex.close();
        }
    }

    private Reply api(Req r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            // file/image is the one call that sends no Sign (FileApi.uploadImage).
            if (!r.path.equals("file/image")) {
                checkSign(r);
            }
            Object data = store.call(r);
            answer.put("code", OK);
            answer.put("msg", "success");
            answer.put("data", data);
        } catch (Store.ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        }
        log(r.method + " " + r.path + " " + r.query + " -> " + answer.get("code"));
        return new Reply(answer.get("code").equals(404) ? 404 : 200, "application/json; charset=utf-8",
                GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * The Sign is JsonBodies.signParams over the body fields the call sends; callers sign their
     * query parameters or leave them out, so both forms are taken. Anything else is refused.
     */
    private void checkSign(Req r) throws Store.ApiError {
        TreeMap<String, String> body = new TreeMap<>(r.body);
        TreeMap<String, String> all = new TreeMap<>(r.query);
        all.putAll(r.body);
        if (r.sign == null || !(r.sign.equals(sign(body, secret)) || r.sign.equals(sign(all, secret)))) {
            throw new Store.ApiError(BAD_SIGN, "签名错误");
        }
    }

    /** The same computation as app.device.util.JsonBodies.signParams. */
    public static String sign(TreeMap<String, String> map, String secret) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            String value = e.getValue();
            if (value == null || value.equals("") || value.equals("null")) {
                continue;
            }
            sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append("=")
                    .append(URLEncoder.encode(value, StandardCharsets.UTF_8).replace("*", "%2A")).append("&");
        }
        sb.append("key=").append(secret);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        r.path = path.startsWith("/") ? path.substring(1) : path;
        r.sign = ex.getRequestHeaders().getFirst("Sign");
        r.token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), r);
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.body);
        }
        if (r.token == null) {
            // The H5 pages get the token on their URL (WebActivity appends token=...).
            r.token = r.query.get("token");
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, Math.max(contentStart, contentEnd));
            String disposition = "";
            String partType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    disposition = line.substring(line.indexOf(':') + 1);
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            Matcher name = NAME.matcher(disposition);
            Matcher filename = FILENAME.matcher(disposition);
            String field = name.find() ? name.group(1) : "";
            if (filename.find()) {
                Upload u = new Upload();
                u.field = field;
                u.name = filename.group(1);
                u.type = partType;
                u.bytes = content;
                r.files.add(u);
            } else {
                r.body.put(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.type());
        if (reply.location() != null) {
            ex.getResponseHeaders().set("Location", reply.location());
        }
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
    }
}
