/*
 * Starts the ad SDK and keeps its latest server configuration. init must run before loadConfig,
 * because loadConfig reads the app id that init stores in ConfigStore. A successful response
 * replaces config and gives the event reporter a provider that reads that field. A missing body
 * and a request failure both take the same failure path, which logs the error and tells the
 * caller.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import ad.work.AdRequester;
import app.config.model.AppConfig;
import app.config.model.ConfigProvider;
import app.event.EventReporter;
import app.net.UploadResult;
import app.util.AdLogger;
import app.util.AppContext;
import base.common.lib.core.report.AdReporter;
import cn.teldero.xingyunweather.R;
import sdk.ad.engine.core.config.ConfigStore;
import sdk.http.Uploader;

/**
 * Starts the ad SDK: keeps the app id, points it at the ad server named by the app's
 * jad_server_url setting, starts the event reporter and fetches the configuration.
 */
public class SdkCore {

    /**
     * Volatile, so a config written in the response callback is seen by readers on other threads;
     * it stays null until the first load succeeds.
     */
    public static volatile AppConfig config;

    public static AppConfig getConfig() {
        return config;
    }

    public static void init(Context context, String appId) {
        AppContext.init(context);
        ConfigStore.get().setValue("AppId", appId);
        // A url set before init is kept; only an empty one is filled from the jad_server_url
        // resource.
        if (TextUtils.isEmpty(AdReporter.url)) {
            AdReporter.url = context.getString(R.string.jad_server_url);
        }
        EventReporter.InstanceHolder.INSTANCE.init(AppContext.get());
        loadConfig(null);
    }

    /**
     * Fetches the configuration from the ad server; the callback (may be null) hears the outcome.
     */
    public static void loadConfig(final Uploader.UploadCallback callback) {
        AdRequester.request(ConfigStore.get().getValue("AppId", String.class), new Uploader.UploadCallback() {
            @Override
            public void onResponse(UploadResult result) {
                byte[] body = AdRequester.parseBody(result);
                if (body == null) {
                    // A missing body takes the same failure path and logs the result's code, or
                    // nothing after the colon when the result itself is null.
                    onFailure("config request failed: " + (result == null ? "" : result.getCode()));
                    return;
                }
                config = new Gson().fromJson(new String(body), AppConfig.class);
                // The provider reads the static field on each call instead of holding this parse,
                // so a later reload is what the reporter sees.
                EventReporter.InstanceHolder.INSTANCE.scheduleInterval(new ConfigProvider() {
                    @Override
                    public AppConfig getConfig() {
                        return config;
                    }
                });
                AdLogger.log("[config] loaded");
                // The caller hears of success only after config has been set.
                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onFailure(String error) {
                AdLogger.error("[config] " + error);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }
}
