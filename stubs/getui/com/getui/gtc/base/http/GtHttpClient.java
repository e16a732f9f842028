// Stand-in for the getui GTC SDK's HTTP client (com.getui.gtc.base.http): a plain HttpURLConnection call.
package com.getui.gtc.base.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GtHttpClient {

    private static final GtHttpClient defaultInstance = new GtHttpClient();

    public static GtHttpClient getDefaultInstance() {
        return defaultInstance;
    }

    public Call newCall(Request request) {
        return new Call(request);
    }

    public static class Call {
        private final Request request;

        Call(Request request) {
            this.request = request;
        }

        /**
         * Sends the request; a status outside 2xx throws an IOException "http response code = N".
         */
        public Response execute() throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod(request.method);
                for (Map.Entry<String, String> e : request.headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
                if (request.body != null) {
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(request.body);
                    }
                }
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("http response code = " + code);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        bytes.write(buf, 0, n);
                    }
                }
                Map<String, List<String>> headers = new HashMap<>(conn.getHeaderFields());
                return new Response(bytes.size() == 0 ? null : bytes.toByteArray(), headers);
            } finally {
                conn.disconnect();
            }
        }
    }
}
