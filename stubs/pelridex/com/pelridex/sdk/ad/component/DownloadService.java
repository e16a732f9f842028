// Stand-in for the WN ad SDK's APK downloader (com.pelridex.sdk.ad.component): fetches on a thread, reports on the main thread.
package com.pelridex.sdk.ad.component;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService {

    public interface Callback {
        void onStarted(long downloadId, String path, String url);

        void onFinished(long downloadId, String path, String url);

        void onFailed(String path, String url);

        void onProgress(long sofar, long total);
    }

    private static long nextId = 1;

    public static synchronized long start(final String url, final File file, final Callback callback) {
        final long id = nextId++;
        final Handler main = new Handler(Looper.getMainLooper());
        final String path = file.getAbsolutePath();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStarted(id, path, url);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    final long total = conn.getContentLengthLong();
                    file.getParentFile().mkdirs();
                    File part = new File(path + ".part");
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        long sofar = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            sofar += n;
                            final long done = sofar;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(done, total < 0 ? 0 : total);
                                }
                            });
                        }
                    } finally {
                        conn.disconnect();
                    }
                    if (!part.renameTo(file)) {
                        throw new java.io.IOException("cannot store " + path);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinished(id, path, url);
                        }
                    });
                } catch (Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(path, url);
                        }
                    });
                }
            }
        }).start();
        return id;
    }
}
