// Stands in for the app's REST API server: the in-memory state and the answer of each API path.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import server.ApiServer.Req;
import server.ApiServer.Upload;

import static server.ApiServer.BAD_CODE;
import static server.ApiServer.BAD_PARAM;
import static server.ApiServer.COMMENT_POST_GONE;
import static server.ApiServer.LOGIN_EXPIRED;
import static server.ApiServer.NOT_FOUND;
import static server.ApiServer.NOT_OWNER;
import static server.ApiServer.POST_GONE;
import static server.ApiServer.RED_ENVELOPE_TAKEN;

/**
 * Users and their tokens, friends, posts, comments, likes, reports, moods, messages, feedback,
 * uploads, channel, device settings, red envelopes and uploaded usage data. One lock (this) guards
 * all of it.
 */
public final class Store {

    /** The zone of "today": the JVM's, so that an app in the same process agrees on the date. */
    static ZoneId zone() {
        return ZoneId.systemDefault();
    }
    /** What one red envelope adds to the wallet, in fen. */
    static final int RED_ENVELOPE_FEN = 100;
    private static final long SMS_VALID_MS = 5 * 60 * 1000;

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        String id, phone, openid, token, deviceId, pushId;
        String nickname = "", avatar_url = "", sex = "", constellation = "", location = "", location_code = "",
                current_location_code = "";
        int is_notice = 1, is_notice_message = 1, is_friend_wth_notice = 1, is_horoscope_notice = 1, wallet;
        boolean redEnvelope;
    }

    static final class Friend {
        String id, owner, nickname, avatar_url, sex, constellation, location, location_code, friend_type = "0";
        int wth_notice = 1, horoscope_notice = 1;
    }

    static final class Post {
        String id, user_id, content = "";
        List<String> topics = new ArrayList<>(), pictures = new ArrayList<>();
        long created;
        final Set<String> likes = new LinkedHashSet<>();
    }

    static final class Comment {
        String id, post_id, user_id, content;
        long created;
        final Set<String> likes = new LinkedHashSet<>();
    }

    static final class Mood {
        String id, user_id, air_quality_text, temperature_low, temperature_high, total_index, weather_code, mood,
                date, topic_id;
        LocalDate day;
        List<String> pictures = new ArrayList<>();
    }

    static final class Message {
        String id, user_id, message, post_id, comment_id, picture;
        int type, status;
        long created;
    }

    static final class Topic {
        String id, name, picture;
        boolean banner;
    }

    final String baseUrl;
    private final Forecast forecast;
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> wechatCodes = new HashMap<>();
    private final List<Friend> friends = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Mood> moods = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Upload> files = new HashMap<>();
    private final List<Topic> postTopics = new ArrayList<>(), moodTopics = new ArrayList<>();
    private final List<Map<String, Object>> reportReasons = new ArrayList<>();
    /** activity/list: the activities of the weather tab. */
    private final JsonElement activities;

    /** Reports, feedback, client registrations and usage uploads as they arrived. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final Map<String, String> clients = new LinkedHashMap<>();
    /** Each collect/data upload: "device_id" and "data" (the parsed JSON of the app's events). */
    public final List<Map<String, Object>> collected = new ArrayList<>();

    /** channel/status: the review status of the channel and the latest version. */
    public String channelStatus = "AUDITED";
    private int versionCode = 1;
    private String versionName = "1.0", updateInfo = "", updateUrl = "", forceUpdate = "0";

    Store(Forecast forecast, String baseUrl) {
        this.forecast = forecast;
        this.baseUrl = baseUrl;
        JsonObject community = Forecast.read("community.json").getAsJsonObject();
        activities = new JsonParser().parse(community.getAsJsonArray("activities").toString().replace("{base}", baseUrl));
        for (JsonElement e : community.getAsJsonArray("post_topics")) {
            postTopics.add(topic(e.getAsJsonObject()));
        }
        for (JsonElement e : community.getAsJsonArray("mood_topics")) {
            moodTopics.add(topic(e.getAsJsonObject()));
        }
        for (JsonElement e : community.getAsJsonArray("report_reasons")) {
            reportReasons.add(obj("name", e.getAsJsonObject().get("name").getAsString(),
                    "type", e.getAsJsonObject().get("type").getAsString()));
        }
    }

    /** Publishes a newer version: channel/status offers it and its file is served at update_url. */
    public synchronized void publishVersion(int code, String name, String info, byte[] apk) {
        versionCode = code;
        versionName = name;
        updateInfo = info;
        updateUrl = store("app-" + code + ".apk", "application/vnd.android.package-archive", apk);
    }

    // ---- dispatch ----

    synchronized Object call(Req r) throws ApiError {
        User u = tokens.get(r.token);
        switch (r.method + " " + r.path) {
            case "POST client/login":
                clients.putIfAbsent(need(r, "device_id"), "");
                return status();
            case "POST client/init":
                clients.put(need(r, "device_id"), String.valueOf(r.param("data")));
                return status();
            case "POST collect/data":
                return collect(r);
            case "GET activity/list":
                return obj("index", activities);
            case "GET channel/status":
                return channel();
            case "GET weather":
                return weather(r, u, false);
            case "GET weather/now":
                return weather(r, u, true);
            case "GET constellation":
                return constellation(r, u);
            case "GET constellation/pair":
                return pair(r);
            case "POST sms":
                return sms(need(r, "phone"));
            case "POST user/login":
                return login(r);
            case "GET user":
                return info(user(u));
            case "POST user/edit":
                return editUser(r, user(u));
            case "GET wallet/red-envelope":
                return redEnvelope(user(u));
            case "GET setting/mob":
                return mobSetting(r, user(u));
            case "GET setting/remove":
                return removeSettings(user(u));
            case "POST friend":
                return createFriend(r, user(u));
            case "PATCH friend":
                return updateFriend(r, user(u));
            case "DELETE friend":
                return deleteFriend(r, user(u));
            case "GET friend":
                return r.has("id") ? friendJson(friend(r, user(u))) : obj("items", friendsOf(user(u)));
            case "GET topic/banner":
                return postTopics.stream().filter(t -> t.banner).map(t -> obj("id", t.id, "name", t.name,
                        "picture", t.picture)).collect(Collectors.toList());
            case "GET topic/mood":
                return moodTopics();
            case "POST post/create":
                return createPost(r, user(u));
            case "POST post/update":
                return updatePost(r, user(u));
            case "POST post/delete":
                return deletePost(r, user(u));
            case "GET post/one":
                return obj("items", postJson(post(r.param("id")), u));
            case "GET post/all":
                return allPosts(r, u);
            case "GET post/list":
                return myPosts(r, user(u));
            case "POST comment/create":
                return createComment(r, user(u));
            case "POST comment/delete":
                return deleteComment(r, user(u));
            case "GET comment/list":
                return commentList(r, u);
            case "POST like/like-post":
                return likePost(r, user(u), true);
            case "POST like/un-like-post":
                return likePost(r, user(u), false);
            case "POST like/like-comment":
                return likeComment(r, user(u), true);
            case "POST like/un-like-comment":
                return likeComment(r, user(u), false);
            case "GET report/list":
                return obj("items", reportReasons);
            case "POST report/index":
                return report(r, user(u));
            case "POST feedback":
                feedback.add(obj("user_id", u == null ? "" : u.id, "feedback", need(r, "feedback"),
                        "contact", String.valueOf(r.param("contact"))));
                return status();
            case "POST file/image":
                return uploadImage(r);
            case "GET message/list":
                return messageList(r, user(u));
            case "PUT message/update":
                String reader = user(u).id;
                messages.stream().filter(m -> m.user_id.equals(reader)).forEach(m -> m.status = 1);
                return status();
            case "POST mood/create":
                return createMood(r, user(u));
            case "POST mood/update":
                return updateMood(r, user(u));
            case "POST mood/del":
                return deleteMood(r, user(u));
            case "GET mood/calendar":
                return moodCalendar(r, user(u));
            default:
                throw new ApiError(404, "no such API: " + r.method + " " + r.path);
        }
    }

    /** The calls that act for a user need a live token: a missing, unknown or replaced one gets LOGIN_EXPIRED. */
    private static User user(User u) throws ApiError {
        if (u == null) {
            throw new ApiError(LOGIN_EXPIRED, "登录已过期，请重新登录");
        }
        return u;
    }

    private static String need(Req r, String name) throws ApiError {
        String v = r.param(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError(BAD_PARAM, "缺少参数 " + name);
        }
        return v;
    }

    // ---- accounts ----

    synchronized String lastSmsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    synchronized String wechatCode(String openid) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wechatCodes.put(code, openid);
        return code;
    }

    synchronized String loginByPhone(String phone) throws java.io.IOException {
        sms(phone);
        Req r = new Req();
        r.body.put("login_type", "phone");
        r.body.put("login_code", lastSmsCode(phone));
        r.body.put("login_name", phone);
        try {
            return (String) ((Map<?, ?>) login(r)).get("token");
        } catch (ApiError e) {
            throw new java.io.IOException(e.getMessage(), e);
        }
    }

    private Object sms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        ApiServer.log("SMS code for " + phone + ": " + code);
        return status();
    }

    private Object login(Req r) throws ApiError {
        String type = need(r, "login_type");
        String code = need(r, "login_code");
        User u;
        if (type.equals("phone")) {
            String phone = need(r, "login_name");
            String[] sent = smsCodes.get(phone);
            if (sent == null || !sent[0].equals(code)
                    || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MS) {
                throw new ApiError(BAD_CODE, "验证码错误或已过期");
            }
            smsCodes.remove(phone);
            u = find(x -> phone.equals(x.phone));
            if (u == null) {
                u = newUser("用户" + phone.substring(Math.max(0, phone.length() - 4)));
                u.phone = phone;
            }
        } else if (type.equals("wechat")) {
            u = wechatUser(code);
        } else {
            throw new ApiError(BAD_PARAM, "不支持的登录方式 " + type);
        }
        return obj("token", newToken(u), "info", info(u));
    }

    /** The account of the WeChat user a one-time code was issued for (created on first use). */
    User wechatUser(String code) throws ApiError {
        String openid = wechatCodes.remove(code);
        if (openid == null) {
            throw new ApiError(BAD_CODE, "微信授权已失效，请重新授权");
        }
        User u = find(x -> openid.equals(x.openid));
        if (u == null) {
            u = newUser(openid);
            u.openid = openid;
        }
        return u;
    }

    private User find(Predicate<User> p) {
        return users.values().stream().filter(p).findFirst().orElse(null);
    }

    private User newUser(String nickname) {
        User u = new User();
        u.id = nextId();
        u.nickname = nickname;
        users.put(u.id, u);
        return u;
    }

    /** One live token per user: a new login makes the old token expire. */
    private String newToken(User u) {
        tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u.token;
    }

    synchronized User userByToken(String token) {
        return tokens.get(token);
    }

    synchronized User userById(String id) {
        return users.get(id);
    }

    Map<String, Object> info(User u) {
        long unread = messages.stream().filter(m -> m.user_id.equals(u.id) && m.status == 0).count();
        return obj("id", u.id, "nickname", u.nickname, "avatar_url", u.avatar_url, "sex", u.sex,
                "constellation", u.constellation, "location", u.location, "location_code", u.location_code,
                "current_location_code", u.current_location_code, "wallet", u.wallet,
                "undo_message_count", String.valueOf(unread), "is_notice", u.is_notice,
                "is_notice_message", u.is_notice_message, "is_friend_wth_notice", u.is_friend_wth_notice,
                "is_horoscope_notice", u.is_horoscope_notice, "friends", friendsOf(u),
                "horoscope", forecast.horoscope(u.constellation, today()));
    }

    private Object editUser(Req r, User u) throws ApiError {
        for (String f : new String[]{"nickname", "avatar_url", "sex", "constellation", "location", "location_code",
                "current_location_code"}) {
            if (r.body.containsKey(f)) {
                String v = r.body.get(f);
                switch (f) {
                    case "nickname": u.nickname = v; break;
                    case "avatar_url": u.avatar_url = v; break;
                    case "sex": u.sex = v; break;
                    case "constellation": u.constellation = v; break;
                    case "location": u.location = v; break;
                    case "location_code": u.location_code = v; break;
                    default: u.current_location_code = v;
                }
            }
        }
        if (r.body.containsKey("is_notice")) {
            u.is_notice = flag(r, "is_notice");
        }
        if (r.body.containsKey("is_friend_wth_notice")) {
            // The app copies the switch onto every friend; so does the server.
            u.is_friend_wth_notice = flag(r, "is_friend_wth_notice");
            friends.stream().filter(f -> f.owner.equals(u.id)).forEach(f -> f.wth_notice = u.is_friend_wth_notice);
        }
        if (r.body.containsKey("is_horoscope_notice")) {
            u.is_horoscope_notice = flag(r, "is_horoscope_notice");
            friends.stream().filter(f -> f.owner.equals(u.id))
                    .forEach(f -> f.horoscope_notice = u.is_horoscope_notice);
        }
        return status();
    }

    private static int flag(Req r, String name) throws ApiError {
        try {
            return Integer.parseInt(need(r, name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_PARAM, "参数错误 " + name);
        }
    }

    private Object redEnvelope(User u) throws ApiError {
        if (u.redEnvelope) {
            throw new ApiError(RED_ENVELOPE_TAKEN, "红包已经领取过了");
        }
        u.redEnvelope = true;
        u.wallet += RED_ENVELOPE_FEN;
        message(u.id, 3, String.format("恭喜获得红包 %.2f 元，已存入钱包", RED_ENVELOPE_FEN / 100.0), null, null, null);
        return status();
    }

    private Object mobSetting(Req r, User u) throws ApiError {
        u.deviceId = need(r, "device_id");
        u.pushId = need(r, "id");
        return status();
    }

    /** Logging out: the device's push settings are dropped and the token ends. */
    private Object removeSettings(User u) {
        u.deviceId = null;
        u.pushId = null;
        tokens.remove(u.token);
        u.token = null;
        return status();
    }

    // ---- friends ----

    private Object createFriend(Req r, User u) throws ApiError {
        Friend f = new Friend();
        f.id = nextId();
        f.owner = u.id;
        f.nickname = need(r, "nickname");
        f.avatar_url = r.body.getOrDefault("avatar_url", "");
        f.sex = r.body.getOrDefault("sex", "");
        f.constellation = r.body.getOrDefault("constellation", "");
        f.location = r.body.getOrDefault("location", "");
        f.location_code = r.body.getOrDefault("location_code", "");
        f.wth_notice = u.is_friend_wth_notice;
        f.horoscope_notice = u.is_horoscope_notice;
        friends.add(f);
        return status();
    }

    /**
     * The group share page: the WeChat user of the code (signed up on first use) becomes a friend
     * of the user who shared the link, friend_type 1.
     */
    synchronized User joinByWechat(String code, User owner) throws ApiError {
        User friend = wechatUser(code);
        Friend f = new Friend();
        f.id = nextId();
        f.owner = owner.id;
        f.nickname = friend.nickname;
        f.avatar_url = friend.avatar_url;
        f.sex = friend.sex;
        f.constellation = friend.constellation;
        f.location = friend.location;
        f.location_code = friend.location_code;
        f.friend_type = "1";
        friends.add(f);
        return friend;
    }

    private Friend friend(Req r, User u) throws ApiError {
        String id = need(r, "id");
        return friends.stream().filter(f -> f.id.equals(id) && f.owner.equals(u.id)).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "好友不存在"));
    }

    private Object updateFriend(Req r, User u) throws ApiError {
        Friend f = friend(r, u);
        if (r.body.containsKey("wth_notice")) {
            f.wth_notice = flag(r, "wth_notice");
        }
        if (r.body.containsKey("horoscope_notice")) {
            f.horoscope_notice = flag(r, "horoscope_notice");
        }
        if (r.body.containsKey("nickname")) f.nickname = r.body.get("nickname");
        if (r.body.containsKey("avatar_url")) f.avatar_url = r.body.get("avatar_url");
        if (r.body.containsKey("sex")) f.sex = r.body.get("sex");
        if (r.body.containsKey("constellation")) f.constellation = r.body.get("constellation");
        if (r.body.containsKey("location")) f.location = r.body.get("location");
        if (r.body.containsKey("location_code")) f.location_code = r.body.get("location_code");
        return status();
    }

    private Object deleteFriend(Req r, User u) throws ApiError {
        friends.remove(friend(r, u));
        return status();
    }

    private List<Map<String, Object>> friendsOf(User u) {
        return friends.stream().filter(f -> f.owner.equals(u.id)).map(this::friendJson).collect(Collectors.toList());
    }

    private Map<String, Object> friendJson(Friend f) {
        return obj("id", f.id, "nickname", f.nickname, "avatar_url", f.avatar_url, "sex", f.sex,
                "constellation", f.constellation, "location", f.location, "location_code", f.location_code,
                "friend_type", f.friend_type, "wth_notice", f.wth_notice, "horoscope_notice", f.horoscope_notice,
                "weather", forecast.weather(f.location_code, LocalDateTime.now(zone())),
                "horoscope", forecast.horoscope(f.constellation, today()));
    }

    // ---- weather and horoscope ----

    private Object weather(Req r, User u, boolean nowOnly) throws ApiError {
        Map<String, Object> w = forecast.weather(need(r, "city"), LocalDateTime.now(zone()));
        if (w == null) {
            throw new ApiError(NOT_FOUND, "没有这个城市的天气");
        }
        if (nowOnly) {
            return w.get("now");
        }
        if (u != null) {
            w.put("user", info(u));
        }
        return w;
    }

    private Object constellation(Req r, User u) throws ApiError {
        String sign = r.param("cons_name");
        if ((sign == null || sign.isEmpty()) && u != null) {
            // Without a sign the call means the user's own.
            sign = u.constellation;
        }
        Map<String, Object> c = forecast.constellation(sign, today());
        if (c == null) {
            throw new ApiError(NOT_FOUND, "没有这个星座");
        }
        return c;
    }

    private Object pair(Req r) throws ApiError {
        Map<String, Object> p = forecast.pair(need(r, "men"), need(r, "women"));
        if (p == null) {
            throw new ApiError(NOT_FOUND, "没有这个星座");
        }
        return p;
    }

    // ---- posts, comments, likes, reports ----

    private Post post(String id) throws ApiError {
        return posts.stream().filter(p -> p.id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(POST_GONE, "帖子不存在或已删除"));
    }

    private Post ownPost(Req r, User u) throws ApiError {
        Post p = post(need(r, "id"));
        if (!p.user_id.equals(u.id)) {
            throw new ApiError(NOT_OWNER, "只能操作自己的帖子");
        }
        return p;
    }

    /** The text travels as content or, in some calls, as haha. */
    private static String postText(Req r) {
        return r.body.containsKey("content") ? r.body.get("content") : r.body.get("haha");
    }

    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String s : list.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /**
     * Kept pictures (the picture part: URLs separated by commas, or a JSON array) plus the new
     * files; an update without a picture part keeps none of the old ones.
     */
    private List<String> pictures(Req r) {
        List<String> out = new ArrayList<>();
        String kept = r.body.get("picture");
        if (kept != null && kept.trim().startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(kept).getAsJsonArray()) {
                out.add(e.getAsString());
            }
        } else if (kept != null) {
            out.addAll(ids(kept));
        }
        for (Upload f : r.files) {
            out.add(store(f));
        }
        return out;
    }

    private Object createPost(Req r, User u) {
        Post p = new Post();
        p.id = nextId();
        p.user_id = u.id;
        p.content = String.valueOf(postText(r) == null ? "" : postText(r));
        p.topics = ids(r.body.get("topic_id"));
        p.pictures = pictures(r);
        p.created = now();
        posts.add(p);
        return status();
    }

    private Object updatePost(Req r, User u) throws ApiError {
        Post p = ownPost(r, u);
        if (postText(r) != null) {
            p.content = postText(r);
        }
        if (r.body.containsKey("topic_id")) {
            p.topics = ids(r.body.get("topic_id"));
        }
        p.pictures = pictures(r);
        return status();
    }

    private Object deletePost(Req r, User u) throws ApiError {
        Post p = ownPost(r, u);
        posts.remove(p);
        comments.removeIf(c -> c.post_id.equals(p.id));
        return status();
    }

    /** A post as the share page shows it, null when it is gone. */
    synchronized Map<String, Object> postView(String id) {
        return posts.stream().filter(p -> p.id.equals(id)).findFirst().map(p -> postJson(p, null)).orElse(null);
    }

    private Map<String, Object> postJson(Post p, User viewer) {
        User author = users.get(p.user_id);
        long commentNum = comments.stream().filter(c -> c.post_id.equals(p.id)).count();
        List<Map<String, Object>> topicInfo = new ArrayList<>();
        for (String id : p.topics) {
            postTopics.stream().filter(t -> t.id.equals(id)).findFirst()
                    .ifPresent(t -> topicInfo.add(obj("id", t.id, "name", t.name, "picture", t.picture)));
        }
        return obj("id", p.id, "user_id", p.user_id, "created_at", (int) p.created,
                "create_time", time(p.created), "topic_ids", String.join(",", p.topics), "content", p.content,
                "is_self", viewer != null && viewer.id.equals(p.user_id) ? 1 : 0,
                "is_like", viewer != null && p.likes.contains(viewer.id) ? 1 : 0,
                "comment_num", (int) commentNum, "nickname", author.nickname, "sex", author.sex,
                "constellation", author.constellation, "avatar_url", author.avatar_url,
                "like", String.valueOf(p.likes.size()), "picture", p.pictures, "topic_info", topicInfo);
    }

    /** post/all: newest first, after the cursor id when one is given, optionally of one topic. */
    private Object allPosts(Req r, User u) {
        String topic = r.param("topic_id");
        String after = r.param("id");
        int size = intParam(r, "page_size", 10);
        List<Post> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if ((topic == null || topic.isEmpty() || p.topics.contains(topic))
                    && (after == null || after.isEmpty() || Long.parseLong(p.id) < number(after))) {
                list.add(p);
            }
        }
        return page(list, 1, size, p -> postJson(p, u));
    }

    private Object myPosts(Req r, User u) {
        List<Post> list = posts.stream().filter(p -> p.user_id.equals(u.id)).collect(Collectors.toList());
        Collections.reverse(list);
        return page(list, intParam(r, "page_no", 1), intParam(r, "page_size", 10), p -> postJson(p, u));
    }

    private Object createComment(Req r, User u) throws ApiError {
        String postId = need(r, "post_id");
        Post p = posts.stream().filter(x -> x.id.equals(postId)).findFirst()
                .orElseThrow(() -> new ApiError(COMMENT_POST_GONE, "帖子不存在或已删除"));
        Comment c = new Comment();
        c.id = nextId();
        c.post_id = p.id;
        c.user_id = u.id;
        c.content = need(r, "content");
        c.created = now();
        comments.add(c);
        if (!p.user_id.equals(u.id)) {
            message(p.user_id, 1, u.nickname + " 评论了你的帖子：" + c.content, p.id, c.id, u.avatar_url);
        }
        return status();
    }

    private Comment comment(Req r) throws ApiError {
        post(need(r, "post_id"));
        String id = need(r, "id");
        return comments.stream().filter(c -> c.id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "评论不存在或已删除"));
    }

    private Object deleteComment(Req r, User u) throws ApiError {
        Comment c = comment(r);
        if (!c.user_id.equals(u.id) && !post(c.post_id).user_id.equals(u.id)) {
            throw new ApiError(NOT_OWNER, "只能删除自己的评论");
        }
        comments.remove(c);
        return status();
    }

    /** Newest first. */
    private Object commentList(Req r, User u) throws ApiError {
        Post p = post(need(r, "post_id"));
        List<Comment> list = comments.stream().filter(c -> c.post_id.equals(p.id)).collect(Collectors.toList());
        Collections.reverse(list);
        return page(list, intParam(r, "page_no", 1), intParam(r, "page_size", 10), c -> {
            User author = users.get(c.user_id);
            return obj("id", c.id, "user_id", c.user_id, "constellation", author.constellation, "sex", author.sex,
                    "nickname", author.nickname, "avatar_url", author.avatar_url, "picture", new ArrayList<>(),
                    "content", c.content, "like", String.valueOf(c.likes.size()),
                    "is_like", u != null && c.likes.contains(u.id) ? 1 : 0, "created_at", (int) c.created,
                    "is_self", u != null && u.id.equals(c.user_id) ? 1 : 0, "create_time", time(c.created));
        });
    }

    private Object likePost(Req r, User u, boolean like) throws ApiError {
        Post p = post(need(r, "id"));
        if (like && p.likes.add(u.id) && !p.user_id.equals(u.id)) {
            message(p.user_id, 2, u.nickname + " 赞了你的帖子", p.id, null, u.avatar_url);
        } else if (!like) {
            p.likes.remove(u.id);
        }
        return status();
    }

    private Object likeComment(Req r, User u, boolean like) throws ApiError {
        Comment c = comment(r);
        if (like && c.likes.add(u.id) && !c.user_id.equals(u.id)) {
            message(c.user_id, 2, u.nickname + " 赞了你的评论：" + c.content, c.post_id, c.id, u.avatar_url);
        } else if (!like) {
            c.likes.remove(u.id);
        }
        return status();
    }

    /** content_type 1 reports a post, 2 a comment; the reporter gets a notice. */
    private Object report(Req r, User u) throws ApiError {
        String type = need(r, "type");
        Object reason = reportReasons.stream().filter(x -> x.get("type").equals(type)).findFirst()
                .orElseThrow(() -> new ApiError(BAD_PARAM, "举报类型错误")).get("name");
        reports.add(obj("user_id", u.id, "id", need(r, "id"), "type", type, "content_type", need(r, "content_type"),
                "reported_user_id", String.valueOf(r.param("reported_user_id"))));
        message(u.id, 4, "你的举报（" + reason + "）已收到，我们会尽快处理。", null, null, null);
        return status();
    }

    // ---- messages ----

    private void message(String userId, int type, String text, String postId, String commentId, String picture) {
        Message m = new Message();
        m.id = nextId();
        m.user_id = userId;
        m.type = type;
        m.message = text;
        m.post_id = postId;
        m.comment_id = commentId;
        m.picture = picture;
        m.created = now();
        messages.add(m);
    }

    private Object messageList(Req r, User u) {
        List<Message> list = messages.stream().filter(m -> m.user_id.equals(u.id)).collect(Collectors.toList());
        Collections.reverse(list);
        return page(list, intParam(r, "page_no", 1), intParam(r, "page_size", 10), m -> obj("id", Integer.parseInt(m.id),
                "type", m.type, "picture", m.picture, "comment_id", m.comment_id, "post_id", m.post_id,
                "message", m.message, "status", m.status, "created_at", (int) m.created, "user_id", m.user_id));
    }

    // ---- moods ----

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("d-M/yyyy");

    /** The app writes the date as day-month/year ("5-3/2024"); yyyy-MM-dd is read too. */
    private static LocalDate moodDay(String date) throws ApiError {
        try {
            return date.contains("/") ? LocalDate.parse(date, APP_DATE) : LocalDate.parse(date);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "日期格式错误 " + date);
        }
    }

    private Object createMood(Req r, User u) throws ApiError {
        Mood m = new Mood();
        m.id = nextId();
        m.user_id = u.id;
        m.date = need(r, "date");
        m.day = moodDay(m.date);
        m.air_quality_text = r.body.get("air_quality_text");
        m.temperature_low = r.body.get("temperature_low");
        m.temperature_high = r.body.get("temperature_high");
        m.total_index = r.body.get("total_index");
        m.weather_code = r.body.get("weather_code");
        m.mood = r.body.getOrDefault("mood", "");
        m.topic_id = r.body.get("topic_id");
        m.pictures = pictures(r);
        moods.add(m);
        return status();
    }

    private Mood ownMood(Req r, User u) throws ApiError {
        String id = need(r, "id");
        return moods.stream().filter(m -> m.id.equals(id) && m.user_id.equals(u.id)).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "心情不存在或已删除"));
    }

    private Object updateMood(Req r, User u) throws ApiError {
        Mood m = ownMood(r, u);
        if (r.body.containsKey("mood")) {
            m.mood = r.body.get("mood");
        }
        if (r.body.containsKey("topic_id")) {
            m.topic_id = r.body.get("topic_id");
        }
        m.pictures = pictures(r);
        return status();
    }

    private Object deleteMood(Req r, User u) throws ApiError {
        moods.remove(ownMood(r, u));
        return status();
    }

    private List<Map<String, Object>> moodTopics() {
        return moodTopics.stream().map(t -> obj("id", t.id, "name", t.name, "picture", t.picture,
                "num", String.valueOf(moods.stream().filter(m -> t.id.equals(m.topic_id)).count())))
                .collect(Collectors.toList());
    }

    private Object moodCalendar(Req r, User u) throws ApiError {
        int year = flag(r, "year");
        int month = flag(r, "month");
        List<Mood> list = moods.stream().filter(m -> m.user_id.equals(u.id) && m.day.getYear() == year
                && m.day.getMonthValue() == month).sorted((a, b) -> a.day.compareTo(b.day)).collect(Collectors.toList());
        Map<Integer, String> byDay = new java.util.TreeMap<>();
        for (Mood m : list) {
            byDay.put(m.day.getDayOfMonth(), m.topic_id); // the day's latest mood marks it
        }
        List<Map<String, Object>> calendar = new ArrayList<>();
        byDay.forEach((day, topic) -> calendar.add(obj("date", String.valueOf(day), "topic_id", topic)));
        LocalDate today = today();
        return obj("items", list.stream().map(m -> obj("id", m.id, "user_id", m.user_id,
                        "air_quality_text", m.air_quality_text, "temperature_low", m.temperature_low,
                        "temperature_high", m.temperature_high, "total_index", m.total_index,
                        "weather_code", m.weather_code, "mood", m.mood, "date", m.date, "topic_id", m.topic_id,
                        "picture", m.pictures)).collect(Collectors.toList()),
                "topic_info", moodTopics(), "wallet", u.wallet, "has_enter", list.isEmpty() ? 0 : 1,
                "has_get", u.redEnvelope ? 1 : 0,
                "has_send_mood", moods.stream().anyMatch(m -> m.user_id.equals(u.id) && m.day.equals(today)) ? 1 : 0,
                "calendar_info", calendar, "count", list.size());
    }

    // ---- uploads, channel, usage data ----

    private Object uploadImage(Req r) throws ApiError {
        if (r.files.isEmpty()) {
            throw new ApiError(BAD_PARAM, "没有上传文件");
        }
        String url = store(r.files.get(0));
        return obj("img_url", url, "filePath", url.substring(baseUrl.length()));
    }

    private String store(Upload f) {
        String name = f.name == null ? "" : f.name;
        int dot = name.lastIndexOf('.');
        return store(nextId() + (dot >= 0 ? name.substring(dot) : ""), f.type, f.bytes);
    }

    /** Keeps a file and answers the URL it is served at. */
    private String store(String name, String type, byte[] bytes) {
        Upload f = new Upload();
        f.name = name;
        f.type = type;
        f.bytes = bytes;
        files.put(name, f);
        return baseUrl + "files/" + name;
    }

    synchronized Upload file(String name) {
        return files.get(name);
    }

    private Object channel() {
        return obj("status", channelStatus, "latest", obj("version", versionName, "version_code", versionCode,
                "update_info", updateInfo, "update_url", updateUrl, "force_update", forceUpdate,
                "channel", "xiaomi"));
    }

    private Object collect(Req r) throws ApiError {
        String data = need(r, "data");
        Object parsed;
        try {
            parsed = new JsonParser().parse(data);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "data 不是 JSON");
        }
        collected.add(obj("device_id", need(r, "device_id"), "data", parsed));
        return status();
    }

    // ---- helpers ----

    /** A topic from the data file; its picture is a small solid PNG of its colour. */
    private Topic topic(JsonObject o) {
        Topic t = new Topic();
        t.id = o.get("id").getAsString();
        t.name = o.get("name").getAsString();
        t.banner = o.has("banner") && o.get("banner").getAsBoolean();
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(o.get("colour").getAsString().substring(1), 16);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        t.picture = store("topic-" + t.id + ".png", "image/png", png.toByteArray());
        return t;
    }

    private static Map<String, Object> status() {
        return obj("status", true);
    }

    /** One page of a list, in the paging fields the list entities read. */
    private static <T> Map<String, Object> page(List<T> list, int pageNo, int size,
                                                java.util.function.Function<T, Map<String, Object>> json) {
        size = Math.max(1, size);
        pageNo = Math.max(1, pageNo);
        int pages = (list.size() + size - 1) / size;
        int from = Math.min(list.size(), (pageNo - 1) * size);
        int to = Math.min(list.size(), from + size);
        return obj("items", list.subList(from, to).stream().map(json).collect(Collectors.toList()),
                "current", String.valueOf(pageNo), "first", "1", "before", String.valueOf(Math.max(1, pageNo - 1)),
                "next", String.valueOf(Math.min(Math.max(1, pages), pageNo + 1)), "limit", String.valueOf(size),
                "total_items", String.valueOf(list.size()), "total_pages", pages,
                "is_left_message", to < list.size() ? 1 : 0);
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return Long.MAX_VALUE;
        }
    }

    private static int intParam(Req r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return LocalDateTime.ofEpochSecond(seconds, 0, zone().getRules().getOffset(java.time.Instant.ofEpochSecond(seconds)))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static LocalDate today() {
        return LocalDate.now(zone());
    }
}
