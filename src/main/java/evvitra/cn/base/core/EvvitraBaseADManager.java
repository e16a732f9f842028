/*
 * Process-wide singleton that, after init, holds the app and device snapshots, the debug flag, the
 * current app id, two exist strings used by EvvitraHttpUtil, and the scene rule set. init restores
 * the rule set from disk. setAppId posts to the /rule endpoint and replaces the rule set, and
 * writes it back to disk, when the reply has status 0 and data. checkRule then maps a scene id to
 * a slot id or a game media value from that rule set. init must run first, because setAppId hands
 * the stored Application to the parameter builder and the HTTP client.
 */
package evvitra.cn.base.core;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import evvitra.cn.base.javabean.EvvitraRuleJavabean;
import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.client.HttpConfig;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.ObjectSaveUtil;
import evvitra.cn.base.utils.ParameterUtil;

/**
 * SDK 基础管理：应用与设备信息、AppID、场景规则
 */
public class EvvitraBaseADManager {
    private static final String TAG = EvvitraBaseADManager.class.getSimpleName();
    private static final String VERSION_NAME = "1.0.0";
    private static final String RULE_NAME = "evvitra_rule";

    private static EvvitraBaseADManager instance;
    /**
     * Static, but assigned only by the instance method init, so these stay null or false until
     * init has run.
     */
    private static AppInfo appInfo;
    private static DeviceInfo deviceInfo;
    private static boolean sdkDebug;

    private Application application;
    private String appId;
    /**
     * existString is sent as sdks on level-2 waterfall requests and threeExistString on level-1
     * requests.
     */
    private String existString;
    private String threeExistString;
    /**
     * Rule set read by checkRule; null until a saved copy is restored or a fetch succeeds.
     */
    private EvvitraRuleJavabean rule;

    public enum HttpMethodType {
        //广告场景
        MA,
        //游戏场景
        GA
    }

    /**
     * Lazily created; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized EvvitraBaseADManager getInstance() {
        if (instance == null) {
            instance = new EvvitraBaseADManager();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        appInfo = new AppInfo(application);
        deviceInfo = new DeviceInfo(application);
        sdkDebug = AppUtil.isDebuggable(application);
        // 上次拉取的规则，新规则到达前使用
        Object saved = ObjectSaveUtil.readObject(application, RULE_NAME);
        // A null or differently typed result leaves rule unchanged.
        if (saved instanceof EvvitraRuleJavabean) {
            rule = (EvvitraRuleJavabean) saved;
        }
    }

    /**
     * 设置AppID并拉取该App的场景规则
     */
    public void setAppId(String appId) {
        // The id is stored even when no rule request can be built, so getAppId always reflects the
        // last value set.
        this.appId = appId;
        // The timestamp is in seconds, e.g. 123456789 ms gives 123456. A null parameter map ends
        // the call without any request.
        Map<String, String> parameter = ParameterUtil.getThreeParameter(application, appId, System.currentTimeMillis() / 1000);
        if (parameter == null) {
            return;
        }
        HttpUtils.getInstance().post(application, null, HttpConfig.adServerUrl + "/rule", parameter, new HttpCallBack() {
            @Override
            public void onSuccess(String response, String url) {
                try {
                    EvvitraRuleJavabean bean = new Gson().fromJson(response, EvvitraRuleJavabean.class);
                    // Only a parsed bean with status 0 and non-null data replaces the rule and is
                    // persisted; any other reply keeps the previous rule.
                    if (bean != null && bean.getStatus() == 0 && bean.getData() != null) {
                        rule = bean;
                        ObjectSaveUtil.saveObject(application, RULE_NAME, bean);
                    }
                } catch (RuntimeException e) {
                    AppUtil.log(TAG, "rule:" + e);
                }
            }

            @Override
            public void onFail(int code, String msg, String url) {
                // Failures are only logged; the cached rule stays in effect.
                AppUtil.log(TAG, "rule:" + code + msg);
            }
        });
    }

    public String getAppId() {
        return appId;
    }

    public void setExistString(String existString) {
        this.existString = existString;
    }

    public String getExistString() {
        return existString;
    }

    public void setThreeExistString(String threeExistString) {
        this.threeExistString = threeExistString;
    }

    public String getThreeExistString() {
        return threeExistString;
    }

    /**
     * 场景ID换成广告位ID（MA，按广告类型）或游戏媒体ID（GA）；没有配置时返回null
     */
    public String checkRule(String sceneId, HttpMethodType type, int adType) {
        // An empty scene id or missing rule data yields null. For MA, ads entries are scanned in
        // order. An entry whose getC() equals sceneId but whose list has no item with getAdt()
        // equal to the decimal adType does not stop the search; later entries are still tried. For
        // example, adType 3 matches only "3".
        if (TextUtils.isEmpty(sceneId) || rule == null || rule.getData() == null) {
            return null;
        }
        if (type == HttpMethodType.MA) {
            if (rule.getData().getAds() == null) {
                return null;
            }
            for (EvvitraRuleJavabean.DataBean.AdsBean ads : rule.getData().getAds()) {
                if (sceneId.equals(ads.getC()) && ads.getList() != null) {
                    for (EvvitraRuleJavabean.DataBean.AdsBean.ListBean item : ads.getList()) {
                        if (String.valueOf(adType).equals(item.getAdt())) {
                            return item.getTagid();
                        }
                    }
                }
            }
        } else if (rule.getData().getGame() != null) {
            for (EvvitraRuleJavabean.DataBean.GameBean game : rule.getData().getGame()) {
                if (sceneId.equals(game.getC())) {
                    return game.getV();
                }
            }
        }
        return null;
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static boolean isSDKDebug() {
        return sdkDebug;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }
}
