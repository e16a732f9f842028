/*
 * Receives calls from JavaScript in a WebView and forwards each one to a JsCallback. Methods
 * marked @JavascriptInterface are the ones Android exposes to page scripts; three of them parse a
 * JSON string with Gson into a ShareWxEntity or AwardEntity and pass selected fields on, while the
 * rest forward nothing or the raw string. Several names come in pairs, with and without a string
 * argument, and both forms act alike.
 */
package app.ui.callback;

import android.webkit.JavascriptInterface;

import cn.teldero.xingyunweather.model.entity.AwardEntity;
import cn.teldero.xingyunweather.model.entity.ShareWxEntity;

import com.google.gson.Gson;

public class JsBridge {

    /**
     * Public and reassignable after construction; only the video-ad methods check it for null, so
     * every other method needs it set.
     */
    public JsCallback listener;

    public interface JsCallback {
        void onShareWeb(String url, String title, String desc);
        void onShareWxWeb(String url, String title, String desc);
        void onShareImage(String imgUrl);
        void onAddFriend();
        void onOpenCoinDialog(String awardType, String text, String imgUrl);
        void onOpenNoChance();
        void onSetTitle(String title);
        void onOpenVideoAd();
        void onReadVideoAd();
    }

    public JsBridge(JsCallback listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void js_share_web(String jsonObj) {
        Gson gson = new Gson();
        // Appending an empty string turns a null argument into the text "null" before parsing.
        ShareWxEntity shareDetailEntity = gson.fromJson(jsonObj + "", ShareWxEntity.class);
        listener.onShareWeb(shareDetailEntity.getUrl(), shareDetailEntity.getTitle(), shareDetailEntity.getDescription());
    }

    @JavascriptInterface
    public void js_add_friend() {
        listener.onAddFriend();
    }

    @JavascriptInterface
    public void js_open_no_chance(String jsonObj) {
        // The string argument is ignored; this does the same as the no-argument form below.
        listener.onOpenNoChance();
    }

    @JavascriptInterface
    public void js_open_BURewardedVideo(String jsonObj) {
        if (listener != null) {
            listener.onOpenVideoAd();
        }
    }

    @JavascriptInterface
    public void js_read_BURewardedVideo(String jsonObj) {
        if (listener != null) {
            listener.onReadVideoAd();
        }
    }

    @JavascriptInterface
    public void js_set_pageTitle(String title) {
        listener.onSetTitle(title);
    }

    @JavascriptInterface
    public void js_open_getCoinDialog(String jsonObj) {
        Gson gson = new Gson();
        AwardEntity awardEntity = gson.fromJson(jsonObj + "", AwardEntity.class);
        listener.onOpenCoinDialog(awardEntity.getAward_type(), awardEntity.getText(), awardEntity.getImg_url());
    }

    @JavascriptInterface
    public void js_share_image(String jsonObj) {
        // The string is forwarded as the image URL without being parsed as JSON.
        listener.onShareImage(jsonObj);
    }

    @JavascriptInterface
    public void js_add_friend(String jsonObj) {
        listener.onAddFriend();
    }

    @JavascriptInterface
    public void add_js_share_web(String jsonObj) {
        Gson gson = new Gson();
        // Same parsing as js_share_web, but the fields go to onShareWxWeb instead of onShareWeb.
        ShareWxEntity shareDetailEntity = gson.fromJson(jsonObj + "", ShareWxEntity.class);
        listener.onShareWxWeb(shareDetailEntity.getUrl(), shareDetailEntity.getTitle(), shareDetailEntity.getDescription());
    }

    @JavascriptInterface
    public void js_open_BURewardedVideo() {
        if (listener != null) {
            listener.onOpenVideoAd();
        }
    }

    @JavascriptInterface
    public void js_read_BURewardedVideo() {
        if (listener != null) {
            listener.onReadVideoAd();
        }
    }

    @JavascriptInterface
    public void js_open_no_chance() {
        listener.onOpenNoChance();
    }
}
