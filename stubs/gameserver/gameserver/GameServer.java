// Stand-in for the game centre's servers (game list, wallet, SMS login, stats, Alipay binding page).
package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers on loopback as the hosts the game centre names; the app reaches it as its HTTP proxy
 * (http.proxyHost/http.proxyPort), so the fixed host names in the code stay as they are.
 * <ul>
 * <li>api.gamecenter.example: GET /list (the reward page's games; no modules for the custom page), /game/&lt;id&gt;.html (a small H5 game
 * calling the EvvitraAndroid bridge), /wallet/user, /wallet/task/reward, /wallet/sms/send,
 * /wallet/sms/login, /wallet/transfer, /wallet/cash/record, /wallet/config; /lm/... stats hits.</li>
 * <li>api.game-stats.example: /gm/... stats hits.</li>
 * <li>pay.example: /alipay/login.do?u=&lt;uid&gt; binds an Alipay account to the wallet.</li>
 * </ul>
 * SMS login: a 4-digit code per phone, 201 for a wrong code, 202 when none was sent; signing up
 * opens a wallet. Coins: a task pays its reward once its play time is reached, up to max_coin_day a day; a
 * transfer needs at least min_coin_transfer coins and the balance, 10000 coins make 1 yuan, and a
 * transfer of min_coin_audit coins or more waits for review (frozen).
 */
public class GameServer {
    public static final String VMEDIA = "game-media";
    static final int MIN_COIN_TRANSFER = 10000;
    static final int MAX_COIN_DAY = 3000;
    static final int MIN_COIN_AUDIT = 50000;
    static final int TASK_ID = 1;
    static final int TASK_SECONDS = 60;
    static final int TASK_REWARD = 1000;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final List<Map<String, Object>> games = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> hits = Collections.synchronizedList(new ArrayList<String>());

    static final class User {
        String uid, phone, aliId = "";
        int balance, dayCoins, amountFen;
        String day = "";
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    public GameServer() throws IOException {
        this(0);
    }

    public GameServer(int port) throws IOException {
        games.add(game("101", "Jump Jump", "portrait", 38));
        games.add(game("102", "Star Merge", "portrait", 12));
        games.add(game("103", "Road Racer", "landscape", 7));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GameServer s = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("game server on 127.0.0.1:" + s.port());
    }

    /** The wallet a phone signed up to (for tests: uid, balance, cash). */
    public synchronized Map<String, Object> wallet(String uid) {
        User u = users.get(uid);
        return u == null ? null : userData(u);
    }

    /** Signs a phone up as the SMS login would, with the given coins (for tests). */
    public synchronized String signUp(String phone, int coins) {
        User u = userByPhone(phone, true);
        u.balance = coins;
        return u.uid;
    }

    /** The last SMS code sent to a phone. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public List<String> hits() {
        return hits;
    }

    private Map<String, Object> game(String id, String name, String orientation, int clkNum) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("name", name);
        g.put("icon", "http://api.gamecenter.example/icon/" + id + ".png");
        g.put("clk_url", "http://api.gamecenter.example/game/" + id + ".html");
        g.put("clk_num", clkNum);
        g.put("orientation", orientation);
        g.put("c_start", "FF8A00");
        g.put("c_end", "FF5A00");
        return g;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        try {
            if (host.equals("api.game-stats.example") || path.startsWith("/lm/")) {
                hits.add(host + path);
                reply(exchange, 200, "application/json", "{}");
            } else if (host.equals("pay.example") && path.equals("/alipay/login.do")) {
                reply(exchange, 200, "text/html; charset=utf-8", bindAlipay(q.get("u")));
            } else if (path.equals("/list") && q.containsKey("custom_page")) {
                // the customisable page has no modules configured here
                reply(exchange, 200, "application/json", "{\"cnzz\":\"\",\"list\":[]}");
            } else if (path.equals("/list")) {
                reply(exchange, 200, "application/json", gson.toJson(list()));
            } else if (path.startsWith("/game/") && path.endsWith(".html")) {
                reply(exchange, 200, "text/html; charset=utf-8", gamePage(path.substring(6, path.length() - 5)));
            } else if (path.startsWith("/wallet/")) {
                reply(exchange, 200, "application/json", gson.toJson(wallet(path.substring(8), q)));
            } else {
                reply(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", e.toString());
        }
    }

    private Map<String, Object> list() {
        Map<String, Object> newX = new LinkedHashMap<>();
        newX.put("listpage", List.of(section("精品推荐", games), section("新品尝鲜", games.subList(1, games.size()))));
        newX.put("newpage", List.of(section("新品尝鲜", games)));
        newX.put("all_category", List.of(section("休闲", games)));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("new", newX);
        list.put("top", games.subList(0, 1));
        list.put("others", games.subList(1, games.size()));
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("cnzz", "");
        root.put("list", list);
        return root;
    }

    private Map<String, Object> section(String name, List<Map<String, Object>> games) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("name", name);
        s.put("list", games);
        return s;
    }

    private String gamePage(String id) {
        String ad = "{\"tagid\":\"game-" + id + "-video\",\"appid\":\"game-app\",\"vsdk\":\"17\"}";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>game " + id + "</title></head><body>"
                + "<p id=\"state\">game " + id + "</p><button onclick=\"watch()\">watch a video for coins</button>"
                + "<script>var ad='" + ad + "';"
                + "var evvitra_Game_Sdk={evvitraOutGame:function(){},evvitraClosePlay:function(){},evvitraAutoPlay:function(){}};"
                + "var EVVITRA_JSSDK_EVENT={"
                + "onLoadVideo:function(){EvvitraAndroid.evvitraRewardVideoShow(ad);},"
                + "onRewardVerify:function(){document.getElementById('state').innerText='rewarded';},"
                + "onVideoPlayStart:function(){},onVideoFinish:function(){},onVideoClosed:function(){},"
                + "onVideoClicked:function(){},onRequestFailed:function(){}};"
                + "function watch(){EvvitraAndroid.evvitraRewardVideoLoading(ad);}"
                + "EvvitraAndroid.evvitraGameStartGame();</script></body></html>";
    }

    private synchronized String bindAlipay(String uid) {
        User u = uid == null ? null : users.get(uid);
        if (u == null) {
            return "<html><body>unknown user</body></html>";
        }
        u.aliId = "alipay-" + u.uid;
        return "<html><body>bound " + u.aliId + "</body></html>";
    }

    private synchronized Map<String, Object> wallet(String action, Map<String, String> q) {
        switch (action) {
            case "config":
                return result(0, "", config());
            case "sms/send": {
                String phone = q.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) {
                    return result(100, "bad phone", null);
                }
                smsCodes.put(phone, String.format("%04d", random.nextInt(10000)));
                return result(0, "sent", null);
            }
            case "sms/login": {
                String phone = q.getOrDefault("phone", "");
                String code = smsCodes.get(phone);
                if (code == null) {
                    return result(202, "no code sent", null);
                }
                if (!code.equals(q.get("code"))) {
                    return result(201, "wrong code", null);
                }
                smsCodes.remove(phone);
                User u = userByPhone(phone, Boolean.parseBoolean(q.get("register")));
                return u == null ? result(102, "not registered", null) : result(0, "", userData(u));
            }
            default:
                break;
        }
        User u = users.get(q.get("uid"));
        if (u == null) {
            return result(103, "unknown user", null);
        }
        switch (action) {
            case "user":
                return result(0, "", userData(u));
            case "task/reward":
                return taskReward(u, q);
            case "transfer":
                return transfer(u, Integer.parseInt(q.getOrDefault("coin", "0")));
            case "cash/record":
                return result(0, "", new ArrayList<>(u.records));
            default:
                return result(404, "unknown action", null);
        }
    }

    private Map<String, Object> taskReward(User u, Map<String, String> q) {
        if (Integer.parseInt(q.getOrDefault("task_id", "0")) != TASK_ID) {
            return result(104, "unknown task", null);
        }
        if (Integer.parseInt(q.getOrDefault("seconds", "0")) < TASK_SECONDS) {
            return result(105, "play time not reached", null);
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!today.equals(u.day)) {
            u.day = today;
            u.dayCoins = 0;
        }
        if (u.dayCoins + TASK_REWARD > MAX_COIN_DAY) {
            return result(145, "daily limit", null);
        }
        u.dayCoins += TASK_REWARD;
        u.balance += TASK_REWARD;
        Map<String, Object> data = userData(u);
        data.put("coin", String.valueOf(TASK_REWARD));
        return result(0, "", data);
    }

    private Map<String, Object> transfer(User u, int coins) {
        if (coins < MIN_COIN_TRANSFER) {
            return result(106, "below the minimum", null);
        }
        if (coins > u.balance) {
            return result(107, "not enough coins", null);
        }
        u.balance -= coins;
        int fen = coins / 100;
        boolean frozen = coins >= MIN_COIN_AUDIT;
        if (!frozen) {
            u.amountFen += fen;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        record.put("sum", coins);
        record.put("money", String.format("%.2f", fen / 100.0));
        record.put("be_type", frozen ? 1 : 2);
        u.records.add(0, record);
        Map<String, Object> data = userData(u);
        data.put("frozen_status", frozen);
        return result(0, "", data);
    }

    private User userByPhone(String phone, boolean create) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        if (!create) {
            return null;
        }
        User u = new User();
        u.uid = "u" + (users.size() + 1);
        u.phone = phone;
        users.put(u.uid, u);
        return u;
    }

    private Map<String, Object> userData(User u) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("start", TASK_SECONDS);
        detail.put("mark", 1);
        detail.put("amount", TASK_REWARD);
        detail.put("end", TASK_SECONDS);
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("id", TASK_ID);
        task.put("title", "play " + TASK_SECONDS + " s");
        task.put("reward", TASK_REWARD);
        task.put("task_detail", List.of(detail));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", u.uid);
        d.put("user_name", u.phone.substring(0, 3) + "****" + u.phone.substring(7));
        d.put("balance", u.balance);
        d.put("amount", u.amountFen);
        d.put("ali_id", u.aliId);
        d.put("task", task);
        return d;
    }

    private Map<String, Object> config() {
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("coin", MIN_COIN_TRANSFER);
        rate.put("money", 1);
        Map<String, Object> rate2 = new LinkedHashMap<>();
        rate2.put("coin", 2 * MIN_COIN_TRANSFER);
        rate2.put("money", 2);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("min_coin_transfer", MIN_COIN_TRANSFER);
        c.put("max_coin_day", MAX_COIN_DAY);
        c.put("min_coin_audit", MIN_COIN_AUDIT);
        c.put("coin_money_rate", List.of(rate, rate2));
        return c;
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        if (data != null) {
            r.put("data", data);
        }
        return r;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
