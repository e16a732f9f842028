/*
 * Sends HTTP requests through one shared OkHttpClient and hands every outcome to a main-thread
 * Handler, so HttpCallBack and DownloadCallBack methods run on the main thread. GET and POST
 * requests are built from a URL and a string map by buildRequest; the JSON and byte-array helpers
 * post raw bodies instead. The keyed request overloads run a non-empty response text through
 * Encryptor before reporting success; the unkeyed overload returns the text as-is. Calls whose
 * request carries a tag are grouped by the tag's class in a static map so cancelCall and
 * cancelAllCall can cancel them and drop their pending results. Failures are reported as numeric
 * codes: 1002 decryption threw, 1005 non-2xx status, 1006 null body, 1007 body read failed, 1008
 * empty body text, and 1001 or 1003 for transport failures.
 */
package evvitra.cn.base.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import evvitra.cn.base.network.client.HttpConfig;
import evvitra.cn.base.network.util.DownloadCallBack;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.Encryptor;
import evvitra.cn.base.utils.NetworkUtil;

/**
 * 统一http接口
 *
 */
public class HttpUtils {
    private static final String logTag = HttpUtils.class.getName();
    /**
     * Static but assigned in the constructor from HttpConfig.client, so every request uses
     * whichever client HttpConfig held when getInstance first ran.
     */
    private static OkHttpClient client;
    private static HttpUtils instance;
    /**
     * Bound to the main looper; success and failure results are posted here with their request URL
     * string as the token, which is what cancelCall and cancelAllCall remove.
     */
    private Handler handler;
    /**
     * Keyed by the class of a request's tag, not by the tag itself, so calls from two different
     * objects of the same class share one list. Lists are only removed by cancelCall or
     * cancelAllCall; finished calls stay in them until then.
     */
    private static Map<Class<?>, List<Call>> callsByClass = new ConcurrentHashMap<>();

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Double-checked locking under the class lock creates the single instance once; the
     * constructor is what captures the client and creates the Handler.
     */
    public static HttpUtils getInstance() {
        if (null == instance) {
            synchronized (HttpUtils.class) {
                if (null == instance) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    private HttpUtils() {
        client = HttpConfig.client;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * post
     *
     * @param url      请求url
     * @param params   请求参数
     * @param callBack 回调
     */
    public void post(final Context context, final String key, final String url,
                     Map<String, String> params, final HttpCallBack callBack) {
        // Sends params as a form-encoded POST body, and a null map still yields an empty form. The
        // response goes through the keyed request path, so a non-empty key means the reply is
        // decrypted.
        Request request = buildRequest(url, params, HttpMethod.POST);
        request(context, key, request, callBack);
    }

    /**
     * postBody
     *
     * @param context
     * @param json
     * @param callback
     */
    public void postBody(final Context context, final String key, String url, String json, final HttpCallBack callback) {
        // The JSON text is sent as given, with a UTF-8 JSON media type and no encryption of the
        // request; only the reply goes through the keyed path.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request.Builder builder = new Request.Builder();
        builder.url(url).post(requestBody);
        Request request = builder.build();
        request(context, key, request, callback);
    }

    /**
     * postBody
     *
     * @param context
     * @param jsonData
     * @param callback
     */
    public void postBody(final Context context, final String key, String url, byte[] jsonData, final HttpCallBack callback) {
        // Same as the string variant, but the bytes are sent with an octet-stream media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), jsonData);
        Request.Builder builder = new Request.Builder();
        builder.url(url).post(requestBody);
        Request request = builder.build();
        request(context, key, request, callback);
    }

    public enum HttpMethod {
        GET,
        POST
    }

    /**
     * Get json
     *
     * @param url       URL
     * @param callBack  回调
     * @param parseBody 是否解析结果，true:解析
     */
    public void get(String url, Map<String, String> params, boolean parseBody, final HttpCallBack callBack) {
        // Takes the unkeyed path, so the body is never decrypted. With parseBody false the body is
        // discarded and success is reported with an empty string.
        Request request = buildRequest(url, params, HttpMethod.GET);
        request(request, parseBody, callBack);
    }

    /**
     * Get json
     *
     * @param url      URL
     * @param callBack 回调
     */
    public void get(final Context context, final String key, String url, Map<String, String> params, final HttpCallBack callBack) {
        Request request = buildRequest(url, params, HttpMethod.GET);
        request(context, key, request, callBack);
    }

    /**
     * Returns an empty string for a null request. The returned string is both the URL passed to
     * callbacks and the Handler token for the posted result.
     */
    public String getRequestUrl(Request request) {
        if (request != null && request.url() != null) {
            return request.url().toString();
        }
        return "";
    }

    /**
     * 安全 network request, built from url, params and method; the response is always decrypted with the key
     */
    public void request(final Context context, final String key, String url, Map<String, String> params,
                        HttpMethod method, final HttpCallBack callBack) {
        // Unlike the overload that takes a ready Request, this one always calls Encryptor on a
        // non-empty reply, even when key is null or empty.
        Request request = buildRequest(url, params, method);
        final String requestUrl = getRequestUrl(request);
        AppUtil.log(logTag, "request.url:" + requestUrl);
        Call call = client.newCall(request);
        // Tracking happens before enqueue so the call can be cancelled by cancelCall while it is
        // still in flight. A request without a tag is not tracked.
        trackCall(request.tag(), call);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(logTag, "onFailure");
                // Transport failures become 1001 when NetworkUtil.checkNetwork(context) returns
                // true and 1003 when it returns false.
                postFail(NetworkUtil.checkNetwork(context) ? 1001 : 1003, e.getMessage(), requestUrl, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.e(logTag, "onResponse" + response.isRedirect() + "+++response.isSuccessful():"
                        + response.isSuccessful());
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String responseString = null;
                        try {
                            // string() reads the whole body and closes it, so this path needs no
                            // explicit close. A read failure is reported as 1007 with the
                            // exception text.
                            responseString = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            postFail(1007, e.toString(), requestUrl, callBack);
                            return;
                        }
                        if (!TextUtils.isEmpty(responseString)) {
                            // The instance is looked up by the same key that is also passed to
                            // decrypt. Any exception from decryption becomes failure code 1002
                            // instead of a success.
                            Encryptor mEncryptor = Encryptor.getInstance(key);
                            try {
                                String decrypt = mEncryptor
                                        .decrypt(context, responseString, key, callBack);
                                AppUtil.log(logTag, "decrypt:" + decrypt);
                                postSuccess(decrypt, requestUrl, callBack);
                            } catch (Exception e) {
                                e.printStackTrace();
                                postFail(1002, e.getMessage(), requestUrl, callBack);
                            }
                        } else {
                            postFail(1008, "ERROR_RESPONSESTRING_ISEMPTY", requestUrl, callBack);
                        }
                    } else {
                        postFail(1006, "ERROR_RESPONSEBODY_ISNULL", requestUrl, callBack);
                    }
                } else {
                    // A non-2xx response still carries a body; it is closed here so the connection
                    // is released before 1005 is reported.
                    if (response.body() != null) response.body().close();
                    postFail(1005, "ERROR_RESPONSE_ISNOTSUCCESSFUL", requestUrl, callBack);
                }
            }
        });
    }

    /**
     * 安全 network request
     */
    public void request(final Context context, final String key, Request request, final HttpCallBack callBack) {
        final String requestUrl = getRequestUrl(request);
        AppUtil.log(logTag, "request.url:" + requestUrl);
        Call call = client.newCall(request);
        trackCall(request.tag(), call);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFail(NetworkUtil.checkNetwork(context) ? 1001 : 1003, e.getMessage(), requestUrl, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUtil.log(logTag, "response.isSuccessful():" + response.isSuccessful());
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String responseString = null;
                        try {
                            responseString = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            postFail(1007, e.toString(), requestUrl, callBack);
                            return;
                        }
                        if (!TextUtils.isEmpty(responseString)) {
                            AppUtil.log(logTag, "key:" + key);
                            // An empty or null key skips decryption and reports the raw response
                            // text as success. This is the only difference from the overload that
                            // builds its own request.
                            if (!TextUtils.isEmpty(key)) {
                                Encryptor mEncryptor = Encryptor.getInstance(key);
                                try {
                                    AppUtil.log(logTag, "decrypt responseString:" + responseString);
                                    String decrypt = mEncryptor
                                            .decrypt(context, responseString, key, callBack);
                                    AppUtil.log(logTag, "decrypt:" + decrypt);
                                    postSuccess(decrypt, requestUrl, callBack);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    postFail(1002, e.getMessage(), requestUrl, callBack);
                                }
                            } else {
                                postSuccess(responseString, requestUrl, callBack);
                            }
                        } else {
                            postFail(1008, "ERROR_RESPONSESTRING_ISEMPTY", requestUrl, callBack);
                        }
                    } else {
                        postFail(1006, "ERROR_RESPONSEBODY_ISNULL", requestUrl, callBack);
                    }
                } else {
                    if (response.body() != null) response.body().close();
                    postFail(1005, "ERROR_RESPONSE_ISNOTSUCCESSFUL", requestUrl, callBack);
                }
            }
        });
    }

    /**
     * network request
     */
    public void request(Request request, final boolean parseBody, final HttpCallBack callBack) {
        final String requestUrl = getRequestUrl(request);
        AppUtil.log(logTag, "request.url:" + requestUrl);
        Call call = client.newCall(request);
        trackCall(request.tag(), call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This path has no Context, so every transport failure is reported as 1003 without
                // a network check.
                postFail(1003, e.getMessage(), requestUrl, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // When the caller does not want the body, it is closed unread and success is
                    // reported with an empty string instead of the text.
                    if (!parseBody) {
                        if (response.body() != null) response.body().close();
                        postSuccess("", requestUrl, callBack);
                        return;
                    }
                    ResponseBody body = response.body();
                    if (body != null) {
                        String responseString = null;
                        try {
                            responseString = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            postFail(1007, e.toString(), requestUrl, callBack);
                            return;
                        }
                        // A successful reply whose text is empty is treated as failure 1008, so
                        // onSuccess never receives an empty string here when parseBody is true.
                        if (!TextUtils.isEmpty(responseString)) {
                            postSuccess(responseString, requestUrl, callBack);
                        } else {
                            postFail(1008, "ERROR_RESPONSESTRING_ISEMPTY", requestUrl, callBack);
                        }
                    } else {
                        postFail(1006, "ERROR_RESPONSEBODY_ISNULL", requestUrl, callBack);
                    }
                } else {
                    if (response.body() != null) response.body().close();
                    postFail(1005, "ERROR_RESPONSE_ISNOTSUCCESSFUL", requestUrl, callBack);
                }
            }
        });
    }

    /**
     * cancel all call
     */
    public void cancelAllCall() {
        // The ConcurrentHashMap allows removing entries while iterating its entry set, so each
        // class list is cancelled and then dropped in one pass.
        if (callsByClass != null) {
            for (Map.Entry<Class<?>, List<Call>> item : callsByClass.entrySet()) {
                if (null != item) {
                    List<Call> calls = item.getValue();
                    for (Call call : calls) {
                        if (!call.isCanceled()) {
                            call.cancel();
                        }
                    }
                    callsByClass.remove(item.getKey());
                }
            }
        }

        // A null token removes every pending runnable on this Handler, including download results
        // that cancelCall cannot reach because they carry no token.
        if (null != handler) handler.removeCallbacksAndMessages(null);
    }

    /**
     * cancel 指定List<Call> call
     */
    public void cancelCall(Object tag) {
        // tag must be non-null. Every tracked call whose tag has the same class is cancelled, not
        // only calls tagged with this exact object.
        Class<?> tagClass = tag.getClass();
        List<Call> calls = callsByClass.get(tagClass);
        if (calls != null) {
            for (Call call : calls) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
                // Only pending main-thread results of the cancelled calls are cleared. Each result
                // is posted with its request URL string as the token.
                if (null != handler) {
                    handler.removeCallbacksAndMessages(getRequestUrl(call.request()));
                }
            }
            // The whole class entry is removed, so later requests with a tag of this class start a
            // new list in trackCall.
            callsByClass.remove(tagClass);
        }
    }

    /**
     * downLoad
     *
     * @param url      url
     * @param callBack
     */
    public Call downLoad(final String url, final DownloadCallBack callBack) {
        // Download calls are never tracked, so cancelCall does not reach them; the returned Call
        // is the caller's handle for cancelling.
        Log.e(logTag, "donwload:" + url);
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, IOException e) {
                Log.e(logTag, "onFailure:" + e.toString());
                postDownloadFail(1003, e.getMessage(), callBack);
            }

            @Override
            public void onResponse(Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The body is handed over unread and open, so DownloadCallBack.onSuccess
                        // owns it and must read and close it.
                        postDownloadSuccess(response.body(), callBack);
                    } else {
                        postDownloadFail(1006, "ERROR_RESPONSEBODY_ISNULL", callBack);
                    }
                } else {
                    if (response.body() != null) response.body().close();
                    // On a non-2xx status the body is closed here, and only the failure signal
                    // reaches the callback; code and message are only logged.
                    postDownloadFail(1005, "ERROR_RESPONSE_ISNOTSUCCESSFUL", callBack);
                }
            }
        });
        return call;
    }

    /**
     * 内部track call
     *
     * @param tag
     * @param call
     */
    private void trackCall(Object tag, Call call) {
        if (null == tag) return;
        // The list is created and stored on first use for a class; later calls with a tag of the
        // same class are appended to the same list.
        List<Call> calls = callsByClass.get(tag.getClass());
        if (null == calls) {
            calls = new LinkedList<>();
            calls.add(call);
            callsByClass.put(tag.getClass(), calls);
        } else {
            calls.add(call);
        }
    }

    private void postSuccess(final String responseString, final String requestUrl, final HttpCallBack callBack) {
        if (null == handler) return;
        // postAtTime with the current uptime runs as soon as the main looper reaches it, like
        // post, but also attaches requestUrl as the token so the result can be removed before
        // delivery.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(responseString, requestUrl);
            }
        }, requestUrl, SystemClock.uptimeMillis());
    }

    private void postDownloadSuccess(final ResponseBody body, final DownloadCallBack callBack) {
        if (null == handler) return;
        // Posted without a token, so only cancelAllCall's removeCallbacksAndMessages(null) can
        // drop a pending download result.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(body);
            }
        });
    }

    private void postFail(final int code, final String msg, final String requestUrl, final HttpCallBack callBack) {
        if (null == handler) return;
        // Uses the same URL token as postSuccess, so either outcome of a request can be removed by
        // the cancel methods before it runs.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                callBack.onFail(code, msg, requestUrl);
            }
        }, requestUrl, SystemClock.uptimeMillis());
    }

    private void postDownloadFail(final int code, final String msg, final DownloadCallBack callBack) {
        if (null == handler) return;
        Log.e(logTag, "callbackFailure:" + code + "++" + msg);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFail();
            }
        });
    }

    private static String getContentType(String url) {
        // The MIME type is looked up from the name's extension in URLConnection's file name map;
        // any unmapped name falls back to application/octet-stream.
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(url);
        if (null == contentTypeFor) contentTypeFor = "application/octet-stream";
        return contentTypeFor;
    }

    private Request buildRequest(String url, Map<String, String> params, HttpMethod method) {
        Request.Builder builder = new Request.Builder();

        // HttpUrl.parse returns null for text that is not a valid http or https URL. In that case
        // GET params are skipped, and the raw string goes to Request.Builder.url, which rejects an
        // invalid URL with an exception.
        HttpUrl parseUrl = HttpUrl.parse(url);
        HttpUrl.Builder httpBuild = null;
        if (method == HttpMethod.GET) {
            if (params != null) {
                if (parseUrl != null) {
                    httpBuild = parseUrl.newBuilder();
                }
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (null != httpBuild) {
                        httpBuild.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
            }
            builder.get();
        } else if (method == HttpMethod.POST) {
            // The map goes into a form body rather than the URL, and a null map still produces a
            // POST with an empty form.
            RequestBody requestBody = buildFormBody(params);
            builder.post(requestBody);
        }
        // httpBuild is set only for a GET with non-null params and a parsable URL; every other
        // case uses the URL string unchanged.
        if (httpBuild == null) {
            builder.url(url);
        } else {
            builder.url(httpBuild.build());
        }
        return builder.build();
    }

    /**
     * For form body
     *
     * @param params
     * @return RequestBody
     */
    private RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each entry becomes one form field, so the map's iteration order is the field
                // order in the body.
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
