/*
 * Calls the wallet endpoints of a game service. Each public method puts its arguments into a
 * string map and hands a relative path, that map and a response class to the private get. get
 * joins the path to HOST, sends it through the shared HttpUtils instance, parses the body into the
 * class with Gson and reports to the caller's EvvitraNetCallBack. Transport failures keep their
 * own code and message, while a parse failure is reported as code -1 with the exception text.
 * Nothing is kept between calls.
 */
package evvitra.cn.game.utils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.game.reward.javabean.EvvitraGameCashRecord;
import evvitra.cn.game.reward.javabean.EvvitraGameConfigBean;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;

/**
 * 游戏钱包接口：用户信息、任务奖励、短信登录、金币兑换、提现记录与兑换配置。
 * 结果用 Gson 解析后在主线程回调。
 */
public class GameHttpUtils {
    /**
     * Paths are appended with no leading slash, so "user" becomes the wallet base followed
     * directly by user.
     */
    private static final String HOST = "http://api.gamecenter.example/wallet/";

    public enum GameUserType {
        GET
    }

    public static void requestUserInfo(GameUserType type, String uid, EvvitraNetCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        // name().toLowerCase() turns the only constant GET into the string "get".
        params.put("type", type.name().toLowerCase());
        params.put("uid", uid);
        get("user", params, EvvitraGameUserInfo.class, callBack);
    }

    /**
     * All numeric arguments are sent as decimal strings, and the reply is parsed as
     * EvvitraGameUserInfo, like the user request.
     */
    public static void submitTaskReward(int taskId, String uid, int mark, int seconds, EvvitraNetCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", String.valueOf(taskId));
        params.put("uid", uid);
        params.put("mark", String.valueOf(mark));
        params.put("seconds", String.valueOf(seconds));
        get("task/reward", params, EvvitraGameUserInfo.class, callBack);
    }

    public static void requestSmsCode(String phone, boolean isRegister, EvvitraNetCallBack<EvvitraGameUserInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The boolean is sent as the text "true" or "false".
        params.put("register", String.valueOf(isRegister));
        get("sms/send", params, EvvitraGameUserInfo.class, callBack);
    }

    public static void verifySmsCode(String phone, String code, boolean isRegister, EvvitraNetCallBack<EvvitraGameUserInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("register", String.valueOf(isRegister));
        get("sms/login", params, EvvitraGameUserInfo.class, callBack);
    }

    public static void transferCoin(String uid, int coins, EvvitraNetCallBack<EvvitraGameUserInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("coin", String.valueOf(coins));
        get("transfer", params, EvvitraGameUserInfo.class, callBack);
    }

    public static void queryCashRecord(String uid, EvvitraNetCallBack<EvvitraGameCashRecord> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        get("cash/record", params, EvvitraGameCashRecord.class, callBack);
    }

    /**
     * The map is empty, so the request carries nothing beyond the path.
     */
    public static void fetchConfig(EvvitraNetCallBack<EvvitraGameConfigBean> callBack) {
        get("config", new HashMap<String, String>(), EvvitraGameConfigBean.class, callBack);
    }

    @SuppressWarnings("unchecked")
    private static <T> void get(String path, Map<String, String> params, final Class<T> type, final EvvitraNetCallBack callBack) {
        HttpUtils.getInstance().get(HOST + path, params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String response, String url) {
                T result;
                try {
                    // Gson returns null for an empty body, so onSuccess can receive null without
                    // any failure being reported.
                    result = new Gson().fromJson(response, type);
                } catch (RuntimeException e) {
                    callBack.onFail(-1, e.toString());
                    return;
                }
                // This call sits outside the try, so an exception thrown inside the caller's
                // onSuccess is not turned into an onFail call.
                callBack.onSuccess(result);
            }

            @Override
            public void onFail(int code, String msg, String url) {
                // The url argument is dropped; only the code and the message reach the caller.
                callBack.onFail(code, msg);
            }
        });
    }
}
