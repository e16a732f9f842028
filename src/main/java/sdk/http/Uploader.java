/*
 * Sends one HTTP request, configured through a builder with public fields. send runs execute
 * either on TaskExecutor or straight away on the caller's thread. execute sends the body as a JSON
 * POST when it has bytes, and otherwise makes a default GET. It then reads the status and the
 * whole response, using the error stream for 400 and above. The listener is told the url and code,
 * and after that the callback receives an UploadResult. An exception goes to onFailure instead,
 * and the connection is disconnected in every case.
 */
package sdk.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.event.TaskExecutor;
import app.net.EncodedBody;
import app.net.UploadListener;
import app.net.UploadResult;

/**
 * HTTP client of the ad SDK: POSTs a body (or GETs without one) and hands the answer to the callback.
 */
public class Uploader {

    /**
     * onResponse receives every HTTP status, including 4xx and 5xx; onFailure is only for
     * exceptions.
     */
    public interface UploadCallback {
        void onResponse(UploadResult result);

        void onFailure(String error);
    }

    /**
     * Setters return the builder so calls can be chained. No field is checked until execute runs.
     */
    public static class UploadRequestBuilder {
        public String url;
        public EncodedBody body;
        public UploadListener listener;
        /**
         * Timeouts are in milliseconds and default to 10 seconds each; 0 means wait without limit.
         */
        public int connectTimeout = 10000;
        public int readTimeout = 10000;
        public boolean async = true;
        public UploadCallback callback;
        public Context context;

        public UploadRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public UploadRequestBuilder setBody(EncodedBody body) {
            this.body = body;
            return this;
        }

        public UploadRequestBuilder setListener(UploadListener listener) {
            this.listener = listener;
            return this;
        }

        public UploadRequestBuilder setConnectTimeout(int millis) {
            this.connectTimeout = millis;
            return this;
        }

        public UploadRequestBuilder setReadTimeout(int millis) {
            this.readTimeout = millis;
            return this;
        }

        public UploadRequestBuilder setAsync(boolean async) {
            this.async = async;
            return this;
        }

        public UploadRequestBuilder setCallback(UploadCallback callback) {
            this.callback = callback;
            return this;
        }

        public UploadRequestBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Sends the request, on the SDK's executor unless async is off.
         */
        public void send() {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    execute();
                }
            };
            // When async is off, the caller blocks and the callbacks run on its thread. On
            // Android's main thread this raises NetworkOnMainThreadException, which execute
            // catches and reports through onFailure.
            if (async) {
                TaskExecutor.submit(task);
            } else {
                task.run();
            }
        }

        /**
         * Can be called directly for a blocking request on the current thread.
         */
        public void execute() {
            HttpURLConnection conn = null;
            try {
                // A null or malformed url throws here, and the catch below reports it through
                // onFailure.
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);
                // toBytes is called twice, so it must give the same bytes both times. A body whose
                // bytes are null falls back to GET.
                if (body != null && body.toBytes() != null) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toBytes());
                    out.close();
                }
                // For a GET, this is the call that actually sends the request.
                int code = conn.getResponseCode();
                // getInputStream throws for 400 and above, so the error stream is read instead. It
                // can be null when the server sent no body, hence the check below. For example, a
                // 404 with a page body yields code 404 and that page.
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        data.write(buf, 0, n);
                    }
                    in.close();
                }
                // The listener hears first, even for error codes, and before the callback.
                if (listener != null) {
                    listener.onUploaded(url, code);
                }
                if (callback != null) {
                    // The whole response is held in memory as one byte array.
                    callback.onResponse(new UploadResult(code, new EncodedBody(data.toByteArray())));
                }
            } catch (Exception e) {
                if (callback != null) {
                    // String.valueOf turns a null message into the text "null", so onFailure never
                    // receives null.
                    callback.onFailure(String.valueOf(e.getMessage()));
                }
            } finally {
                if (conn != null) {
                    // Disconnecting in finally releases the connection after success, error status
                    // or exception alike.
                    conn.disconnect();
                }
            }
        }
    }
}
