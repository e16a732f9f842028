/*
 * Sends a JSON POST to a server picked by name through ServerManager, and retries on the next
 * server until one gives an answer it recognizes or no server is left. The url is a format string,
 * and its placeholder is filled with the current domain on each attempt. The optional interceptors
 * can rewrite the request bytes once, before the loop, and the response bytes on each attempt. A
 * domain that answers is confirmed with ServerManager; a domain that fails is switched away from.
 * The result is the raw response text, or null.
 */
package com.getui.gis.sdk.oaid;

import android.text.TextUtils;

import com.getui.gis.sdk.config.GisConfig;
import com.getui.gtc.base.http.GtHttpClient;
import com.getui.gtc.base.http.Request;
import com.getui.gtc.base.http.Response;
import com.getui.gtc.server.ServerManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequester {

    public interface ResponseInterceptor {
        byte[] intercept(byte[] bytes, Map<String, String> headers);
    }

    public interface RequestInterceptor {
        byte[] intercept(byte[] bytes, Map<String, String> headers);
    }

    /**
     * Returns null without any network call when DeviceChecker rejects the context. The request
     * interceptor receives this same headers map before the builder takes it, so headers it adds
     * are sent.
     */
    public static String request(String paramName, String url, String body, Map<String, String> headers, RequestInterceptor requestInterceptor, ResponseInterceptor responseInterceptor) {
        if (!DeviceChecker.check(GisConfig.context)) {
            return null;
        }

        if (null == headers) {
            headers = new HashMap<>(16);
        }
        // These two entries overwrite any caller value under the same key.
        headers.put("Content-Type", "application/json");
        headers.put("Connection", "close");

        // 构建request
        byte[] requestBytes = body.getBytes();
        if (null != requestInterceptor) {
            requestBytes = requestInterceptor.intercept(body.getBytes(), headers);
        }
        // The builder keeps the same bytes and headers for every retry; only the url changes per
        // attempt.
        Request.Builder requestBuilder =
                new Request.Builder().method("POST").headers(headers).body(requestBytes);

        // 请求并重试，直到切换域名失败
        boolean finished = false;
        boolean switchStatus = true;

        Map<String, String> responseHeaders = new HashMap<>(16);
        // switchStatus holds the last switchServer result, so the loop ends once ServerManager has
        // no other domain. A success return or an unexpected error also leaves the loop.
        while (switchStatus) {

            String domain = ServerManager.getServer(paramName);
            try {

                ///////// 1、根据url构建请求 //////////
                String target = String.format(url, domain);
                LogUtil.log("【http request】 " + target + "\n" + body);
                Request request = requestBuilder.url(target).build();

                ///////// 2、请求 //////////
                Response response = GtHttpClient.getDefaultInstance().newCall(request).execute();

                ///////// 3、解析响应 //////////
                byte[] responseBytes = response.getBody();
                if (null != responseInterceptor) {
                    // Header names are upper-cased and only the first value of each is kept. The
                    // map outlives one attempt, so keys from an earlier domain remain unless they
                    // are overwritten.
                    for (String key : response.getHeaders().keySet()) {
                        responseHeaders.put(
                                key != null ? key.toUpperCase() : null, response.getHeaders().get(key).get(0));
                    }
                    responseBytes = responseInterceptor.intercept(responseBytes, responseHeaders);
                }

                ///////// 4、构造resp //////////
                if (null == responseBytes) { // 返回为空 尝试切换host
                    LogUtil.log("返回为空，尝试切换域名重试请求");
                    switchStatus = ServerManager.switchServer(paramName, domain);
                    continue;
                } else {
                    String resp = new String(responseBytes);
                    LogUtil.log("【http response】 :" + target + "  ------  " + resp);
                    JSONObject result = new JSONObject(resp);
                    // Any one of these three keys counts as an answer, even an error_info one, so
                    // the domain is confirmed. Valid JSON without them is treated like an empty
                    // body.
                    if (result.has("error_info") || result.has("data") || result.has("result")) { // 包含任一字段，请求成功
                        ServerManager.confirmServer(paramName, domain);
                        finished = true;
                        return resp;
                    } else {
                        switchStatus = ServerManager.switchServer(paramName, domain);
                        continue;
                    }
                }
            } catch (Throwable e) {
                LogUtil.logException(e);
                // 切换域名，若可用的话则进行重试
                if (e instanceof IOException || (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().startsWith("http response code = "))) {
                    switchStatus = ServerManager.switchServer(paramName, domain);
                    continue;
                } else if (e instanceof JSONException) {
                    LogUtil.log("数据不合法-解析异常，重试请求");
                    switchStatus = ServerManager.switchServer(paramName, domain);
                    continue;
                } else {
                    // Any other error ends the whole request. Setting finished keeps the finally
                    // block from logging a switch.
                    LogUtil.log("请求错误，当前连接中止");
                    switchStatus = false;
                    finished = true;
                    break;
                }
            } finally {
                // finished is false only when the loop goes back to test switchStatus, so this
                // logs whether a retry follows.
                if (!finished) {
                    LogUtil.log(switchStatus ? "切换域名成功，重试请求" : "切换域名失败，当前请求中止");
                }
            }
        }
        return null;
    }
}
