/*
 * Supplies an upload listener that only logs each finished upload's url and result code through
 * AdLogger; each call returns a new instance.
 */
package app.util;

import app.net.UploadListener;

public class UploadConfigFactory {

    /**
     * A listener that logs each finished upload.
     */
    public static UploadListener createListener() {
        return new UploadListener() {
            @Override
            public void onUploaded(String url, int code) {
                AdLogger.log("[upload] " + url + " -> " + code);
            }
        };
    }
}
