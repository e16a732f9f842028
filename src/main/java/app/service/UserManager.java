/*
 * Holds the logged-in user's info in memory and as JSON in preferences. The single instance loads
 * it once when created, saveUserInfo replaces both copies, and getToken reads preferences on every
 * call instead of caching.
 */
package app.service;

import android.content.Context;
import android.text.TextUtils;

import app.config.PrefKeys;
import app.device.util.PrefsUtil;

import cn.teldero.xingyunweather.model.entity.UserEntity;

import com.google.gson.Gson;

/**
 * The logged-in user, kept as JSON in the preferences so it lasts across restarts. null when
 * logged out.
 */
public class UserManager {

    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    private static volatile UserManager instance;

    private final Context context;

    private UserEntity.InfoEntity userInfo;

    private UserManager(Context context) {
        // Only the application context is kept, since the singleton outlives any screen.
        this.context = context.getApplicationContext();
        // An empty or missing entry leaves userInfo null.
        String json = PrefsUtil.getString(this.context, PrefKeys.userInfoKey, "");
        if (!TextUtils.isEmpty(json)) {
            userInfo = new Gson().fromJson(json, UserEntity.InfoEntity.class);
        }
    }

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    public UserEntity.InfoEntity getUserInfo() {
        return userInfo;
    }

    /**
     * null stores an empty string, which the constructor reads back as logged out on the next
     * start.
     */
    public void saveUserInfo(UserEntity.InfoEntity info) {
        userInfo = info;
        PrefsUtil.putString(context, PrefKeys.userInfoKey, info == null ? "" : new Gson().toJson(info));
    }

    /**
     * @return the login token, null when logged out
     */
    public String getToken() {
        String token = PrefsUtil.getString(context, PrefKeys.tokenKey, "");
        return TextUtils.isEmpty(token) ? null : token;
    }
}
