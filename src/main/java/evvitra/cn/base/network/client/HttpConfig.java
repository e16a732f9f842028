/*
 * Holds the shared OkHttp client, with 10-second connect and read timeouts, and the aggregation
 * server base URL to which request paths such as /rule and /mulad are appended.
 */
package evvitra.cn.base.network.client;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络配置
 */
public class HttpConfig {
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * 聚合服务地址：系统属性 evvitra.adserver，默认本机
     */
    public static String adServerUrl = System.getProperty("evvitra.adserver", "http://127.0.0.1:8390");
}
