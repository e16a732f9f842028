/*
 * Builds one Retrofit instance from baseUrl and exposes the app's REST interfaces through it, plus
 * H5 page addresses derived from the same base. initServices must run first, because it fills the
 * page urls and the retrofit field. Every getter calls create on that field, so a getter used
 * earlier throws NullPointerException. Requests pass through an OkHttp interceptor that attaches
 * the current login token, so login and logout through PrefsUtil take effect on the next request
 * without rebuilding the client.
 */
package app.service;

import android.content.Context;
import android.text.TextUtils;

import app.config.PrefKeys;
import app.device.util.PrefsUtil;
import app.network.api.ActivityApi;
import app.network.api.ChannelApi;
import app.network.api.CommentApi;
import app.network.api.ConstellationApi;
import app.network.api.DataCollectApi;
import app.network.api.FeedbackApi;
import app.network.api.FileApi;
import app.network.api.FriendApi;
import app.network.api.LikeApi;
import app.network.api.MessageApi;
import app.network.api.MoodApi;
import app.network.api.PostApi;
import app.network.api.ReportApi;
import app.network.api.SettingApi;
import app.network.api.TopicApi;
import app.network.api.UserApi;
import app.network.api.WeatherApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The REST API client. The base URL and the signing secret are settings: the system properties
 * api.baseUrl and api.appSecret (the start command and the tests set them).
 */
public class ApiClient {

    /**
     * Read once when the class loads; setting the property later has no effect unless the field
     * itself is reassigned before initServices. Retrofit rejects a base URL without a trailing
     * slash, and the page urls are appended to it directly.
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "http://localhost/");

    public static String appSecret = System.getProperty("api.appSecret", "YOUR_APP_SECRET");

    /**
     * Fixed bundled pages, loaded from the app's assets rather than from the server.
     */
    public static final String userAgreementAssetUrl = "file:///android_asset/user_agreement.html";
    public static final String privacyAssetUrl = "file:///android_asset/privacy.html";

    /**
     * These stay null until initServices builds them from baseUrl.
     */
    public static String userAgreementUrl;
    public static String privacyUrl;
    public static String cashWithdrawUrl;
    public static String scratchTicketUrl;
    public static String linkShareUrl;
    public static String shareUrl;
    public static String moodShareUrl;
    public static String groupShareUrl;
    public static String weChatAuthUrl;
    public static String weChatAuthSuffix = "&response_type=code&scope=snsapi_userinfo";

    private static Retrofit retrofit;

    /**
     * Builds the client. Every request carries the stored login token in the header "token".
     */
    public static void initServices(Context context) {
        final Context appContext = context.getApplicationContext();
        userAgreementUrl = baseUrl + "h5/user-agreement";
        privacyUrl = baseUrl + "h5/privacy";
        cashWithdrawUrl = baseUrl + "h5/cash-withdraw";
        scratchTicketUrl = baseUrl + "h5/scratch-ticket";
        linkShareUrl = baseUrl + "h5/friend-card";
        // These end in "?id=", ready for an id to be appended.
        shareUrl = baseUrl + "h5/post?id=";
        moodShareUrl = baseUrl + "h5/mood?id=";
        groupShareUrl = baseUrl + "h5/wechat-auth?redirect_uri=";
        weChatAuthUrl = baseUrl + "h5/add-friend?id=";
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read from preferences on every request, not when the client is
                    // built, so the header follows the current login state.
                    String token = PrefsUtil.getString(appContext, PrefKeys.tokenKey, "");
                    Request request = chain.request();
                    // After logout the stored token is the empty string, so the header is left out
                    // rather than sent empty.
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // The converter parses bodies with Gson, and the call adapter lets interface methods
        // return RxJava 2 types.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call makes a fresh Retrofit proxy; this one serves UserApi.
     */
    public static UserApi getWeatherService() {
        return retrofit.create(UserApi.class);
    }

    public static FriendApi getMessageService() {
        return retrofit.create(FriendApi.class);
    }

    public static PostApi getCouponService() {
        return retrofit.create(PostApi.class);
    }

    public static CommentApi getScratchService() {
        return retrofit.create(CommentApi.class);
    }

    public static ReportApi getMoodService() {
        return retrofit.create(ReportApi.class);
    }

    public static LikeApi getTaskService() {
        return retrofit.create(LikeApi.class);
    }

    public static SettingApi getSignService() {
        return retrofit.create(SettingApi.class);
    }

    public static ChannelApi getShareService() {
        return retrofit.create(ChannelApi.class);
    }

    public static FileApi getOrderService() {
        return retrofit.create(FileApi.class);
    }

    public static MoodApi getFeedbackService() {
        return retrofit.create(MoodApi.class);
    }

    public static MessageApi getTipService() {
        return retrofit.create(MessageApi.class);
    }

    public static FeedbackApi getNewsService() {
        return retrofit.create(FeedbackApi.class);
    }

    public static TopicApi getCashService() {
        return retrofit.create(TopicApi.class);
    }

    public static DataCollectApi getUserService() {
        return retrofit.create(DataCollectApi.class);
    }

    public static WeatherApi getCityService() {
        return retrofit.create(WeatherApi.class);
    }

    public static ActivityApi getActivityService() {
        return retrofit.create(ActivityApi.class);
    }

    public static ConstellationApi getMallService() {
        return retrofit.create(ConstellationApi.class);
    }
}
