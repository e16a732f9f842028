// Stands in for the H5 pages of the app's server (agreement, privacy, cash withdraw, scratch card, share pages): plain pages.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import server.ApiServer.Reply;
import server.ApiServer.Req;

/**
 * The pages under h5/. WebActivity adds v, token, id and Channel to their URLs; the pages that
 * concern the user find them by the token.
 */
final class Pages {

    private final Store store;

    Pages(Store store) {
        this.store = store;
    }

    Reply render(Req r) {
        // WebActivity sends the token on the page URL; an API-style "token" header works too.
        Store.User user = store.userByToken(r.token != null ? r.token : r.query.get("token"));
        switch (r.path) {
            case "h5/user-agreement":
                return page("用户协议", "<p>欢迎使用本应用。使用天气、星座、心情日记和社区等服务前，请阅读本协议。</p>"
                        + "<p>你发布的帖子、评论和心情由你负责，不得含有违法、广告或侵害他人的内容；被举报并核实的内容会被删除。</p>"
                        + "<p>天气和星座内容仅供参考。</p>");
            case "h5/privacy":
                return page("隐私政策", "<p>我们收集的信息：设备标识（用于统计和推送）、你选择的城市和位置（用于天气）、"
                        + "登录所用的手机号或微信授权信息，以及你主动填写的资料和发布的内容。</p>"
                        + "<p>这些信息只用于提供本应用的服务，不会出售给第三方。你可以在设置中退出登录。</p>");
            case "h5/cash-withdraw":
                return page("提现", user == null ? "<p>请先登录。</p>"
                        : String.format("<p>%s 的钱包余额：<b id=\"wallet\">%.2f</b> 元</p>", esc(user.nickname),
                        user.wallet / 100.0));
            case "h5/scratch-ticket":
                return page("刮刮卡", "<p>刮开卡片赢取碎片和金币。</p>"
                        + "<button onclick=\"wisewalkAndroid.js_open_BURewardedVideo()\">看视频得机会</button>"
                        + "<button onclick=\"wisewalkAndroid.js_open_no_chance()\">刮一刮</button>"
                        + "<script>wisewalkAndroid.js_set_pageTitle('刮刮卡')</script>");
            case "h5/post":
            case "h5/mood":
                return post(r.query.get("id"));
            case "h5/friend-card":
                return friendCard(r.query.get("base64"));
            case "h5/wechat-auth":
                return authorize(r);
            case "h5/add-friend":
                return addFriend(r);
            default:
                return new Reply(404, "text/plain", new byte[0], null);
        }
    }

    private Reply post(String id) {
        Map<String, Object> p = store.postView(id);
        if (p == null) {
            return page("分享", "<p>帖子不存在或已删除。</p>");
        }
        StringBuilder html = new StringBuilder("<p><b>").append(esc(p.get("nickname"))).append("</b> ")
                .append(esc(p.get("create_time"))).append("</p><p>").append(esc(p.get("content"))).append("</p>");
        for (Object url : (List<?>) p.get("picture")) {
            html.append("<img src=\"").append(esc(url)).append("\" width=\"160\">");
        }
        return page("分享", html.toString());
    }

    /** FriendShare's card: a1=..&a2=.. as URL-safe Base64; in a2 "&" and "=" travel as 5%^-1 and 6%^-2. */
    private Reply friendCard(String base64) {
        if (base64 == null) {
            return page("分享", "<p>没有卡片内容。</p>");
        }
        String text = new String(Base64.getUrlDecoder().decode(base64), StandardCharsets.UTF_8);
        StringBuilder html = new StringBuilder("<dl>");
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                html.append("<dt>").append(esc(pair.substring(0, eq))).append("</dt><dd>")
                        .append(esc(pair.substring(eq + 1).replace("5%^-1", "&").replace("6%^-2", "="))).append("</dd>");
            }
        }
        return page("分享", html.append("</dl>").toString());
    }

    /**
     * Stands in for WeChat's authorisation page of the group share link: given the WeChat account
     * (openid) it returns to redirect_uri with a one-time code; without one it asks for it.
     */
    private Reply authorize(Req r) {
        String redirect = r.query.get("redirect_uri");
        String openid = r.query.get("openid");
        if (redirect == null) {
            return page("微信授权", "<p>缺少 redirect_uri。</p>");
        }
        if (openid == null || openid.isEmpty()) {
            return page("微信授权", "<form><input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc(redirect)
                    + "\"><input name=\"openid\" placeholder=\"微信号\"><button>授权登录</button></form>");
        }
        // Unlike WeChat's own authorisation, which takes the user from the signed-in WeChat
        // session and returns both code and the caller's state to redirect_uri, this stub takes
        // the account from the openid query parameter and returns only code.
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code="
                + URLEncoder.encode(store.wechatCode(openid), StandardCharsets.UTF_8));
    }

    /** The group share link's target: the WeChat user of the code becomes a friend of the user who shared. */
    private Reply addFriend(Req r) {
        Store.User inviter = store.userById(r.query.get("id"));
        if (inviter == null) {
            return page("添加好友", "<p>邀请已失效。</p>");
        }
        String code = r.query.get("code");
        if (code == null) {
            return page("添加好友", "<p>" + esc(inviter.nickname) + " 邀请你成为好友，请在微信中打开。</p>");
        }
        try {
            Store.User friend = store.joinByWechat(code, inviter);
            return page("添加好友", "<p>" + esc(friend.nickname) + "，你已成为 " + esc(inviter.nickname) + " 的好友。</p>");
        } catch (Store.ApiError e) {
            return page("添加好友", "<p>" + esc(e.getMessage()) + "</p>");
        }
    }

    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>");
    }

    private static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
