// Stand-in for the WN ad SDK's file cache and image loader (com.pelridex.sdk.ad.utils).
package com.pelridex.sdk.ad.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public class HttpUtil {

    /** The cache file of a URL: its MD5 in hex under the directory. */
    public static File cacheFile(File dir, String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return new File(dir, sb.toString());
        } catch (Exception e) {
            return new File(dir, String.valueOf(url.hashCode()));
        }
    }

    /** The local copy when one is cached, else the URL itself to stream. */
    public static String getCachedPath(File dir, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(dir, url);
        return file.isFile() && file.length() > 0 ? file.getAbsolutePath() : url;
    }

    /** Downloads the URL into the cache. */
    public static File download(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != 200) {
                throw new IOException("http response code = " + conn.getResponseCode());
            }
            file.getParentFile().mkdirs();
            File part = new File(file.getPath() + ".part");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot store " + file);
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }

    /** Shows the cached image, fetching it first when it is not cached yet. */
    public static void loadImage(final String url, final File dir, final ImageView imageView) {
        final File file = cacheFile(dir, url);
        if (file.isFile()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, file);
                    final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException ignored) {
                }
            }
        }).start();
    }
}
