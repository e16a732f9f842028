/*
 * Turns the game-list JSON into GameListJavaBean objects, keeps user info and a most-recent-first
 * list of played games in SharedPreferences, and fires the tracking URLs an ad carries for each ad
 * event. The static fields userInfo and cachedGames hold in-memory copies of what is stored, and
 * listChanged tells callers whether the last recorded play reordered the list. recordRecentGame
 * works only from cachedGames, so getRecentGames should run first in a process; otherwise the
 * stored history is overwritten by a list holding just the new game. Parsing never throws: each
 * missing or malformed piece is logged and skipped.
 */
package evvitra.cn.game.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.game.javabean.GameListJavaBean;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;

public class EvvitraGameUtil {

    /**
     * Set by saveUserInfo and by loadUserInfo; stays null until one of them runs, and loadUserInfo
     * sets it back to null when the stored JSON cannot be parsed.
     */
    public static EvvitraGameUserInfo userInfo = null;
    /**
     * recordRecentGame sets this true when a game is inserted or moved to the front and false when
     * the game is already first; nothing here resets it otherwise.
     */
    public static boolean listChanged = false;
    private static final String TAG=EvvitraGameUtil.class.getName();

    /**
     * 解析游戏列表返回的json数据
     */
    public static GameListJavaBean parseGameList(String gameListJson) {
        // Always returns a bean, never null; if the root text is not a JSON object the bean comes
        // back with neither cnzz nor list set. Each key is read in its own try so one missing
        // field does not lose the others.
        GameListJavaBean gameListJavaBean = new GameListJavaBean();
        JSONObject rootObject = null;
        JSONObject listObject = null;
        try {
            rootObject = new JSONObject(gameListJson);//root
        } catch (JSONException e) {
            e.printStackTrace();
            return gameListJavaBean;
        }
        //cnzz
        try {
            gameListJavaBean.setCnzz(rootObject.getString("cnzz"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //list
        try {
            listObject = rootObject.getJSONObject("list");
        } catch (JSONException e) {
            e.printStackTrace();
            // With "list" absent or not an object an empty object is used, so top and others parse
            // as empty and the bean still gets a ListBean holding two empty lists.
            listObject = new JSONObject();
        }
        GameListJavaBean.ListBean listBean = new GameListJavaBean.ListBean();
        JSONArray topJsonArray = new JSONArray();
        JSONArray othersJsonArray = new JSONArray();
        try {
            topJsonArray = listObject.getJSONArray("top");//top
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            othersJsonArray = listObject.getJSONArray("others");//others
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<GameListJavaBean.ListBean.OthersBean> topOthersBeans = new ArrayList<>();
        List<GameListJavaBean.ListBean.OthersBean> othersBeans = new ArrayList<>();
        // Entries that are not JSON objects are skipped, so the result can be shorter than the
        // source array; the order of the rest is kept.
        for (int topIndex = 0; topIndex < topJsonArray.length(); topIndex++) {
            JSONObject topObject = null;
            try {
                topObject = topJsonArray.getJSONObject(topIndex);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            GameListJavaBean.ListBean.OthersBean topOthersBean = parseOthersBean(topObject);
            topOthersBeans.add(topOthersBean);
        }
        for (int otherIndex = 0; otherIndex < othersJsonArray.length(); otherIndex++) {
            JSONObject otherObject = null;
            try {
                otherObject = othersJsonArray.getJSONObject(otherIndex);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            GameListJavaBean.ListBean.OthersBean othersBean = parseOthersBean(otherObject);
            othersBeans.add(othersBean);
        }
        listBean.setTop(topOthersBeans);
        listBean.setOthers(othersBeans);
        gameListJavaBean.setList(listBean);
        return gameListJavaBean;
    }


    /**
     * 读取当前设备用户信息
     */
    public static EvvitraGameUserInfo loadUserInfo(Context context) {
        // Returns null for a null context, an absent or empty entry, or JSON that Gson rejects; in
        // the last case the bad entry is also removed so later calls return null at once. The
        // empty-entry case returns before userInfo is touched, leaving any earlier value in place.
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("evvitra_game_user_data", Context.MODE_PRIVATE);
        String infoBean = preferences.getString("evvitra_game_user_info", "");
        if (TextUtils.isEmpty(infoBean)) {
            return null;
        }
        EvvitraGameUserInfo content = null;
        Gson gson = new Gson();
        try {
            content = gson.fromJson(infoBean, EvvitraGameUserInfo.class);
        } catch (Exception e) {
            // commit writes synchronously, so the removal is on disk before this method returns,
            // and the code below then clears userInfo with a null content.
            preferences.edit().remove("evvitra_game_user_info").commit();
        }
        userInfo = content;
        return content;
    }

    /**
     * 解析 gamelist返回的json
     */
    private static GameListJavaBean.ListBean.OthersBean parseOthersBean(JSONObject othersObject) {
        // Each key is read independently; a missing key, or one whose value org.json cannot
        // convert, leaves that setter uncalled and the bean field at its default. getInt coerces
        // numeric strings, so "clk_num":"12" gives 12, while "abc" is skipped.
        GameListJavaBean.ListBean.OthersBean othersBean = new GameListJavaBean.ListBean.OthersBean();
        try {
            othersBean.setC_end(othersObject.getString("c_end"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            othersBean.setC_start(othersObject.getString("c_start"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            othersBean.setClk_num(othersObject.getInt("clk_num"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            othersBean.setClk_url(othersObject.getString("clk_url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            othersBean.setIcon(othersObject.getString("icon"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            othersBean.setId(othersObject.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            othersBean.setName(othersObject.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return othersBean;
    }

    /**
     * Each constant selects one URL list from the ad's tracking data in reportTracking.
     */
    public enum EvvitraGameSubmitType {
        REQUEST, RESPONSE, RESPONSE_SUCCESS, RESPONSE_FAIL, SHOW_AD, EXPOSURE_AD, CLICK_AD, VIDEO_CACHE_DONE, VIDEO_PLAY_DONE
    }

    /**
     * Looks up the URL list for the event and hands it to submitBehaviorList; a null ad, or an ad
     * without tracking data, sends nothing. submitType must not be null, since a switch on a null
     * enum throws NullPointerException.
     */
    public static void reportTracking(EvvitraGameSubmitType submitType, GameAdJavaBean adJavaBean) {
        if (adJavaBean == null) {
            return;
        }
        GameAdJavaBean.TrackingDataBean trackingDataBean = adJavaBean.getTracking_data();
        if (trackingDataBean == null) {//没有任何曝光
            return;
        }
        switch (submitType) {
            case REQUEST:
                List<String> sdk_req = trackingDataBean.getSdk_req();
                submitBehaviorList(sdk_req);
                break;
            case RESPONSE:
                List<String> sdk_bid_resp = trackingDataBean.getSdk_bid_resp();
                submitBehaviorList(sdk_bid_resp);
                break;
            case RESPONSE_SUCCESS:
                List<String> sdk_resp = trackingDataBean.getSdk_resp();
                submitBehaviorList(sdk_resp);
                break;
            case RESPONSE_FAIL:
                List<String> sdk_resp_fail = trackingDataBean.getSdk_resp();
                submitBehaviorList(sdk_resp_fail);
                break;
            case SHOW_AD:
                List<String> render_ad = trackingDataBean.getRender_ad();
                submitBehaviorList(render_ad);
                break;
            case EXPOSURE_AD:
                List<String> imp = trackingDataBean.getImp();
                submitBehaviorList(imp);
                break;
            case CLICK_AD:
                List<String> clk = trackingDataBean.getClk();
                submitBehaviorList(clk);
                break;
            case VIDEO_CACHE_DONE:
                List<String> video_cache_done = trackingDataBean.getVideo_cache_done();
                submitBehaviorList(video_cache_done);
                break;
            case VIDEO_PLAY_DONE:
                List<String> video_play_done = trackingDataBean.getVideo_play_done();
                submitBehaviorList(video_play_done);
                break;
        }
    }

    /**
     * A null or empty list sends nothing; otherwise each URL is passed to
     * EvvitraHttpUtil.submitBehavior once, in list order, so a URL listed twice is sent twice.
     */
    public static void submitBehaviorList(List<String> list) {
        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    EvvitraHttpUtil.submitBehavior(list.get(i));
                }
            }
        }
    }

    /**
     * 最近玩的游戏
     * 用SharedPreferences记录每次玩得游戏，压缩成json格式，直接用string写入到设备
     */
    private static List<EvvitraGameRewardListBean.ListBean.GameBean> cachedGames = null;

    /**
     * Moves or inserts the clicked game at the front of cachedGames, matched by id, then writes
     * the whole list back as JSON. Example: cached [A,B,C] and a click on C finds index 2, giving
     * [C,A,B]; a click on new game D then gives [D,C,A,B]; a click on the first game leaves the
     * order as is but still rewrites storage. No cap is applied, and a clicked game with a null id
     * never matches, so it is added again on every click.
     */
    public static void recordRecentGame(Context context, EvvitraGameRewardListBean.ListBean.GameBean gameClicked) {
        if (context == null || gameClicked == null) {//空不处理
            return;
        }
        Context applicationContext = context.getApplicationContext();
        SharedPreferences preferences = applicationContext.getSharedPreferences("evvitra_game_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        int dataPosition = -1;//存储的位置
        // Starting from an empty list here means the write below replaces whatever history is on
        // disk.
        if (cachedGames == null) {//缓存内没有值
            cachedGames = new ArrayList<>();
        }
        int size = cachedGames.size();
        if (size > 0) {
            for (int gameIndex = 0; gameIndex < size; gameIndex++) {
                EvvitraGameRewardListBean.ListBean.GameBean gameBean = cachedGames.get(gameIndex);
                if (gameBean == null) {
                    continue;
                }
                String id = gameBean.getId();
                if (id == null) {
                    continue;
                }
                if (id.equals(gameClicked.getId())) {//说明存储集中有该游戏的历史记录
                    dataPosition = gameIndex;
                    break;
                }
            }
        }
        if (dataPosition > 0 && dataPosition < size) {//坐标在集中，且不在第一个位置
            // The stored entry is replaced by the clicked object, so its newer fields are what get
            // saved; when the match is at index 0 the older object is kept.
            cachedGames.remove(dataPosition);
            cachedGames.add(0, gameClicked);
            listChanged = true;
        }
        if (dataPosition == -1) {
            cachedGames.add(0, gameClicked);
            listChanged = true;
        }
        if (dataPosition == 0) {
            listChanged = false;
        }
        Gson gson = new Gson();
        String strJson = gson.toJson(cachedGames);
        // clear() wipes every key in "evvitra_game_data" before the list is written back, so nothing
        // else can live in that file.
        edit.clear();
        edit.putString("evvitra_game_infor", strJson);
        edit.commit();
    }

    /**
     * Returns the cached list itself, not a copy, so callers that change it change what
     * recordRecentGame later saves. Storage is read only while the cache is empty; once it holds
     * games they are returned without touching disk. A null context returns the cache as it
     * stands, which is null if nothing has created it yet.
     */
    public static List<EvvitraGameRewardListBean.ListBean.GameBean> getRecentGames(Context content) {
        if (content == null) {
            return cachedGames;
        }
        if (cachedGames == null) {//缓存内没有值
            cachedGames = new ArrayList<>();
        }
        if (cachedGames.size() > 0) {
            return cachedGames;
        }
        SharedPreferences preferences = content.getSharedPreferences("evvitra_game_data", Context.MODE_PRIVATE);
        String listGameGsonCache = preferences.getString("evvitra_game_infor", "");
        if (TextUtils.isEmpty(listGameGsonCache)) {
            return cachedGames;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds GameBean
        // objects rather than maps.
        Type type = new TypeToken<List<EvvitraGameRewardListBean.ListBean.GameBean>>() {
        }.getType();
        cachedGames =  gson.fromJson(listGameGsonCache, type);
        return cachedGames;
    }

    /**
     * 存储用户信息到设备
     */
    public static void saveUserInfo(Context context, EvvitraGameUserInfo evvitraGameUserInfo) {
        if (context == null) {
            return;
        }
        if (evvitraGameUserInfo == null) {
            return;
        }
        // A null context or null info returns above with nothing changed; past that, the static is
        // updated before the write, so it holds the new info even if commit returns false, a
        // result that is only logged.
        userInfo = evvitraGameUserInfo;
        Context applicationContext = context.getApplicationContext();
        SharedPreferences preferences = applicationContext.getSharedPreferences("evvitra_game_user_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        Gson gson = new Gson();
        String strJson = gson.toJson(evvitraGameUserInfo);
        // Clearing first drops every other key in "evvitra_game_user_data"; only the user info entry
        // remains.
        edit.clear();
        AppUtil.log(TAG,"strJson:"+strJson);
        edit.putString("evvitra_game_user_info", strJson);
        boolean isok = edit.commit();
        AppUtil.log(TAG,"isok"+isok);
    }
}
